package com.fh.tangguo.data;

/**
 * @explain 数据抽象类
 */
public abstract class DataTable {
}
