/*
 * Holds a player's profile and progress as public fields with getters and setters, plus several
 * int arrays that each mirror a comma-separated string. init() parses each string into its array
 * and, when the icon name is longer than two characters, hands that name and the uid to
 * GameAssets.requestRemote. addExp raises the level in steps of 100 experience. changeTask matches
 * task slots against Tables.instance.taskTable and reports progress through MainGame.api, so
 * Tables must be constructed before it is called.
 */
package com.fh.tangguo.bean;

import com.fh.tangguo.MainGame;
import com.fh.tangguo.assets.GameAssets;
import com.fh.tangguo.assets.GameData;
import com.fh.tangguo.data.Tables;

/**
 * @explain 玩家信息管理类
 */
public class BeanBase {

    public String uid;
    public String iconName = "";
    public String name = null;
    public String sign = "";
    public String icon = "";
    public int sex = 0;
    public int rank;
    public int nation = 0;
    public int prov = 0;
    public int lv = 0;
    /**
     * Experience within the current level; addExp keeps it below 100 except at the level cap,
     * where it is held at exactly 100.
     */
    public int exp = 80;
    public int vip = 0;
    public int loginNum = 0;
    public int recordWNum1 = -1;
    public int recordWNum2 = 11;
    public int recordWNum3 = 12;
    public int recordWCScore = 100;//积分
    public int recordWCRank = 100;//名次
    public int recordWHScore = 100;//积分
    public int recordWHRank = 128;//名次

    public int recordCNum1 = 20;
    public int recordCNum2 = 21;
    public int recordCNum3 = 22;
    public int recordCCScore = 22000;//积分
    public int recordCCRank = 20;
    public int recordCHScore = 22110;//积分
    public int recordCHRank = 80;
    public int money = 0;
    public int moneyBuy = 0;
    public int score = 0;

    /**
     * In each array/string pair below, the private string is the stored form and init() parses it
     * entry by entry into the public array. Writing array elements does not change the string that
     * the matching getStr method returns.
     */
    public int[] starLvl = {1, 26, 16, 8, 3};
    private String strStarLvl = "1,26,16,8,3";

    public int[] starIndex = {0, 4, 2, 1, 0};

    private String strStarIndex = "0,4,2,1,0";

    /**
     * Zeros until init() or initProNum fills it from strProNum.
     */
    public int[] proNum = new int[5];
    private String strProNum = "10,14,12,11,10";

    /**
     * Fifteen slots (5 * 3), zero until parsed; setHonour swaps in another array, which later
     * parses then write into.
     */
    public int[] honour = new int[5 * 3];
    private String strHonour = "0,1,2,3,22,1,10,4,5,3,11,6,22,40,22";

    /**
     * Read by changeTask as length / 3 = 3 groups: here (0,1,0), (6,2,0) and (13,0,0).
     */
    public int[] taskSta = {0, 1, 0, 6, 2, 0, 13, 0, 0};//任务状态
    private String strTaskSta = "0,1,0,6,2,0,13,0,0";

    /**
     * Only taskCon[0] is read in this class; changeTask does nothing while it is negative.
     */
    public int[] taskCon = {0, 5, 2, 2, 3, 2};//任务条件
    private String strTaskCon = "0,5,2,2,3,2";

    /**
     * Set to true only by setAllData; nothing here clears it.
     */
    public boolean isGet;

    /**
     * Rolls over at 100: from the default 80, addExp(30) gives 110, so exp becomes 10 and lv rises
     * by one. At most one rollover happens per call. Once lv reaches 29, lv stays 29 and exp is
     * pinned at 100; a later call rolls to lv 30 and is clamped straight back to 29 and 100.
     */
    public void addExp(int num) {
        exp += num;
        if (exp >= 100) {
            exp -= 100;
            lv++;
            if (lv >= 29) {
                lv = 29;
                exp = 100;
            }
        }
    }

    public int getExp() {
        return exp;
    }

    public int[] getHonour() {
        return honour;
    }

    public String getIcon() {
        return icon;
    }

    public String getIconName() {
        return iconName;
    }

    public int getLoginNum() {
        return loginNum;
    }

    public int getLv() {
        return lv;
    }

    public int getMoney() {
        return money;
    }

    public int getMoneyBuy() {
        return moneyBuy;
    }

    public String getName() {
        return name;
    }

    public int getNation() {
        return nation;
    }

    public int getProv() {
        return prov;
    }

    public int getRank() {
        return rank;
    }

