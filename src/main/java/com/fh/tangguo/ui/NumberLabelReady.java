/*
 * Action step that sets the label's ready flag when it runs.
 */
package com.fh.tangguo.ui;

final class NumberLabelReady implements Runnable {
	final NumberLabel label;

	@Override
	public void run() {
		label.ready = true;
	}

	NumberLabelReady(NumberLabel numberlabel) {
		label = numberlabel;
	}
}
