package com.fh.tangguo;

import static org.junit.Assert.assertTrue;

import com.fh.tangguo.screen.MenuScreen;

import org.junit.Test;

public class StartTest extends LauncherTestBase {
	@Test
	public void startReachesMenuWithDeviceRegistered() throws Exception {
		waitUntil(() -> game.getScreen() instanceof MenuScreen, 20000);
		assertTrue(server.seen.contains("addMachine.do"));
	}
}
