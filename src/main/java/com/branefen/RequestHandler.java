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
		HttpRequester.runTask(msg.arg1);
	}
}
