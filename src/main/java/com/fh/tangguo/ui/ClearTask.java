/*
 * Clears the owner's text when run, for example as the last step of a queued action.
 */
package com.fh.tangguo.ui;

final class ClearTask implements Runnable {

    final FloatingText owner;

    ClearTask(FloatingText owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.text = null;
    }

}
