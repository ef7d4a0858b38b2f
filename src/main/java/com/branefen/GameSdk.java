package com.branefen;

import android.app.Activity;

/**
 * 对外接口类,调用参数记录在GameDataManager中
 * 
 */
public final class GameSdk {
	/**
	 * Guards init so that later calls, even with another Activity or URL, change nothing.
	 */
	private static boolean initialized = false;
	/**
	 * The index into this array is the resourceType of consumeResource, so it must stay in the
	 * order 体力, 金币, 钻石, 道具.
	 */
	private static String[] resourceNames = { "体力", "金币", "钻石", "道具" };
	protected static Activity activity = null;


	/**
	 * 初始化,只执行一次
	 * 
	 */
	public static void init(final Activity act, String url) {
		// The flag is set before the setup steps, so if one of them throws, init will not run
		// again.
		if (!initialized) {
			initialized = true;
			activity = act;
			// DeviceInfo must be ready before loadBaseData, because loadBaseData reads preferences
			// through DeviceInfo.getPrefs.
			DeviceInfo.init();
			HttpRequester.setBaseUrl(url);
			GameDataManager.loadBaseData();
		}
	}

	/**
	 * 提交用户的每场游戏成绩
	 * 
	 * @param score
	 *            (本次游戏的得分)
	 * @param type
	 *            (类型)
	 * @param state
	 *            (状态)
	 * @param cheat
	 *            (作弊码)
	 * @param callback
	 *            (数据返回回调)
	 */
	public static void uploadScore(int score, int type, int state,
			String cheat, ResultListener callback) {
		// A null cheat or a null callback drops the call silently; the cheat value is sent as the
		// "cheat" field.
		if ((cheat != null) && (callback != null)) {
			if (GameDataManager.setScoreData(score, type, state, cheat)) {
				HttpRequester.queueScoreUpload(callback);
			}
		}
	}

	/**
	 * 上报任务进度
	 * 
	 * @param taskId
	 *            任务id
	 * @param progress
	 *            任务进度
	 * @param callback
	 *            数据返回回调
	 */
	public static void purchaseItem(int taskId, int progress, ResultListener callback) {
		if (callback != null) {
			// The task id and progress are sent as "id" and "num".
			if (GameDataManager.setTaskStateData(taskId, progress)) {
				HttpRequester.queueTaskState(callback);
			}
		}
	}

	/**
	 * 获取排行榜信息
	 * 
	 * @param rankType
	 *            类型
	 * @param callback
	 *            数据返回回调
	 */
	public static void submitIndex(int rankType, ResultListener callback) {
		if (callback != null) {
			if (GameDataManager.setTopListData(rankType)) {
				HttpRequester.queueRankList(callback);
			}
		}
	}

	/**
	 * 上报虚拟资源消耗
	 * 
	 * @param resourceType
	 *            资源类型下标(体力、金币、钻石、道具,其余为其他)
	 * @param item
	 *            物品
	 */
	public static void consumeResource(int resourceType, String item) {
		if (item != null) {
			String name = "其他";
			// Any index outside 0..3 is sent as "其他"; for example, -1 or 4 both become "其他".
			if ((resourceType >= 0) && (resourceType <= (resourceNames.length - 1))) {
				name = resourceNames[resourceType];
			}

			// This call is fire-and-forget with no callback, and setPurchaseData also appends the
			// call to the cheat record.
			if (GameDataManager.setPurchaseData(name, item)) {
				HttpRequester.triggerConsume();
			}
		}
	}

	/**
	 * 上报退出信息
	 * 
	 * @param callback
	 *            数据返回回调
	 */
	public static void reportExit(ResultListener callback) {
		if (callback != null) {
			if (GameDataManager.setExitData()) {
				HttpRequester.queueActivityInfo(callback);
			}
		}
	}

	/**
	 * 上报订单详情
	 * 
	 * @param orderId
	 *            (订单号)
	 */
	public static void reportOrder(String orderId) {
		if (orderId != null) {
			// The item is null and the price is 0, so only the order id is sent and nothing is
			// added to the cheat record.
			if (GameDataManager.setChargeData(orderId, null, 0)) {
				HttpRequester.triggerCurrency();
			}
		}
	}

	/**
	 * 上报订单详情
	 * 
	 * @param orderId
	 *            (订单号)
	 * @param item
	 *            (商品)
	 */
	public static void reportCharge(String orderId, String item) {
		if (orderId != null) {
			if (item != null) {
				// The price is fixed at 1 here, and the call is appended to the cheat record as
				// "1,orderId,item,1".
				if (GameDataManager.setChargeData(orderId, item, 1)) {
					HttpRequester.triggerCurrency();
				}
			}
		}
	}

	/**
	 * 保存用自定义头像和用户自定义签名
	 * 
	 * @param avatarJson
	 *            头像信息json
	 * @param icon
	 *            头像
	 * @param callback
	 *            数据返回回调
	 */
	public static void reportAvatar(String avatarJson, String icon,
			ResultListener callback) {
		if (avatarJson != null) {
			if (callback != null) {
				// avatarJson must be a JSON object string; a string that does not parse makes
				// setAvatarData return false, and the callback is never queued.
				if (GameDataManager.setAvatarData(avatarJson, icon)) {
					HttpRequester.queueUserBasic(callback);
				}
			}
		}
	}

	/**
	 * 查询用户信息
	 * 
	 * @param targetUid
	 *            目标用户的uid
	 * @param cb
	 *            数据返回回调
	 */
	public static void queryUserInfo(String targetUid, ResultListener cb) {
		if (targetUid != null) {
			if (cb != null) {
				if (GameDataManager.setUserData(targetUid)) {
					HttpRequester.queueUserInfo(cb);
				}
			}
		}
	}