    public int getRecordCCRank() {
        return recordCCRank;
    }

    public int getRecordCCScore() {
        return recordCCScore;
    }

    public int getRecordCHRank() {
        return recordCHRank;
    }

    public int getRecordCHScore() {
        return recordCHScore;
    }

    public int getRecordCNum1() {
        return recordCNum1;
    }

    public int getRecordCNum2() {
        return recordCNum2;
    }

    public int getRecordCNum3() {
        return recordCNum3;
    }

    public int getRecordWCRank() {
        return recordWCRank;
    }

    public int getRecordWCScore() {
        return recordWCScore;
    }

    public int getRecordWHRank() {
        return recordWHRank;
    }

    public int getRecordWHScore() {
        return recordWHScore;
    }

    public int getRecordWNum1() {
        return recordWNum1;
    }

    public int getRecordWNum2() {
        return recordWNum2;
    }

    public int getRecordWNum3() {
        return recordWNum3;
    }

    public int getScore() {
        return score;
    }

    public int getSex() {
        return sex;
    }

    public String getSign() {
        return sign;
    }

    public String getStrHonour() {
        return strHonour;
    }

    public String getStrProNum() {
        return strProNum;
    }

    public String getStrStarIndex() {
        return strStarIndex;
    }

    public String getStrStarLvl() {
        return strStarLvl;
    }

    public String getStrTaskCon() {
        return strTaskCon;
    }

    public String getStrTaskSta() {
        return strTaskSta;
    }

    public String getUid() {
        return uid;
    }

    public int getVip() {
        return vip;
    }

    /**
     * Run after the str fields hold their final values, because each step parses one of them; the
     * six parses touch separate pairs, so their order does not matter. iconName must be non-null
     * for the length check.
     */
    public void init() {
        initStarLvl(this.strStarLvl);
        initStarIndex(this.strStarIndex);
        initProNum(this.strProNum);
        initTaskSta(this.strTaskSta);
        initTaskCon(this.strTaskCon);
        initHonourSta(this.strHonour);
        if (iconName.length() > 2) {
            GameAssets.requestRemote(iconName, uid);
        }
    }

    /**
     * Null leaves both string and array untouched. Otherwise each comma-separated entry is parsed
     * into honour by position: a non-numeric entry throws NumberFormatException, more entries than
     * slots throw ArrayIndexOutOfBoundsException, and with fewer entries the remaining slots keep
     * their old values.
     */
    public void initHonourSta(String strHonour) {
        if (strHonour != null) {
            this.strHonour = strHonour;
            String[] strArr = this.strHonour.split(",");
            for (int index = 0; index < strArr.length; index++) {
                honour[index] = Integer.parseInt(strArr[index]);
            }
        }
    }

    /**
     * Same parse as initHonourSta into proNum; at most five entries fit.
     */
    public void initProNum(String strProNum) {
        if (strProNum != null) {
            this.strProNum = strProNum;
            String[] strArr = this.strProNum.split(",");
            for (int index = 0; index < strArr.length; index++) {
                proNum[index] = Integer.parseInt(strArr[index]);
            }
        }
    }

    /**
     * Same parse into starIndex but without a null check, so the argument must be non-null; at
     * most five entries.
     */
    public void initStarIndex(String strStarIndex) {
        this.strStarIndex = strStarIndex;
        String[] strArr = this.strStarIndex.split(",");
        for (int index = 0; index < strArr.length; index++) {
            starIndex[index] = Integer.parseInt(strArr[index]);
        }
    }

    /**
     * Null-checked parse into starLvl; at most five entries.
     */
    public void initStarLvl(String strStarLvl) {
        if (strStarLvl != null) {
            this.strStarLvl = strStarLvl;
            String[] strArr = this.strStarLvl.split(",");
            for (int index = 0; index < strArr.length; index++) {
                starLvl[index] = Integer.parseInt(strArr[index]);
            }
        }
    }

    /**
     * No null check; at most six entries fit taskCon.
     */
    public void initTaskCon(String strTaskCon) {
        this.strTaskCon = strTaskCon;
        String[] strArr = this.strTaskCon.split(",");
        for (int index = 0; index < strArr.length; index++) {
            taskCon[index] = Integer.parseInt(strArr[index]);
        }
    }

    /**
     * No null check; at most nine entries, read by changeTask as three slots of three.
     */
    public void initTaskSta(String strTaskSta) {
        this.strTaskSta = strTaskSta;
        String[] strArr = this.strTaskSta.split(",");
        for (int index = 0; index < strArr.length; index++) {
            taskSta[index] = Integer.parseInt(strArr[index]);
        }
    }

