/*
 * Holds one static JSON payload per server request, plus the cached base data and a persisted
 * cheat record. Each set method rebuilds its payload, stamps it with the device uid and game id,
 * and returns whether building succeeded. GameSdk calls it and then queues a request whose thread
 * reads the same static field when it runs, so a second call before then replaces what is sent.
 * Base data and the cheat record live in the "data" SharedPreferences under "baseData" and
 * "strCheat".
 */
package com.branefen;

import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

//数据管理类,负责数据持久化和各种接口的json数据获取
public final class GameDataManager {
	/**
	 * Last base data parsed from storage or from a sync reply. It stays null until one of those
	 * succeeds, and it is what BaseDataSyncThread posts.
	 */
	private static JSONObject baseData = null;

	protected static JSONObject purchaseInfo = null;
	protected static JSONObject chargeInfo = null;
	protected static JSONObject missionInfo = null;
	protected static JSONObject friendListInfo = null;
	protected static JSONObject friendEventInfo = null;
	protected static JSONObject mailListInfo = null;
	protected static JSONObject mailReceiveInfo = null;
	protected static JSONObject feedbackInfo = null;
	protected static JSONObject exchangeCodeInfo = null;
	protected static JSONObject topListInfo = null;
	protected static JSONObject userInfo = null;
	protected static JSONObject noticeInfo = null;
	protected static JSONObject scoreInfo = null;

	protected static JSONObject exitInfo = null;
	protected static JSONObject updateInfo = null;
	protected static JSONObject avatarInfo = null;
	protected static JSONObject prizeInfo = null;
	protected static JSONObject iconInfo = null;
	protected static JSONObject addRankInfo = null;
	protected static JSONObject changeInfo = null;
	protected static JSONObject statusInfo = null;
	protected static JSONObject taskStateInfo = null;
	protected static JSONObject taskInfo = null;
	protected static JSONObject honourInfo = null;
	protected static JSONObject buyCoinInfo = null;
	protected static JSONObject propInfo = null;
	protected static JSONObject chatInfo = null;
	protected static JSONObject speechInfo = null;
	protected static JSONObject indexInfo = null;

	/**
	 * Mission id sent with mission reports. setMissionData clears it on a start and refuses other
	 * statuses while it is null.
	 */
	protected static String missionId;
	/**
	 * Semicolon-separated log of purchase and charge entries, written to preferences by
	 * appendCheat after each change.
	 */
	private static String cheatRecord = null;

