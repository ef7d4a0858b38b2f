/*
 * One tile of the board as a scene2d actor. It tracks a grid column and row, a star type that
 * becomes negative once removed, and flags for landing, activation and readiness to move. reset
 * places the star, either dropping it in from around startY with a random type or putting it
 * straight into its cell. launch starts its removal: drawStar counts delay and timer down each
 * frame, plays a step sound when timer runs out, clears the type when delay ends, and snaps an
 * idle star that is out of place back to its cell. drawEffect draws the highlight glow and a
 * pooled particle effect, and returns the effect to its pool when it completes.
 */
package com.fh.tangguo.ui;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.run;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.fh.tangguo.assets.GameAssets;
import com.fh.tangguo.assets.GameData;

public final class StarSprite extends Actor {
    /**
     * The cell's resting position is baseX + column * tileSize, baseY + row * tileSize.
     */
    public int column;
    public int row;
    /**
     * Frame offset from 0 upward, or -1 once removed or after activate; launch ignores negative
     * types.
     */
    public int starType;
    /**
     * Not set by the constructor, so it is 0 during the first reset unless a caller sets it and
     * resets again.
     */
    public int baseX;
    public int baseY;
    /**
     * reset starts a dropping star at a random height between startY - tileSize and startY +
     * tileSize.
     */
    public int startY;
    public boolean landed;
    public boolean activated;
    public boolean selected;
    /**
     * Seconds left until removal; while it is positive the star is not idle and further launches
     * are ignored.
     */
    public float delay;
    /**
     * Cleared when a bounce or snap starts; MoveReadyTask sets it again after the bounce.
     */
    boolean moveReady;
    boolean soundEnabled = true;
    /**
	* 确定是否高亮
	**/
    private boolean highlighted;
    /**
     * Chooses the pop sound, 9 + soundStep, capped at 14. The value 100 plays sound 9, and a
     * negative value is silent and shortens removal.
     */
    int soundStep;
    PooledEffect effect;
    int effectIndex;
    /**
     * Seconds until the pop sound and particle effect; both fire once it goes below zero.
     */
    public float timer;
    
    public StarSprite(int column, int row,int startY,boolean anim) {
    	this.column = column;
    	this.row = row;
    	this.startY=startY;
    	reset(anim);
    }
    
    /**
     * Converts stage coordinates to local ones for the Actor hit test and returns this star or
     * null; touchability is not checked, because the last argument is false.
     */
    public final StarSprite hitAt(float x, float y) {
        return hit(x - getX(), y - getY(), false) == null
                ? null
                : this;
    }
    
    /**
     * Starts removal only once: stars already removed or with a delay running stay unchanged. The
     * particle effect comes from the pool matching the star type and is kept until it completes.
     */
    public final void launch(float delay, float timer,int step) {
        if (starType < 0) {
            return;
        }
        if (this.delay > 0) {
            return;
        }
        if (effect == null) {
            effectIndex = starType;
            effect = GameAssets.particlePools[effectIndex].obtain();
            effect.reset();
        }
        this.delay = delay;
        this.timer = timer;
        soundStep=step;
        // Capping at 14 keeps the sound index at 23 or less, while 100 passes through and plays
        // sound 9.
        if(soundStep>14&&step!=100)
        	soundStep=14;
        setHighlighted(false);
    }
    
    public final void drawStar(Batch batch, float px, float py) {
        // Both counters drop by the frame time while delay is positive, and the type becomes -1
        // when delay reaches zero.
        if (delay > 0) {
            delay -= Gdx.graphics.getDeltaTime();
            timer-=Gdx.graphics.getDeltaTime();
            if (delay <= 0) {
                starType = -1;
            }
            // For a silent launch whose timer has run out, the remaining delay is cut to three
            // frames, e.g. about 0.05 s at 60 fps.
            if(soundStep<0 &&starType>=0&&timer<0&&delay>Gdx.graphics.getDeltaTime()*3)
            {
            	delay=Gdx.graphics.getDeltaTime()*3;
            }
        }
        if(timer<0)
        {
        	// A timer within one frame time below zero picks the frame on which it crossed zero.
        	if(timer+Gdx.graphics.getDeltaTime()>=0&&soundStep>=0)
        	{
        		if(soundEnabled)
        		{
        			if(soundStep==100)
        				GameAssets.playSound(9);
        			else
        				GameAssets.playSound(9+soundStep);
        		}
        	}
        }
        else
        {
        	batch.setColor(1, 1, 1, 1);
        	TextureRegion[] frames;
            // In versus mode the frames come from the star pack chosen for this type; otherwise
            // pack 0 is used.
            if(GameAssets.versusEnabled)
            	frames = GameAssets.starPackFrames[GameData.base.starIndex[starType]];
            else
            	frames = GameAssets.starPackFrames[0];
            // Frame 0 is the glow used by drawEffect. Normal frames start at 1, and highlighted or
            // dying ones sit 5 further on, e.g. type 2 uses frame 3 normally and frame 8 when
            // highlighted.
            batch.draw(frames[1+starType + (highlighted || delay > 0
                    ? 5
                    : 0)], px + getX(), py + getY(), GameAssets.tileSize
                    / 2, GameAssets.tileSize / 2, GameAssets.tileSize,
                    GameAssets.tileSize, getScaleX(), getScaleY(), 0);
            // An idle star away from its cell slides back over 0.05 s; moveReady is cleared first
            // so the snap starts only once.
            if (isIdle()) {
                if (getX() != baseX + column * GameAssets.tileSize
                        || getY() != baseY + row * GameAssets.tileSize) {
                    if (moveReady) {
                        moveReady = false;
                        addAction(sequence(
                                moveTo(baseX + column * GameAssets.tileSize,
                                        baseY + row * GameAssets.tileSize, 0.05f),
                                run(new SnapDoneTask(this))));
                    }
                }
            }
        }    	
    }
    
