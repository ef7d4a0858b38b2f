/*
 * Posts GameDataManager.taskStateInfo to the task-state URL, choosing transport as request does.
 * It passes the parsed JSON or a fixed failure text to the callback in slot 24.
 */
package com.branefen;

import com.alibaba.fastjson.JSON;

final class TaskStateThread extends Thread
{
	
	@Override
	public final void run()
	{
		try
		{
			HttpRequester.requesting = true;
			HttpRequester.connecting = true;
			String result;
			if(HttpRequester.mainHandler != null)
				result = HttpRequester.postForm(HttpRequester.upTaskStaUrl, GameDataManager.taskStateInfo);
			else
				result = HttpRequester.postJson(HttpRequester.upTaskStaUrl, GameDataManager.taskStateInfo);
			// "500" is the post methods' failure marker.
			if(! result.equals("500"))
			{
				HttpRequester.callbacks[24].onJsonResult(JSON.parseObject(result));
			}	
			else
			{
				HttpRequester.callbacks[24].onTextResult("失败");
			}
		}catch(Exception e){HttpRequester.callbacks[24].onTextResult("失败");}
	}
}