	/**
	 * 使用道具
	 * 
	 * @param propId
	 *            道具ID
	 * @param cb
	 *            数据返回回调
	 */
	public static void useProp(int propId, ResultListener cb) {
		// setPropData runs only when cb is non-null, because && short-circuits.
		if ((cb != null) && GameDataManager.setPropData(propId)) {
			HttpRequester.queueUseItem(cb);
		}
	}

	/**
	 * 获取奖励信息
	 * 
	 * @param cb
	 *            数据返回回调
	 */
	public static void queryReward(ResultListener cb) {
		if (cb != null) {
			if (GameDataManager.setRewardData()) {
				HttpRequester.queueUserBasicInfo(cb);
			}
		}
	}

	/**
	 * 上报任务开始
	 * 
	 * @param missionName
	 *            任务名
	 */
	public static void startMission(String missionName) {
		if (missionName != null) {
			// A start clears missionId. Later success and failure reports are sent only while
			// missionId is non-null.
			if (GameDataManager.setMissionData(missionName, "开始", null)) {
				HttpRequester.triggerGateClear();
			}
		}
	}

	/**
	 * 更新检测
	 * @param version  
	 *            请求版本信息
	 * @param callback
	 *            数据返回回调
	 */
	public static void checkUpdate(String version, ResultListener callback) {
		if ((version != null) && callback != null) {
			if (GameDataManager.setUpdateData(version)) {
				HttpRequester.queueDataUpdate(callback);
			}
		}
	}
	/**
	 * 上报任务成功
	 * 必传参数
	 * 任务名
	 */
	public static void completeMission(String missionName, String cause) {
		if (missionName != null) {
			// The cause may be null here, unlike failMission, which requires a cause.
			if (GameDataManager.setMissionData(missionName, "成功", cause)) {
				HttpRequester.triggerGateClear();
			}
		}
	}

	/**
	 * 上报变更信息
	 * 
	 * @param index
	 *            索引
	 * @param value
	 *            值
	 * @param callback
	 *            数据返回回调
	 */
	public static void reportChange(String index, String value, ResultListener callback) {
		if (index != null) {
			// The non-short-circuit | evaluates both checks, and either null makes the call do
			// nothing.
			if ((value == null) | (callback == null)) {
			} else if (GameDataManager.setChangeData(index, value)) {
				HttpRequester.queueStarSelect(callback);
			}
		}
	}

	/**
	 * 上报索引
	 * 
	 * @param index
	 *            (索引)
	 * @param callback
	 *            (数据返回回调)
	 */
	public static void reportIndex(int index, ResultListener callback) {
		if (callback != null) {
			if (GameDataManager.setIndexData(index)) {
				HttpRequester.queuePurchase(callback);
			}
		}
	}

	/**
	 * 获取状态数据
	 * @param callback
	 *            数据返回回调
	 */
	public static void reportStatus(ResultListener callback) {
		if (callback != null) {
			if (GameDataManager.setStatusData()) {
				HttpRequester.queueLoginReward(callback);
			}
		}
	}

	/**
	 * 查询头像
	 * @param uid
	 *            查询目标的uid
	 * @param cb
	 *            数据返回回调
	 */
	public static void queryIcon(String uid, ResultListener cb) {
		if (uid != null) {
			if (cb != null) {
				if (GameDataManager.setIconData(uid)) {
					HttpRequester.queueAvatarInfo(cb);
				}
			}
		}
	}

	/**
	 * 上报任务失败
	 * 必传参数
	 * 任务名
	 * 失败原因
	 */
	public static void failMission(String missionName, String cause) {
		if ((missionName != null) && (cause != null)) {
			if (GameDataManager.setMissionData(missionName, "失败", cause)) {
				HttpRequester.triggerGateClear();
			}
		}
	}

	/**
	 * 发送聊天数据
	 * @param txt
	 *            聊天内容
	 * @param youUid
	 *            目标uid
	 * @param cb
	 *            数据返回回调
	 */
	public static void sendChat(String txt, String youUid, ResultListener cb) {
		if (txt != null) {
			if (cb != null) {
				// youUid may be null and is then sent as a null field.
				if (GameDataManager.setChatData(txt, youUid)) {
					HttpRequester.queueSendSpeech(cb);
				}
			}
		}
	}

	/**
	 * 获取任务信息
	 * @param cb
	 *            数据返回回调
	 */
	public static void queryTaskInfo(ResultListener cb) {
		if (cb != null) {
			if (GameDataManager.setTaskData()) {
				HttpRequester.queueClaimTaskReward(cb);
			}
		}
	}

	/**
	 * 升级星星
	 * @param starIndex
	 *            星星下标
	 * @param cb
	 *            数据返回回调
	 */
	public static void addRank(String starIndex, ResultListener cb) {
		if (starIndex != null) {
			if (cb != null) {
				if (GameDataManager.setAddRankData(starIndex)) {
					HttpRequester.queueStarUpgrade(cb);
				}
			}
		}
	}

	/**
	 * 获取发言
	 * @param time
	 *            时间
	 * @param youUid
	 *            目标uid
	 * @param cb
	 *            数据返回回调
	 */
	public static void reportSpeech(String time, String youUid, ResultListener cb) {
		if (time != null) {
			if (cb != null) {
				// time is sent as the "time" field, not as chat text.
				if (GameDataManager.setSpeechData(time, youUid)) {
					HttpRequester.queueGetSpeech(cb);
				}
			}
		}
	}

	/**
	 * 返回基础数据
	 * @param cb
	 *            ->返回json对象->基本数据
	 */
	public static void queryBaseData(ResultListener cb) {
		// No request data is built; the callback is only queued.
		if (cb != null) {
			HttpRequester.queueBreathe(cb);
		}
	}
}
