/*
 * Creates the file "StockLS2.db" with one table, stock_name, which has an autoincrement id and
 * four text columns; DBStockLSUtil reads and writes this table.
 */
package com.calmevel.util.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBStockLSHelper extends SQLiteOpenHelper {

    public static final int VERSION = 1;
    /**
     * DBStockNameHelper uses the same table name, but in a different file, so the two tables never
     * share rows.
     */
    public static final String TABLE_STOCK_NAME = "stock_name";

    public DBStockLSHelper(Context context) {
        super(context, "StockLS2.db", null, VERSION);

    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The id column name comes from DBStockHelper.Stock. The other column names are literals
        // that the insert in DBStockLSUtil must repeat exactly.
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
        db.execSQL(sql_name);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

}
