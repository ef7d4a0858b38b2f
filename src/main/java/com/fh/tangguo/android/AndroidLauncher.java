/*
 * Hosts the libGDX game as the Android activity and connects it to platform services. onCreate
 * initialises GameSdk with a server URL, starts MainGame, and makes one GameBridge both
 * HttpRequester's listener and the game's API. It then hands a MiAppInfo holding the app id and
 * key to the sdk package. Images from the gallery or camera come back through onActivityResult,
 * which passes them to saveIcon to be cropped and stored as the player's icon. Dialog, login and
 * payment requests reach the main thread through messageHandler, which reads the bridge, userId
 * and pendingProduct fields kept here.
 */
package com.fh.tangguo.android;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.fh.tangguo.MainGame;
import com.fh.tangguo.assets.GameAssets;
import com.branefen.GameSdk;
import com.branefen.HttpRequester;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class AndroidLauncher extends AndroidApplication {
	/**
	 * 在主线程处理对话框、登录和支付的消息
	 */
	public Handler messageHandler = new LauncherHandler(this);
	/**
	 * Created in onCreate; LauncherHandler reaches dialogs and purchase state through it, so it is
	 * null until onCreate has run.
	 */
	GameBridge bridge;
	/**
	 * Message code to replay after login: LauncherHandler stores a requested product here when
	 * userId is not positive, and LoginListener resends it on success.
	 */
	int pendingProduct = 0;
	/**
	 * Set by LoginListener on success; zero or below counts as not logged in, so a purchase starts
	 * a login first.
	 */
	long userId = 0;

	
	/**
	 * 用于生成用户头像文件
	 * 
	 * @param bitmap
	 */
	private void saveIcon(Bitmap bitmap,String name) {
		FileOutputStream fOut = null;
		try {
			System.out.println("fhdata=="+getFilesDir().getAbsolutePath()+"/"+name+".png");
			// Writes to <files dir>/<name>.png; an existing file is overwritten, because
			// FileOutputStream truncates it.
			File f = new File(getFilesDir().getAbsolutePath()+"/"+name+".png");
			f.createNewFile();
			try {
				fOut = new FileOutputStream(f);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				fOut = null;
			}
			int bitmapWidth = bitmap.getWidth();
            int bitmapHeight = bitmap.getHeight();
            // The crop is the largest centred square, its side being the shorter dimension: a
            // 200x120 bitmap gives a 120x120 crop starting at x=40, y=0.
            int cropWidth,cropHeight;
            // 缩放图片的尺寸
            if(bitmapWidth>bitmapHeight){
            	cropWidth=bitmapHeight;
            	cropHeight=bitmapHeight;
            }else{
            	cropWidth=bitmapWidth;
            	cropHeight=bitmapWidth;
            }
            // Both factors map the square crop to 68x68 pixels, e.g. a 120 crop gives 68/120,
            // about 0.567, on each axis.
            float scaleWidth = (float) 68 / cropWidth;
            float scaleHeight = (float) 68 / cropHeight;
            Matrix matrix = new Matrix();
            matrix.postScale(scaleWidth, scaleHeight);
            // 产生缩放后的Bitmap对象
            Bitmap resizeBitmap = Bitmap.createBitmap(bitmap,(bitmapWidth-cropWidth)/2, (bitmapHeight-cropHeight)/2, cropWidth, cropHeight, matrix, true);
            // PNG is lossless, so the quality value of 100 has no effect.
            resizeBitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
			fOut.flush();
			// Runs only after the file has been written and flushed.
			GameAssets.runOnMainThread();
		} catch (IOException e1) {
			e1.printStackTrace();
		}

		// Closed outside the first try, so the stream is also closed after an IOException during
		// writing.
		try {
			fOut.close();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
	}
	/**
	 * 弹出登陆窗口
	 */
	public final void login() {
		com.xiaomi.gamecenter.sdk.e.a().a(this, new LoginListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		System.out.println("fhdata=="+requestCode);
		// Request codes 0 and 1 come from GameBridge.pickImage and takePhoto; other codes and
		// cancelled results are ignored.
		if ((requestCode == 0 || requestCode == 1) && resultCode == RESULT_OK
				&& data != null) {
			// A gallery pick returns a content Uri. A camera capture with no output file returns a
			// thumbnail Bitmap under the "data" extra, which the else branch handles.
			Uri feedBackPicUri = data.getData();
			System.out.println("fhdata==123");
			if (feedBackPicUri != null) {
				System.out.println("fhdata==456");
				try {
					Bitmap mBitmap = MediaStore.Images.Media.getBitmap(
							this.getContentResolver(), feedBackPicUri);
					if (mBitmap != null) {
						saveIcon(mBitmap,"icon");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				Bundle extras = data.getExtras();
				if (extras != null) {
					System.out.println("fhdata==1011");
					Bitmap mBitmap = extras.getParcelable("data");
					if (mBitmap != null) {
						saveIcon(mBitmap,"icon");
					}
				}
			}
		}
	}
	

	@Override
	public void onBackPressed() {
		// 移除“返回键”功能
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The gameserver.url system property overrides the built-in server address.
		GameSdk.init(this, System.getProperty("gameserver.url", "http://203.0.113.10:8881/GameServer"));
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		initialize(new MainGame(), config);
		bridge = new GameBridge(this);
		HttpRequester.listener = bridge;
		MainGame.setApi(bridge);
		MiAppInfo appInfo = new MiAppInfo();
		appInfo.a("YOUR_APP_ID");
		appInfo.b("YOUR_APP_KEY");
		com.xiaomi.gamecenter.sdk.e.a(this, appInfo);
	}

	
}
