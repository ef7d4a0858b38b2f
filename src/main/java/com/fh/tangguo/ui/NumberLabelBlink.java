/*
 * Action step that sets the label's blink flag when it runs.
 */
package com.fh.tangguo.ui;

final class NumberLabelBlink implements Runnable {
	final NumberLabel label;

	@Override
	public void run() {
		label.blink = true;
	}

	NumberLabelBlink(NumberLabel numberlabel) {
		label = numberlabel;
	}
}
