package com.fh.tangguo.screen;

/**
 * Adds the intro subtitle to the game stage, usually when run as a queued action.
 */
final class ShowSubtitleRunnable implements Runnable {
    final GameScreen screen;

    ShowSubtitleRunnable(GameScreen screen) {
        this.screen = screen;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // libGDX addActor first detaches introSubtitle from any previous parent, so a rerun never
        // adds it twice.
        this.screen.gameStage.addActor(this.screen.introSubtitle);
    }
}
