/*
 * Shows a badge horizontally centred on screen with a pop-in and a blink. start() resets state and
 * queues one action sequence: CountdownStartTask reveals the badge with a sound, and it shrinks
 * from scale 8 to 1 while fading in over 0.15 s. CountdownTickTask then arms one blink, and after
 * 0.3 s the badge fades to 0.2 alpha before CountdownResetTask hides it.
 */
package com.fh.tangguo.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.fh.tangguo.assets.GameAssets;

public final class CountdownBadge extends Actor
{
	/**
	 * Blinks still to play; CountdownTickTask sets it to 1, and while it is above zero draw() runs
	 * the blink timer.
	 */
	int tickCount;
	float tickTimer;
	float elapsed;
	
	/**
	 * The badge is drawn only while this is false.
	 */
	boolean hidden = true;
	
	public CountdownBadge()
	{
		super();
		
		setPosition(GameAssets.screenWidth / 2, GameAssets.maxHeight - 345);
	}
    
    public final void reset()
    {
        hidden = true;
        setColor(1, 1, 1, 1);
    }
    
    public final void start()
    {
        tickCount = 0;
        
        hidden = true;
        
        elapsed = 0;
        
        // Clearing first stops an earlier, unfinished sequence from running alongside the new one.
        clearActions();
        setColor(1, 1, 1, 0.2f);
        setScale(8.0f);
        addAction(Actions.sequence(Actions.delay(0.0f), Actions.run(new CountdownStartTask(this)), Actions.parallel(Actions.alpha(1, 0.15f), Actions.scaleTo(1, 1, 0.15f)), Actions.run(new CountdownTickTask(this)), Actions.delay(0.3f), Actions.parallel(Actions.alpha(0.2f, 0.2f)), Actions.run(new CountdownResetTask(this))));
    }
    
    @Override
    public final void draw(Batch batch, float parentAlpha)
    {
        if (!hidden)
        {
            // 正在走刻度
            if (tickCount > 0)
            {
                tickTimer += Gdx.graphics.getDeltaTime();
                
                // 每次走 0.2 s
                if (tickTimer > 0.2)
                {
                    tickCount--;
                    tickTimer = 0;
                }
                // 这一次只显示 0.1 s，其他时间不显示
                if (tickTimer > 0.1) return;
            }
            
            batch.setColor(getColor());
            
            // Subtracting half the region width centres the frame on x.
            batch.draw(GameAssets.heroFrames[10], getX() - GameAssets.heroFrames[10].getRegionWidth() / 2, getY(), GameAssets.heroFrames[10].getRegionWidth() / 2, GameAssets.heroFrames[10].getRegionHeight() / 2, GameAssets.heroFrames[10].getRegionWidth(), GameAssets.heroFrames[10].getRegionHeight(), getScaleX(), getScaleY(), 0);
        }
    }
}