    public void setAllData() {
        isGet = true;
    }

    public void setExp(int exp) {
        this.exp = exp;
    }

    public void setHonour(int[] honour) {
        this.honour = honour;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIconName(String iconName) {
        this.iconName = iconName;
    }

    public void setLoginNum(int loginNum) {
        this.loginNum = loginNum;
    }

    public void setLv(int lv) {
        this.lv = lv;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public void setMoneyBuy(int moneyBuy) {
        this.moneyBuy = moneyBuy;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNation(int nation) {
        this.nation = nation;
    }

    public void setProv(int prov) {
        this.prov = prov;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setRecordCCRank(int recordCCRank) {
        this.recordCCRank = recordCCRank;
    }

    public void setRecordCCScore(int recordCCScore) {
        this.recordCCScore = recordCCScore;
    }

    public void setRecordCHRank(int recordCHRank) {
        this.recordCHRank = recordCHRank;
    }

    public void setRecordCHScore(int recordCHScore) {
        this.recordCHScore = recordCHScore;
    }

    public void setRecordCNum1(int recordCNum1) {
        this.recordCNum1 = recordCNum1;
    }

    public void setRecordCNum2(int recordCNum2) {
        this.recordCNum2 = recordCNum2;
    }

    public void setRecordCNum3(int recordCNum3) {
        this.recordCNum3 = recordCNum3;
    }

    public void setRecordWCRank(int recordWCRank) {
        this.recordWCRank = recordWCRank;
    }

    public void setRecordWCScore(int recordWCScore) {
        this.recordWCScore = recordWCScore;
    }

    public void setRecordWHRank(int recordWHRank) {
        this.recordWHRank = recordWHRank;
    }

    public void setRecordWHScore(int recordWHScore) {
        this.recordWHScore = recordWHScore;
    }

    public void setRecordWNum1(int recordWNum1) {
        this.recordWNum1 = recordWNum1;
    }

    public void setRecordWNum2(int recordWNum2) {
        this.recordWNum2 = recordWNum2;
    }

    public void setRecordWNum3(int recordWNum3) {
        this.recordWNum3 = recordWNum3;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    /**
     * Only stores the string, like the other setStr setters; the array keeps its old values until
     * init() parses again.
     */
    public void setStrHonour(String strHonour) {
        this.strHonour = strHonour;
    }

    public void setStrProNum(String strProNum) {
        this.strProNum = strProNum;
    }

    public void setStrStarIndex(String strStarIndex) {
        this.strStarIndex = strStarIndex;
    }

    public void setStrStarLvl(String strStarLvl) {
        this.strStarLvl = strStarLvl;
    }

    public void setStrTaskCon(String strTaskCon) {
        this.strTaskCon = strTaskCon;
    }

    public void setStrTaskSta(String strTaskSta) {
        this.strTaskSta = strTaskSta;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    /**
     * Reports progress only for the first slot whose task row matches category and kind. For
     * columns 3 and 4, getRequirement parses the cell directly and ignores the level argument.
     * taskSta itself is not changed here: the new progress goes to MainGame.api.updateTask with
     * the slot index, so slot 1 with progress 2 and amount 3 sends updateTask(1, 5).
     */
    public void changeTask(int category, int kind, int amount) {
        if (taskCon[0] >= 0) {
            //taskSta每三位一组：任务id、进度、等级
            for (int i = 0; i < (taskSta.length / 3); i++) {
                // Columns 3 and 4 of the task row must match category and kind; only the first
                // matching slot is handled.
                if (Tables.instance.taskTable.getRequirement(taskSta[i * 3], 3, taskSta[i * 3 + 2]) == category
                        && Tables.instance.taskTable.getRequirement(taskSta[i * 3], 4, taskSta[i * 3 + 2]) == kind) {
                    // Compares the progress stored in GameData.base.taskSta for this slot with the
                    // level-th comma entry of the task's column 2. A reached target sends nothing,
                    // but the return below still ends the search.
                    if (!Tables.instance.taskTable.isAtLeast(GameData.base.taskSta[i * 3], GameData.base.taskSta[i * 3 + 1], GameData.base.taskSta[i * 3 + 2])) {
                        MainGame.api.updateTask(i, taskSta[i * 3 + 1] + amount);
                    }
                    return;
                }
            }
        }
    }
}
