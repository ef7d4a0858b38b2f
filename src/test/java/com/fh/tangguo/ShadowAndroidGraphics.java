package com.fh.tangguo;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Robolectric has no EGL: libGDX's GL 2.0 check passes so that AndroidLauncher starts. */
@Implements(AndroidGraphics.class)
public class ShadowAndroidGraphics {
	/**
	 * Always true, so no test here reaches the path for a device without GL 2.0.
	 */
	@Implementation
	protected boolean checkGL20() {
		return true;
	}
}
