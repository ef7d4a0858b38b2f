/*
 * Main-looper handler that turns a dispatched task index in arg1 into a runTask call.
 */
package com.branefen;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class RequestHandler extends Handler
{
	RequestHandler(Looper looper)
	{
		super(looper);
	}
	
	@Override
	public final void handleMessage(Message msg)
	{
		HttpRequester.runTask(msg.arg1);
	}
}
