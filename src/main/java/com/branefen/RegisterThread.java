/*
 * Collects the game, channel and device identifiers from DeviceInfo into one JSON body and posts
 * it to the machine-registration URL. Any exception while building or posting ends the thread
 * silently.
 */
package com.branefen;

import com.alibaba.fastjson.JSONObject;

//设备注册线程
final class RegisterThread extends Thread {
	@Override
	public final void run() {
		// The body is built fresh on each run, so it holds DeviceInfo's values at that moment.
		JSONObject body = new JSONObject();
		try {

			body.put("gameUid", DeviceInfo.gameId);

			body.put("channelUid", DeviceInfo.channelId);

			body.put("gameVer", DeviceInfo.versionName);

			body.put("iccid", DeviceInfo.simSerial);

			body.put("imei", DeviceInfo.imei);

			body.put("imsi", DeviceInfo.imsi);

			body.put("carrier", DeviceInfo.carrier);

			body.put("osVersion", DeviceInfo.osVersion);

			body.put("model", DeviceInfo.model);

			body.put("mac", DeviceInfo.macAddress);

			body.put("ip", DeviceInfo.ipAddress);

			body.put("androidid", DeviceInfo.androidId);

			body.put("brand", DeviceInfo.brand);

			body.put("uid", DeviceInfo.uniqueId);

			// The reply is not read, and nothing is reported to a caller.
			HttpRequester.postJson(HttpRequester.addMachineUrl, body);
		} catch (Exception e) {
		}
	}
}
