/*
 * Clears the game-over state on the screen, then switches it to state 3, in that order.
 */
package com.fh.tangguo.screen;

final class NextSceneRunnable implements Runnable {
    final GameScreen screen;

    NextSceneRunnable(GameScreen screen) {
        this.screen = screen;
    }

    @Override // java.lang.Runnable
    public final void run() {
        GameScreen.clearGameOver(this.screen);
        this.screen.setState(3);
    }
}
