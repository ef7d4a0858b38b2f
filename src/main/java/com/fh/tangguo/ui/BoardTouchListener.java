/*
 * Routes touches on the game board. In tool mode, a touch-down that misses the selected tile scans
 * the grid for hit tiles with a non-negative starType and moves the selection to them. A
 * touch-down on the selected tile applies the tool instead. Touch-up is not gated by tool mode: it
 * either takes a tap off the board lock or passes the release to handleTouch.
 */
package com.fh.tangguo.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.fh.tangguo.assets.GameAssets;

final class BoardTouchListener extends InputListener {
final GameBoard board;

BoardTouchListener(GameBoard board) {
	this.board = board;
}

@Override
public final boolean touchDown(InputEvent event, float x, float y, int pointer, int nativeButton) {
  // Outside tool mode, touchDown does nothing except claim the touch.
  if (this.board.toolMode) {
	if (this.board.tiles[this.board.toolColumn][this.board.toolRow] == null ||
		this.board.tiles[this.board.toolColumn][this.board.toolRow].hitAt(x, y) == null) {
	  // The scan keeps going after a match. If several tiles report a hit, the last one in
	  // column-then-row order ends up selected.
	  for (int col = 0; col < GameAssets.gridColumns; ++col) {
		for (int row = 0; row < GameAssets.gridRows; ++row) {
		  if (this.board.tiles[col][row] != null && this.board.tiles[col][row].starType >= 0 &&
			  this.board.tiles[col][row].hitAt(x, y) != null) {
			if (this.board.tiles[col][row].column == this.board.toolColumn && this.board.tiles[col][row].row == this.board.toolRow) {
			  // Touching the already selected tile stops the scan of this column only.
			  break;
			}
			// The old selection is cleared on the board and on its tile before the tool position
			// moves, so only one tile stays marked.
			this.board.deselectCurrent();
			this.board.tiles[this.board.toolColumn][this.board.toolRow].setSelected(false);
			this.board.toolColumn = this.board.tiles[col][row].column;
			this.board.toolRow = this.board.tiles[col][row].row;
			this.board.tiles[this.board.toolColumn][this.board.toolRow].setSelected(true);
		  }
		}
	  }
	}
	else {
	  // The touch landed on the already selected tile, so the tool is applied to it.
	  this.board.useToolOnSelected();
	}
  }
  // Returning true makes scene2d deliver the matching touchUp to this listener, which touchUp
  // depends on in every mode.
  return true;
}

@Override
public final void touchDragged(InputEvent event, float x, float y, int pointer) {
}

@Override
public final void touchUp(InputEvent event, float x, float y, int pointer, int nativeButton) {
  // While the board is locked, a release takes one tap off the lock instead of reaching the board;
  // boards of type 1 never get handleTouch.
  if (this.board.lockTaps > 0) {
	this.board.tapLock();
  }
  else if (this.board.boardType != 1) {
	this.board.handleTouch(event.isCancelled(), x, y);
  }
}
}
