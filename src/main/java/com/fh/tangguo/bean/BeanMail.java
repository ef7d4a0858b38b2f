/*
 * Describes a mail entry whose attachment string init() parses into addNum. The constructor calls
 * init(), so each new instance gets a state of 0 or 1 from MathUtils.random(1) and an addNum
 * filled from the default string.
 */
package com.fh.tangguo.bean;

import com.badlogic.gdx.math.MathUtils;

public class BeanMail {

    public String name = "体验礼包";
    public String con = "首次登陆赠送体验礼包";
    public String add = "0,2,1,2,2,2,3,2,4,2";
    public int[] addNum = new int[5 * 2];
    public int state;

    public BeanMail() {
        init();
    }
    public String getAdd() {
        return add;
    }

    public String getCon() {
        return con;
    }

    public String getName() {
        return name;
    }

    public int getState() {
        return state;
    }

    public void init() {
        state = MathUtils.random(1);
        String[] strArr = add.split(",");
        for (int index = 0; index < strArr.length; index++) {
            addNum[index] = Integer.parseInt(strArr[index]);
        }
    }

    /**
     * Only stores the string; addNum changes after init() runs again, which also re-rolls state.
     */
    public void setAdd(String add) {
        this.add = add;
    }

    public void setCon(String con) {
        this.con = con;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setState(int state) {
        this.state = state;
    }

}
