/*
 * Slides a bar in from the left by 50 px per frame, then draws its text at (25, 403) every frame.
 * Once reverse is set it slides out and nulls text, which stops all drawing, and textures must be
 * set before any text is shown.
 */
package com.fh.tangguo.ui;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Align;
import com.fh.tangguo.assets.GameAssets;

public final class MessageBar extends Actor {
	String text;
	Texture[] textures;
	boolean done;
	boolean reverse;
	int scrollX;

	public MessageBar(String message) {
		done = true;
		reverse = false;
		text = message;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (text == null || text.length() == 0)
			return;
		batch.draw(textures[0], (GameAssets.screenWidth - textures[0]
				.getWidth()) - scrollX + 20, 0.0F);
		batch.draw(textures[1], scrollX, 293F);
		if (reverse) {
			scrollX -= 50;
			if (scrollX <= -textures[1].getWidth()) {
				scrollX = -textures[1].getWidth();
				reverse = false;
				done = true;
				text = null;
				return;
			}
		} else {
			// Starting from -120, scrollX goes to -70 and then -20, then clamps to 0 and the text
			// appears.
			scrollX += 50;
			if (scrollX > 0) {
				scrollX = 0;
				GameAssets.font.setColor(1.0F, 1.0F, 1.0F, 1.0F);
				GameAssets.font.draw(batch, text, 25F, 403F, 0.0F,
						Align.left, false);
			}
		}
	}
}
