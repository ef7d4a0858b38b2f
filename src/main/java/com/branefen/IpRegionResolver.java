/*
 * Looks up a region code for an IP address. It fetches a JSON description from a lookup service,
 * takes the first two characters of the reply's region name and finds the table row whose name
 * contains them. httpGet makes one blocking GET with five-second connect and read timeouts. The
 * result is a row's code, "99" after a failure, or null when the service's code is not 0 or no row
 * matches.
 */
package com.branefen;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.util.EntityUtils;

/**
 * 通过网络根据IP获取地区编码
 * 
 */
public final class IpRegionResolver {
	/**
	 * Each row holds a region name, its two-digit code and an address string. getRegionCode
	 * matches on the name and returns the code; "99" is also what failures return.
	 */
	static String[][] regions = { { "北京", "01", "1.92.255.255" },
			{ "天津", "02", "58.194.96.0" },
			{ "上海", "03", "114.80.166.240" },
			{ "重庆", "04", "222.182.90.0" },
			{ "河北", "05", "27.184.96.0" },
			{ "河南", "06", "59.69.160.0" },
			{ "云南", "07", "61.138.199.193" },
			{ "辽宁", "08", "58.154.0.0" },
			{ "黑龙", "09", "221.206.15.255" },
			{ "湖南", "10", "220.168.0.0" },
			{ "安徽", "11", "36.4.0.0" },
			{ "山东", "12", "110.194.73.18" },
			{ "新疆", "13", "61.128.101.0" },
			{ "江苏", "14", "58.67.180.0" },
			{ "浙江", "15", "60.163.255.255" },
			{ "江西", "16", "220.176.115.58" },
			{ "湖北", "17", "202.103.9.0" },
			{ "广西", "18", "124.226.251.207" },
			{ "甘肃", "19", "211.165.192.0" },
			{ "山西", "20", "59.48.8.183" },
			{ "内蒙", "21", "58.18.0.0" },
			{ "陕西", "22", "58.195.128.0" },
			{ "吉林", "23", "222.34.33.1" },
			{ "福建", "24", "58.22.127.0" },
			{ "贵州", "25", "221.13.21.194" },
			{ "广东", "26", "211.162.62.161" },
			{ "青海", "27", "61.133.234.106" },
			{ "西藏", "28", "220.182.50.226" },
			{ "四川", "29", "222.208.120.45" },
			{ "宁夏", "30", "222.23.243.121" },
			{ "海南", "31", "58.66.194.0" },
			{ "未知", "99", "1.1.1.1" },
	};

	/**
	 * 根据IP返回地区编码。地区名与编码的对应关系见上表
	 * 
	 */
	public static String getRegionCode(String ip) {
		String code = null;
		try {
			// The service's base URL comes from the ipregion.url system property when it is set,
			// and the IP is appended directly to it.
			final JSONObject json = JSON.parseObject(httpGet(System.getProperty("ipregion.url", "http://ip.taobao.com/service/getIpInfo.php?ip=") + ip));
			if (json.getIntValue("code") == 0) {
				try {
					String region = JSON.parseObject(json.getString("data")).getString("region");
					// For example, a region of "湖南省" gives "湖南", which matches the row with code
					// "10". A region shorter than two characters throws and yields "99".
					region = "" + region.charAt(0) + region.charAt(1);
					// The loop does not stop at a match, so the last matching row wins.
					for (int i = 0; i < regions.length; i++) {
						final String name = regions[i][0];
						if (name.indexOf(region) != -1) {
							code = regions[i][1];
						}
					}
				} catch (Exception e) {
					System.out.println("unknowIP = " + ip);
					code = "99";
				}
			}
		} catch (Exception e) {
			System.out.println("unknowIP = " + ip);
			code = "99";
		}
		return code;
	}

	private static String httpGet(String url) {
		final HttpClient httpClient = new DefaultHttpClient();
		final HttpGet httpGet = new HttpGet(url);
		httpClient.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 5000);
		httpClient.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 5000);
		try {
			final HttpResponse httpResponse = httpClient.execute(httpGet);
			if (httpResponse.getStatusLine().getStatusCode() == 200) {
				return EntityUtils.toString(httpResponse.getEntity(), "UTF-8");
			}
			// A non-200 status yields "er" and an exception yields "ex". getRegionCode cannot read
			// either as a JSON object with a code, so both end in "99".
			return "er";
		} catch (Exception e) {
			return "ex";
		} finally {
			// Aborting the request and shutting down this call's connection manager releases the
			// connection on every path, including the early returns.
			httpGet.abort();
			httpClient.getConnectionManager().shutdown();
		}
	}
}
