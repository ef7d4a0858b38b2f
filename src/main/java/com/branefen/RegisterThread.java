package com.branefen;

import com.alibaba.fastjson.JSONObject;

//设备注册线程
final class RegisterThread extends Thread {
	@Override
	public final void run() {
		// The keys below are the names the server receives; renaming one changes the request body.
		JSONObject rr = new JSONObject();
		try {

			rr.put("gameUid", DeviceInfo.gameId);

			rr.put("channelUid", DeviceInfo.channelId);

			rr.put("gameVer", DeviceInfo.versionName);

			rr.put("iccid", DeviceInfo.simSerial);

			rr.put("imei", DeviceInfo.imei);

			rr.put("imsi", DeviceInfo.imsi);

			rr.put("carrier", DeviceInfo.carrier);

			rr.put("osVersion", DeviceInfo.osVersion);

			rr.put("model", DeviceInfo.model);

			rr.put("mac", DeviceInfo.macAddress);

			rr.put("ip", DeviceInfo.ipAddress);

			rr.put("androidid", DeviceInfo.androidId);

			rr.put("brand", DeviceInfo.brand);

			// "uid" is the same DeviceInfo.uniqueId that addCommonFields adds to every other
			// request.
			rr.put("uid", DeviceInfo.uniqueId);

			// The reply is not read, and nothing is reported to a caller.
			HttpRequester.postJson(HttpRequester.addMachineUrl, rr);
		} catch (Exception e) {
		}
	}
}
