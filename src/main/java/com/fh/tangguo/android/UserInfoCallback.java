package com.fh.tangguo.android;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fh.tangguo.assets.GameAssets;
import com.fh.tangguo.bean.BeanBase;
import com.branefen.ResultListener;

/**
 * Replaces the selected rank entry with fresh user data from the server. The reply is parsed into
 * a BeanBase, stored in GameAssets.bean and initialised, then written at selectedIndex into the
 * list chosen by areaTab * 2 + listTab. For example, areaTab 1 with listTab 0 gives 2, which is
 * listThree. selectedIndex must still be a valid index when the reply arrives. serverReply then
 * becomes 11, and both reply kinds reset selectedIndex to -1.
 */
final class UserInfoCallback implements ResultListener {
	final GameBridge bridge;

	UserInfoCallback(GameBridge bridge) {
		this.bridge = bridge;
	}

	@Override
	public final void onJsonResult(JSONObject json) {
		GameAssets.bean = JSON.parseObject(json.toJSONString(), BeanBase.class);
		GameAssets.bean.init();
		GameAssets.bean.setAllData();
		switch (GameAssets.areaTab * 2 + GameAssets.listTab) {
		case 0:
			com.fh.tangguo.assets.GameData.listOne.set(GameAssets.selectedIndex,
					GameAssets.bean);
			break;
		case 1:
			com.fh.tangguo.assets.GameData.listTwo.set(GameAssets.selectedIndex,
					GameAssets.bean);
			break;
		case 2:
			com.fh.tangguo.assets.GameData.listThree.set(GameAssets.selectedIndex,
					GameAssets.bean);
			break;
		case 3:
			com.fh.tangguo.assets.GameData.listFour.set(GameAssets.selectedIndex,
					GameAssets.bean);
			break;
		}
		GameAssets.serverReply = 11;
		GameAssets.selectedIndex = -1;
	}

	@Override
	public final void onTextResult(String msg) {
		GameAssets.selectedIndex = -1;
	}
}
