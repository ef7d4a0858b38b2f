/*
 * Moves the owner to a fixed point when run. The coordinates are captured at construction so the
 * move can be queued and applied later.
 */
package com.fh.tangguo.ui;

final class PositionTask implements Runnable {

    final FloatingText owner;

    private final float x;

    private final float y;

    PositionTask(FloatingText owner, float x, float y) {
        this.owner = owner;
        this.x = x;
        this.y = y;
    }

    @Override
    public final void run() {
        owner.setPosition(x, y);
    }

}
