/*
 * Reads res/data/qm.txt as CRLF lines, drops the first line and splits the rest on tabs into
 * two-cell rows; callers read rows directly.
 */
package com.fh.tangguo.data;

import com.fh.tangguo.assets.TextFileLoader;

public final class QuestTable extends DataTable {

    public String[][] rows;

    public final void load() {
        String[] lines = TextFileLoader.readEncrypted("res/data/qm.txt").trim().split("\r\n");
        rows = new String[lines.length - 1][2];
        for (int i = 1; i < lines.length; i++) {
            lines[i] = lines[i].trim();
            String[] cells = lines[i].split("\t");
            for (int index = 0; index < cells.length; index++) {
                rows[i - 1][index] = cells[index];
            }
        }
    }
}
