/*
 * Runnable that, when run, sets the owning game screen's animationDone flag to true; it never
 * resets the flag.
 */
package com.fh.tangguo.screen;

final class StartBlinkRunnable implements Runnable {
    final GameScreen screen;

    StartBlinkRunnable(GameScreen screen) {
        this.screen = screen;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.screen.animationDone = true;
    }
}
