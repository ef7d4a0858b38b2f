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
	 * @param times
	 *            (类型)
	 * @param passRank
	 *            (状态)
	 * @param cheat
	 *            (作弊码)
	 * @param callback
	 *            (数据返回回调)
	 */
	public static void uploadScore(int score, int times, int passRank,
			String cheat, ResultListener callback) {
		// A null cheat or a null callback drops the call silently; the cheat value is sent as the
		// "cheat" field.
		if ((cheat != null) && (callback != null)) {
			if (GameDataManager.setScoreData(score, times, passRank, cheat)) {
				HttpRequester.queueScoreUpload(callback);
			}
		}
	}

	/**
	 * 上报用户内购信息
	 * 
	 * @param size
	 *            物品id
	 * @param price
	 *            数量
	 * @param payCb
	 *            数据返回回调
	 */
	public static void purchaseItem(int size, int price, ResultListener payCb) {
		if (payCb != null) {
			// The item id and count are sent as "id" and "num".
			if (GameDataManager.setTaskStateData(size, price)) {
				HttpRequester.queueTaskState(payCb);
			}
		}
	}

	/**
	 * 获取排行榜信息
	 * 
	 * @param rankType
	 *            类型
	 * @param rsCb
	 *            数据返回回调
	 */
	public static void submitIndex(int rankType, ResultListener rsCb) {
		if (rsCb != null) {
			if (GameDataManager.setTopListData(rankType)) {
				HttpRequester.queueRankList(rsCb);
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
	 * @param rsCb
	 *            数据返回回调
	 */
	public static void reportExit(ResultListener rsCb) {
		if (rsCb != null) {
			if (GameDataManager.setExitData()) {
				HttpRequester.queueActivityInfo(rsCb);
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
	 * @param result
	 *            (商品)
	 */
	public static void reportCharge(String orderId, String result) {
		if (orderId != null) {
			if (result != null) {
				// The price is fixed at 1 here, and the call is appended to the cheat record as
				// "1,orderId,result,1".
				if (GameDataManager.setChargeData(orderId, result, 1)) {
					HttpRequester.triggerCurrency();
				}
			}
		}
	}

	/**
	 * 保存用自定义头像和用户自定义签名
	 * 
	 * @param strAvatar
	 *            头像信息json
	 * @param icon
	 *            头像
	 * @param acb
	 *            数据返回回调
	 */
	public static void reportAvatar(String strAvatar, String icon,
			ResultListener acb) {
		if (strAvatar != null) {
			if (acb != null) {
				// strAvatar must be a JSON object string; a string that does not parse makes
				// setAvatarData return false, and the callback is never queued.
				if (GameDataManager.setAvatarData(strAvatar, icon)) {
					HttpRequester.queueUserBasic(acb);
				}
			}
		}
	}

	/**
	 * 查询用户信息
	 * 
	 * @param name
	 *            目标用户的uid
	 * @param cb
	 *            数据返回回调
	 */
	public static void queryUserInfo(String name, ResultListener cb) {
		if (name != null) {
			if (cb != null) {
				if (GameDataManager.setUserData(name)) {
					HttpRequester.queueUserInfo(cb);
				}
			}
		}
	}

	/**
	 * 使用道具
	 * 
	 * @param n
	 *            道具ID
	 * @param cb
	 *            数据返回回调
	 */
	public static void useProp(int n, ResultListener cb) {
		// setPropData runs only when cb is non-null, because && short-circuits.
		if ((cb != null) && GameDataManager.setPropData(n)) {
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
	 * @param mid
	 *            任务名
	 */
	public static void startMission(String mid) {
		if (mid != null) {
			// A start clears missionId. Later success and failure reports are sent only while
			// missionId is non-null.
			if (GameDataManager.setMissionData(mid, "开始", null)) {
				HttpRequester.triggerGateClear();
			}
		}
	}

	/**
	 * 更新检测
	 * @param version  
	 *            请求版本信息
	 * @param acb
	 *            数据返回回调
	 */
	public static void checkUpdate(String version, ResultListener acb) {
		if ((version != null) && acb != null) {
			if (GameDataManager.setUpdateData(version)) {
				HttpRequester.queueDataUpdate(acb);
			}
		}
	}
	/**
	 * 上报任务成功
	 * 必传参数
	 * 任务名
	 */
	public static void completeMission(String mid, String cause) {
		if (mid != null) {
			// The cause may be null here, unlike failMission, which requires a cause.
			if (GameDataManager.setMissionData(mid, "成功", cause)) {
				HttpRequester.triggerGateClear();
			}
		}
	}

	/**
	 * 上报变更信息
	 * 
	 * @param key
	 *            索引
	 * @param info
	 *            值
	 * @param rsCb
	 *            数据返回回调
	 */
	public static void reportChange(String key, String info, ResultListener rsCb) {
		if (key != null) {
			// The non-short-circuit | evaluates both checks, and either null makes the call do
			// nothing.
			if ((info == null) | (rsCb == null)) {
			} else if (GameDataManager.setChangeData(key, info)) {
				HttpRequester.queueStarSelect(rsCb);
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
	 * @param rsCb
	 *            数据返回回调
	 */
	public static void reportStatus(ResultListener rsCb) {
		if (rsCb != null) {
			if (GameDataManager.setStatusData()) {
				HttpRequester.queueLoginReward(rsCb);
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
	public static void failMission(String mid, String cause) {
		if ((mid != null) && (cause != null)) {
			if (GameDataManager.setMissionData(mid, "失败", cause)) {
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
	 * 添加好友
	 * @param info
	 *            好友uid
	 * @param cb
	 *            数据返回回调
	 */
	public static void addRank(String info, ResultListener cb) {
		if (info != null) {
			if (cb != null) {
				if (GameDataManager.setAddRankData(info)) {
					HttpRequester.queueStarUpgrade(cb);
				}
			}
		}
	}

	/**
	 * 获取发言
	 * @param txt
	 *            时间
	 * @param youUid
	 *            目标uid
	 * @param cb
	 *            数据返回回调
	 */
	public static void reportSpeech(String txt, String youUid, ResultListener cb) {
		if (txt != null) {
			if (cb != null) {
				// txt is sent as the "time" field, not as text.
				if (GameDataManager.setSpeechData(txt, youUid)) {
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
