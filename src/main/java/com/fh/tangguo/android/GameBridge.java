package com.fh.tangguo.android;

import android.app.AlertDialog;
import android.content.Intent;
import android.provider.MediaStore;
import android.text.InputType;
import android.util.Base64;

import com.badlogic.gdx.utils.Array;
import com.fh.tangguo.assets.GameApi;
import com.fh.tangguo.assets.GameAssets;
import com.fh.tangguo.assets.StringCallback;
import com.branefen.GameSdk;
import com.branefen.HttpRequester;
import com.branefen.StatusListener;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * 实现GameApi接口以实现Core项目与Android平台之间的功能调用。 
 * 另外实现了StatusListener接口，作为HttpRequester的监听器。
 *
 */
public final class GameBridge implements StatusListener,GameApi {
	String dialogTitle;
	String dialogText;
	StringCallback inputCallback;
	int maxLength;
	int inputType;
	AndroidLauncher launcher;
	String orderId;
	String pendingVersion;
	int pendingPrice;
	Vector downloadQueue=new Vector();
	String[] productIds = {"thlb001_.",
			"qhlb001_.","hhlb001_.","ttlb001_.",
			"jb20000_.","jb60000_.","jb1800000_.","jb5000000_.",
			"xx30_.","xx68_.","xx118_.","xx225_.","xx500_."};
	
	public GameBridge(AndroidLauncher launcher) {
		this.launcher = launcher;
	}

	public static void fillArray(Array array,List list){
		Iterator ite = list.iterator();
	    array.clear();
		while (ite.hasNext()) {
			array.add(ite.next());
		}
	}
	
	@Override
	public final void onStart() {
		Intent intent = new Intent();
		intent.setType("image/*");
		intent.setAction(Intent.ACTION_GET_CONTENT);
		launcher.startActivityForResult(intent, 0);
	}
	
	@Override
	public final void onStop() {
		GameSdk.queryReward(new GetInfoCallback(this));
	}
	
	@Override
	public final void onStart2() {
		GameAssets.counterB=1;		
	}
	
	@Override
	public final void onStop2() {
		GameAssets.counterB=0;
	}
	
	@Override
	public final void onResume() {
		GameSdk.reportExit(new ActivityInfoCallback(this));
	}
	
	@Override
	public final void onPause2() {
		GameAssets.counterB=2;
		GameAssets.selectedIndex=-1;
	}
	
	@Override
	public final void onPause() {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        launcher.startActivityForResult(intent, 1);
	}
	
	@Override
	public final void onBack() {
		GameSdk.reportStatus(new LoginCallback(this));
	}
	
	@Override
	public final void onExit() {
		GameSdk.queryTaskInfo(new TaskGetCallback(this));
	}
	
	@Override
	public final void onReset() {
		GameAssets.counterD+=1;
		GameSdk.queryBaseData(new TestNetCallback(this));
	}
	
	@Override
	public final String decodeText(byte[] bytes) {
		return Base64.encodeToString(bytes, 0, bytes.length, 0);
	}

	@Override
	public final void onSelectInt(int n) {
		launcher.messageHandler.sendEmptyMessageDelayed(n+100, 0);
	}

	@Override
	public final void queryNamed(String name) {
		GameSdk.checkUpdate(name, new UpdateInfoCallback(this));
	}

	@Override
	public final void showNamedPair(String key, String sub) {
		GameSdk.reportSpeech(key,sub, new GetChatCallback(this,sub));
	}

	public final void showAbout(int type) {
		AlertDialog.Builder dialog=new AlertDialog.Builder(launcher);
		dialog.setMessage("消灭萌果");
		if(type==0)//关于
			dialog.setTitle("关于");
		else//帮助
			dialog.setTitle("帮助");
	    dialog.setPositiveButton("确认",new CloseDialogListener(this));
	    dialog.show();
	}

	@Override
	public final void onSelectPair(int n, int m) {
		pendingPrice=m;
		launcher.messageHandler.sendEmptyMessageDelayed(n, 0);
	}

	@Override
	public final void setPairValue(int n, int m) {		
		GameSdk.purchaseItem(n, m, new TaskChangeCallback(this));
	}

	@Override
	public final void queryNamedPair(String key,String sub) {
		GameSdk.reportAvatar(key, sub, new ProfileUploadCallback(this));
	}

	@Override
	public final void setIntValue(int index) {
		launcher.messageHandler.sendEmptyMessageDelayed(index+200, 0);
	}

	@Override
	public final void removeNamed(String age) {
		GameSdk.queryUserInfo(age, new UserInfoCallback(this));
	}

	@Override
	public final void onReport(int age, int level, int time,String sub) {
		GameSdk.uploadScore(age, level, time,sub, new UploadScoreCallback(this));
	}

	@Override
	public final void requestWithCallback(String title, String origin, int length,StringCallback callback) {
    	dialogTitle=title;
    	dialogText=origin;
    	maxLength=length;
    	this.inputType=InputType.TYPE_CLASS_TEXT;
    	this.inputCallback=callback;
    	launcher.messageHandler.sendEmptyMessageDelayed(300, 0);
	}
	
	public final void showQuitDialog(int n) {
		AlertDialog.Builder dialog = new AlertDialog.Builder(launcher);
        dialog.setMessage(n==0?"是否退出游戏？":"是否退出战斗？");
        dialog.setTitle("提示");
	    dialog.setPositiveButton("确认退出",new ExitDialogListener(this,n));
	    dialog.setNegativeButton("继续游戏",new DismissDialogListener(this));
	    dialog.show();
	}

	@Override
	public final void onNamed(String age) {
		GameSdk.startMission(age);
	}

	@Override
	public final void removeNamedPair(String key, String sub) {
		GameSdk.failMission(key, sub);
	}

	@Override
	public final void onNamedPair(String age,String sub) {
		GameSdk.completeMission(age, sub);
	}

	@Override
	public final void deleteNamed(String age) {
		GameSdk.queryIcon(age, new IconInfoCallback(this));
	}

	@Override
	public final void showIndex(int n) {
		GameSdk.useProp(n,new UseProCallback(this,n));
	}

	@Override
	public final void deleteNamedPair(String key, String sub) {
		GameSdk.reportChange(key, sub, new StarIndexCallback(this));
	}

	@Override
	public final void hideIndex(int index) {
		GameSdk.reportIndex(index, new BuyCallback(this,index));
	}

	@Override
	public final void selectIndex(int index) {
		GameSdk.submitIndex(index, new RankListCallback(this));
	}

	public final void queueDownload(String path) {
		downloadQueue.add(path);
	}

	@Override
	public final void fetchNamedPair(String x, String y) {
		GameSdk.sendChat(x, y, new UpChatCallback(this));
	}

	@Override
	public final void fetchNamed(String x) {
		GameSdk.addRank(x, new AddRankCallback(this));
	}

	public final void downloadNext(final String dirName) {
		if(downloadQueue.size()>0){
			try {
				HttpRequester.postAsync((String)downloadQueue.get(0), new DownloadCallback(this,dirName));
			} catch (Exception e) {
			}
		}
	}
}
