/*
 * Runs one board of a tap-to-clear tile game as a scene2d actor. The cells are fixed StarSprite
 * objects in a column-by-row grid, and their starType values move between cells, with a negative
 * type marking an empty cell. A touch listener calls handleTouch: the first tap selects the
 * connected same-type group and a second tap inside it clears the group, queuing points in
 * pendingScore. act drains those points into score, runs clearMatches to drop and shift tiles once
 * everything is idle, and in versus mode plays board type 1 automatically. When no same-type
 * neighbours remain, the board either reshuffles or finishes, after which startBonusRound and draw
 * pay out a bonus for the tiles left.
 */
package com.fh.tangguo.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Array;
import com.fh.tangguo.MainGame;
import com.fh.tangguo.assets.GameAssets;
import com.fh.tangguo.assets.GameData;
import com.fh.tangguo.data.Tables;
import com.fh.tangguo.screen.GameScreen;

public final class GameBoard
  extends Actor
{
  /**
   * Particle effects started by spawnEffects; draw returns each to its pool when complete and sets
   * the array back to null once all are done, which is what lets spawnEffects start another set.
   */
  PooledEffect[] effects;
  /**
   * Two halves of effects.length entries each: the first half holds each effect's pool index (7 to
   * 11), the second its remaining start delay in seconds (1.0 to 2.6).
   */
  float[] effectData;
  /**
   * Indexed [column][row] with row 0 at the bottom, each cell resting at baseX + column *
   * tileSize, baseY + row * tileSize. The sprites never move between cells; clearing, dropping and
   * shuffling copy starType from one cell to another and animate the receiving cell.
   */
  StarSprite[][] tiles;
  private int level;
  private int targetScore;
  private int score;
  /**
   * Points earned but not yet counted; act moves them into score a few per frame so the counter
   * rolls up instead of jumping.
   */
  private int pendingScore;
  /**
   * Value that score counts back down to while scoreAnimating is set; checkLevelComplete stores a
   * passed level's score here.
   */
  private int displayScore;
  private boolean finished;
  private boolean targetReached;
  /**
   * Number of filled tiles left when clearMatches found no move; getBonusPoints measures the bonus
   * against it.
   */
  private int tileTotal;
  /**
   * While set, touches act only on the single target tile at toolColumn, toolRow instead of
   * selecting groups.
   */
  boolean toolMode;
  boolean toolUsed;
  boolean toolDone;
  int toolRow;
  float touchX;
  float touchY;
  boolean scoreAnimating;
  /**
   * Taps still needed to remove the lock; while positive, draw shows the lock overlay and the
   * automatic opponent spends its turns on tapLock.
   */
  public int lockTaps;
  /**
   * Counts down once per draw from 16 after a lock tap; its value mod 16 picks the overlay's
   * 2-pixel bob and the side image.
   */
  public int blinkTimer;
  /**
   * Draw counter for the tool pointer animation.
   */
  int frame;
  int bonusCount;
  /**
   * Seconds until the opponent's next item event; a negative value means the timer is not armed
   * yet.
   */
  float itemEventTimer;
  /**
   * Countdown to the opponent's next tap, where 0 means the next frame schedules a new one;
   * autoTapX below 0 means the next tap picks a fresh random point, otherwise it repeats the
   * stored one.
   */
  float autoTapTimer;
  float autoTapX;
  float autoTapY;
  /**
   * Bonus launch stagger: bonusDelay grows by 0.2 per launched tile and bonusMaxDelay keeps the
   * largest value reached.
   */
  float bonusMaxDelay;
  float bonusDelay;
  float alpha = 0.0F;
  boolean shown;
  /**
   * Shared result buffer of getNeighbors; every call clears and refills it, so a caller must
   * finish with the returned array before calling again.
   */
  Array<StarSprite> neighbors;
  /**
   * The current group; only a size above 1 counts as a selection that a second tap can clear.
   */
  Array<StarSprite> selected;
  Array<StarSprite> queue;
  Array<StarSprite> group;
  /**
   * Stagger in seconds between successive tiles of a cleared group.
   */
  float unitDelay;
  /**
   * Negative until computeMultiplier fills it; resetBoard and reset set it back to -1 so the next
   * clear recomputes it.
   */
  float cachedMultiplier;
  boolean tilesDropped = false;
  /**
   * Per column, the gap row at which clearMatches started moving tiles in the current pass, or -1;
   * used so only one landing sound plays per row across columns.
   */
  int[] rowMarks = new int[GameAssets.gridColumns];
  /**
   * -1 while no tool target is chosen; toggleToolMode picks one and a completed tool use clears
   * it.
   */
  int toolColumn = -1;
  /**
   * Tool uses so far; the next use costs combo + 5 stars, so from combo 0 the costs run 5, 6, 7
   * and on.
   */
  public int combo;
  private int state;
  public boolean bonusMode;
  float bonusTimer;
  /**
   * Bonus points already paid into score; subtracted in getBonusPoints so the payout stops at the
   * right total.
   */
  int bonusScore;
  private GameScreen screen;
  /**
   * Type 1 sits at layoutMiddle and is played automatically in versus mode; type 0 is the board
   * whose results update the player's saved data.
   */
  int boardType;
  private ResultNumbers comboLabel;
  private TitleBanner[] sparks;
  private EffectGroup explosions;
  private FloatingScore flashLayer;
  private FloatNumber scoreEffect;
  private NumberLabel bonusCard;
  private ConditionalIcon bonusBar;
  private BurstGroup splashIcons;
  
  public GameBoard(GameScreen screen, int type)
  {
    this.shown = true;
    this.neighbors = new Array<StarSprite>();
    this.selected = new Array<StarSprite>();
    this.queue = new Array<StarSprite>();
    this.group = new Array<StarSprite>();
    this.unitDelay = 0.1F;
    this.cachedMultiplier = -1.0F;
    this.tilesDropped = false;
    this.rowMarks = new int[GameAssets.gridColumns];
    this.toolColumn = -1;
    this.combo = 0;
    this.bonusMaxDelay = 0.0F;
    this.bonusDelay = 0.0F;
    this.itemEventTimer = -1.0F;
    this.autoTapX = -1.0F;
    state = 1;
    this.screen = screen;
    boardType = type;
    comboLabel = new ResultNumbers();
    sparks = new TitleBanner[5];
    for (int i = 0; i < sparks.length; i++) {
      sparks[i] = new TitleBanner();
    }
    explosions = new EffectGroup(boardType);
    flashLayer = new FloatingScore(boardType);
    scoreEffect = new FloatNumber();
    bonusCard = new NumberLabel();
    bonusBar = new ConditionalIcon();
    // Both board types have the same size; only their vertical placement differs.
    if (boardType == 1)
    {
      setPosition(0.0F, GameAssets.layoutMiddle);
      setSize(GameAssets.screenWidth, GameAssets.tileSize * GameAssets.gridRows);
    }
    else
    {
      setPosition(0.0F, GameAssets.layoutBottom);
      setSize(GameAssets.screenWidth, GameAssets.tileSize * GameAssets.gridRows);
    }
    // The burst icons take the board's origin, so this must follow the setPosition calls above.
    splashIcons = new BurstGroup((int)getX(), (int)getY());
    // On first launch the board starts at level 1 with fresh tiles; otherwise it rebuilds at the
    // saved level, and resetBoard restores the saved grid and scores.
    setLevel(GameAssets.firstLaunch ? 1 : GameData.level);
    // Added last, after the grid exists, because touches reach handleTouch, which indexes tiles.
    addListener(new BoardTouchListener(this));
  }
  
  /**
   * Returns the factor applied to every group score, computed once per reset and then cached. In
   * versus mode it is (1 + vip rate / 100 + (star-level sum / 10 - 0.5) / 100) * 10. For example,
   * vip 0 with levels summing to 5 gives (1 + 0) * 10 = 10, and a rate of 20 with a sum of 15
   * gives (1 + 0.2 + 0.01) * 10 = 12.1.
   */
  private float computeMultiplier()
  {
    // A cached value of 0 or below is treated as not yet computed.
    if (cachedMultiplier > 0.0F) {
      return cachedMultiplier;
    }
    if (GameAssets.versusEnabled)
    {
      float starSum = 0.0F;
      if (boardType == 0)
      {
        if (GameData.base.vip > 0) {
          cachedMultiplier = (Tables.instance.rewardTable.getRate(GameData.base.vip) / 100.0F);
        } else {
          cachedMultiplier = 0.0F;
        }
        for (int i = 0; i < 5; i++) {
          starSum += GameData.base.starLvl[i];
        }
        cachedMultiplier += (starSum / 10.0F - 0.5F) / 100.0F;
        cachedMultiplier = ((1.0F + cachedMultiplier) * 10.0F);
      }
      else
      {
        if (GameAssets.boss.vip > 0) {
          cachedMultiplier = (Tables.instance.rewardTable.getRate(GameAssets.boss.vip) / 100.0F);
        } else {
          cachedMultiplier = 0.0F;
        }
        // For the opponent, each of the 5 star levels is drawn at random from 0 up to the player's
        // own level, so its star part never exceeds the player's.
        for (int i = 0; i < 5; i++) {
          starSum += MathUtils.random(GameData.base.starLvl[i]);
        }
        cachedMultiplier += (starSum / 10.0F - 0.5F) / 100.0F;
        cachedMultiplier = ((1.0F + cachedMultiplier) * 10.0F);
      }
    }
    else
    {
      // Outside the versusEnabled mode the multiplier is exactly 1, so scores use the plain
      // size * size * 5 formula.
      cachedMultiplier = 1.0F;
    }
    return cachedMultiplier;
  }
  
  /**
   * Fills holes and detects the end of play. act calls it every frame, but it does nothing until
   * every filled tile is idle, so each drop or shift finishes before the next begins. A pass drops
   * each column above its lowest gap; only when nothing fell does it shift columns left and then
   * look for remaining moves.
   */
  private void clearMatches()
  {
    if ((finished) || (!isAllSettled())) {
      return;
    }
    tilesDropped = false;
    // Drop the tiles above the first gap of each column
    for (int col = 0; col < GameAssets.gridColumns; col++)
    {
      // Reset per column just before use, so marks from the columns to the left are still present
      // for the sound check below.
      rowMarks[col] = -1;
      for (int row = 0; row < GameAssets.gridRows; row++) {
        // row is now the lowest empty cell of this column.
        if (tiles[col][row].starType < 0)
        {
          int drop = 0;
          // Finds the lowest filled tile above the gap; if there is none, the column has nothing
          // to drop.
          for (int above = row + 1; above < GameAssets.gridRows; above++) {
            if (tiles[col][above].starType >= 0)
            {
              // A selection touching a cell that is about to change type would point at the wrong
              // tiles, so it is cancelled.
              if ((selected.size > 1) && ((selected.contains(tiles[col][row], true)) || (selected.contains(tiles[col][above], true))))
              {
                for (int i = 0; i < selected.size; i++) {
                  selected.get(i).setHighlighted(false);
                }
                comboLabel.fadeOut(0.0F);
                selected.clear();
              }
              // Everything from that tile to the top, empty cells included, shifts down by the gap
              // size; row advances together with source, so drop stays constant. For example, a
              // gap at row 2 with the next filled tile at row 5 moves rows 5, 6, ... to 2, 3, ...
              // with drop 3.
              for (int source = above; source < GameAssets.gridRows; source++)
              {
                drop = source - row;
                StarSprite target = tiles[col][row];
                StarSprite from = tiles[col][source];
                boolean playLandSound = false;
                // Only the first tile moved in a column decides the sound: it plays unless a
                // column to the left already started moving at the same gap row, so equal-height
                // gaps across columns make a single landing sound.
                if (rowMarks[col] < 0)
                {
                  playLandSound = true;
                  for (int prev = 0; prev < col; prev++) {
                    if (rowMarks[prev] == row)
                    {
                      playLandSound = false;
                      break;
                    }
                  }
                  rowMarks[col] = row;
                }
                target.landed = false;
                target.starType = from.starType;
                // After a 0.1 s hop of half a tile, the fall takes distance / 8 seconds, so a
                // 3-row drop takes 0.375 s.
                float distance = from.row - target.row;
                // The receiving cell is first drawn at the source cell's position and then
                // animates to its own, so the type appears to fall.
                target.setPosition(target.baseX + from.column * GameAssets.tileSize, target.baseY + from.row * GameAssets.tileSize);
                target.addAction(Actions.sequence(
                  Actions.moveTo(target.getX(), target.getY() + GameAssets.tileSize / 2, 0.1F, Interpolation.exp5Out), 
                  Actions.moveTo(target.baseX + target.column * GameAssets.tileSize, target.baseY + target.row * GameAssets.tileSize, distance / 8.0F, Interpolation.exp5In), 
                  Actions.run(new LandSoundTask(target, playLandSound))));
                
                target.setHighlighted(false);
                target.timer = 0.0F;
                target.delay = 0.0F;
                tiles[col][source].activate();
                tilesDropped = true;
                row++;
              }
              break;
            }
          }
          // In versus mode, the cells above the shifted stack get new random types and fall from
          // drop tiles higher, keeping the board full. If no filled tile was found above the gap,
          // drop is 0 and the new tiles appear in place after the hop.
          if (GameAssets.versusEnabled) {
            for (; row < GameAssets.gridRows; row++)
            {
              StarSprite star = tiles[col][row];
              star.landed = false;
              star.starType = MathUtils.random(GameAssets.starPackFrames[0].length - 7);
              star.setY(star.baseY + star.row * GameAssets.tileSize + GameAssets.tileSize * drop);
              star.addAction(Actions.sequence(
                Actions.moveTo(star.getX(), star.getY() + GameAssets.tileSize / 2, 0.1F, Interpolation.exp5Out), 
                Actions.moveTo(star.baseX + star.column * GameAssets.tileSize, star.baseY + star.row * GameAssets.tileSize, drop / 8.0F, Interpolation.exp5In), 
                Actions.run(new LandTask(star))));
              
              star.setHighlighted(false);
              star.timer = 0.0F;
              star.delay = 0.0F;
            }
          }
          // Only the lowest gap in each column is handled in a pass; later gaps wait for a later
          // frame, once this motion has settled.
          break;
        }
      }
    }
    // Columns shift only on passes where nothing fell, so drops always finish first.
    if (!tilesDropped)
    {
      // Shift columns to the left over empty columns
      for (int col = 0; col < GameAssets.gridColumns - 1; col++)
      {
        boolean empty = true;
        for (int row = 0; row < GameAssets.gridRows; row++) {
          if (tiles[col][row].starType >= 0)
          {
            empty = false;
            // Setting row to gridRows ends the scan at the first filled cell.
            row = GameAssets.gridRows;
          }
        }
        // An empty column pulls in every filled, undelayed tile of the column to its right, taking
        // 0.1 s for the one-column distance.
        if (empty) {
          for (int row = 0; row < GameAssets.gridRows; row++) {
            if ((tiles[(col + 1)][row].starType >= 0) && (tiles[(col + 1)][row].delay == 0.0F))
            {
              StarSprite target = tiles[col][row];
              StarSprite from = tiles[(col + 1)][row];
              target.activated = false;
              target.starType = from.starType;
              float distance = from.column - target.column;
              target.setPosition(target.baseX + from.column * GameAssets.tileSize, target.baseY + from.row * GameAssets.tileSize);
              target.addAction(Actions.sequence(
                Actions.moveTo(target.baseX + target.column * GameAssets.tileSize, target.baseY + target.row * GameAssets.tileSize, distance / 10.0F), 
                Actions.run(new ActivateTask(target))));
              
              target.setHighlighted(false);
              target.timer = 0.0F;
              target.delay = 0.0F;
              tiles[(col + 1)][row].activate();
            }
          }
        }
      }
      if (finished) {
        return;
      }
      // With every tile idle, any filled tile that is still delayed or has a same-type neighbour
      // means a move remains, and the method stops.
      if (isAllSettled()) {
        int count = 0;
        for (int col = 0; col < GameAssets.gridColumns; col++) {
          for (int row = 0; row < GameAssets.gridRows; row++) {
            if (tiles[col][row].starType >= 0)
            {
              count++;
              if ((tiles[col][row].delay > 0.0F) || (getNeighbors(tiles[col][row]).size > 0)) {
                return;
              }
            }
          }
        }
        // No move is left: versus mode reshuffles so play continues; otherwise the board finishes
        // and tileTotal keeps the number of tiles left for the bonus.
        if (GameAssets.versusEnabled)
        {
          shuffleTiles();
        }
        else
        {
          finished = true;
          tileTotal = count;
        }
      }
    }
  }
  
  /**
   * Spends one lock tap and restarts the overlay's 16-frame blink; the automatic opponent in act
   * calls this while its lockTaps is positive.
   */
  final void tapLock()
  {
    lockTaps -= 1;
    blinkTimer = 16;
    GameAssets.playSound(GameAssets.SOUND_SELECT);
  }
  
  /**
   * A touch down that moves the tool's target to another tile: its release lands on the new
   * target, and handleTouch must not apply the tool there.
   */
  final void deselectCurrent()
  {
    toolUsed = true;
  }
  
  /**
   * A touch down on the tool's target; handleTouch applies the tool when it is released there.
   */
  final void useToolOnSelected()
  {
    toolDone = true;
  }
  
  /**
   * Starts 8 to 15 delayed particle effects spread over the upper part of the screen, one set at a
   * time: while a set is still running, the call does nothing. draw counts down each effect's
   * start delay.
   */
  private void spawnEffects()
  {
    if (effects != null) {
      return;
    }
    effects = new PooledEffect[MathUtils.random(8, 15)];
    effectData = new float[effects.length * 2];
    for (int i = 0; i < effects.length; i++)
    {
      // Pool index, 7 to 11.
      effectData[i] = (MathUtils.random(0, 4) + 7);
      // Start delay from 1.0 to 2.6 s, in steps of 0.2.
      effectData[(effects.length + i)] = (1.0F + MathUtils.random(0, 8) * 0.2F);
      effects[i] = GameAssets.particlePools[(int)effectData[i]].obtain();
      effects[i].setPosition(MathUtils.random(50, GameAssets.screenWidth - 50), MathUtils.random(GameAssets.screenHeight * 2 / 3, GameAssets.screenHeight - 100));
    }
  }
  
  /**
   * Width in pixels of value drawn in a number font, found as the character count times the width
   * of that font's first digit image; 1234 gives 4 widths, and a minus sign counts as a character
   * too.
   */
  public static int measureNumber(int font, int value)
  {
    String text = value + "";
    return text.length() * GameAssets.numberRegions[font][0].getRegionWidth();
  }
  
  /**
   * Collects the up, down, left and right cells of the same starType into the shared neighbors
   * buffer. A null, empty or delayed tile gets an empty result, which is how clearMatches and
   * selectConnected leave delayed tiles out.
   */
  private Array<StarSprite> getNeighbors(StarSprite star)
  {
    neighbors.clear();
    if ((star == null) || (star.starType < 0) || (star.delay > 0.0F)) {
      return neighbors;
    }
    int type = star.starType;
    int col = star.column;
    int row = star.row;
    if (row < GameAssets.gridRows - 1)
    {
      StarSprite up = tiles[col][(row + 1)];
      if ((up != null) && (up.starType == type)) {
        neighbors.add(up);
      }
    }
    if (row > 0)
    {
      StarSprite down = tiles[col][(row - 1)];
      if ((down != null) && (down.starType == type)) {
        neighbors.add(down);
      }
    }
    if (col > 0)
    {
      StarSprite left = tiles[(col - 1)][row];
      if ((left != null) && (left.starType == type)) {
        neighbors.add(left);
      }
    }
    if (col < GameAssets.gridColumns - 1)
    {
      StarSprite right = tiles[(col + 1)][row];
      if ((right != null) && (right.starType == type)) {
        neighbors.add(right);
      }
    }
    return neighbors;
  }
  
  /**
   * Handles a tap at board coordinates, from the touch listener or from the automatic opponent. In
   * tool mode only the tool target is checked. Otherwise the first tap selects the connected group
   * under the point and a tap inside a group of 2 or more clears it. Tiles resting on moving cells
   * are ignored, and drags do nothing outside tool mode.
   */
  final void handleTouch(boolean dragged, float x, float y)
  {
    if (toolMode)
    {
      // A release on the target applies the tool, unless deselectCurrent marked this touch as
      // moving the target.
      if ((!toolUsed) && (tiles[toolColumn][toolRow] != null) && (tiles[toolColumn][toolRow].hitAt(x, y) != null))
      {
        tiles[toolColumn][toolRow].setSelected(false);
        comboLabel.fadeOut(1.0F);
        tiles[toolColumn][toolRow].launch(0.1F, 0.1F, 0);
        // The tool clears one tile for a fixed 5 points, which show in the explosion and are added
        // to pending.
        explosions.spawn(unitDelay * 0.0F, 5, getX() + tiles[toolColumn][toolRow].getX() + GameAssets.tileSize / 2, getY() + tiles[toolColumn][toolRow].getY() + GameAssets.tileSize / 2);
        
        addPending(5);
        toolMode = false;
        toolColumn = -1;
        if ((GameAssets.versusEnabled) && (boardType == 0))
        {
          MainGame.api.useProp(1);
          GameData.base.changeTask(2, 1, 1);
        }
        // The tool costs combo + 5 stars and then costs one more: from combo 0, the first use
        // takes 5 and the next takes 6.
        GameData.addStars(-(combo + 5));
        combo += 1;
      }
      // Both touch flags last only for one release.
      toolUsed = false;
      toolDone = false;
      return;
    }
    if (dragged) {
      return;
    }
    if (finished) {
      return;
    }
    for (int col = 0; col < GameAssets.gridColumns; col++)
    {
      for (int row = 0; row < GameAssets.gridRows; row++) {
        if ((tiles[col][row] != null) && (tiles[col][row].hitAt(x, y) != null) && (isColumnSettled(tiles[col][row].column, tiles[col][row].row)))
        {
          if (selected.size > 1)
          {
            if (selected.contains(tiles[col][row], true))
            {
              if (finished) {
                return;
              }
              touchX = x;
              touchY = y;
              StarSprite star = null;
              // Tile k launches after k * unitDelay, and its explosion shows (10k + 5) *
              // multiplier. These values add up to the group's n * n * 5, e.g. 5 + 15 + 25 = 45
              // for 3 tiles at multiplier 1.
              for (int k = 0; k < selected.size; k++)
              {
                star = selected.get(k);
                star.launch(unitDelay * selected.size, unitDelay * k, k);
                explosions.spawn(unitDelay * k, (int)((k * 10 + 5) * computeMultiplier()), getX() + star.getX() + GameAssets.tileSize / 2, getY() + star.getY() + GameAssets.tileSize / 2);
              }
              // star is now the last selected tile, and all selected tiles share its type.
              if ((boardType == 0) && (GameAssets.versusEnabled)) {
                GameAssets.addCount(star.starType, selected.size);
              }
              // The floating score appears when the last tile launches and shows the base n * n *
              // 5, without the multiplier.
              scoreEffect.showAt(getX() + touchX, getY() + touchY, unitDelay * (selected.size - 1), selected.size * selected.size * 5);
              
              // Groups of 6 or more play a flash whose variant grows with size: 6 picks 0 or 1, 7
              // picks 2 or 3, 8 to 11 use size - 4, and 12 or more use 8.
              switch (selected.size)
              {
              case 0: 
              case 1: 
              case 2: 
              case 3: 
              case 4: 
              case 5: 
                break;
              case 6: 
                flashLayer.start(unitDelay * (selected.size - 1), MathUtils.random(0, 1));
                break;
              case 7: 
                flashLayer.start(unitDelay * (selected.size - 1), MathUtils.random(2, 3));
                break;
              case 8: 
              case 9: 
              case 10: 
              case 11: 
                flashLayer.start(unitDelay * (selected.size - 1), selected.size - 4);
                break;
              default: 
                flashLayer.start(unitDelay * (selected.size - 1), 8);
              }
              if ((!GameAssets.versusEnabled) && (selected.size > 5)) {
                spawnEffects();
              }
              // Points go to pendingScore truncated to int; a 4-tile group at multiplier 10 adds
              // 10 * 16 * 5 = 800.
              addPending((int)(computeMultiplier() * selected.size * selected.size * 5.0F));
              selected.clear();
              clearMatches();
              comboLabel.fadeOut(0.0F);
              break;
            }
            // A tap outside the current group replaces it with the group under the tap.
            for (int k = 0; k < selected.size; k++) {
              selected.get(k).setHighlighted(false);
            }
            comboLabel.fadeOut(0.0F);
            selectConnected(tiles[col][row]);
            if (selected.size > 1)
            {
              GameAssets.playSound(GameAssets.SOUND_SELECT);
              System.out.println("1//选中" + selected.size);
              // The popup shows the base n * n * 5 of the new group, e.g. 20 for 2 tiles.
              comboLabel.popUp(selected.size, selected.size * selected.size * 5);
            }
            break;
          }
          selectConnected(tiles[col][row]);
          if (selected.size > 1)
          {
            GameAssets.playSound(GameAssets.SOUND_SELECT);
            comboLabel.popUp(selected.size, selected.size * selected.size * 5);
            System.out.println("2//选中" + selected.size);
          }
          else
          {
            comboLabel.fadeOut(0.0F);
          }
          break;
        }
      }
    }
  }
  
  /**
   * Queues points; act adds them to score gradually.
   */
  private void addPending(int amount)
  {
    pendingScore += amount;
  }
  
  /**
   * Flood-fills from start over same-type neighbours into selected, and highlights the group when
   * it has 2 or more tiles. A tile joins selected before it is queued, so each tile enters the
   * queue once and the loop ends. The inner loop's step of 2 with removal passes over some
   * entries, but the outer loop repeats until the queue is empty. A lone tile stays in selected,
   * unhighlighted.
   */
  private void selectConnected(StarSprite start)
  {
    if (start == null) {
      return;
    }
    selected.clear();
    selected.add(start);
    queue.clear();
    queue.add(start);
    StarSprite current = null;
    group.clear();
    while (queue.size > 0)
    {
      for (int i = 0; i < queue.size; i += 2)
      {
        current = queue.get(i);
        // group now refers to the shared neighbors buffer, which is read in full before the next
        // getNeighbors call.
        group = getNeighbors(current);
        if (group.size > 0)
        {
          for (int j = 0; j < group.size; j++) {
            if (!selected.contains(group.get(j), true))
            {
              selected.add(group.get(j));
              queue.add(group.get(j));
            }
          }
        }
        queue.removeIndex(i);
      }
    }
    if (selected.size > 1) {
      for (int i = 0; i < selected.size; i++)
      {
        // If any tile rests on a cell that is still moving, the whole selection is dropped, so
        // nothing moving can be cleared.
        if (!isColumnSettled(selected.get(i).column, selected.get(i).row))
        {
          if (selected.size > 1)
          {
            for (int j = 0; j < selected.size; j++) {
              selected.get(j).setHighlighted(false);
            }
            comboLabel.fadeOut(0.0F);
            selected.clear();
          }
          return;
        }
        selected.get(i).setHighlighted(true);
      }
    }
  }
  
  /**
   * Clears end-of-level state and prepares the tiles: rebuild creates a new grid of sprites,
   * otherwise the existing ones are reset. Unless this is the first launch, it then restores
   * score, display score, tool-use count and the grid's types from saved game data.
   */
  private void resetBoard(boolean rebuild)
  {
    finished = false;
    targetReached = false;
    cachedMultiplier = -1.0F;
    for (int i = 0; i < sparks.length; i++)
    {
      TitleBanner spark = sparks[i];
      spark.hidden = true;
      spark.setColor(1.0F, 1.0F, 1.0F, 1.0F);
    }
    if (rebuild) {
      tiles = new StarSprite[GameAssets.gridColumns][GameAssets.gridRows];
    }
    for (int i = 0; i < GameAssets.gridColumns; i++) {
      for (int j = 0; j < GameAssets.gridRows; j++) {
        if (rebuild) {
          // In versus mode, boards other than type 1 get half the screen height as the tile start
          // value; all other boards get screenHeight + 200.
          tiles[i][j] = new StarSprite(i, j, (boardType != 1) && (GameAssets.versusEnabled) ? GameAssets.screenHeight / 2 : GameAssets.screenHeight + 200, GameAssets.firstLaunch);
        }
        else
        {
          tiles[i][j].reset(true);
        }
      }
    }
    if (GameAssets.firstLaunch) {
      return;
    }
    score = GameData.curScore;
    displayScore = GameData.startScores;
    combo = GameData.czTimes;
    for (int i = 0; i < GameAssets.gridColumns; i++) {
      for (int j = 0; j < GameAssets.gridRows; j++)
      {
        tiles[i][j].starType = GameData.starGrid[i][j];
        // Empty cells drop any pending animation.
        if (tiles[i][j].starType < 0) {
          tiles[i][j].clearActions();
        }
      }
    }
  }
  
  /**
   * True when every cell below row in the column is idle, whatever its type, so a tile resting on
   * moving cells cannot be selected or cleared.
   */
  private boolean isColumnSettled(int col, int row)
  {
    for (int i = 0; i < row; i++) {
      if (!tiles[col][i].isIdle()) {
        return false;
      }
    }
    return true;
  }
  
  /**
   * -2 restarts the current level, -1 advances to the next, and any other value rebuilds the grid
   * at that level. The target is 1000, plus 1000 per level from 2 to 5, 2000 per level from 6 to
   * 15, 3000 per level from 16 to 30 and 4000 per level from 31 on. So level 5 needs 5000, level
   * 15 needs 25000 and level 31 needs 74000.
   */
  private void setLevel(int newLevel)
  {
    if (newLevel == -2) {
      resetBoard(false);
    } else if (newLevel == -1) {
      level += 1;
      resetBoard(false);
    } else {
      resetBoard(true);
      level = newLevel;
    }
    int target = 1000;
    for (int j = 2; (j < 6) && (level >= j); j++) {
      target += 1000;
    }
    for (int j = 6; (j < 16) && (level >= j); j++) {
      target += 2000;
    }
    for (int j = 16; (j < 31) && (level >= j); j++) {
      target += 3000;
    }
    for (int j = 31; j < level + 1; j++) {
      target += 4000;
    }
    targetScore = target;
  }
  
  /**
   * Restarts the current level with zeroed scores. setLevel restores saved scores through
   * resetBoard, so score is zeroed again afterwards; targetScore, though cleared first, is
   * recomputed by setLevel.
   */
  public final void reset()
  {
    targetReached = false;
    finished = false;
    displayScore = 0;
    pendingScore = 0;
    score = 0;
    targetScore = 0;
    setLevel(-2);
    splashIcons.hideAll();
    flashLayer.resetState();
    score = 0;
    lockTaps = 0;
    cachedMultiplier = -1.0F;
  }
  
  /**
   * Pops up the combo label with count and the next tool cost; a count of -1 fades the label out
   * again straight after.
   */
  public final void showCombo(int count)
  {
    comboLabel.popUp(count, combo + 5);
    if (count == -1) {
      comboLabel.fadeOut(1.0F);
    }
  }
  
  /**
   * Starts a fade that lasts about 100 frames, since act moves alpha by 0.01 per frame: showing
   * restarts from 0 and hiding from 1. A call that does not change the state leaves a running fade
   * alone.
   */
  public final void setActive(boolean active)
  {
    if (shown == active) {
      return;
    }
    shown = active;
    if (active) {
      alpha = 0.0F;
    } else {
      alpha = 1.0F;
    }
  }
  
  @Override
  public final void act(float delta)
  {
    if (shown)
    {
      if (alpha < 1.0F)
      {
        alpha += 0.01F;
        if (alpha > 1.0F) {
          alpha = 1.0F;
        }
      }
    }
    else if (alpha > 0.0F)
    {
      alpha -= 0.01F;
      if (alpha < 0.0F) {
        alpha = 0.0F;
      }
    }
    // Only filled tiles are advanced, so actions on empty cells wait.
    for (int i = 0; i < GameAssets.gridColumns; i++) {
      for (int j = 0; j < GameAssets.gridRows; j++) {
        if (tiles[i][j].starType >= 0) {
          tiles[i][j].act(delta);
        }
      }
    }
    // Runs every frame, but only does anything once all tiles are idle.
    clearMatches();
    if (pendingScore > 0)
    {
      // The drain rate scales with the backlog: 30 per frame above 100, 3 above 10, else 1. A
      // backlog of 135 goes to 105, then 75, then falls by 3 per frame.
      if (pendingScore > 100)
      {
        pendingScore -= 30;
        score += 30;
      }
      else if (pendingScore > 10)
      {
        pendingScore -= 3;
        score += 3;
      }
      else
      {
        pendingScore -= 1;
        score += 1;
      }
      // Outside versus mode the target fanfare plays once per level, on the frame the counted
      // score reaches the target.
      if ((!GameAssets.versusEnabled) && (!targetReached) && (score >= targetScore))
      {
        targetReached = true;
        GameAssets.playSound(GameAssets.SOUND_CLUCK);
        for (int i = 0; i < sparks.length; i++) {
          sparks[i].show(targetReached, 0.15F * i);
        }
      }
    }
    // Counts score down to displayScore, by 25 per frame while the gap exceeds 100 and by 5 after
    // that, snapping to displayScore and stopping once it would pass it.
    if ((scoreAnimating) && (score != displayScore))
    {
      if (score - displayScore > 100)
      {
        score -= 25;
      }
      else
      {
        score -= 5;
        if (score <= displayScore)
        {
          score = displayScore;
          scoreAnimating = false;
        }
      }
    }
    // This branch runs the automatic opponent: it taps its lock away first, then taps a random point
    // twice, the second tap clearing the group the first one selected.
    if ((GameAssets.versusEnabled) && (boardType == 1))
    {
      if (boardType == 1) {
        // 0 means no tap is scheduled, so a wait of 0.2 to 0.5 s is set.
        if (autoTapTimer == 0.0F)
        {
          autoTapTimer = MathUtils.random(0.2F, 0.5F);
        }
        else
        {
          // Counts down with the frame delta read from Gdx, not with the act argument.
          autoTapTimer -= Gdx.graphics.getDeltaTime();
          if (autoTapTimer <= 0.0F) {
            if (lockTaps > 0)
            {
              autoTapTimer = MathUtils.random(0.1F, 0.2F);
              tapLock();
            }
            else
            {
              // Zero makes the next frame schedule a fresh 0.2 to 0.5 s wait, unless a group is
              // now selected; then the clearing tap follows after only 0.1 to 0.2 s.
              autoTapTimer = 0.0F;
              if (autoTapX < 0.0F)
              {
                autoTapX = MathUtils.random(0.0F, getWidth());
                autoTapY = MathUtils.random(0.0F, getHeight());
                handleTouch(false, autoTapX, autoTapY);
              }
              else
              {
                handleTouch(false, autoTapX, autoTapY);
                autoTapX = -1.0F;
              }
              if (selected.size > 1) {
                autoTapTimer = MathUtils.random(0.1F, 0.2F);
              }
            }
          }
        }
      }
      // Every 10 to 30 seconds there is a 50% chance of one of two item events, each only when the
      // player's board is not already hit (no lock remaining, no juice on it).
      if (itemEventTimer < 0.0F)
      {
        // Since the timer starts at -1, the first frame only arms it.
        itemEventTimer = MathUtils.random(10, 30);
      }
      else
      {
        itemEventTimer -= Gdx.graphics.getDeltaTime();
        if (itemEventTimer <= 0.0F)
        {
          itemEventTimer = MathUtils.random(10, 30);
          if (MathUtils.random(100) < 50) {
            if (MathUtils.random(100) < 50)
            {
              if ((screen.playerBoard.lockTaps <= 0) && (!screen.playerBoard.isSplashed()))
              {
                GameAssets.playSound(28);
                screen.applyItemEffect(2);
              }
            }
            else if ((screen.playerBoard.lockTaps <= 0) && (!screen.playerBoard.isSplashed()))
            {
              GameAssets.playSound(27);
              screen.applyItemEffect(3);
            }
          }
        }
      }
    }
  }
  
  /**
   * Ends the bonus round, saves score as the best if it is higher, and reports whether the level
   * target was met. On success the score becomes the display score and the board advances one
   * level.
   */
  public final boolean checkLevelComplete()
  {
    state = 1;
    bonusMode = false;
    bonusCard.hidden = true;
    bonusBar.hidden = true;
    if (GameData.score < score)
    {
      GameData.score = score;
      GameData.save();
    }
    if ((targetReached) || (score >= targetScore))
    {
      displayScore = score;
      // setLevel(-1) goes through resetBoard, which reloads score and grid from saved data unless
      // this is the first launch.
      setLevel(-1);
      return true;
    }
    return false;
  }
  
  /**
   * Game over: only board type 0 updates the saved best score before the spark and sound.
   */
  public final void endTurn()
  {
    if ((boardType == 0) && (GameData.score < score))
    {
      GameData.score = score;
      GameData.save();
    }
    sparks[0].show(false, 0.0F);
    GameAssets.playSound(GameAssets.SOUND_GAMEOVER1);
  }
  
  /**
   * Sets how many taps remove the lock: checkpoint table entry 2 minus the owner's vip level, with
   * vip 6 subtracting 5. The player's vip is used for type 0 and the boss's otherwise. A table
   * value of 20 gives 17 at vip 3 and 15 at vip 6; a result of 0 or less shows no lock.
   */
  public final void startLock()
  {
    lockTaps = Tables.instance.checkpointTable.getValue(2);
    if (boardType == 0)
    {
      if (GameData.base.vip == 6) {
        lockTaps -= 5;
      } else {
        lockTaps -= GameData.base.vip;
      }
    }
    else if (GameAssets.boss.vip == 6) {
      lockTaps -= 5;
    } else {
      lockTaps -= GameAssets.boss.vip;
    }
  }
  
  @Override
  public final void draw(Batch batch, float parentAlpha)
  {
    // A battle result of -1 hides the board entirely.
    if (GameAssets.battleResult == -1.0F) {
      return;
    }
    // Outside versus mode the board's backing frame is drawn with the fade alpha, and the batch
    // colour is then reset so later draws are opaque.
    if (!GameAssets.versusEnabled)
    {
      batch.setColor(1.0F, 1.0F, 1.0F, alpha);
      batch.draw(GameAssets.buttonFrames[11], getX(), getY() - 4.0F, GameAssets.buttonFrames[11].getRegionWidth(), GameAssets.versusEnabled ? GameAssets.buttonFrames[11].getRegionHeight() * 3 / 5 : GameAssets.buttonFrames[11].getRegionHeight());
      batch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
    }
    if (effects != null)
    {
      boolean allDone = true;
      for (int i = 0; i < effects.length; i++) {
        if (effects[i] != null)
        {
          // While an effect's delay runs, it is not drawn. On the frame the delay reaches zero,
          // one of sounds 6 to 8 plays, and from then on the effect draws until it completes and
          // goes back to its pool.
          if (effectData[(effects.length + i)] > 0.0F)
          {
            effectData[(effects.length + i)] -= Gdx.graphics.getDeltaTime();
            if (effectData[(effects.length + i)] <= 0.0F) {
              GameAssets.playSound(MathUtils.random(6, 8));
            }
            allDone = false;
          }
          else
          {
            effects[i].draw(batch, Gdx.graphics.getDeltaTime());
            if (effects[i].isComplete())
            {
              GameAssets.particlePools[(int)effectData[i]].free(effects[i]);
              effects[i].dispose();
              effects[i] = null;
            }
            else
            {
              allDone = false;
            }
          }
        }
      }
      // Clearing the array lets spawnEffects start a new set.
      if (allDone) {
        effects = null;
      }
    }
    boolean tilesVisible = true;
    // The bonus round waits for the card's ready flag, then runs a 1 s pause during which the
    // remaining tiles blink before they launch.
    if (bonusMode)
    {
      if (bonusCard.ready)
      {
        if (bonusTimer < 1.0F)
        {
          bonusTimer += Gdx.graphics.getDeltaTime();
          if (bonusTimer >= 1.0F)
          {
            // Cells are scanned row by row from the top. The first 11 filled, undelayed tiles
            // launch 0.2 s apart (0.2 to 2.2 s), and every later one launches at 2.2 s, the
            // largest delay reached.
            bonusCount = 0;
            bonusDelay = 0.0F;
            bonusMaxDelay = 0.0F;
            for (int row = GameAssets.gridRows - 1; row >= 0; row--) {
              for (int col = 0; col < GameAssets.gridColumns; col++) {
                if ((tiles[col][row].starType >= 0) && (tiles[col][row].delay <= 0.0F)) {
                  if (bonusCount < 11)
                  {
                    bonusDelay += 0.2F;
                    if (bonusMaxDelay < bonusDelay) {
                      bonusMaxDelay = bonusDelay;
                    }
                    bonusCount += 1;
                    tiles[col][row].launch(5.0F, bonusDelay, 100);
                  }
                  else
                  {
                    tiles[col][row].launch(5.0F, bonusMaxDelay, -1);
                  }
                }
              }
            }
          }
          // Blink the remaining tiles while the bonus timer runs
          tilesVisible = !(bonusTimer % 0.2F < 0.1F);
        }
        // Once no tiles are ready and bonus points remain, the card rises 150 pixels. While it
        // blinks, it pays 25 points per frame into score until bonusScore cancels getBonusPoints.
        // With 3 tiles left, that is (10 - 3) * 200 = 1400, paid over 56 frames. The pulse flag
        // makes the sound, particles and rise happen only once.
        if ((countReadyTiles() == 0) && (getBonusPoints() > 0))
        {
          if (!bonusCard.pulse)
          {
            GameAssets.playSound(5);
            spawnEffects();
          }
          if (!bonusCard.pulse)
          {
            bonusCard.pulse = true;
            bonusCard.addAction(Actions.sequence(Actions.moveTo(bonusCard.getX(), bonusCard.getY() + 150.0F, 0.5F), Actions.run(new NumberLabelBlink(bonusCard))));
          }
          
          if (bonusCard.blink)
          {
            bonusScore += 25;
            score += 25;
            // The bonus payout can also reach the target and trigger the fanfare.
            if ((!targetReached) && (score >= targetScore))
            {
              targetReached = true;
              GameAssets.playSound(GameAssets.SOUND_CLUCK);
              for (int k = 0; k < sparks.length; k++) {
                sparks[k].show(targetReached, 0.15F * k);
              }
            }
          }
        }
      }
      // The card bounces whenever the points it shows change.
      int points = getBonusPoints();
      if (bonusCard.number != points)
      {
        bonusCard.number = points;
        bonusCard.setScale(1.0F);
        bonusCard.addAction(Actions.sequence(Actions.scaleTo(1.2F, 1.2F, 0.1F, Interpolation.bounce), Actions.scaleTo(1.0F, 1.0F, 0.1F, Interpolation.bounce)));
      }
      bonusBar.count = tileTotal;
      bonusBar.enabled = tilesVisible;
    }
    if (tilesVisible)
    {
      // The tool target has its selected flag set, so it is skipped here and drawn after the
      // others, on top.
      for (int i = 0; i < GameAssets.gridColumns; i++) {
        for (int j = 0; j < GameAssets.gridRows; j++) {
          if ((tiles[i][j].starType >= 0) && (!tiles[i][j].selected)) {
            tiles[i][j].drawStar(batch, getX(), getY());
          }
        }
      }
      // Effects are drawn for every unselected cell, empty ones included, after all the tiles, so
      // they overlay them.
      for (int i = 0; i < GameAssets.gridColumns; i++) {
        for (int j = 0; j < GameAssets.gridRows; j++) {
          if (!tiles[i][j].selected) {
            tiles[i][j].drawEffect(batch, getX(), getY());
          }
        }
      }
    }
    if (toolMode)
    {
      tiles[toolColumn][toolRow].drawStar(batch, getX(), getY());
      tiles[toolColumn][toolRow].drawEffect(batch, getX(), getY());
    }
    if (toolMode)
    {
      // The pointer has 7 frames, each held for 5 draws. On the right half of the board it is
      // mirrored and placed about 3⅓ tiles left of the target, otherwise one tile left; the region
      // is flipped back because it is shared.
      if (toolColumn > GameAssets.gridColumns / 2)
      {
        GameAssets.tileFrames[(frame / 5 % 7)].flip(true, false);
        batch.draw(GameAssets.tileFrames[(frame / 5 % 7)], toolColumn * GameAssets.tileSize + 0 - GameAssets.tileSize * 3 - GameAssets.tileSize / 3, toolRow * GameAssets.tileSize + 110 - GameAssets.tileSize / 2);
        GameAssets.tileFrames[(frame / 5 % 7)].flip(true, false);
        frame += 1;
      }
      else
      {
        batch.draw(GameAssets.tileFrames[(frame++ / 5 % 7)], toolColumn * GameAssets.tileSize + 0 - GameAssets.tileSize, toolRow * GameAssets.tileSize + 110 - GameAssets.tileSize / 2);
      }
    }
    // The lock image and counter bob 2 pixels up or down with blinkTimer, and the side image
    // alternates between two frames on the same 8-frame phase.
    if (lockTaps > 0)
    {
      batch.draw(GameAssets.bulletFrames[4], GameAssets.screenWidth / 2 - GameAssets.bulletFrames[4].getRegionWidth() / 2, getY() + GameAssets.gridRows * GameAssets.tileSize / 2 - GameAssets.bulletFrames[4].getRegionHeight() / 2 + (blinkTimer % 16 < 8 ? 2 : -2));
      GameAssets.drawNumber(batch, 0, GameAssets.screenWidth / 2 + 20, (int)getY() + GameAssets.gridRows * GameAssets.tileSize / 2 - GameAssets.bulletFrames[4].getRegionHeight() / 2 + 107 + (blinkTimer % 16 < 8 ? 2 : -2), lockTaps, 2);
      if (blinkTimer > 0) {
        blinkTimer -= 1;
      }
      batch.draw(GameAssets.bulletFrames[(blinkTimer % 16 < 8 ? 31 : 30)], GameAssets.screenWidth / 2 + 20 - 170, (int)getY() + GameAssets.gridRows * GameAssets.tileSize / 2 - GameAssets.bulletFrames[4].getRegionHeight() / 2 + 40);
    }
  }
  
  /**
   * Shows burst icons: checkpoint table entry 1 minus the owner's vip level, with vip 6
   * subtracting 5, as in startLock.
   */
  public final void splash()
  {
    int count = Tables.instance.checkpointTable.getValue(1);
    if (boardType == 0)
    {
      if (GameData.base.vip == 6) {
        count -= 5;
      } else {
        count -= GameData.base.vip;
      }
    }
    else if (GameAssets.boss.vip == 6) {
      count -= 5;
    } else {
      count -= GameAssets.boss.vip;
    }
    splashIcons.spawn(count);
  }
  
  /**
   * True while any burst icon is visible; the opponent's item events skip a board in this state.
   */
  public final boolean isSplashed()
  {
    return splashIcons.hasVisible();
  }
  
  /**
   * Swaps each filled cell's type with a random filled cell and animates both from each other's
   * position over 0.3 s. Landing on an empty cell skips that swap, and one cell may be swapped
   * several times in one call. Type counts stay the same but a move is not guaranteed, so
   * clearMatches may shuffle again once everything settles.
   */
  public final void shuffleTiles()
  {
    for (int i = 0; i < GameAssets.gridColumns; i++) {
      for (int j = 0; j < GameAssets.gridRows; j++) {
        if (tiles[i][j].starType >= 0)
        {
          int otherCol = MathUtils.random(0, GameAssets.gridColumns - 1);
          int otherRow = MathUtils.random(0, GameAssets.gridRows - 1);
          if (tiles[otherCol][otherRow].starType >= 0)
          {
            StarSprite first = tiles[i][j];
            StarSprite second = tiles[otherCol][otherRow];
            first.activated = false;
            int firstType = first.starType;
            first.starType = second.starType;
            first.setPosition(first.baseX + second.column * GameAssets.tileSize, first.baseY + second.row * GameAssets.tileSize);
            first.addAction(Actions.sequence(Actions.moveTo(first.baseX + first.column * GameAssets.tileSize, first.baseY + first.row * GameAssets.tileSize, 0.3F), Actions.run(new ShuffleDoneTask(first))));
            
            first.setHighlighted(false);
            first.timer = 0.0F;
            first.delay = 0.0F;
            second.starType = firstType;
            second.setPosition(first.baseX + first.column * GameAssets.tileSize, first.baseY + first.row * GameAssets.tileSize);
            second.addAction(Actions.sequence(Actions.moveTo(first.baseX + second.column * GameAssets.tileSize, first.baseY + second.row * GameAssets.tileSize, 0.3F), Actions.run(new ShufflePairDoneTask(first, second))));
            
            second.setHighlighted(false);
            second.timer = 0.0F;
            second.delay = 0.0F;
          }
        }
      }
    }
  }
  
  /**
   * Star cost of the next tool use.
   */
  public final int getCombo()
  {
    return combo + 5;
  }
  
  /**
   * Entering tool mode drops any selection and marks a target tile, keeping the earlier target
   * while toolColumn is still set. Leaving it hides the combo label and unmarks the target but
   * keeps toolColumn, so entering again reuses that target.
   */
  public final void toggleToolMode()
  {
    toolMode = (!toolMode);
    if (toolMode)
    {
      for (int i = 0; i < selected.size; i++) {
        selected.get(i).setHighlighted(false);
      }
      selected.clear();
      if (toolColumn < 0)
      {
        // A random filled tile is targeted, falling back to the first filled one in a scan.
        int col = MathUtils.random(0, GameAssets.gridColumns - 1);
        int row = MathUtils.random(0, GameAssets.gridRows - 1);
        if (tiles[col][row].starType >= 0)
        {
          toolColumn = tiles[col][row].column;
          toolRow = tiles[col][row].row;
        }
        else
        {
          // The break leaves only the row loop, so every column with a filled tile overwrites the
          // choice; the scan ends on the lowest filled tile of the right-most non-empty column.
          for (int i = 0; i < GameAssets.gridColumns; i++) {
            for (int j = 0; j < GameAssets.gridRows; j++) {
              if (tiles[i][j].starType >= 0)
              {
                toolColumn = tiles[i][j].column;
                toolRow = tiles[i][j].row;
                break;
              }
            }
          }
        }
      }
      tiles[toolColumn][toolRow].setSelected(true);
      return;
    }
    comboLabel.fadeOut(0.0F);
    tiles[toolColumn][toolRow].setSelected(false);
  }
  
  public final boolean isToolMode()
  {
    return toolMode;
  }
  
  /**
   * True when every filled tile is idle; empty cells are ignored.
   */
  public final boolean isAllSettled()
  {
    for (int j = 0; j < GameAssets.gridColumns; j++) {
      for (int k = 0; k < GameAssets.gridRows; k++) {
        if ((tiles[j][k].starType >= 0) && (!tiles[j][k].isIdle())) {
          return false;
        }
      }
    }
    return true;
  }
  
  /**
   * Counts filled tiles whose timer is not negative. A count of 0 also starts fading the board out
   * through setActive(false), so every call can have that side effect.
   */
  public final int countReadyTiles()
  {
    int count = 0;
    for (int j = 0; j < GameAssets.gridColumns; j++) {
      for (int k = 0; k < GameAssets.gridRows; k++) {
        if ((tiles[j][k].starType >= 0) && (tiles[j][k].timer >= 0.0F)) {
          count++;
        }
      }
    }
    if (count == 0) {
      setActive(false);
    }
    return count;
  }
  
  public final int getLevel()
  {
    return level;
  }
  
  public final int getTargetScore()
  {
    return targetScore;
  }
  
  public final int getScore()
  {
    return score;
  }
  
  public final boolean isFinished()
  {
    return finished;
  }
  
  /**
   * The bonus is (10 - (tileTotal - ready tiles)) * 200 minus what was already paid, and 0 once
   * the bracket is negative. With tileTotal 4 and all 4 tiles ready it is 2000, and each tile that
   * stops being ready takes 200 off. countReadyTiles runs twice here.
   */
  public final int getBonusPoints()
  {
    return 10 - (tileTotal - countReadyTiles()) < 0 ? 0 : (10 - (tileTotal - countReadyTiles())) * 200 - bonusScore;
  }
  
  public final Actor getComboLabel()
  {
    return comboLabel;
  }
  
  public final Actor getScoreEffect()
  {
    return scoreEffect;
  }
  
  public final Actor getBonusCard()
  {
    return bonusCard;
  }
  
  public final Actor getBonusBar()
  {
    return bonusBar;
  }
  
  public final Actor getExplosions()
  {
    return explosions;
  }
  
  public final Actor getSplashIcons()
  {
    return splashIcons;
  }
  
  public final Actor[] getSparks()
  {
    return sparks;
  }
  
  public final Actor getFlashLayer()
  {
    return flashLayer;
  }
  
  /**
   * Starts the bonus round at most once until checkLevelComplete clears bonusMode. It resets the
   * timer and the paid amount and slides the points card from the right edge to the screen centre
   * in 0.2 s, then after another 0.2 s runs NumberLabelReady. It also slides the tile bar to the
   * centre at height 350; draw carries the round on once the card is ready.
   */
  public final void startBonusRound()
  {
    if (bonusMode) {
      return;
    }
    bonusMode = true;
    bonusTimer = 0.0F;
    bonusScore = 0;
    
    NumberLabel card = bonusCard;
    card.number = getBonusPoints();
    card.clearActions();
    card.setPosition(GameAssets.screenWidth, GameAssets.screenHeight / 2);
    card.hidden = false;
    card.ready = false;
    card.pulse = false;
    card.blink = false;
    card.setColor(1.0F, 1.0F, 1.0F, 1.0F);
    card.addAction(Actions.sequence(Actions.moveTo(GameAssets.screenWidth / 2, GameAssets.screenHeight / 2, 0.2F, Interpolation.bounce), Actions.delay(0.2F), Actions.run(new NumberLabelReady(card))));
    
    ConditionalIcon bar = bonusBar;
    bar.enabled = true;
    bar.clearActions();
    bar.setPosition(GameAssets.screenWidth, 350.0F);
    bar.hidden = false;
    bar.setColor(1.0F, 1.0F, 1.0F, 1.0F);
    bar.addAction(Actions.sequence(Actions.moveTo(GameAssets.screenWidth / 2, 350.0F, 0.2F, Interpolation.bounce)));
  }
}
