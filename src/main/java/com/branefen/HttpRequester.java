/*
 * Sends the game's server requests and routes their results. Each task has a numbered slot: a
 * queue method stores its callback in callbacks[n], then dispatch runs task n, via the main-looper
 * handler when one exists, otherwise directly. runTask starts a new thread around the stored task
 * object, which posts with postForm or postJson. Both posts return the body or "500" on failure,
 * clear connecting and requesting, and notify listener. setBaseUrl rebuilds every endpoint URL and
 * runs task 1.
 */
package com.branefen;

import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSONObject;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

public final class HttpRequester
{
	/**
	 * Prefix for fetchData; the path is appended directly, so it ends in "/".
	 */
	static String baseUrl = "http://203.0.113.10:8080/GameServer/";
	/**
	 * %s takes the action name, e.g. "syncData" gives ".../GameServer/user/syncData.do".
	 */
	private static String apiTemplate = "http://203.0.113.10:8080/GameServer/user/%s.do";
	/**
	 * Built once at class load; setBaseUrl rebuilds the same list, so a new endpoint must be added
	 * in both places.
	 */
	static String addMachineUrl = String.format(apiTemplate, "addMachine");
	static String syncDataUrl = String.format(apiTemplate, "syncData");
	static String saveResourceUrl = String.format(apiTemplate, "saveResource");
	static String buyUrl = String.format(apiTemplate, "buy");
	static String nodeUrl = String.format(apiTemplate, "node");
	static String friendUrl = String.format(apiTemplate, "friend");
	static String friendEventUrl = String.format(apiTemplate, "friendEvent");
	static String mailListUrl = String.format(apiTemplate, "mailList");
	static String getMailUrl = String.format(apiTemplate, "getMail");
	static String suggestUrl = String.format(apiTemplate, "suggest");
	static String useCdkeyUrl = String.format(apiTemplate, "useCdkey");
	static String rankUrl = String.format(apiTemplate, "rank");
	static String detailUrl = String.format(apiTemplate, "detail");
	static String noticeUrl = String.format(apiTemplate, "notice");
	static String upScoresUrl = String.format(apiTemplate, "upScores");
	static String activityUrl = String.format(apiTemplate, "activity");
	static String verFilesUrl = String.format(apiTemplate, "verFiles");
	static String saveUserUrl = String.format(apiTemplate, "saveUser");
	static String getUserUrl = String.format(apiTemplate, "getUser");
	static String getIconUrl = String.format(apiTemplate, "getIcon");
	static String upStarLvUrl = String.format(apiTemplate, "upStarLv");
	static String upStarIndexUrl = String.format(apiTemplate, "upStarIndex");
	static String dengluUrl = String.format(apiTemplate, "denglu");
	static String upTaskStaUrl = String.format(apiTemplate, "upTaskSta");
	static String getTaskConUrl = String.format(apiTemplate, "getTaskCon");
	static String upHonourUrl = String.format(apiTemplate, "upHonour");
	static String getMoneyUrl = String.format(apiTemplate, "getMoney");
	static String useProUrl = String.format(apiTemplate, "usePro");
	static String upChatUrl = String.format(apiTemplate, "upChat");
	static String getChatUrl = String.format(apiTemplate, "getChat");
	static String buyMoneyUrl = String.format(apiTemplate, "buyMoney");
	static String relineUrl = String.format(apiTemplate, "reline");

	/**
	 * Created only if GameSdk.activity is set when this class first loads; if it is null, it stays
	 * null and every transport choice falls to the HttpURLConnection path.
	 */
	static Handler mainHandler;
	/**
	 * Indexed by task number (1 to 32 used). A second queue call for the same task before its
	 * thread reads the slot replaces the earlier callback.
	 */
	static ResultListener[] callbacks;
	/**
	 * Set true before a post and false once postJson or postForm finishes.
	 */
	public static boolean requesting = false;
	/**
	 * Receives onPause2 on a failed post, onStart2 on a successful one and onStop2 after each
	 * dispatch.
	 */
	public static StatusListener listener;
	static
	{
		if(GameSdk.activity != null)
			mainHandler = new RequestHandler(GameSdk.activity.getMainLooper());
		callbacks = new ResultListener[40];
	}
	
