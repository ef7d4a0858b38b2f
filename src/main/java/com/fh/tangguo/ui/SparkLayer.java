/*
 * Spawns FloatingText items that drift toward x = -500 at their starting height, and draws and
 * acts them itself in insertion order, so newer items land on top. Items whose text is null are
 * skipped.
 */
package com.fh.tangguo.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.utils.Array;

public final class SparkLayer extends Actor {
	public Array items;

	public SparkLayer() {
		items = new Array();
	}

	public void spawn(String text, float x, float y) {
		FloatingText item = new FloatingText();
		// colorIndex is 0 to 4, and scale is one of 1.2, 1.15, 1.1 or 1.05.
		item.colorIndex = MathUtils.random(4);
		item.scale = 1.2F - MathUtils.random(3) * 0.05F;
		item.remainingTime = 0.0F;
		item.targetX = -500.0F;
		item.targetY = y;
		item.text = text;
		// A whole number of seconds from 10 to 20, used by both moves; PositionTask runs between
		// them with the start point, and ClearTask runs after the second.
		float moveDuration = MathUtils.random(10, 20);
		RunnableAction positionAction = Actions.run(new PositionTask(item, x,
				y));
		RunnableAction clearAction = Actions.run(new ClearTask(item));
		item.setScale(1.0F);
		item.setPosition(x, y);
		item.addAction(Actions.sequence(Actions.delay(0.0F), Actions.moveTo(
				item.targetX, item.targetY, moveDuration, Interpolation.pow2Out),
				positionAction, Actions.moveTo(item.targetX, item.targetY,
						moveDuration, Interpolation.pow2Out), clearAction));
		items.add(item);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		for (int i = 0; i < items.size; i++) {
			// Entries with null text are skipped; ClearTask sets this when the item finishes.
			if (((FloatingText) items.get(i)).text == null)
				continue;
			((FloatingText) items.get(i)).draw(batch, parentAlpha);
			((FloatingText) items.get(i)).act(Gdx.graphics.getDeltaTime());
		}
	}

}
