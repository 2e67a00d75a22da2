/*
 * Provides insert, prefix search and row count for the three tables in Stock3.db. Unsuffixed
 * methods use stock_name, suffix 2 uses stock_name_rzrq and suffix 3 uses stock_name_ggqq. Each
 * call opens the database from the shared helper and closes it before returning. Codes are written
 * as "ss" plus the object's stock id. The search methods add that prefix for the StockId match and
 * strip two characters when building results, so the prefix length must match everywhere it
 * appears.
 */
package com.calmevel.util.database;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.calmevel.asynctask.type.Stock_Obj;

import java.util.ArrayList;

public class DBStockNameUtil {


    /**
     * Shared by all methods; each call opens and closes its own connection from it.
     */
    private DBStockNameHelper dbhelper;


    /**
     * 构造函数
     *
     * @param mContext
     */
    public DBStockNameUtil(Context mContext) {

        dbhelper = new DBStockNameHelper(mContext);
    }

    /**
     * Reads getStockId and getStockName. DBStockLSUtil instead uses getCode and getName. A null
     * name or pinyin is stored as the text "null", and insert errors are only printed.
     */
    public void addNewStock(Stock_Obj stock_obj) {
        // stock codes are stored with an "ss" prefix
        String stockSS = "ss" + stock_obj.getStockId();
        String stockName = String.valueOf(stock_obj.getStockName());
        String stockPy = String.valueOf(stock_obj.getStockPY());
        String type = String.valueOf(stock_obj.getType());

        SQLiteDatabase db = dbhelper.getWritableDatabase();
        try {

            db.execSQL("insert into "
                    + DBStockNameHelper.TABLE_STOCK_NAME
                    + "(StockId"
                    + " ,stockName"
                    + " ,stockPY"
                    + " ,stockType"
                    + ") values ( ?,?,?,? )",
                    new Object[]{stockSS, stockName, stockPy, type});


        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            db.close();
        }
    }
    /**
     * Inserts like addNewStock but into stock_name_rzrq. The tables are written separately, so a
     * row added here is not seen by listLikeStock.
     */
    public void addNewStock2(Stock_Obj stock_obj) {
        String stockSS = "ss" + stock_obj.getStockId();
        String stockName = String.valueOf(stock_obj.getStockName());
        String stockPy = String.valueOf(stock_obj.getStockPY());
        String type = String.valueOf(stock_obj.getType());

        SQLiteDatabase db = dbhelper.getWritableDatabase();
        try {

            db.execSQL("insert into "
                    + DBStockNameHelper.TABLE_STOCK_NAME_RZRQ
                    + "(StockId"
                    + " ,stockName"
                    + " ,stockPY"
                    + " ,stockType"
                    + ") values ( ?,?,?,? )",
                    new Object[]{stockSS, stockName, stockPy, type});


        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            db.close();
        }
    }
    /**
     * Inserts into stock_name_ggqq. Only listLikeStock3 and searchStockCount3 read this table.
     */
    public void addNewStock3(Stock_Obj stock_obj) {
        String stockSS = "ss" + stock_obj.getStockId();
        String stockName = String.valueOf(stock_obj.getStockName());
        String stockPy = String.valueOf(stock_obj.getStockPY());
        String type = String.valueOf(stock_obj.getType());

        SQLiteDatabase db = dbhelper.getWritableDatabase();
        try {

            db.execSQL("insert into "
                    + DBStockNameHelper.TABLE_STOCK_NAME_GGQQ
                    + "(StockId"
                    + " ,stockName"
                    + " ,stockPY"
                    + " ,stockType"
                    + ") values ( ?,?,?,? )",
                    new Object[]{stockSS, stockName, stockPy, type});


        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            db.close();
        }
    }

