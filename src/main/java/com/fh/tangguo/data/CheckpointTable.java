/*
 * Loads text from res/data/cs.txt, splits it into CRLF lines, skips the first line and splits the
 * rest on tabs into three-cell rows. getValue parses the second cell of a 0-based row.
 */
package com.fh.tangguo.data;

import com.fh.tangguo.assets.TextFileLoader;

public final class CheckpointTable extends DataTable {
    public String[][] rows;

    public final void load() {
        String[] lines = TextFileLoader.readEncrypted("res/data/cs.txt").trim().split("\r\n");
        rows = new String[lines.length - 1][3];
        for (int i = 1; i < lines.length; i++) {
            lines[i] = lines[i].trim();
            String[] cells = lines[i].split("\t");
            for (int index = 0; index < cells.length; index++) {
                rows[i - 1][index] = cells[index];
            }
        }
    }

    public final int getValue(int index) {
        return Integer.parseInt(rows[index][1]);
    }
}