	// Posts the JSON through HttpClient when a main-looper handler exists, otherwise through HttpURLConnection
	static String request(String url, JSONObject jsonObj)
	{
		// Both flags are cleared by whichever post method runs.
		requesting = true;
		connecting = true;
		if(mainHandler != null)
			return postForm(url, jsonObj);
		return postJson(url, jsonObj);
	}
	
	protected static void setBaseUrl(String url)
	{
		// Takes the root without a trailing slash; both the template and baseUrl add their own
		// "/".
		apiTemplate = url + "/user/%s.do";
		baseUrl = url + "/";
		addMachineUrl = String.format(apiTemplate, "addMachine");
		syncDataUrl = String.format(apiTemplate, "syncData");
		saveResourceUrl = String.format(apiTemplate, "saveResource");
		buyUrl = String.format(apiTemplate, "buy");
		nodeUrl = String.format(apiTemplate, "node");
		friendUrl = String.format(apiTemplate, "friend");
		friendEventUrl = String.format(apiTemplate, "friendEvent");
		mailListUrl = String.format(apiTemplate, "mailList");
		getMailUrl = String.format(apiTemplate, "getMail");
		suggestUrl = String.format(apiTemplate, "suggest");
		useCdkeyUrl = String.format(apiTemplate, "useCdkey");
		rankUrl = String.format(apiTemplate, "rank");
		detailUrl = String.format(apiTemplate, "detail");
		noticeUrl = String.format(apiTemplate, "notice");
		upScoresUrl = String.format(apiTemplate, "upScores");
		activityUrl = String.format(apiTemplate, "activity");
		verFilesUrl = String.format(apiTemplate, "verFiles");
		saveUserUrl = String.format(apiTemplate, "saveUser");
		getUserUrl = String.format(apiTemplate, "getUser");
		getIconUrl = String.format(apiTemplate, "getIcon");
		upStarLvUrl = String.format(apiTemplate, "upStarLv");
		upStarIndexUrl = String.format(apiTemplate, "upStarIndex");
		dengluUrl = String.format(apiTemplate, "denglu");
		upTaskStaUrl = String.format(apiTemplate, "upTaskSta");
		getTaskConUrl = String.format(apiTemplate, "getTaskCon");
		upHonourUrl = String.format(apiTemplate, "upHonour");
		getMoneyUrl = String.format(apiTemplate, "getMoney");
		useProUrl = String.format(apiTemplate, "usePro");
		upChatUrl = String.format(apiTemplate, "upChat");
		getChatUrl = String.format(apiTemplate, "getChat");
		buyMoneyUrl = String.format(apiTemplate, "buyMoney");
		relineUrl = String.format(apiTemplate, "reline");
		// Runs task 1 right away, so it uses the rebuilt URLs.
		dispatch(1);
	}
	
	/**
	 * Returns at once; the request runs on a new DataFetchThread.
	 */
	public static void postAsync(String url, ByteArrayCallback callback)
	{
		new DataFetchThread(url, callback).start();
	}

	/**
	 * Copies in 1024-byte chunks until read returns -1, then closes both streams; an empty body
	 * yields an empty array.
	 */
	private static byte[] readStream(InputStream inStream) throws IOException
	{
		ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int len = -1;
		while((len = inStream.read(buffer)) != -1)
			outStream.write(buffer, 0, len);
		byte[] data = outStream.toByteArray();
		outStream.close();
		inStream.close();
		return data;
	}

