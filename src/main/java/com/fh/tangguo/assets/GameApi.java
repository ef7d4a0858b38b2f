/*
 * Declares the calls the game makes into its host platform: starting, completing and failing
 * missions, payments and item use, ranks, chat, profile and icon requests, tasks, rewards and
 * dialogs. Nearly every method returns void, so these calls give no result back directly;
 * encodeBase64 returns its string, and requestTextInput hands its text to a StringCallback.
 */
package com.fh.tangguo.assets;

public interface GameApi {

	void requestActivityInfo();

	void takePhoto();

	void completeMission(String mission, String stats);

	void startMission(String mission);

	void checkUpdate(String version);

	void requestRankList(int rankType);

	String encodeBase64(byte[] bytes);

	void requestUserInfo(String uid);

	void uploadProfile(String profile, String icon);

	void sendChat(String text, String recipientUid);

	void failMission(String mission, String stats);

	void requestChat(String time, String uid);

	void buyItem(int product);

	void updateTask(int slot, int progress);

	void requestQuitDialog(int type);

	void selectStar(String slot, String stage);

	void useProp(int prop);

	void upgradeStar(String slot);

	void startPayment(int product, int price);

	void requestIcon(String uid);

	void requestInfoDialog(int type);

	void uploadScore(int score, int times, int passRank, String stats);

	void requestTextInput(String title, String text, int maxLength,
			StringCallback callback);

	void pickImage();

	void pingServer();

	void requestPlayerInfo();

	void claimLoginReward();

	void claimTaskReward();

}
