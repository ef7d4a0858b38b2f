package com.fh.tangguo.ui;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The icons a versus prop bursts out, shown again while their last burst still runs. */
public class FloatingIconTest {
	@Test
	public void anIconShownAgainRunsOnlyItsNewSequence() {
		FloatingIcon icon = new FloatingIcon();
		icon.show(0, 1, 0, 0, 0); // grow 0.1 s, hold 1 s, fade 0.5 s, hide
		actFor(icon, 0.5f);
		// The second show starts at 0.5 s, while the first 1.6 s sequence is still running.
		icon.show(0, 1, 0, 0, 0);
		actFor(icon, 1.3f); // past the end of the first sequence
		// 1.8 s after the first show, that sequence has ended, but the new one is only at 1.3 s.
		assertTrue(icon.frameIndex >= 0);
		actFor(icon, 0.5f);
		// The new sequence is now at 1.8 s, past its 1.6 s, so the icon is hidden.
		assertTrue(icon.frameIndex < 0);
	}

	private static void actFor(FloatingIcon icon, float seconds) {
		for (float t = 0; t < seconds; t += 0.02f)
			icon.act(0.02f);
	}
}
