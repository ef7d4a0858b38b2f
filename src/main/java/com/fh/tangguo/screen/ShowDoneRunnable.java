/*
 * Action callback that sets SplashScreen.finished, which SplashActor checks on each draw before
 * leaving the splash.
 */
package com.fh.tangguo.screen;

final class ShowDoneRunnable implements Runnable {
    final SplashScreen splash;

    ShowDoneRunnable(SplashScreen splash) {
        this.splash = splash;
    }

    @Override
    public final void run() {
        splash.finished = true;
    }
}
