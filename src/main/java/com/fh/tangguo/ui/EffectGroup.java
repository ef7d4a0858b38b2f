/*
 * Pools FloatingNumber effects of one type, and its own draw renders and acts each one.
 */
package com.fh.tangguo.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;

public final class EffectGroup extends Actor {
	private Array<FloatingNumber> effects;
	private int type;

	public EffectGroup(int type) {
		effects = new Array<FloatingNumber>();
		this.type = type;
	}

	public void spawn(float delay, int value, float x, float y) {
		boolean reused = false;
		// Reuse a finished effect if there is one
		for (int j = 0; j < effects.size; j++)
			if (effects.get(j).value < 0) {
				reused = true;
				effects.get(j).show(delay, value, x, y);
				break;
			}

		if (!reused) {
			FloatingNumber floatingnumber = new FloatingNumber(type);
			floatingnumber.show(delay, value, x, y);
			effects.add(floatingnumber);
		}
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		for (int i = 0; i < effects.size; i++) {
			// Only positive values are drawn. An effect left at exactly 0 is also not taken by
			// spawn, which reuses only negative ones, so that case adds a new effect instead.
			if (effects.get(i).value <= 0)
				continue;
			effects.get(i).draw(batch, parentAlpha);
			effects.get(i).act(Gdx.graphics.getDeltaTime());
		}

	}

}
