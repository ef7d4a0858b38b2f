/*
 * Launches the game to the menu and checks the server received addMachine.do.
 */
package com.fh.tangguo;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StartTest extends LauncherTestBase {
	@Test
	public void startReachesMenuWithDeviceRegistered() throws Exception {
		waitForMenu();
		assertTrue(server.seen.contains("addMachine.do"));
	}
}
