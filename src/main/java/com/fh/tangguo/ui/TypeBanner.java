/*
 * Flashes one banner frame, chosen by type from bulletFrames, either centred on screen or low over
 * the grid. setType() positions it, resets its state and queues a sequence: reveal with sounds,
 * shrink from scale 8 to 1 while fading in, arm one blink, wait delay seconds, then run
 * TypeBannerNextTask.
 */
package com.fh.tangguo.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.fh.tangguo.assets.GameAssets;
import com.fh.tangguo.screen.GameScreen;

public final class TypeBanner extends Actor
{
	int tickCount;
	float tickTimer;
	float elapsed;
	/**
	 * Set to 0.5 only for types 26 and 27; other types reuse whatever value it already holds,
	 * which is 0 until one of those has run.
	 */
	float delay;
	int type;
	
	/**
	 * The banner is drawn only while this is false.
	 */
	boolean hidden = true;
	
	GameScreen screen;
	
	public TypeBanner(GameScreen s)
	{
		super();
		
		screen = s;
	}
    
    public final void setType(int t)
    {
        System.out.println("type1=====" + t);
        type = t;
        
        // Vertically centred: y is half of maxHeight minus half the frame height.
        setPosition(GameAssets.screenWidth / 2, GameAssets.maxHeight / 2 - GameAssets.bulletFrames[type].getRegionHeight() / 2);
        if (type == 26 || type == 27)
        {
        	setPosition(GameAssets.screenWidth / 2, GameAssets.layoutBottom + GameAssets.tileSize * 2.5f);
        	
        	delay = 0.5f;
        }
        
        tickCount = 0;
        
        hidden = true;
        
        elapsed = 0;
        
        setColor(1, 1, 1, 0.2f);
        setScale(8.0f);
        // No clearActions here. TypeBannerNextTask calls setType from inside the running sequence,
        // which ends right after that call, so the new sequence runs on its own.
        addAction(Actions.sequence(Actions.delay(0.0f), Actions.run(new TypeBannerStartTask(this)), Actions.parallel(Actions.alpha(1, 0.15f), Actions.scaleTo(1, 1, 0.15f)), Actions.run(new TypeBannerTickTask(this)), Actions.delay(delay), Actions.run(new TypeBannerNextTask(this))));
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
            
            batch.draw(GameAssets.bulletFrames[type], getX() - GameAssets.bulletFrames[type].getRegionWidth() / 2, getY(), GameAssets.bulletFrames[type].getRegionWidth() / 2, GameAssets.bulletFrames[type].getRegionHeight() / 2, GameAssets.bulletFrames[type].getRegionWidth(), GameAssets.bulletFrames[type].getRegionHeight(), getScaleX(), getScaleY(), 0);
        }
    }
}
