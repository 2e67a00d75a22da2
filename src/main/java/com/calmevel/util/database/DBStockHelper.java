/*
 * Opens a database file named after the constructor's code argument and builds four tables in it
 * the first time the file is created. The nested classes only hold table and column name strings.
 * onCreate joins these strings into CREATE TABLE statements, so any code that reads or writes
 * these tables must use the same constants to match the schema. Each distinct code value gets its
 * own file, and each file starts with the same four empty tables.
 */
package com.calmevel.util.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBStockHelper extends SQLiteOpenHelper {

    /**
     * SQLiteOpenHelper calls onCreate when the file does not exist and calls onUpgrade when the
     * stored version is lower than this value. onUpgrade is empty, so raising this value would
     * leave the tables in existing files unchanged.
     */
    public static final int VERSION = 1;

    /**
     * Stock表Table
     */
    class Stock {
        /**
         * The column constants below are joined into sql in onCreate. Renaming a constant
         * therefore renames the column only in files created after the change.
         */
        public static final String TABLE_STOCK = "stock";

        /**
         * Becomes the INTEGER PRIMARY KEY AUTOINCREMENT column, so SQLite assigns it on insert.
         */
        public static final String TABLE_STOCK_ID = "id";
        public static final String TABLE_STOCK_Code = "StockCode";
        /**
         * OrderIndex and Temp are the only INTEGER columns besides id. StockCode and every column
         * from rongzibuy down are created as VARCHAR, so numbers written there come back as text.
         */
        public static final String TABLE_STOCK_ORDER = "OrderIndex";
        public static final String TABLE_STOCK_TEMP = "Temp";

        public static final String TABLE_STOCK_RZ_BUY = "rongzibuy";
        public static final String TABLE_STOCK_OWN_COUNT = "owncount";
        public static final String TABLE_STOCK_LI_XI = "lixi";
        public static final String TABLE_STOCK_COST = "cost";
        public static final String TABLE_STOCK_TOTAL_POSITION_TYPE = "totalPositionType";
        public static final String TABLE_STOCK_RZRQ = "rzrq";
        public static final String TABLE_STOCK_GGQQ = "ggqq";
        public static final String TABLE_STOCK_TYPE = "type";
        public static final String TABLE_STOCK_NEAR_PRICE = "zuijinPrice";
    }

    /**
     * Stock 收益表 Table
     */
    class Stock_Receipts {
        /**
         * Stock_Receipts and Option_Receipts declare the same column names and differ only in
         * their table name.
         */
        public static final String TABLE_STOCK_RECEIPTS = "stock_shouyi";

        public static final String TABLE_STOCK_RECEIPTS_ID = "id";
        public static final String TABLE_STOCK_RECEIPTS_USER_ID = "UserId";
        public static final String TABLE_STOCK_RECEIPTS_CODE = "StockCode";
        public static final String TABLE_STOCK_RECEIPTS_POSITION_TYPE = "PositionType";
        public static final String TABLE_STOCK_RECEIPTS_TRADING_PRICE = "TradingPrice";
        public static final String TABLE_STOCK_RECEIPTS_TRADING_AMOUNT = "TradingAmount";
        public static final String TABLE_STOCK_RECEIPTS_CONTEST = "IsContest";
        public static final String TABLE_STOCK_RECEIPTS_ADD_DATE = "AddDate";
        /**
         * Created as INTEGER. It is a separate column from the autoincrement key id.
         */
        public static final String TABLE_STOCK_RECEIPTS_ID_DB = "Id_DB";
    }

    /**
     * 期权表
     */
    class Option {
        /**
         * This table is the only one of the four whose key column is not named "id".
         */
        public static final String TABLE_OPTION = "stock_option";

        /**
         * The autoincrement key is "_id". "id" (TABLE_OPTION_ID_) is a separate VARCHAR column, so
         * code reading rows must not mix up the two.
         */
        public static final String TABLE_OPTION_ID = "_id";
        public static final String TABLE_OPTION_ID_ = "id";
        public static final String TABLE_OPTION_ORDER_INDEX = "OrderIndex";
        public static final String TABLE_OPTION_TEMP = "Temp";
        public static final String TABLE_OPTION_NUM = "NUM";

        public static final String TABLE_OPTION_NAME = "name";
        public static final String TABLE_OPTION_STOCK_NAME = "stockName";
        public static final String TABLE_OPTION_STOCK_ID = "stockId";
        public static final String TABLE_OPTION_XJ = "xj";
        public static final String TABLE_OPTION_ZF = "zf";
        public static final String TABLE_OPTION_ZG = "zg";
        public static final String TABLE_OPTION_ZD = "zd";
        public static final String TABLE_OPTION_XL = "xl";
        public static final String TABLE_OPTION_ZDF = "zdf";
        public static final String TABLE_OPTION_JK = "jk";
        public static final String TABLE_OPTION_ZJE = "zje";
        public static final String TABLE_OPTION_CCL = "ccl";
        public static final String TABLE_OPTION_ZJ = "zj";
        public static final String TABLE_OPTION_ZL = "zl";
        public static final String TABLE_OPTION_TYPE = "type";
    }

    /**
     * 期权收益表
     */
    class Option_Receipts {
        /**
         * Gets the same column order as the stock receipts table because sql4 mirrors sql2.
         */
        public static final String TABLE_OPTION_RECEIPTS = "stock_option_shouyi";

        public static final String TABLE_OPTION_RECEIPTS_ID = "id";
        public static final String TABLE_OPTION_RECEIPTS_USER_ID = "UserId";
        public static final String TABLE_OPTION_RECEIPTS_CODE = "StockCode";
        public static final String TABLE_OPTION_RECEIPTS_POSITION_TYPE = "PositionType";
        public static final String TABLE_OPTION_RECEIPTS_TRADING_PRICE = "TradingPrice";
        public static final String TABLE_OPTION_RECEIPTS_TRADING_AMOUNT = "TradingAmount";
        public static final String TABLE_OPTION_RECEIPTS_CONTEST = "IsContest";
        public static final String TABLE_OPTION_RECEIPTS_ADD_DATE = "AddDate";
        public static final String TABLE_OPTION_RECEIPTS_ID_DB = "Id_DB";
    }

    /**
     * The file name is built by string concatenation, so StockCode "600000" gives "Stock600000.db"
     * and a null code gives "Stocknull.db". No database is opened here. The file is created on the
     * first getWritableDatabase or getReadableDatabase call.
     */
    public DBStockHelper(Context context, String StockCode) {
        super(context, "Stock" + StockCode + ".db", null, VERSION);
    }

    /**
     * SQLiteOpenHelper runs onCreate inside a transaction the first time the file is opened. If
     * any of the four statements throws, none of the tables are kept.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // The resulting column order is id, StockCode, OrderIndex, Temp, then nine text columns
        // ending with zuijinPrice. Code that reads a "select *" cursor by index must follow this
        // order.
        String sql =

                "CREATE TABLE "
                        + Stock.TABLE_STOCK
                        + "("
                        + Stock.TABLE_STOCK_ID
                        + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                        + Stock.TABLE_STOCK_Code
                        + " VARCHAR,"
                        + Stock.TABLE_STOCK_ORDER
                        + " INTEGER,"
                        + Stock.TABLE_STOCK_TEMP
                        + " INTEGER,"

                        + Stock.TABLE_STOCK_RZ_BUY
                        + " VARCHAR,"
                        + Stock.TABLE_STOCK_OWN_COUNT
                        + " VARCHAR,"
                        + Stock.TABLE_STOCK_LI_XI
                        + " VARCHAR,"
                        + Stock.TABLE_STOCK_COST
                        + " VARCHAR,"
                        + Stock.TABLE_STOCK_TOTAL_POSITION_TYPE
                        + " VARCHAR,"
                        + Stock.TABLE_STOCK_RZRQ
                        + " VARCHAR,"
                        + Stock.TABLE_STOCK_GGQQ
                        + " VARCHAR,"
                        + Stock.TABLE_STOCK_TYPE
                        + " VARCHAR,"
                        + Stock.TABLE_STOCK_NEAR_PRICE + " VARCHAR" + ");";

        // The order here differs from the order of the constants. IsContest comes before
        // TradingPrice and TradingAmount, so index-based cursor reads must follow this statement,
        // not the nested class.
        String sql2 =

                "CREATE TABLE "
                        + Stock_Receipts.TABLE_STOCK_RECEIPTS
                        + "("
                        + Stock_Receipts.TABLE_STOCK_RECEIPTS_ID
                        + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                        + Stock_Receipts.TABLE_STOCK_RECEIPTS_USER_ID
                        + " VARCHAR,"
                        + Stock_Receipts.TABLE_STOCK_RECEIPTS_CODE
                        + " VARCHAR,"
                        + Stock_Receipts.TABLE_STOCK_RECEIPTS_POSITION_TYPE
                        + " VARCHER,"
                        + Stock_Receipts.TABLE_STOCK_RECEIPTS_CONTEST
                        + " VARCHAR,"
                        + Stock_Receipts.TABLE_STOCK_RECEIPTS_TRADING_PRICE
                        + " VARCHAR,"
                        + Stock_Receipts.TABLE_STOCK_RECEIPTS_TRADING_AMOUNT
                        + " VARCHAR,"
                        + Stock_Receipts.TABLE_STOCK_RECEIPTS_ADD_DATE
                        + " VARCHAR,"
                        + Stock_Receipts.TABLE_STOCK_RECEIPTS_ID_DB + " INTEGER" + ");";

        // The column order is _id, name, OrderIndex, Temp, stockName, stockId, the eleven
        // short-named columns, type, id, NUM. The text column "id" sits near the end, not next to
        // the key.
        String sql3 = "CREATE TABLE " + Option.TABLE_OPTION + "("
                + Option.TABLE_OPTION_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"

                +Option.TABLE_OPTION_NAME + " VARCHAR,"
                +Option.TABLE_OPTION_ORDER_INDEX + " INTEGER,"
                +Option.TABLE_OPTION_TEMP + " INTEGER,"
                +Option.TABLE_OPTION_STOCK_NAME + " VARCHAR,"
                +Option.TABLE_OPTION_STOCK_ID + " VARCHAR,"
                +Option.TABLE_OPTION_XJ + " VARCHAR,"
                +Option.TABLE_OPTION_ZF + " VARCHAR,"
                +Option.TABLE_OPTION_ZG + " VARCHAR,"
                +Option.TABLE_OPTION_ZD + " VARCHAR,"
                +Option.TABLE_OPTION_XL + " VARCHAR,"
                +Option.TABLE_OPTION_ZDF + " VARCHAR,"
                +Option.TABLE_OPTION_JK + " VARCHAR,"
                +Option.TABLE_OPTION_ZJE + " VARCHAR,"
                +Option.TABLE_OPTION_CCL + " VARCHAR,"
                +Option.TABLE_OPTION_ZJ + " VARCHAR,"
                +Option.TABLE_OPTION_ZL + " VARCHAR,"
                +Option.TABLE_OPTION_TYPE + " VARCHAR,"
                +Option.TABLE_OPTION_ID_ + " VARCHAR,"
                +Option.TABLE_OPTION_NUM + " VARCHAR" + ");";

        // Columns appear in the same order as in sql2, with Id_DB last as INTEGER.
        String sql4 = "CREATE TABLE " + Option_Receipts.TABLE_OPTION_RECEIPTS
                + "("
                + Option_Receipts.TABLE_OPTION_RECEIPTS_ID
                + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + Option_Receipts.TABLE_OPTION_RECEIPTS_USER_ID + " VARCHAR,"
                + Option_Receipts.TABLE_OPTION_RECEIPTS_CODE + " VARCHAR,"
                + Option_Receipts.TABLE_OPTION_RECEIPTS_POSITION_TYPE + " VARCHER,"
                + Option_Receipts.TABLE_OPTION_RECEIPTS_CONTEST + " VARCHAR,"
                + Option_Receipts.TABLE_OPTION_RECEIPTS_TRADING_PRICE + " VARCHAR,"
                + Option_Receipts.TABLE_OPTION_RECEIPTS_TRADING_AMOUNT + " VARCHAR,"
                + Option_Receipts.TABLE_OPTION_RECEIPTS_ADD_DATE + " VARCHAR,"
                + Option_Receipts.TABLE_OPTION_RECEIPTS_ID_DB + " INTEGER" + ");";

        // Runs the four statements one after another. The first one to throw stops the rest.
        db.execSQL(sql);
        db.execSQL(sql2);
        db.execSQL(sql3);
        db.execSQL(sql4);
    }

    /**
     * Never called while VERSION stays 1. If VERSION were raised, existing files would keep their
     * old tables, because nothing here alters or recreates them.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

}