	// Posts to baseUrl + path and hands the raw response body to the callback
	static void fetchData(String path, ByteArrayCallback callback)
	{
		HttpURLConnection conn = null;
		try
		{
			// Any failure here, including a connect timeout after 30 seconds, is swallowed and the
			// callback is never called.
			conn = (HttpURLConnection) new URL(baseUrl + path).openConnection();
			conn.setConnectTimeout(30000);
			conn.setDoOutput(true);
			conn.setUseCaches(false);
			conn.setRequestMethod("POST");
			conn.setInstanceFollowRedirects(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			callback.onBytesResult(readStream(conn.getInputStream()));
		}
		catch(Exception e)
		{
		}
		finally
		{
			if(conn != null)
				conn.disconnect();
		}
	}

	/**
	 * Sends the body "json=" plus the URL-encoded JSON text, or just "json=" for a null object.
	 */
	static String postJson(String actionUrl, JSONObject jsonObj)
	{
		PrintWriter out = null;
		BufferedReader in = null;
		String result = "";
		boolean success = true;
		try
		{
			String json = "";
			if(jsonObj != null)
				json = jsonObj.toString();
			URL realUrl = new URL(actionUrl);
			HttpURLConnection conn = (HttpURLConnection) realUrl.openConnection();
			// 设置通用的请求属性
            conn.setRequestProperty("accept", "*/*");
            conn.setRequestProperty("connection", "Keep-Alive");
			// 发送POST请求必须设置如下两行
			conn.setRequestMethod("POST");
			// Streams the body in 15000-byte chunks, so no Content-Length is needed up front.
			conn.setChunkedStreamingMode(15000);
			conn.setDoOutput(true);
			conn.setDoInput(true);
			// 获取URLConnection对象对应的输出流
			out = new PrintWriter(conn.getOutputStream());
			// 发送请求参数
			out.print("json=" + URLEncoder.encode(json, "UTF-8"));
			// flush输出流的缓冲
			out.flush();
			// 定义BufferedReader输入流来读取URL的响应
			in = new BufferedReader(new InputStreamReader(conn.getInputStream()));

			String line;
			while((line = in.readLine()) != null)
			{
				// Lines are joined without separators, so newlines in the response are dropped.
				result += line;
			}
		}
		catch(Exception e)
		{
			// Callers treat "500" as the failure marker, so a body that is exactly "500" reads as
			// failure too.
			result = "500";
			success = false;
			if(listener != null)
				listener.onPause2();
		}
		finally
		{
			try
			{
				if(out != null)
					out.close();
				if(in != null)
					in.close();
				// Cleared here so that connecting turns false when the streams close, whether or
				// not the request succeeded.
				connecting = false;
			}
			catch(IOException ex)
			{
				ex.printStackTrace();
			}
		}
		requesting = false;
		if(listener != null && success)
			listener.onStart2();
		return result;
	}

	/**
	 * Same contract as postJson, using HttpClient with a UTF-8 form entity holding one field,
	 * json.
	 */
	static String postForm(String urlStr, JSONObject jsonObj)
	{
		String result = "";
		boolean success = true;
		BufferedReader reader = null;
		String json = "";
		if(jsonObj != null)
			json = jsonObj.toString();
		HttpClient httpClient = null;
		try
		{
			httpClient = new DefaultHttpClient();
			HttpPost post = new HttpPost();
			post.setURI(new URI(urlStr));
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("json", json));
			// 把参数包装到请求中
			UrlEncodedFormEntity entity = new UrlEncodedFormEntity(params, "UTF-8");
			post.setEntity(entity);
			HttpResponse response = httpClient.execute(post);
			reader = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));
			StringBuffer strBuffer = new StringBuffer("");
			String line = null;
			while((line = reader.readLine()) != null)
			{
				strBuffer.append(line);
			}
			result = strBuffer.toString();
		}
		catch(Exception e)
		{
			result = "500";
			success = false;
			if(listener != null)
				listener.onPause2();
		}
		finally
		{
			try
			{
				if(reader != null)
				{
					reader.close();
				}
				// Shutting down the connection manager releases this client's connections; a new
				// client is made per call.
				connecting = false;
				if(httpClient != null)
					httpClient.getConnectionManager().shutdown();
			}
			catch(IOException ex)
			{
				ex.printStackTrace();
			}
		}
		requesting = false;
		if(listener != null && success)
			listener.onStart2();
		return result;
	}

	// Starts a fresh thread running the task registered for the given index
	static void runTask(int index)
	{
		// Each stored task is passed as a Runnable to a new Thread and never started itself, so
		// the same task can run again on later calls. An index with no case does nothing.
		switch(index)
		{
		case 1:
			new Thread(registerThread).start();
			break;
		case 2:
			new Thread(baseDataSyncThread).start();
			break;
		case 3:
			new Thread(consumeSyncThread).start();
			break;
		case 4:
			new Thread(currencySync).start();
			break;
		case 5:
			new Thread(gateClearSync).start();
			break;
		case 6:
			new Thread(friendListSync).start();
			break;
		case 7:
			new Thread(friendEventSync).start();
			break;
		case 8:
			new Thread(mailListSync).start();
			break;
		case 9:
			new Thread(mailReceiveSync).start();
			break;
		case 10:
			new Thread(playerFeedbackSync).start();
			break;
		case 11:
			new Thread(exchangeCodeSync).start();
			break;
		case 12:
			new Thread(rankListSync).start();
			break;
		case 13:
			new Thread(userInfoSync).start();
			break;
		case 14:
			new Thread(activityDataSync).start();
			break;
		case 15:
			new Thread(scoreUploadSync).start();
			break;
		case 16:
			new Thread(activityInfoSync).start();
			break;
		case 17:
			new Thread(dataUpdateSync).start();
			break;
		case 18:
			new Thread(userBasicSync).start();
			break;
		case 19:
			new Thread(userBasicInfoSync).start();
			break;
		case 20:
			new Thread(avatarInfoSync).start();
			break;
		case 21:
			new Thread(starUpgradeSync).start();
			break;
		case 22:
			new Thread(starSelectSync).start();
			break;
		case 23:
			new Thread(loginRewardSync).start();
			break;
		case 24:
			new Thread(taskStateThread).start();
			break;
		case 25:
			new Thread(claimTaskRewardThread).start();
			break;
		case 26:
			new Thread(changeTaskStateThread).start();
			break;
		case 27:
			new Thread(buyCoinThread).start();
			break;
		case 28:
			new Thread(useItemThread).start();
			break;
		case 29:
			new Thread(sendSpeechThread).start();
			break;
		case 30:
			new Thread(getSpeechThread).start();
			break;
		case 31:
			new Thread(purchaseSync).start();
			break;
		case 32:
			new Thread(breatheSync).start();
			break;
		}
	}

	/**
	 * With a handler, the index travels as arg1 to the main looper, and runTask there only starts
	 * a thread. onStop2 fires right after queuing, not when the task ends.
	 */
	private static void dispatch(int index)
	{
		if(mainHandler != null)
		{
			Message m = mainHandler.obtainMessage();
			m.arg1 = index;
			mainHandler.sendMessage(m);
		}
		else
		{
			runTask(index);
		}
		if(listener != null)
			listener.onStop2();
	}
	
	/**
	 * Each task object lives for the life of the class; one instance serves every run of its task.
	 */
	private static Thread breatheSync = new BreatheSync();
	protected static void queueBreathe(ResultListener callback)
	{
		// The slot must be filled before dispatch, since the task thread reads callbacks[32] when
		// it runs.
		callbacks[32] = callback;
		dispatch(32);
	}
	
	private static Thread purchaseSync = new PurchaseSync();
	protected static void queuePurchase(ResultListener callback)
	{
		callbacks[31] = callback;
		dispatch(31);
	}
	
	private static Thread getSpeechThread = new GetSpeechThread();
	protected static void queueGetSpeech(ResultListener callback)
	{
		callbacks[30] = callback;
		dispatch(30);
	}
	
	private static Thread sendSpeechThread = new SendSpeechThread();
	protected static void queueSendSpeech(ResultListener callback)
	{
		callbacks[29] = callback;
		dispatch(29);
	}
	
	private static Thread useItemThread = new UseItemThread();
	protected static void queueUseItem(ResultListener callback)
	{
		callbacks[28] = callback;
		dispatch(28);
	}
	
	private static Thread buyCoinThread = new BuyCoinThread();
	
	private static Thread changeTaskStateThread = new ChangeTaskStateThread();
	
	private static Thread claimTaskRewardThread = new ClaimTaskRewardThread();
	protected static void queueClaimTaskReward(ResultListener callback)
	{
		callbacks[25] = callback;
		dispatch(25);
	}
	
	private static Thread taskStateThread = new TaskStateThread();
	protected static void queueTaskState(ResultListener callback)
	{
		callbacks[24] = callback;
		dispatch(24);
	}
	
	private static Thread loginRewardSync = new LoginRewardSync();
	protected static void queueLoginReward(ResultListener callback)
	{
		callbacks[23] = callback;
		dispatch(23);
	}
	
	private static Thread starSelectSync = new StarSelectSync();
	protected static void queueStarSelect(ResultListener callback)
	{
		callbacks[22] = callback;
		dispatch(22);
	}
	
	private static Thread starUpgradeSync = new StarUpgradeSync();
	protected static void queueStarUpgrade(ResultListener callback)
	{
		callbacks[21] = callback;
		dispatch(21);
	}
	
	private static Thread avatarInfoSync = new AvatarInfoSync();
	protected static void queueAvatarInfo(ResultListener callback)
	{
		callbacks[20] = callback;
		dispatch(20);
	}
	
	private static Thread userBasicInfoSync = new UserBasicInfoSync();
	protected static void queueUserBasicInfo(ResultListener callback)
	{
		callbacks[19] = callback;
		dispatch(19);
	}
	
	private static Thread userBasicSync = new UserBasicSync();
	protected static void queueUserBasic(ResultListener callback)
	{
		callbacks[18] = callback;
		dispatch(18);
	}
	
	private static Thread dataUpdateSync = new DataUpdateSync();
	protected static void queueDataUpdate(ResultListener callback)
	{
		callbacks[17] = callback;
		dispatch(17);
	}
	
	private static Thread activityInfoSync = new ActivityInfoSync();
	protected static void queueActivityInfo(ResultListener callback)
	{
		callbacks[16] = callback;
		dispatch(16);
	}
	
	private static Thread scoreUploadSync = new ScoreUploadSync();
	protected static void queueScoreUpload(ResultListener callback)
	{
		callbacks[15] = callback;
		dispatch(15);
	}
	
	private static Thread activityDataSync = new ActivityDataSync();
	
	private static Thread userInfoSync = new UserInfoSync();
	protected static void queueUserInfo(ResultListener callback)
	{
		callbacks[13] = callback;
		dispatch(13);
	}
	
	private static Thread rankListSync = new RankListSync();
	protected static void queueRankList(ResultListener callback)
	{
		callbacks[12] = callback;
		dispatch(12);
	}
	
	private static Thread exchangeCodeSync = new ExchangeCodeSync();
	private static Thread playerFeedbackSync = new PlayerFeedbackSync();
	private static Thread mailReceiveSync = new MailReceiveSync();
	private static Thread mailListSync = new MailListSync();
	private static Thread friendEventSync = new FriendEventSync();
	private static Thread friendListSync = new FriendListSync();
	private static Thread gateClearSync = new GateClearSync();
	/**
	 * Sets no callback slot; it only runs task 5.
	 */
	protected static void triggerGateClear()
	{
		dispatch(5);
	}
	
	protected static void triggerCurrency()
	{
		dispatch(4);
	}
	
	private static Thread currencySync = new CurrencySync();
	private static Thread consumeSyncThread = new ConsumeSyncThread();
	protected static void triggerConsume()
	{
		dispatch(3);
	}
	
	private static Thread baseDataSyncThread = new BaseDataSyncThread();
	private static Thread registerThread = new RegisterThread();
	/**
	 * Set true before a post, and cleared in the finally block of postJson and postForm.
	 */
	protected static boolean connecting = false;
}
