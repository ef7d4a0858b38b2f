/*
 * Loads four-cell tab-separated rows from res/data/ry.txt after the first line. isAtLeast reports
 * whether a value reaches the integer in the fourth cell of a 0-based row: 5 against 5 is true.
 */
package com.fh.tangguo.data;

import com.fh.tangguo.assets.TextFileLoader;

public final class RoleTable extends DataTable {

    public String[][] rows;

    public final void load() {
        String[] lines = TextFileLoader.readEncrypted("res/data/ry.txt").trim().split("\r\n");
        rows = new String[lines.length - 1][4];
        for (int i = 1; i < lines.length; i++) {
            lines[i] = lines[i].trim();
            String[] cells = lines[i].split("\t");
            for (int index = 0; index < cells.length; index++) {
                rows[i - 1][index] = cells[index];
            }
        }
    }

    public final boolean isAtLeast(int index, int value) {
        int num = Integer.parseInt(rows[index][3]);
        return value >= num;
    }
}