    /**
     * Turning the highlight on works only while idle, but turning it off always works. Turning it
     * on bounces the star 3 px up and back over 0.2 s, from the position at the time of the call,
     * and blocks moves until MoveReadyTask runs.
     */
    public final void setHighlighted(boolean value) {
        if (highlighted == value) {
            return;
        }
        if (!value || isIdle()) {
            highlighted = value;
            if (highlighted) {
                moveReady = false;
                addAction(sequence(moveTo(getX(), getY() + 3, 0.1f),
                        moveTo(getX(), getY(), 0.1f),
                        run(new MoveReadyTask(this))));
            }
        }
    }
    
    public final boolean isIdle() {
        return landed && activated && delay <= 0;
    }
    /**
     * Leaves the cell landed and activated with type -1, so launch returns early and drawEffect
     * skips the glow.
     */
    public final void activate() {
        activated = true;
        landed = true;
        starType=-1;
    }
    public final void drawEffect(Batch batch, float x, float y) {
    	// The glow is drawn 5 px larger on each side, centred on the tile.
    	if (highlighted && starType >= 0&&delay<=0) {
            batch.draw(GameAssets.starPackFrames[starType][0], getX() + x - 5,
                    getY() + y - 5,
                    (GameAssets.tileSize + 10) / 2,
                    (GameAssets.tileSize + 10) / 2, GameAssets.tileSize + 10,
                    GameAssets.tileSize + 10, getScaleX(), getScaleY(), 0);
        }
        // The effect starts 0.05 s before timer reaches zero. Once complete it goes back to the
        // pool and the field is cleared, so a later launch can take a new one.
        if (timer-0.05 < 0 && effect != null) {
            effect.setPosition(
            getX() + x + GameAssets.tileSize / 2, getY() + y);
            effect.draw(batch, Gdx.graphics.getDeltaTime());
            if (effect.isComplete()) {
                GameAssets.particlePools[effectIndex].free(effect);
                effect.dispose();
                effect = null;
            }
        }
    }
    
    /**
     * Selecting scales to 1.1 and sets z-index 10; deselecting returns to scale 1 and z-index 100.
     * The highlight follows the selection, subject to setHighlighted's idle rule.
     */
    public final void setSelected(boolean value) {
        if (selected != value) {
        	setHighlighted(value);
            selected = value;
            if (selected) {
                setZIndex(10);
                addAction(scaleTo(1.1f, 1.1f, 0.1f));
            } else {
            	addAction(scaleTo(1, 1, 0.1f));
                setZIndex(100);
            }
        }
    }
    public final void reset(boolean anim) {
        clearActions();
        activated = false;
        landed = false;
        moveReady = false;
        if (anim) {
            // random(n) includes n, so types run from 0 to the frame count minus 7, which keeps
            // the highlighted frame 1 + type + 5 inside the array.
            starType = MathUtils
                    .random(GameAssets.starPackFrames[0].length - 7);
            setSize(GameAssets.tileSize, GameAssets.tileSize);
            setPosition(baseX + column * GameAssets.tileSize,
                    startY-GameAssets.tileSize+MathUtils.random(0, GameAssets.tileSize*2));
            setZIndex(100);
            // The drop time grows with the row, e.g. row 0 takes 0.25 s and row 6 takes 1 s;
            // DropInDoneTask runs when the drop ends.
            addAction(sequence(
                    moveTo(baseX + column * GameAssets.tileSize,
                            baseY + row * GameAssets.tileSize, (row+2) / 8f, Interpolation.exp5),run(new DropInDoneTask(this))));
        } else {
            // Without animation the star goes straight into its cell with every flag set, and its
            // current starType is kept.
            activated = true;
            landed = true;
            moveReady = true;
            setSize(GameAssets.tileSize, GameAssets.tileSize);
            setPosition(baseX + column * GameAssets.tileSize,
            baseY + row * GameAssets.tileSize);
            setZIndex(100);
        }
        // A new star is not yet highlighted, so this returns at once; on an existing star it
        // clears the highlight.
        setHighlighted(false);
        timer=0;
        delay=0;
    }
}