    /**
     * 模糊查询
     */
    public ArrayList<Stock_Obj> listLikeStock(String searchStr) {

        SQLiteDatabase db = dbhelper.getWritableDatabase();

        // Every pattern matches a prefix. For searchStr "600", StockId is matched against "ss600%"
        // and name and pinyin against "600%", so "ss600000" matches but a code containing "600" in
        // the middle does not. A row matching several fields is returned once. At most 20 rows
        // come back, and with no ORDER BY their order is not fixed. Any % or _ inside searchStr
        // also acts as a LIKE wildcard.
        Cursor cursor = db.rawQuery("select * from " + DBStockNameHelper.TABLE_STOCK_NAME
                + " where StockId"
                + " like ? or stockName like ? or stockPY like ?"
                + " limit 20", new String[]{"ss" + searchStr + "%", searchStr + "%", searchStr + "%"});

        ArrayList<Stock_Obj> arrayList = new ArrayList<>();
        if (cursor != null) {

            try {
                // With no matching rows the method returns the empty list here, and the finally
                // block still closes the database and cursor.
                if (cursor.getCount() != 0) {
                    while (cursor.moveToNext()) {
                        int stockID = Integer.valueOf(cursor.getString(0));
                        // Strips the "ss" prefix, so "ss600000" becomes "600000".
                        String stockCode = cursor.getString(1).substring(2);
                        String stockName = cursor.getString(2);
                        String stockPY = cursor.getString(3);
                        String type = cursor.getString(4);
                        Stock_Obj stock_obj = new Stock_Obj(stockID, stockCode, stockName, stockPY,
                                Integer.parseInt(type));
                        arrayList.add(stock_obj);
                    }
                } else {
                    return arrayList;
                }

            } catch (NumberFormatException e) {
                // A non-numeric stockType ends the loop. Rows already added are returned; later
                // matches are dropped.
                e.printStackTrace();
            } finally {
                db.close();
                cursor.close();
            }

        } else {
            db.close();
            cursor.close();
            return arrayList;
        }

        return arrayList;

    }
    /**
     * Runs the same three-field prefix search as listLikeStock, but on the rzrq table. There is no
     * count check; an empty result simply skips the loop and returns an empty list.
     */
    public ArrayList<Stock_Obj> listLikeStock2(String searchStr) {

        SQLiteDatabase db = dbhelper.getWritableDatabase();

        Cursor cursor = db.rawQuery("select * from " + DBStockNameHelper.TABLE_STOCK_NAME_RZRQ
                + " where StockId"
                + " like ? or stockName like ? or stockPY like ?"
                + " limit 20", new String[]{"ss" + searchStr + "%", searchStr + "%", searchStr + "%"});

        ArrayList<Stock_Obj> arrayList = new ArrayList<>();
        if (cursor != null) {

            try {
                while (cursor.moveToNext()) {
                        int stockID = Integer.valueOf(cursor.getString(0));
                        String stockCode = cursor.getString(1).substring(2);
                        String stockName = cursor.getString(2);
                        String stockPY = cursor.getString(3);
                        String type = cursor.getString(4);
                        Stock_Obj stock_obj = new Stock_Obj(stockID, stockCode, stockName, stockPY,
                                Integer.parseInt(type));
                        arrayList.add(stock_obj);
                    }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            } finally {
                db.close();
                cursor.close();
            }

        } else {
            db.close();
            cursor.close();
            return arrayList;
        }

        return arrayList;

    }

    /**
     * 模糊查询
     */
    public ArrayList<Stock_Obj> listLikeStock3(String searchStr) {

        SQLiteDatabase db = dbhelper.getWritableDatabase();

        // Only StockId and stockPY are matched here, so a search by name alone finds nothing in
        // this table. Two placeholders are filled by the two bind arguments.
        Cursor cursor = db.rawQuery("select * from " + DBStockNameHelper.TABLE_STOCK_NAME_GGQQ
                + " where StockId"
                + " like ? or stockPY like ?"
                + " limit 20", new String[]{"ss" + searchStr + "%", searchStr + "%"});

        ArrayList<Stock_Obj> arrayList = new ArrayList<>();
        if (cursor != null) {

            try {
                while (cursor.moveToNext()) {
                    int stockID = Integer.valueOf(cursor.getString(0));
                    String stockCode = cursor.getString(1).substring(2);
                    String stockName = cursor.getString(2);
                    String stockPY = cursor.getString(3);
                    String type = cursor.getString(4);
                    Stock_Obj stock_obj = new Stock_Obj(stockID, stockCode, stockName, stockPY,
                            Integer.parseInt(type));
                    arrayList.add(stock_obj);
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            } finally {
                db.close();
                cursor.close();
            }

        } else {
            db.close();
            cursor.close();
            return arrayList;
        }

        return arrayList;

    }

    /**
     * count(*) returns one row, so the result is the number of rows in stock_name, or 0 when it is
     * empty.
     */
    public int searchStockCount() {
        SQLiteDatabase db = dbhelper.getWritableDatabase();
        Cursor cursor = db.rawQuery("select count(*) from " + DBStockNameHelper.TABLE_STOCK_NAME, null);
        int count = 0;
        if (cursor != null) {
            try {

                if (cursor.moveToFirst()) {
                    count = cursor.getInt(0);
                } else {

                    return count;
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                cursor.close();
                db.close();
            }
        } else {
            cursor.close();
            db.close();
            return count;
        }
        return count;
    }
    /**
     * Counts the rows in stock_name_rzrq the same way.
     */
    public int searchStockCount2() {
        SQLiteDatabase db = dbhelper.getWritableDatabase();
        Cursor cursor = db.rawQuery("select count(*) from " + DBStockNameHelper.TABLE_STOCK_NAME_RZRQ, null);
        int count = 0;
        if (cursor != null) {
            try {

                if (cursor.moveToFirst()) {
                    count = cursor.getInt(0);
                } else {

                    return count;
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                cursor.close();
                db.close();
            }
        } else {
            cursor.close();
            db.close();
            return count;
        }
        return count;
    }
    /**
     * Counts the rows in stock_name_ggqq the same way.
     */
    public int searchStockCount3() {
        SQLiteDatabase db = dbhelper.getWritableDatabase();
        Cursor cursor = db.rawQuery("select count(*) from " + DBStockNameHelper.TABLE_STOCK_NAME_GGQQ, null);
        int count = 0;
        if (cursor != null) {
            try {

                if (cursor.moveToFirst()) {
                    count = cursor.getInt(0);
                } else {

                    return count;
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                cursor.close();
                db.close();
            }
        } else {
            cursor.close();
            db.close();
            return count;
        }
        return count;
    }

}
