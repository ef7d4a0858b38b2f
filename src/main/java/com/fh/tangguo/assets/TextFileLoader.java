package com.fh.tangguo.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

public final class TextFileLoader {
	public static String readEncrypted(final String _son) {
		String _data = "";
		try {
			FileHandle file = null;
			final String[] ary = _son.replace("/", "\\").split("\\\\");
			if (GameAssets.musicEnabled) {
				file = Gdx.files.local("" + ary[ary.length - 1]);
				if (!file.exists()) {
					file = Gdx.files.internal(_son);
				}
			} else {
				final String[] ary2 = _son.split("/");
				file = Gdx.files.external("" + ary2[ary2.length - 1]);
			}
			final byte[] buffer = file.readBytes();
			_data = new String(buffer, "UTF-8");
			_data = xorTransform(_data, "");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return _data;
	}

	private static String xorTransform(final String content, final String key) {
		String return_value = null;
		if (content != null) {
			final char[] chars_text = content.toCharArray();
			final char[] chars_key = key.toCharArray();
			final StringBuffer sb = new StringBuffer();
			int index = 0;
			for (int i = 0; i < chars_text.length; ++i) {
				final char _char = chars_key.length == 0 ? chars_text[i] : (char) (chars_text[i] ^ chars_key[index]);
				sb.append(_char);
				if (index < chars_key.length - 1) {
					++index;
				} else {
					index = 0;
				}
			}
			return_value = sb.toString();
		}
		return return_value;
	}
}
