package com.fh.tangguo.android;

import com.alibaba.fastjson.JSONObject;
import com.fh.tangguo.bean.BeanBase;
import com.branefen.ResultListener;

/**
 * Fills one of four rank lists from a server reply. The type field picks GameData.listOne to
 * listFour, and the list field is parsed into BeanBase objects that replace that list's contents.
 * It then clears every rankListFlags entry, sets serverReply to 10 and resets selectedIndex to -1,
 * even when the type is outside 0 to 3. Text replies are ignored.
 */
final class RankListCallback  implements ResultListener{
	final GameBridge bridge;

	RankListCallback(GameBridge bridge) {
		this.bridge = bridge;
	}

	@Override
	public final void onJsonResult(JSONObject json) {
		switch(json.getIntValue("type")){
			case 0:
				GameBridge.fillArray(com.fh.tangguo.assets.GameData.listOne,JSONObject.parseArray(json.getString("list"), BeanBase.class));
				break;
			case 1:	
				GameBridge.fillArray(com.fh.tangguo.assets.GameData.listTwo,JSONObject.parseArray(json.getString("list"), BeanBase.class));
				break;
			case 2:	 	
				GameBridge.fillArray(com.fh.tangguo.assets.GameData.listThree,JSONObject.parseArray(json.getString("list"), BeanBase.class));
				break;
			case 3:	
				GameBridge.fillArray(com.fh.tangguo.assets.GameData.listFour,JSONObject.parseArray(json.getString("list"), BeanBase.class));
				break;
		}
		for(int i=0;i<com.fh.tangguo.assets.GameAssets.rankListFlags.length;i++){
			com.fh.tangguo.assets.GameAssets.rankListFlags[i]=0;
		}
		com.fh.tangguo.assets.GameAssets.serverReply=10;
		com.fh.tangguo.assets.GameAssets.selectedIndex=-1;
	}

	@Override
	public final void onTextResult(String msg) {
	}
}
