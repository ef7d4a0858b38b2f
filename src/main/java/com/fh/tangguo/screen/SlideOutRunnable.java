/*
 * Clears animationDone, slides the intro title and subtitle 500 units left over half a second, and
 * then runs the screen's introEndAction.
 */
package com.fh.tangguo.screen;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

final class SlideOutRunnable implements Runnable {
    final GameScreen screen;

    SlideOutRunnable(GameScreen screen) {
        this.screen = screen;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // With the flag false, BlinkingHintActor draws its hint steadily instead of blinking.
        this.screen.animationDone = false;
        this.screen.introTitle.addAction(Actions.moveTo(this.screen.introTitle.getX() - 500.0f, this.screen.introTitle.getY(), 0.5f, Interpolation.exp10));
        // Both slides start together, and the subtitle then waits 0.3 s, so introEndAction runs
        // about 0.8 s after run().
        this.screen.introSubtitle.addAction(Actions.sequence(Actions.moveTo(this.screen.introSubtitle.getX() - 500.0f, this.screen.introSubtitle.getY(), 0.5f, Interpolation.exp10), Actions.delay(0.3f), this.screen.introEndAction));
    }
}
