/*
 * Carries requests from the shared game code to Android and to GameSdk, and reports network status
 * back. Most methods start a GameSdk call with their own callback object, which holds this bridge.
 * UI work (the about, quit and text-input dialogs, and payment) is posted instead to the
 * launcher's messageHandler as a message code, so that it runs on the main thread. There
 * LauncherHandler calls showAbout or showQuitDialog, or reads the dialog fields. The status
 * callbacks set GameAssets.netState: 1 on start, 0 on stop and 2 on pause. Request data is stored
 * in fields before the message is sent, so a later request overwrites an earlier one that has not
 * been shown yet.
 */
package com.fh.tangguo.android;

import android.app.AlertDialog;
import android.content.Intent;
import android.provider.MediaStore;
import android.text.InputType;
import android.util.Base64;

import com.badlogic.gdx.utils.Array;
import com.fh.tangguo.assets.GameApi;
import com.fh.tangguo.assets.GameAssets;
import com.fh.tangguo.assets.StringCallback;
import com.branefen.GameSdk;
import com.branefen.HttpRequester;
import com.branefen.StatusListener;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * 实现GameApi接口以实现Core项目与Android平台之间的功能调用。 
 * 另外实现了StatusListener接口，作为HttpRequester的监听器。
 *
 */
public final class GameBridge implements StatusListener,GameApi {
	/**
	 * Text-input request state, written by requestTextInput and read by LauncherHandler case 300
	 * and by InputOkListener.
	 */
	String dialogTitle;
	String dialogText;
	StringCallback inputCallback;
	int maxLength;
	int inputType;
	AndroidLauncher launcher;
	/**
	 * Created fresh for each purchase in LauncherHandler and reported to GameSdk before payment
	 * starts.
	 */
	String orderId;
	String pendingVersion;
	/**
	 * Set by startPayment; the message it posts carries only the product index.
	 */
	int pendingPrice;
	/**
	 * Filled by queueDownload; downloadNext only ever posts the first entry, and nothing in this
	 * class removes entries.
	 */
	Vector downloadQueue=new Vector();
	/**
	 * Indexed by the product number given to startPayment, which becomes the message code in
	 * LauncherHandler's default branch; there are 13 entries, so valid products are 0 to 12.
	 */
	String[] productIds = {"thlb001_.",
			"qhlb001_.","hhlb001_.","ttlb001_.",
			"jb20000_.","jb60000_.","jb1800000_.","jb5000000_.",
			"xx30_.","xx68_.","xx118_.","xx225_.","xx500_."};
	
	public GameBridge(AndroidLauncher launcher) {
		this.launcher = launcher;
	}

	/**
	 * Replaces the array's contents with the list's elements in iteration order. An empty list
	 * leaves the array empty, and a null list throws before the array is cleared.
	 */
	public static void fillArray(Array array,List list){
		Iterator ite = list.iterator();
	    array.clear();
		while (ite.hasNext()) {
			array.add(ite.next());
		}
	}
	
	@Override
	public final void pickImage() {
		Intent intent = new Intent();
		intent.setType("image/*");
		intent.setAction(Intent.ACTION_GET_CONTENT);
		// onActivityResult matches request code 0 and saves the chosen image as the icon.
		launcher.startActivityForResult(intent, 0);
	}
	
	@Override
	public final void requestPlayerInfo() {
		GameSdk.queryReward(new GetInfoCallback(this));
	}
	
	@Override
	public final void onStart2() {
		GameAssets.netState=1;		
	}
	
	@Override
	public final void onStop2() {
		GameAssets.netState=0;
	}
	
	@Override
	public final void requestActivityInfo() {
		GameSdk.reportExit(new ActivityInfoCallback(this));
	}
	
	@Override
	public final void onPause2() {
		GameAssets.netState=2;
		GameAssets.selectedIndex=-1;
	}
	
	@Override
	public final void takePhoto() {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Request code 1. No output file is given, so the photo comes back as a thumbnail in the
        // data extra.
        launcher.startActivityForResult(intent, 1);
	}
	
	@Override
	public final void claimLoginReward() {
		GameSdk.reportStatus(new LoginCallback(this));
	}
	
	@Override
	public final void claimTaskReward() {
		GameSdk.queryTaskInfo(new TaskGetCallback(this));
	}
	
	@Override
	public final void pingServer() {
		// Counted before the request is sent, so a ping that gets no reply stays counted.
		GameAssets.unansweredPings+=1;
		GameSdk.queryBaseData(new TestNetCallback(this));
	}
	
	@Override
	public final String encodeBase64(byte[] bytes) {
		// Flag 0 is Base64.DEFAULT, which breaks long output into lines.
		return Base64.encodeToString(bytes, 0, bytes.length, 0);
	}

	@Override
	public final void requestInfoDialog(int type) {
		// Adding 100 turns types 0 and 1 into codes 100 and 101, which the handler shows as the
		// about and help dialogs.
		launcher.messageHandler.sendEmptyMessageDelayed(type+100, 0);
	}

