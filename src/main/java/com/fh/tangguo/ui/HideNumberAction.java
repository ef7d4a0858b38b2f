/*
 * Ends FloatingNumber.show's sequence by setting value to -1, which hides the number.
 */
package com.fh.tangguo.ui;

final class HideNumberAction implements Runnable {
  final FloatingNumber target;

  HideNumberAction(FloatingNumber owner) {
    this.target = owner;
  }

  public final void run() {
    this.target.value = -1;
  }
}
