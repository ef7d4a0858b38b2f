/*
 * Wraps one chat text string, empty by default.
 */
package com.fh.tangguo.bean;

/**
 * @explain 游戏内实体类
 */
public class BeanChat {
    public String txt = "";

    public String getTxt() {
        return txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }
}
