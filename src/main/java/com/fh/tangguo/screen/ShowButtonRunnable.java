package com.fh.tangguo.screen;

/**
 * Adds the sub-actor to the main stage, usually when run as a queued action.
 */
final class ShowButtonRunnable implements Runnable {
    final GameScreen screen;

    ShowButtonRunnable(GameScreen screen1) {
        this.screen = screen1;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.screen.gameStage.addActor(this.screen.introSubtitle);
    }
}
