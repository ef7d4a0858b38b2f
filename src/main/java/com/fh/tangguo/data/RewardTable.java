/*
 * Loads five-cell tab-separated rows from res/data/gz.txt after the first line. Each getter takes
 * a 1-based row number: getCost parses the fifth cell and getItems splits the fourth on
 * semicolons.
 */
package com.fh.tangguo.data;

import com.fh.tangguo.assets.TextFileLoader;

public final class RewardTable extends DataTable {

    public String[][] rows;

    public final void load() {
        String[] lines = TextFileLoader.readEncrypted("res/data/gz.txt").trim().split("\r\n");
        rows = new String[lines.length - 1][5];
        for (int i = 1; i < lines.length; i++) {
            lines[i] = lines[i].trim();
            String[] cells = lines[i].split("\t");
            for (int index = 0; index < cells.length; index++) {
                rows[i - 1][index] = cells[index];
            }
        }
    }

    public final int getCost(int index) {
        return Integer.parseInt(rows[index - 1][4]);
    }

    public final String[] getItems(int index) {
        return rows[index - 1][3].split(";");
    }

    /**
     * Takes the part after the first comma of the third cell, so a cell "a,0.5" yields 0.5.
     */
    public final float getRate(int index) {
        return Float.parseFloat(rows[index - 1][2].split(",")[1]);
    }

}
