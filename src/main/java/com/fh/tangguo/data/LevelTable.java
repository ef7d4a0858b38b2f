/*
 * Loads four-cell tab-separated rows from res/data/dl.txt after the first line and prints each
 * row's third cell. getLevel and getCount parse the second and third cells. They fall back to 0
 * and 1 when the index is out of range or the cell is absent or not a number.
 */
package com.fh.tangguo.data;

import com.fh.tangguo.assets.TextFileLoader;

public final class LevelTable extends DataTable {
    public String[][] rows;

    public final void load() {
        String[] lines = TextFileLoader.readEncrypted("res/data/dl.txt").trim().split("\r\n");
        rows = new String[lines.length - 1][4];
        for (int i = 1; i < lines.length; i++) {
            lines[i] = lines[i].trim();
            String[] cells = lines[i].split("\t");
            for (int index = 0; index < cells.length; index++) {
                rows[i - 1][index] = cells[index];
            }
            System.out.println(rows[i - 1][2]);
        }
    }

    public final int getLevel(int index) {
        int ret = 0;
        try {
            ret = Integer.parseInt(rows[index][1]);
        } catch (Exception e) {
        }
        return ret;
    }

    public final int getCount(int index) {
        int ret = 1;
        try {
            ret = Integer.parseInt(rows[index][2]);
        } catch (Exception e) {
        }
        return ret;
    }
}
