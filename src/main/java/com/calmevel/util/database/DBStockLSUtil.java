/*
 * Adds, lists, checks for and counts rows of stock_name in StockLS2.db through DBStockLSHelper.
 * Each method opens the database itself and closes it before returning, so no connection is held
 * between calls. Codes are stored with an "ss" prefix on insert and stripped with substring(2) on
 * read. searchStockCode adds the same prefix before matching, so all three methods must agree on
 * it.
 */
package com.calmevel.util.database;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.calmevel.asynctask.type.Stock_Obj;

import java.util.ArrayList;

public class DBStockLSUtil {


    /**
     * Created once per instance; every method asks it for a fresh writable database.
     */
    private DBStockLSHelper dbhelper;


    /**
     * 构造函数
     *
     * @param mContext
     */
    public DBStockLSUtil(Context mContext) {

        dbhelper = new DBStockLSHelper(mContext);
    }

    public void addNewStock(Stock_Obj stock_obj) {
        // stock codes are stored with an "ss" prefix
        String stockSS = "ss" + stock_obj.getCode();
        // String.valueOf turns a null name or pinyin into the text "null" instead of failing. The
        // type is stored as text, and listStock later parses it with Integer.parseInt.
        String stockName = String.valueOf(stock_obj.getName());
        String stockPy = String.valueOf(stock_obj.getStockPY());
        String type = String.valueOf(stock_obj.getType());

        SQLiteDatabase db = dbhelper.getWritableDatabase();
        try {

            db.execSQL("insert into "
                    + DBStockLSHelper.TABLE_STOCK_NAME
                    + "(StockId"
                    + " ,stockName"
                    + " ,stockPY"
                    + " ,stockType"
                    + ") values ( ?,?,?,? )",
                    new Object[]{stockSS, stockName, stockPy, type});


        } catch (SQLException e) {
            // A failed insert is only printed, so the method returns normally and no row is added.
            e.printStackTrace();
        } finally {
            db.close();
        }
    }

    /**
     * 列出所有股票
     */
    public ArrayList<Stock_Obj> listStock() {

        SQLiteDatabase db = dbhelper.getWritableDatabase();


        // Rows come back newest first because id autoincrements.
        Cursor cursor = db.rawQuery("select * from " + DBStockLSHelper.TABLE_STOCK_NAME
                + " order by id desc", null);

        ArrayList<Stock_Obj> arrayList = new ArrayList<>();
        if (cursor != null) {

            try {
                while (cursor.moveToNext()) {
                    // Columns are read by position, 0 to 4, in the order the table was created:
                    // id, StockId, stockName, stockPY, stockType.
                    int stockID = Integer.valueOf(cursor.getString(0));
                    // Removes the two-character prefix, so "ss600000" becomes "600000".
                    String stockCode = cursor.getString(1).substring(2);
                    String stockName = cursor.getString(2);
                    String stockPY = cursor.getString(3);
                    String type = cursor.getString(4);
                    Stock_Obj stock_obj = new Stock_Obj(stockID, stockCode, stockName, stockPY,
                            Integer.parseInt(type));
                    arrayList.add(stock_obj);

                }

            } catch (NumberFormatException e) {
                // A stockType that is not an integer ends the loop. Rows read before it are still
                // returned; later rows are dropped.
                e.printStackTrace();
            } finally {
                cursor.close();
                db.close();
            }

        } else {
            cursor.close();
            db.close();
            return arrayList;
        }

        return arrayList;

    }

    /**
     * Returns true when at least one row has exactly the StockId "ss" plus the code. Duplicate
     * rows also give true, since any nonzero count is enough.
     */
    public boolean searchStockCode(String stockCode) {
        stockCode = "ss" + stockCode;
        SQLiteDatabase db = dbhelper.getWritableDatabase();
        int count = 0;
        Cursor cursor = db.rawQuery("select * from " + DBStockLSHelper.TABLE_STOCK_NAME
                + " where StockId = ?", new String[]{stockCode});
        if (cursor != null) {
            count = cursor.getCount();
            if (count != 0) {
                cursor.close();
                db.close();
                return true;
            } else {
                cursor.close();
                db.close();
            }
        }
        return false;
    }
    public int searchStockCount() {
        SQLiteDatabase db = dbhelper.getWritableDatabase();
        // count(*) yields a single row even when the table is empty, so moveToFirst gives the row
        // count, or 0 for an empty table.
        Cursor cursor = db.rawQuery("select count(*) from " + DBStockLSHelper.TABLE_STOCK_NAME, null);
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
