/*
 * Loads eight-cell tab-separated rows from res/data/rw.txt after the first line. The third cell
 * holds one comma-separated target per level, and isAtLeast and getRequirement with column 2 pick
 * entry number level from it. For "3,5,8", level 1 gives 5, so isAtLeast(row, 5, 1) is true. Other
 * columns are parsed whole.
 */
package com.fh.tangguo.data;

import com.fh.tangguo.assets.TextFileLoader;

public final class TaskTable extends DataTable {

    public String[][] rows;

    public final void load() {
        String[] lines = TextFileLoader.readEncrypted("res/data/rw.txt").trim().split("\r\n");
        rows = new String[lines.length - 1][8];
        for (int i = 1; i < lines.length; i++) {
            lines[i] = lines[i].trim();
            String[] cells = lines[i].split("\t");
            for (int index = 0; index < cells.length; index++) {
                rows[i - 1][index] = cells[index];
            }
        }
    }

    public final boolean isAtLeast(int index, int value, int level) {
        int num = Integer.parseInt(rows[index][2].split(",")[level]);
        return value >= num;
    }

    public final int getRequirement(int index, int col, int level) {
        if (col == 2) {
            int num = Integer.parseInt(rows[index][col].split(",")[level]);
            return num;
        } else {
            int num = Integer.parseInt(rows[index][col]);
            return num;
        }
    }

}
