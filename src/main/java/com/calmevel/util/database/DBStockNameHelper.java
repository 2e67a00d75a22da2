/*
 * Creates the file "Stock3.db" with three tables that share one layout: an autoincrement id and
 * four text columns. Rows in each table are independent of the others. DBStockNameUtil writes and
 * searches each table through its unsuffixed, 2 and 3 methods.
 */
package com.calmevel.util.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBStockNameHelper extends SQLiteOpenHelper {

    public static final int VERSION = 1;
    /**
     * Has the same name as the table in DBStockLSHelper, but lives in a different file.
     */
    public static final String TABLE_STOCK_NAME = "stock_name";
    /**
     * This table and the next one are reached only through the methods with suffix 2 and 3 in
     * DBStockNameUtil.
     */
    public static final String TABLE_STOCK_NAME_RZRQ = "stock_name_rzrq";
    public static final String TABLE_STOCK_NAME_GGQQ = "stock_name_ggqq";

    public DBStockNameHelper(Context context) {
        super(context, "Stock3.db", null, VERSION);

    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The column order is id, StockId, stockName, stockPY, stockType. DBStockNameUtil reads
        // columns by index 0 to 4, so adding or reordering columns here would shift what it reads.
        String sql_name =
                "CREATE TABLE "
                        + TABLE_STOCK_NAME
                        + "("
                        + DBStockHelper.Stock.TABLE_STOCK_ID
                        + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                        + "StockId"
                        + " VARCHAR,"
                        + "stockName"
                        + " VARCHAR,"
                        + "stockPY"
                        + " VARCHAR,"
                        + "stockType"
                        + " VARCHAR"
                        + ");";
        String sql_name_1 =
                "CREATE TABLE "
                        + TABLE_STOCK_NAME_RZRQ
                        + "("
                        + DBStockHelper.Stock.TABLE_STOCK_ID
                        + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                        + "StockId"
                        + " VARCHAR,"
                        + "stockName"
                        + " VARCHAR,"
                        + "stockPY"
                        + " VARCHAR,"
                        + "stockType"
                        + " VARCHAR"
                        + ");";
        String sql_name_2 =
                "CREATE TABLE "
                        + TABLE_STOCK_NAME_GGQQ
                        + "("
                        + DBStockHelper.Stock.TABLE_STOCK_ID
                        + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                        + "StockId"
                        + " VARCHAR,"
                        + "stockName"
                        + " VARCHAR,"
                        + "stockPY"
                        + " VARCHAR,"
                        + "stockType"
                        + " VARCHAR"
                        + ");";

        // All three tables are created in one onCreate, which SQLiteOpenHelper runs in a
        // transaction. A failure in any statement leaves none of them.
        db.execSQL(sql_name);
        db.execSQL(sql_name_1);
        db.execSQL(sql_name_2);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

}