	@Override
	public final void checkUpdate(String version) {
		GameSdk.checkUpdate(version, new UpdateInfoCallback(this));
	}

	@Override
	public final void requestChat(String time, String uid) {
		GameSdk.reportSpeech(time,uid, new GetChatCallback(this,uid));
	}

	/**
	 * Must run on the main thread, so it is reached through the handler; type 0 gets the about
	 * title and any other value the help title.
	 */
	public final void showAbout(int type) {
		AlertDialog.Builder dialog=new AlertDialog.Builder(launcher);
		dialog.setMessage("消灭萌果");
		if(type==0)//关于
			dialog.setTitle("关于");
		else//帮助
			dialog.setTitle("帮助");
	    dialog.setPositiveButton("确认",new CloseDialogListener(this));
	    dialog.show();
	}

	@Override
	public final void startPayment(int product, int price) {
		pendingPrice=price;
		// The product number itself is the message code, so it must index productIds and must not
		// equal 100, 101, 200, 201, 300 or 400, which are handled as other requests.
		launcher.messageHandler.sendEmptyMessageDelayed(product, 0);
	}

	@Override
	public final void updateTask(int slot, int progress) {		
		GameSdk.purchaseItem(slot, progress, new TaskChangeCallback(this));
	}

	@Override
	public final void uploadProfile(String profile,String icon) {
		GameSdk.reportAvatar(profile, icon, new ProfileUploadCallback(this));
	}

	@Override
	public final void requestQuitDialog(int type) {
		// Adding 200 makes type 0 the quit-game dialog and type 1 the quit-battle dialog.
		launcher.messageHandler.sendEmptyMessageDelayed(type+200, 0);
	}

	@Override
	public final void requestUserInfo(String uid) {
		GameSdk.queryUserInfo(uid, new UserInfoCallback(this));
	}

	@Override
	public final void uploadScore(int score, int times, int passRank,String stats) {
		GameSdk.uploadScore(score, times, passRank,stats, new UploadScoreCallback(this));
	}

	@Override
	public final void requestTextInput(String title, String text, int maxLength,StringCallback callback) {
    	// The fields are set before the message is posted, because LauncherHandler reads them when
    	// it builds the dialog; the input type is always plain text.
    	dialogTitle=title;
    	dialogText=text;
    	this.maxLength=maxLength;
    	this.inputType=InputType.TYPE_CLASS_TEXT;
    	this.inputCallback=callback;
    	launcher.messageHandler.sendEmptyMessageDelayed(300, 0);
	}
	
	/**
	 * Type 0 asks about leaving the game and any other value about leaving the battle;
	 * ExitDialogListener receives the type.
	 */
	public final void showQuitDialog(int type) {
		AlertDialog.Builder dialog = new AlertDialog.Builder(launcher);
        dialog.setMessage(type==0?"是否退出游戏？":"是否退出战斗？");
        dialog.setTitle("提示");
	    dialog.setPositiveButton("确认退出",new ExitDialogListener(this,type));
	    dialog.setNegativeButton("继续游戏",new DismissDialogListener(this));
	    dialog.show();
	}

	@Override
	public final void startMission(String mission) {
		GameSdk.startMission(mission);
	}

	@Override
	public final void failMission(String mission, String stats) {
		GameSdk.failMission(mission, stats);
	}

	@Override
	public final void completeMission(String mission,String stats) {
		GameSdk.completeMission(mission, stats);
	}

	@Override
	public final void requestIcon(String uid) {
		GameSdk.queryIcon(uid, new IconInfoCallback(this));
	}

	@Override
	public final void useProp(int prop) {
		GameSdk.useProp(prop,new UseProCallback(this,prop));
	}

	@Override
	public final void selectStar(String slot, String stage) {
		GameSdk.reportChange(slot, stage, new StarIndexCallback(this));
	}

	@Override
	public final void buyItem(int product) {
		GameSdk.reportIndex(product, new BuyCallback(this,product));
	}

	@Override
	public final void requestRankList(int rankType) {
		GameSdk.submitIndex(rankType, new RankListCallback(this));
	}

	public final void queueDownload(String path) {
		downloadQueue.add(path);
	}

	@Override
	public final void sendChat(String text, String recipientUid) {
		GameSdk.sendChat(text, recipientUid, new UpChatCallback(this));
	}

	@Override
	public final void upgradeStar(String slot) {
		GameSdk.addRank(slot, new AddRankCallback(this));
	}

	/**
	 * Posts only the head of the queue, with dirName passed to the callback; does nothing on an
	 * empty queue and drops any exception thrown while starting the request.
	 */
	public final void downloadNext(final String dirName) {
		if(downloadQueue.size()>0){
			try {
				HttpRequester.postAsync((String)downloadQueue.get(0), new DownloadCallback(this,dirName));
			} catch (Exception e) {
			}
		}
	}
}
