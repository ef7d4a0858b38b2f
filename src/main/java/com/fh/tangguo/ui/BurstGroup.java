/*
 * Spawns a burst of FloatingIcon actors around a base point, and its draw both renders and acts
 * each active icon, so icons only progress while the group is drawn. An icon counts as active
 * while its frameIndex is non-negative, and hideAll sets it to -1 and drops its actions.
 */
package com.fh.tangguo.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;

public final class BurstGroup extends Actor {
	private Array<FloatingIcon> items;
	private int offsets[][] = { { 370, 70 }, { 270, -70 }, { 210, 60 },
			{ 350, 10 }, { 110, -40 } };
	private int baseX;
	private int baseY;

	public BurstGroup(int x, int y) {
		items = new Array<FloatingIcon>();
		baseX = x;
		baseY = y;
	}

	public void spawn(float delay) {
		// These random calls have equal bounds, so offsetIndex starts at 4, kind at 5 and total at
		// 5. The first created icon gets type 5 % 5 + 1 = 1 at offset {110, -40}, and the next
		// wraps to {370, 70} with type 2.
		int offsetIndex = MathUtils.random(4, 4);
		int kind = MathUtils.random(5, 5);
		int total = MathUtils.random(5, 5);
		int reused = 0;
		float firstStep = 0.1F;
		float secondStep = 0.5F;
		for (int round = 0; round < total; round++) {
			int idx = 0;
			for (int size = items.size; idx < size; size = items.size) {
				items.get(idx).show(firstStep * idx, delay
						+ secondStep * idx, kind % 5 + 1, baseX + offsets[offsetIndex % 5][0],
						baseY + offsets[offsetIndex % 5][1]);
				kind += MathUtils.random(1, 1);
				idx++;
				offsetIndex++;
				reused++;
			}

		}

		// Each of the five rounds counts every held icon, so new icons are created only when the
		// list starts empty.
		int created = reused;
		while (created < total) {
			FloatingIcon floatingicon = new FloatingIcon();
			floatingicon.show(firstStep * created, delay + secondStep * created, kind % 5 + 1,
					baseX + offsets[offsetIndex % 5][0], baseY + offsets[offsetIndex % 5][1]);
			kind += MathUtils.random(1, 1);
			items.add(floatingicon);
			created++;
			offsetIndex++;
		}
	}

	public boolean hasVisible() {
		boolean found = false;
		for (int i = 0; i < items.size; i++)
			if (items.get(i).frameIndex >= 0) {
				found = true;
				break;
			}

		return found;
	}

	public void hideAll() {
		for (int i = 0; i < items.size; i++) {
			items.get(i).frameIndex = -1;
			items.get(i).clearActions();
		}

	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		for (int i = items.size - 1; i >= 0; i--) {
			if (items.get(i).frameIndex < 0)
				continue;
			items.get(i).draw(batch, parentAlpha);
			items.get(i).act(Gdx.graphics.getDeltaTime());
		}

	}

}
