/*
 * Ends FloatingIcon.show's sequence by setting frameIndex to -1, which hides the icon.
 */
package com.fh.tangguo.ui;

final class HideIconAction implements Runnable {
  final FloatingIcon target;

  HideIconAction(FloatingIcon owner) {
    this.target = owner;
  }

  public final void run() {
    this.target.frameIndex = -1;
  }
}
