/*
 * Loads five-cell tab-separated rows from res/data/sc.txt after the first line. getValue parses
 * any cell by 0-based row and column and throws NumberFormatException for an absent or non-numeric
 * cell.
 */
package com.fh.tangguo.data;

import com.fh.tangguo.assets.TextFileLoader;

public final class ShopTable extends DataTable {

    public String[][] rows;

    public final void load() {
        String[] lines = TextFileLoader.readEncrypted("res/data/sc.txt").trim().split("\r\n");
        rows = new String[lines.length - 1][5];
        for (int i = 1; i < lines.length; i++) {
            lines[i] = lines[i].trim();
            String[] cells = lines[i].split("\t");
            for (int index = 0; index < cells.length; index++) {
                rows[i - 1][index] = cells[index];
            }
        }
    }

    public final int getValue(int index, int col) {
        int num = Integer.parseInt(rows[index][col]);
        return num;
    }

}
