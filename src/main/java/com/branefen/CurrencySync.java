package com.branefen;

/**
 * 同步人民币资源服务请求
 */
final class CurrencySync extends Thread {

	@Override
	public void run() {
		try {
			// No callback is invoked on either outcome, so the caller never learns the result of
			// this request.
			String result = HttpRequester.request(HttpRequester.buyUrl,
					GameDataManager.chargeInfo);
			if (!result.equals("500")) {
				String message = "FHHTTP-> 同步人民币资源成功！" + result;
			} else {
				String message = "FHHTTP-> 同步人民币资源失败！" + result;
			}
		} catch (Exception e) {
		}
	}

}
