package com.fh.tangguo.bean;

/**
 * @explain 游戏内实体类
 */
public class BeanActivity {
    /**
     * Name of an activity or version file; its download path is "activity/" or "version/" + name.
     */
    public String name = "";

    public String getName() {
        return name;
    }

    /**
     * No check is made, so a null or empty name is stored as given.
     */
    public void setName(String name) {
        this.name = name;
    }
}
