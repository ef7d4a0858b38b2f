package com.branefen;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class RequestHandler extends Handler
{
	RequestHandler(Looper lp)
	{
		super(lp);
	}
	
	@Override
	public final void handleMessage(Message msg)
	{
		String logMsg = "FHHttp-> handleMessage = " + msg.arg1;
		HttpRequester.runTask(msg.arg1);
	}
}