	/**
	 * Restores base data and the cheat record from preferences. An empty or unparsable stored
	 * string leaves baseData unchanged, and a null preferences object skips everything.
	 */
	protected static void loadBaseData() {
		SharedPreferences prefs = DeviceInfo.getPrefs("data");
		if (prefs != null) {
			String stored = prefs.getString("baseData", "");
			// The current value is the default, so a missing "strCheat" key keeps whatever is
			// already in memory.
			cheatRecord = prefs.getString("strCheat", cheatRecord);
			try {
				if (stored.length() > 0) {
					baseData = JSON.parseObject(stored);
				}
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Adds the two identifiers that every payload here except the icon query carries. A
	 * JSONException is only printed, so callers still report success.
	 */
	private static void addCommonFields(final JSONObject json) {
		try {
			json.put("uid", DeviceInfo.uniqueId);
			json.put("gameUid", DeviceInfo.gameId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Replaces the cached base data with a sync reply and persists the raw text. The cheat record
	 * is reset to empty and that empty value is saved, so entries logged before a successful sync
	 * are dropped. A reply that throws JSONException while parsing leaves both untouched.
	 */
	protected static void saveBaseData(String reply) {

		try {
			baseData = JSON.parseObject(reply);
			// Clearing first makes appendCheat take its replace branch, so it stores "" rather
			// than adding a separator.
			cheatRecord = "";
			appendCheat("");
			SharedPreferences prefs = DeviceInfo.getPrefs("data");
			if (prefs != null) {
				SharedPreferences.Editor edit = prefs.edit();
				edit.putString("baseData", reply);
				edit.commit();
			}
		} catch (JSONException e) {

		}
	}

	/**
	 * Like the other setters, this one nulls and rebuilds its payload, so no field from an earlier
	 * call survives. It returns false only if building throws.
	 */
	protected static boolean setIndexData(int index) {
		boolean result = false;
		try {
			indexInfo = null;
			indexInfo = new JSONObject();
			addCommonFields(indexInfo);
			indexInfo.put("index", index);
			result = true;
		} catch (Exception e) {
		}
		return result;
	}

	protected static boolean setTaskStateData(int taskId, int progress) {
		boolean result = false;
		try {
			taskStateInfo = null;
			taskStateInfo = new JSONObject();
			addCommonFields(taskStateInfo);
			taskStateInfo.put("id", taskId);
			taskStateInfo.put("num", progress);
			result = true;
		} catch (Exception e) {
		}
		return result;

	}

	/**
	 * cheat is sent as given; GameSdk only calls this with a non-null value.
	 */
	protected static boolean setScoreData(int score, int type, int state,
			String cheat) {
		boolean result = false;
		try {
			scoreInfo = null;
			scoreInfo = new JSONObject();
			addCommonFields(scoreInfo);
			scoreInfo.put("score", score);
			scoreInfo.put("type", type);
			scoreInfo.put("state", state);
			scoreInfo.put("cheat", cheat);
			result = true;
		} catch (JSONException e) {
		}
		return result;
	}

	protected static boolean setSpeechData(String time, String youUid) {
		boolean result = false;
		try {
			speechInfo = null;
			speechInfo = new JSONObject();
			addCommonFields(speechInfo);
			speechInfo.put("time", time);
			speechInfo.put("youUid", youUid);
			result = true;
		} catch (Exception e) {
		}
		return result;
	}

	protected static boolean setChargeData(String orderId, String item,
			int price) {
		boolean result = false;
		try {
			chargeInfo = null;
			chargeInfo = new JSONObject();
			addCommonFields(chargeInfo);
			chargeInfo.put("orderid", orderId);
			// With a null item only "orderid" is sent and nothing is logged, which is how
			// GameSdk.reportOrder uses it. For example, ("o1", "gem", 1) adds item and price and
			// logs "1,o1,gem,1".
			if (item != null) {
				chargeInfo.put("item", item);
				chargeInfo.put("price", price);
				appendCheat("1," + orderId + "," + item + "," + price);
			}
			result = true;
		} catch (JSONException e) {
		}
		return result;

	}

	/**
	 * A status of "开始" clears missionId before building. Any other status returns false without
	 * touching missionInfo while missionId is null.
	 */
	protected static boolean setMissionData(String missionName, String status,
			String cause) {
		boolean result = false;
		if (status.equals("开始")) {
			missionId = null;
		} else if (missionId == null) {
			return result;
		}

		try {

			missionInfo = null;
			missionInfo = new JSONObject();
			addCommonFields(missionInfo);
			missionInfo.put("id", missionId);
			missionInfo.put("name", missionName);
			missionInfo.put("state", status);
			missionInfo.put("cause", cause);
			result = true;
		} catch (JSONException e) {
		}
		return result;

	}

	protected static JSONObject getBaseData() {

		return baseData;
	}

	protected static boolean setPropData(int propId) {
		boolean result = false;
		try {
			propInfo = null;
			propInfo = new JSONObject();
			addCommonFields(propInfo);
			propInfo.put("id", propId);
			result = true;
		} catch (Exception e) {
		}
		return result;

	}

	protected static boolean setUpdateData(String version) {
		boolean result = false;
		try {

			updateInfo = null;
			updateInfo = new JSONObject();
			addCommonFields(updateInfo);
			updateInfo.put("version", version);
			result = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;

	}

	protected static boolean setChatData(String txt, String youUid) {

		boolean result = false;
		try {
			chatInfo = null;
			chatInfo = new JSONObject();
			addCommonFields(chatInfo);
			chatInfo.put("txt", txt);
			chatInfo.put("youUid", youUid);
			result = true;
		} catch (Exception e) {
		}
		return result;
	}

	protected static boolean setTaskData() {
		boolean result = false;
		try {
			taskInfo = null;
			taskInfo = new JSONObject();
			addCommonFields(taskInfo);
			result = true;
		} catch (Exception e) {
		}
		return result;

	}

	protected static boolean setTopListData(int type) {
		boolean result = false;
		try {
			topListInfo = null;
			topListInfo = new JSONObject();
			addCommonFields(topListInfo);
			topListInfo.put("type", type);
			result = true;

		} catch (JSONException e) {
		}
		return result;

	}

	protected static boolean setAddRankData(String starIndex) {
		boolean result = false;
		try {
			addRankInfo = null;
			addRankInfo = new JSONObject();
			addCommonFields(addRankInfo);
			addRankInfo.put("index", starIndex);
			result = true;
		} catch (JSONException e) {
		}
		return result;

	}

	/**
	 * Uses the caller's JSON text as the payload body, then overwrites or adds uid and gameUid,
	 * and adds "icon" only when one is given. avatarInfo is assigned only after all of this
	 * succeeds, so unparsable text returns false and leaves the previous payload in place.
	 */
	protected static boolean setAvatarData(final String avatarJson,
			final String icon) {
		boolean result = false;
		if (avatarJson != null) {
			try {
				final JSONObject json = JSON.parseObject(avatarJson);
				addCommonFields(json);
				if (icon != null) {
					json.put("icon", icon);
				}
				avatarInfo = json;
				result = true;
			} catch (final Exception e) {
			}
		}

		return result;
	}

	protected static boolean setExitData() {
		boolean result = false;
		try {
			exitInfo = null;
			exitInfo = new JSONObject();
			addCommonFields(exitInfo);
			result = true;
		} catch (JSONException e) {
		}

		return result;
	}

	/**
	 * Unlike the other payloads, this one carries the queried user's uid in "uid" instead of this
	 * device's id.
	 */
	protected static boolean setIconData(final String uid) {
		boolean result = false;
		try {
			iconInfo = null;
			iconInfo = new JSONObject();
			iconInfo.put("uid", uid);
			iconInfo.put("gameUid", DeviceInfo.gameId);
			result = true;

		} catch (JSONException e) {
		}
		return result;
	}

	protected static boolean setChangeData(String index, String value) {

		boolean result = false;
		try {

			changeInfo = null;
			changeInfo = new JSONObject();
			addCommonFields(changeInfo);
			changeInfo.put("index", index);
			changeInfo.put("value", value);
			result = true;
		} catch (JSONException e) {
		}
		return result;
	}

	protected static boolean setStatusData() {
		boolean result = false;
		try {
			statusInfo = new JSONObject();
			addCommonFields(statusInfo);
			result = true;
		} catch (Exception e) {
		}
		return result;
	}

	protected static boolean setUserData(final String targetUid) {
		boolean result = false;
		try {
			userInfo = null;
			userInfo = new JSONObject();
			addCommonFields(userInfo);
			userInfo.put("youUid", targetUid);
			result = true;

		} catch (JSONException e) {
		}
		return result;
	}

	/**
	 * Starts from true and turns false only on a JSONException. Quantity 1 and price -1 are fixed,
	 * and the log entry mirrors them: ("金币", "x") logs "0,金币,x,1,-1".
	 */
	protected static boolean setPurchaseData(String type, String item) {
		boolean result = true;
		try {
			purchaseInfo = null;
			purchaseInfo = new JSONObject();
			addCommonFields(purchaseInfo);
			purchaseInfo.put("type", type);
			purchaseInfo.put("item", item);
			purchaseInfo.put("itemNumber", 1);
			purchaseInfo.put("price", -1);
			appendCheat("0," + type + "," + item + "," + 1 + "," + -1);
		} catch (JSONException e) {
			result = false;
		}
		return result;
	}

	/**
	 * Appends with a ";" separator unless the record is null or empty, then writes the whole
	 * record to preferences with a synchronous commit. For example, after "0,金币,x,1,-1", adding
	 * "1,o1,gem,1" gives "0,金币,x,1,-1;1,o1,gem,1".
	 */
	private static void appendCheat(final String entry) {
		if ((cheatRecord == null) || (cheatRecord.length() == 0)) {
			cheatRecord = entry;
		} else {
			cheatRecord += ";" + entry;
		}
		final SharedPreferences prefs = DeviceInfo.getPrefs("data");
		if (prefs != null) {
			final SharedPreferences.Editor edit = prefs.edit();
			edit.putString("strCheat", cheatRecord);
			edit.commit();
		}
	}

	protected static boolean setRewardData() {
		boolean result = false;
		try {
			prizeInfo = new JSONObject();
			addCommonFields(prizeInfo);
			result = true;
		} catch (Exception e) {

		}
		return result;
	}
}
