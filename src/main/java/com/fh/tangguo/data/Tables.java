/*
 * Creates and loads each data table in turn in its constructor and publishes itself through the
 * static instance field, which BeanBase.changeTask reads. instance is assigned before the first
 * load, so it points at a partly built object while loading runs or if a load throws.
 */
package com.fh.tangguo.data;

/**
 * @explain 数据管理
 */
public final class Tables {
    public static Tables instance;

    public LevelTable levelTable;
    public RewardTable rewardTable;
    public NpcTable npcTable;
    public QuestTable questTable;
    public TaskTable taskTable;
    public RoleTable roleTable;
    public ShopTable shopTable;
    public CheckpointTable checkpointTable;

    public Tables() {
        instance = this;

        levelTable = new LevelTable();
        levelTable.load();

        rewardTable = new RewardTable();
        rewardTable.load();

        npcTable = new NpcTable();
        npcTable.load();

        questTable = new QuestTable();
        questTable.load();

        taskTable = new TaskTable();
        taskTable.load();

        roleTable = new RoleTable();
        roleTable.load();

        shopTable = new ShopTable();
        shopTable.load();

        checkpointTable = new CheckpointTable();
        checkpointTable.load();

    }
}
