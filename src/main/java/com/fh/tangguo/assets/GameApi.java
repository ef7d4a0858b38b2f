package com.fh.tangguo.assets;

public interface GameApi {

	void onResume();

	void onPause();

	void onNamedPair(String pair, String category);

	void onNamed(String tab);

	void queryNamed(String alias);

	void selectIndex(int entry);

	String decodeText(byte[] input);

	void removeNamed(String name);

	void queryNamedPair(String pair, String alias);

	void fetchNamedPair(String original, String alias);

	void removeNamedPair(String alias, String entry);

	void showNamedPair(String name, String alias);

	void hideIndex(int token);

	void setPairValue(int index, int value);

	void setIntValue(int num);

	void deleteNamedPair(String name, String alias);

	void showIndex(int tag);

	void fetchNamed(String item);

	void onSelectPair(int deco, int id);

	void deleteNamed(String name);

	void onSelectInt(int code);

	void onReport(int para1, int para2, int para3, String value);

	void requestWithCallback(String url, String data, int time,
			StringCallback back);

	void onStart();

	void onReset();

	void onStop();

	void onBack();

	void onExit();

}
