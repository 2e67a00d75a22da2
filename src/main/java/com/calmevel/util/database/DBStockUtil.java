/*
 * Wraps a SQLite database reached through DBStockHelper. It holds a watch list of stock codes
 * (stock), a list of option entries (stock_option), trade records for each (stock_shouyi and
 * stock_option_shouyi) and an option trade log. Each method gets the database from the helper on
 * its own and runs its own statements, so no cursor or open state is shared between calls. Codes
 * and names are written quoted with a two-character "ss" prefix, and most readers strip it again
 * with substring(2), so writers and readers have to stay in step on that prefix. Option figures
 * come from chaining searchOptionCode, searchShouYi2_option and the per-position-type sums in
 * getEachOptionCall and getEachOptionPut.
 */
package com.calmevel.util.database;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.calmevel.asynctask.type.AddShouYiEntry;
import com.calmevel.asynctask.type.GetStockRightList;
import com.calmevel.asynctask.type.QqGetMyAccount;
import com.calmevel.asynctask.type.User_Obj;
import com.calmevel.bean.Option_tradelist;
import com.calmevel.util.L;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class DBStockUtil {
	/**
	 * The only instance state. Every method asks this helper for a fresh database handle and does
	 * not keep the handle in a field.
	 */
	private DBStockHelper dbhelper;

	/**
	 * The name is handed straight to DBStockHelper. The helper's constructor decides what it
	 * selects, because this class never uses it again.
	 */
	public DBStockUtil(Context context, String name) {
		dbhelper = new DBStockHelper(context, name);
	}

	/**
	 * Inserts one trade row into stock_shouyi. Every value except the stock code and AddDate is
	 * written without quotes, so the getters must return numeric literal text. For example, a
	 * price of "12.5" becomes 12.5 in the SQL, while empty text produces invalid SQL. That
	 * SQLException is caught, printed and dropped, and the finally block closes the database
	 * either way.
	 */
	public void addShouYi(AddShouYiEntry entry) {
		SQLiteDatabase db = dbhelper.getWritableDatabase();
		// The code is stored as 'ss' + code, for example '600000' becomes 'ss600000'. The lookups
		// in searchShouYi2 and the delete and select methods all rebuild the same form to match
		// it.
		StringBuilder stockcode = new StringBuilder();
		stockcode.append("'");
		stockcode.append("ss");
		stockcode.append(entry.getStockCode());
		stockcode.append("'");
		StringBuilder sb = new StringBuilder();
		sb.append("insert into stock_shouyi (UserId, StockCode, PositionType, IsContest, TradingPrice, TradingAmount, AddDate, Id_DB) values (");
		sb.append(entry.getUserId());
		sb.append(", ");
		sb.append(stockcode);
		sb.append(", ");
		sb.append(entry.getPositionType());
		sb.append(", ");
		sb.append(entry.getIsContest());
		sb.append(", ");
		sb.append(entry.getTradingPrice());
		sb.append(", ");
		sb.append(entry.getTradingAmount());
		sb.append(", '");
		sb.append(entry.getAddDate());
		sb.append("', ");
		// The entry's id fills Id_DB. removeShouYi and searchId_DB later find the row through this
		// column.
		sb.append(entry.getId());
		sb.append(")");
		try {
			db.execSQL(sb.toString());
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			db.close();
		}
	}

	/**
	 * Same statement shape as addShouYi but aimed at stock_option_shouyi. searchShouYi2_option
	 * reads these rows back, matching StockCode against 'ss' + the option name.
	 */
	public void addShouYi_option(AddShouYiEntry entry) {
		SQLiteDatabase db = dbhelper.getWritableDatabase();
		StringBuilder stockcode = new StringBuilder();
		stockcode.append("'");
		stockcode.append("ss");
		stockcode.append(entry.getStockCode());
		stockcode.append("'");
		StringBuilder sb = new StringBuilder();
		sb.append("insert into stock_option_shouyi (UserId, StockCode, PositionType, IsContest, TradingPrice, TradingAmount, AddDate, Id_DB) values (");
		sb.append(entry.getUserId());
		sb.append(", ");
		sb.append(stockcode);
		sb.append(", ");
		sb.append(entry.getPositionType());
		sb.append(", ");
		sb.append(entry.getIsContest());
		sb.append(", ");
		sb.append(entry.getTradingPrice());
		sb.append(", ");
		sb.append(entry.getTradingAmount());
		sb.append(", '");
		sb.append(entry.getAddDate());
		sb.append("', ");
		sb.append(entry.getId());
		sb.append(")");
		try {
			db.execSQL(sb.toString());
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			db.close();
		}
	}

	/**
	 * Adds a watch-list row to stock. index and temp go in unquoted as integers, and rzrq, ggqq
	 * and type are quoted as text. Unlike most methods here there is no try block, so an
	 * SQLException from execSQL reaches the caller.
	 */
	public void addStock(String code, int index, int temp, String rzrq,
			String ggqq, String type) {
		StringBuilder code1 = new StringBuilder();
		code1.append("'");
		code1.append("ss");
		code1.append(code);
		code1.append("'");
		StringBuilder sb = new StringBuilder();
		sb.append("insert into stock(StockCode ,");
		sb.append("OrderIndex ,");
		sb.append("Temp ,");
		sb.append("rzrq ,");
		sb.append("ggqq ,");
		sb.append("type");
		sb.append(") values ( ");
		sb.append(code1);
		sb.append(",");
		sb.append(index);
		sb.append(",");
		// Temp decides which list the row joins. searchTemp and its variants read only Temp = 0
		// rows, and deleteTemp removes exactly those rows.
		sb.append(temp);
		sb.append(",'");
		sb.append(rzrq);
		sb.append("','");
		sb.append(ggqq);
		sb.append("','");
		sb.append(type);
		sb.append("'");
		sb.append(")");
		SQLiteDatabase db = dbhelper.getWritableDatabase();
		db.execSQL(sb.toString());
		db.close();
	}

	/**
	 * Inserts one stock_option row from a GetStockRightList. Both name and stockId get the "ss"
	 * prefix, which searchOptionCode later strips from both. stockName and the quote fields (xj
	 * through NUM) are quoted without a prefix. OrderIndex and Temp are written as bare integers.
	 */
	public void addStock_option(GetStockRightList list) {
		StringBuilder name1 = new StringBuilder();
		name1.append("'");
		name1.append("ss");
		name1.append(list.getName());
		name1.append("'");

		int orderIndex1 = list.getOrderIndex();
		int temp1 = list.getTemp();

		StringBuilder stockName = new StringBuilder();
		stockName.append("'");
		stockName.append(list.getStockName());
		stockName.append("'");

		StringBuilder stockId = new StringBuilder();
		stockId.append("'");
		stockId.append("ss");
		stockId.append(list.getStockId());
		stockId.append("'");

		StringBuilder xj = new StringBuilder();
		xj.append("'");
		xj.append(list.getXj());
		xj.append("'");

		StringBuilder zf = new StringBuilder();
		zf.append("'");
		zf.append(list.getZf());
		zf.append("'");

		StringBuilder zg = new StringBuilder();
		zg.append("'");
		zg.append(list.getZg());
		zg.append("'");

		StringBuilder zd = new StringBuilder();
		zd.append("'");
		zd.append(list.getZd());
		zd.append("'");

		StringBuilder xl = new StringBuilder();
		xl.append("'");
		xl.append(list.getXl());
		xl.append("'");

		StringBuilder zdf = new StringBuilder();
		zdf.append("'");
		zdf.append(list.getZdf());
		zdf.append("'");

		StringBuilder jk = new StringBuilder();
		jk.append("'");
		jk.append(list.getJk());
		jk.append("'");

		StringBuilder zje = new StringBuilder();
		zje.append("'");
		zje.append(list.getZje());
		zje.append("'");

		StringBuilder ccl = new StringBuilder();
		ccl.append("'");
		ccl.append(list.getCcl());
		ccl.append("'");

		StringBuilder zj = new StringBuilder();
		zj.append("'");
		zj.append(list.getZj());
		zj.append("'");

		StringBuilder zl = new StringBuilder();
		zl.append("'");
		zl.append(list.getZl());
		zl.append("'");

		StringBuilder type = new StringBuilder();
		type.append("'");
		type.append(list.getType());
		type.append("'");

		StringBuilder id = new StringBuilder();
		id.append("'");
		id.append(list.getId());
		id.append("'");

		StringBuilder num = new StringBuilder();
		num.append("'");
		num.append(list.getNUM());
		num.append("'");

		// The column list and the values list must stay in the same order, 19 entries each. Adding
		// a column means adding it at the same position in both halves.
		StringBuilder sb = new StringBuilder();
		sb.append("insert into stock_option(name ,");
		sb.append("OrderIndex ,");
		sb.append("Temp ,");
		sb.append("stockName" + " ,");
		sb.append("stockId" + " ,");
		sb.append("xj" + " ,");
		sb.append("zf" + " ,");
		sb.append("zg" + " ,");
		sb.append("zd" + " ,");
		sb.append("xl" + " ,");
		sb.append("zdf" + " ,");
		sb.append("jk" + " ,");
		sb.append("zje" + " ,");
		sb.append("ccl" + " ,");
		sb.append("zj" + " ,");
		sb.append("zl" + " ,");
		sb.append("type" + " ,");
		sb.append("id" + " ,");
		sb.append("NUM");
		sb.append(") values ( ");
		sb.append(name1);
		sb.append(",");
		sb.append(orderIndex1);
		sb.append(",");
		sb.append(temp1);
		sb.append(",");
		sb.append(stockName);
		sb.append(",");
		sb.append(stockId);
		sb.append(",");
		sb.append(xj);
		sb.append(",");
		sb.append(zf);
		sb.append(",");
		sb.append(zg);
		sb.append(",");
		sb.append(zd);
		sb.append(",");
		sb.append(xl);
		sb.append(",");
		sb.append(zdf);
		sb.append(",");
		sb.append(jk);
		sb.append(",");
		sb.append(zje);
		sb.append(",");
		sb.append(ccl);
		sb.append(",");
		sb.append(zj);
		sb.append(",");
		sb.append(zl);
		sb.append(",");
		sb.append(type);
		sb.append(",");
		sb.append(id);
		sb.append(",");
		sb.append(num);
		sb.append(")");
		SQLiteDatabase db = dbhelper.getWritableDatabase();
		db.execSQL(sb.toString());
		db.close();
	}

	/**
	 * Removes every option trade row for a user. userId is spliced in unquoted, so it must be
	 * numeric text; anything else makes the statement fail, and that failure is only printed.
	 */
	public void deleteOptionShouYiData(String userId) {
		SQLiteDatabase db = dbhelper.getWritableDatabase();
		try {
			db.execSQL("delete from stock_option_shouyi where UserId = "
					+ userId);
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			db.close();
		}
	}

	/**
	 * Deletes the watch-list row whose StockCode equals 'ss' + code. If nothing matches, nothing
	 * changes and no error is raised.
	 */
	public void deleteStockCode(String code) {
		StringBuilder sb = new StringBuilder();
		sb.append("'");
		sb.append("ss");
		sb.append(code);
		sb.append("'");
		SQLiteDatabase db = dbhelper.getWritableDatabase();
		try {
			db.execSQL("delete from stock where StockCode = " + sb.toString());
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			db.close();
		}
	}

	/**
	 * Deletes all stock_shouyi rows for a code across every UserId, because the WHERE clause
	 * filters only on StockCode.
	 */
	public void deleteStockCodeBS(String code) {
		StringBuilder sb = new StringBuilder();
		sb.append("'");
		sb.append("ss");
		sb.append(code);
		sb.append("'");
		SQLiteDatabase db = dbhelper.getWritableDatabase();
		try {
			db.execSQL("delete from stock_shouyi where StockCode = "
					+ sb.toString());
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			db.close();
		}
	}

	/**
	 * Option counterpart of deleteStockCodeBS. The code here is the option name that
	 * addShouYi_option stored, and rows are removed for all users.
	 */
	public void deleteStockCodeBS_option(String code) {
		StringBuilder sb = new StringBuilder();
		sb.append("'");
		sb.append("ss");
		sb.append(code);
		sb.append("'");
		SQLiteDatabase db = dbhelper.getWritableDatabase();
		try {
			db.execSQL("delete from stock_option_shouyi where StockCode = "
					+ sb.toString());
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			db.close();
		}
	}

	/**
	 * The statement is logged through L.e before it runs, so the exact SQL shows up even when
	 * execSQL then throws.
	 */
	public void deleteStockCode_option(String name) {
		StringBuilder sb = new StringBuilder();
		sb.append("'");
		sb.append("ss");
		sb.append(name);
		sb.append("'");
		SQLiteDatabase db = dbhelper.getWritableDatabase();
		try {
			String string = "delete from stock_option where name = " + sb.toString();
			L.e(string);
			db.execSQL(string);
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			db.close();
		}
	}

	/**
	 * Removes all stock trade rows for a user, whatever the code. userId is unquoted, as in
	 * deleteOptionShouYiData.
	 */
	public void deleteStockShouYiData(String userId) {
		SQLiteDatabase db = dbhelper.getWritableDatabase();
		try {
			db.execSQL("delete from stock_shouyi where UserId = " + userId);
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			db.close();
		}
	}

	/**
	 * Removes every watch-list row still marked Temp = 0. updateStockTemp sets a row's Temp to 1,
	 * which is what keeps it from being removed here.
	 */
	public void deleteTemp() {
		SQLiteDatabase db = dbhelper.getWritableDatabase();
		try {
			db.execSQL("delete from stock where Temp = 0");
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			db.close();
		}
	}

	/**
	 * Option counterpart of deleteTemp. Only rows that updateOptionTemp moved to Temp = 1 survive.
	 */
	public void deleteTemp_option() {
		SQLiteDatabase db = dbhelper.getWritableDatabase();
		try {
			db.execSQL("delete from stock_option where Temp = 0");
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			db.close();
		}
	}

	/* 按现价汇总各期权的持仓价值，跳过“期权账户”这一条 */
	public double getAllOptionShouYi(String userId) {
		// Returns 0 when there are one or fewer Temp = 0 option rows. With a single row, the sum
		// is skipped even if that row is not the one named "期权账户".
		double allShouYi = 0;
		List<GetStockRightList> listStockId = searchOptionCode();
		if (listStockId.size() > 1) {
			double price = 0;
			long shouyiCall = 0;
			long shouyiPut = 0;
			for (GetStockRightList data : listStockId) {
				// The compared name has already had its prefix removed by searchOptionCode, so the
				// literal is matched without "ss".
				if (!data.getName().equals("期权账户")) {
					// xj is parsed from stored text. A null or non-numeric xj throws out of this
					// method uncaught, because nothing here handles the parse.
					price = Double.parseDouble(data.getXj());
					shouyiCall = getEachOptionCall(userId, data.getName());
					shouyiPut = getEachOptionPut(userId, data.getName());
					
					// Each row adds price × (put + call). For example, xj "1.5" with call 10 and
					// put -4 gives 1.5 × 6 = 9.0. Each call and put query opens the database
					// again, so cost grows with the number of rows.
					allShouYi = allShouYi + price * shouyiPut + shouyiCall * price;
				}
			}
		}
		return allShouYi;
	}

	/* 类型0的成交量减去类型3的成交量 */
	public long getEachOptionCall(String userId, String stockId){
		// Nets the TradingAmount of position type 0 rows against type 3 rows for one user and
		// option. For example, type 0 amounts of 10 and 5 with a type 3 amount of 4 give 11. Other
		// types are ignored, and a non-integer amount throws NumberFormatException to the caller.
		long shouyi = 0;
		List<AddShouYiEntry> list = searchShouYi2_option(userId, stockId);
		// searchShouYi2_option always returns a list, so in practice this branch is reached
		// through the empty case and yields 0.
		if(list == null || list.size() == 0){
			return 0;
		}else{
			
			for(AddShouYiEntry entry : list){
				long amount = Long.parseLong(entry.getTradingAmount());
				if(entry.getPositionType().equals("0")){
					shouyi = shouyi + amount;
				}else if(entry.getPositionType().equals("3")){
					shouyi = shouyi - amount;
				}
			}
			return shouyi;
		}
		
	}

	/* 按给定价格估算的收益率 */
	public double getEachOptionCostByPrice(String userId, String stockId, double price){
		// The option rows are read three times: once here and once inside each of
		// getEachOptionCall and getEachOptionPut. Rows added between those reads could make the
		// totals disagree.
		double shouyi = 0;
		List<AddShouYiEntry> list = searchShouYi2_option(userId, stockId);
		long call = this.getEachOptionCall(userId, stockId);
		long put = this.getEachOptionPut(userId, stockId);
		if(list == null || list.size() == 0){
			return 0;
		}else{
			// Types 1 and 3 add amount × price into baozhengJin, while types 0 and 2 add into
			// caolicangjun. Other types count in neither total.
			double baozhengJin = 0;
			double caolicangjun = 0;
			for(AddShouYiEntry entry : list){
				long amount = Long.parseLong(entry.getTradingAmount());
				double price1 = Double.parseDouble(entry.getTradingPrice());
				if(entry.getPositionType().equals("0")){
					caolicangjun = caolicangjun + amount * price1;
				}else if(entry.getPositionType().equals("1")){
					baozhengJin = baozhengJin + amount * price1;
				}else if(entry.getPositionType().equals("2")){
					caolicangjun = caolicangjun + amount * price1;
				}else if(entry.getPositionType().equals("3")){
					baozhengJin = baozhengJin + amount * price1;
				}
			}
			// Ratio of gain to the type 0/2 cost. For example, one type 0 row of 10 at 2.0 gives
			// caolicangjun 20 and call 10; at price 2.5 the result is (0 + 25 − 20) / 20 = 0.25.
			// With no type 0 or 2 rows, caolicangjun is 0 and double division returns Infinity or
			// NaN rather than throwing.
			shouyi = (baozhengJin + (call * price + put * price) - caolicangjun) / caolicangjun;
			return shouyi;
		}
		
	}

	/* 类型2的成交量减去类型1的成交量 */
	public long getEachOptionPut(String userId, String stockId) {
		// Nets type 2 amounts against type 1 amounts for one user and option. For example, 8 in
		// type 2 and 3 in type 1 give 5. A negative result is returned as is.
		long shouyi = 0;
		List<AddShouYiEntry> list = searchShouYi2_option(userId, stockId);
		if(list == null || list.size() == 0){
			return 0;
		}else{
			
			for(AddShouYiEntry entry : list){
				long amount = Long.parseLong(entry.getTradingAmount());
				if(entry.getPositionType().equals("2")){
					shouyi = shouyi + amount;
				}else if(entry.getPositionType().equals("1")){
					shouyi = shouyi - amount;
				}
			}
			return shouyi;
		}
	}

	/**
	 * Sums getOptionBaoZhengJin over every Temp = 0 option row except the one named "期权账户". Unlike
	 * getAllOptionShouYi, a single row is still summed.
	 */
	public double getOptionAccountBaoZhengJin(String userId) {
		double allBaoZhengJin = 0;
		ArrayList<GetStockRightList> listStockId = searchOptionCode();
		// searchOptionCode always builds a new list, so only the size check can lead to the early
		// 0.
		if(listStockId == null || listStockId.size() == 0){
			return 0;
		}else{
			for (GetStockRightList data : listStockId) {
				if (!data.getName().equals("期权账户")) {
					allBaoZhengJin = allBaoZhengJin + this.getOptionBaoZhengJin(userId, data.getName());
				}
			}
			return allBaoZhengJin;
		}
	}

	/* 单只股票的保证金 */
	public double getOptionBaoZhengJin(String userId, String stockId) {
		// Adds amount × price for type 2 rows and subtracts it for type 3 rows. For example, type
		// 2 5 at 3.0 and type 3 2 at 3.0 give 15 − 6 = 9.0. Types 0 and 1 do not count here.
		double shouyi = 0;
		List<AddShouYiEntry> list = searchShouYi2_option(userId, stockId);
		if(list == null || list.size() == 0){
			return 0;
		}else{
			
			for(AddShouYiEntry entry : list){
				long amount = Long.parseLong(entry.getTradingAmount());
				double price = Double.parseDouble(entry.getTradingPrice());
				if(entry.getPositionType().equals("2")){
					shouyi = shouyi + amount * price;
				}else if(entry.getPositionType().equals("3")){
					shouyi = shouyi - amount * price;
				}
			}
			return shouyi;
		}
	}

	/**
	 * Deletes the single stock trade whose Id_DB equals the id written by addShouYi. If no row has
	 * that id, the call does nothing.
	 */
	public void removeShouYi(int id) {
		SQLiteDatabase db = dbhelper.getWritableDatabase();
		try {
			db.execSQL("delete from stock_shouyi where Id_DB = " + id);
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			db.close();
		}
	}

	/**
	 * Option counterpart of removeShouYi, matching Id_DB in stock_option_shouyi.
	 */
	public void removeShouYi_option(int id) {
		SQLiteDatabase db = dbhelper.getWritableDatabase();
		try {
			db.execSQL("delete from stock_option_shouyi where Id_DB = " + id);
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			db.close();
		}
	}

	/**
	 * Reads cost from the first matching stock row. It returns 0 when there is no row, when the
	 * value is null, or when the text is not a number, because the NumberFormatException is
	 * caught. Column names in SQLite ignore case, so stockcode matches StockCode.
	 */
	public double searchCost(String code) {
		double cost = 0;
		StringBuilder sbcode = new StringBuilder();
		sbcode.append("'");
		sbcode.append("ss");
		sbcode.append(code);
		sbcode.append("'");
		SQLiteDatabase db = dbhelper.getWritableDatabase();
		Cursor c = db.rawQuery(
				"select cost from stock where stockcode = " + sbcode.toString(), null);

		if (c != null) {
			try {
				if (c.moveToFirst()) {
					if (c.getString(0) != null) {
						cost = Double.valueOf(c.getString(0));
					}
				}
			} catch (NumberFormatException e) {
				e.printStackTrace();
			} finally {
				db.close();
				c.close();
			}
		} else {
			db.close();
			c.close();
		}
		return cost;
	}

	/* 是否已经存在这条数据 */
	public boolean searchId_DB(int id) {
		boolean flag = false;
		SQLiteDatabase db = dbhelper.getWritableDatabase();
		Cursor c = db.rawQuery("select * from stock_shouyi where Id_DB = " + id,
				null);
		if (c != null) {
			try {
				if (c.getCount() != 0) {
					flag = true;
				} else {
					flag = false;
				}
				db.close();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				db.close();
				c.close();
			}
		} else {
			db.close();
			c.close();
		}
		return flag;
	}
	
	/**
	 * Same lookup pattern as searchCost, but for the lixi column, with the same fallback to 0.
	 */
	public double searchLixi(String code) {
		double lixi = 0;
		StringBuilder sbcode = new StringBuilder();
		sbcode.append("'");
		sbcode.append("ss");
		sbcode.append(code);
		sbcode.append("'");
		SQLiteDatabase db = dbhelper.getWritableDatabase();
		Cursor c = db.rawQuery(
				"select lixi from stock where stockcode = " + sbcode.toString(), null);

		if (c != null) {
			try {
				if (c.moveToFirst()) {
					if (c.getString(0) != null) {
						lixi = Double.valueOf(c.getString(0));
					}
				}
			} catch (NumberFormatException e) {
				e.printStackTrace();
			} finally {
				db.close();
				c.close();
			}
		} else {
			db.close();
			c.close();
		}
		return lixi;
	}

	/**
	 * SQL max over an empty table yields NULL rather than a row-less result, so moveToFirst still
	 * succeeds and the value comes from getInt on that NULL.
	 */
	public int searchMaxOrderIndex() {
		int index = 0;
		SQLiteDatabase db = dbhelper.getWritableDatabase();
		Cursor c = db.rawQuery("select max(OrderIndex) from stock", null);

		if (c != null && c.moveToFirst()) {
			index = c.getInt(0);
		} else {
			db.close();
			c.close();
		}
		return index;
	}

	/**
	 * Option counterpart of searchMaxOrderIndex, reading OrderIndex from stock_option.
	 */
	public int searchMaxOrderIndex_option() {
		int index = 0;
		SQLiteDatabase db = dbhelper.getWritableDatabase();
		Cursor c = db.rawQuery("select max(OrderIndex) from stock_option", null);

		if (c != null && c.moveToFirst()) {
			index = c.getInt(0);
		} else {
			db.close();
			c.close();
		}
		return index;
	}

	/**
	 * Lists Temp = 0 option rows with the highest OrderIndex first. Both name and stockId are
	 * stored with the "ss" prefix, which substring(2) removes; a null in either column throws
	 * NullPointerException from that call.
	 */
	public ArrayList<GetStockRightList> searchOptionCode() {
		ArrayList<GetStockRightList> list = new ArrayList<GetStockRightList>();
		SQLiteDatabase db = dbhelper.getWritableDatabase();
		Cursor c = db
				.rawQuery(
						"select * from stock_option where Temp = 0 order by OrderIndex desc",
						null);

		if (c != null) {
			while (c.moveToNext()) {
				
				String stockName = c.getString(c.getColumnIndex("stockName"));
				String stockId = c.getString(c.getColumnIndex("stockId"));
				String name = c.getString(c.getColumnIndex("name"));
				String zf = c.getString(c.getColumnIndex("zf"));
				String xj = c.getString(c.getColumnIndex("xj"));
				name = name.substring(2);
				stockId = stockId.substring(2);
				// Only stockName, stockId, name, zf and xj are carried over. Other stock_option
				// columns such as xl or NUM are not loaded into the returned objects.
				GetStockRightList data = new GetStockRightList(stockName, stockId, name, zf, xj);
				list.add(data);
			}
			db.close();
			c.close();
		}
		return list;
	}

	/**
	 * Returns true if any stock_option row has name 'ss' + option, however many rows match.
	 */
	public boolean searchOptionCode(String option) {
		boolean flag = false;
		StringBuilder op = new StringBuilder();
		op.append("'");
		op.append("ss");
		op.append(option);
		op.append("'");
		SQLiteDatabase db = dbhelper.getWritableDatabase();
		Cursor c = db.rawQuery("select * from stock_option where name = "
				+ op.toString(), null);

		if (c != null) {
			if (c.getCount() != 0) {
				flag = true;
				db.close();
			}else{
				c.close();
			}
		}
		return flag;
	}

	/**
	 * Returns the zf, xj and xl of the first option row with that name, or null if none exists.
	 * These are the same three columns updateStock_option_account writes. The first two
	 * constructor arguments are always empty strings.
	 */
	public QqGetMyAccount searchOptionCodeByName(String option) {
		QqGetMyAccount data = null;
		StringBuilder op = new StringBuilder();
		op.append("'");
		op.append("ss");
		op.append(option);
		op.append("'");
		SQLiteDatabase db = dbhelper.getWritableDatabase();
		Cursor c = db.rawQuery("select * from stock_option where name = "
				+ op.toString(), null);

		if (c != null) {
			if(c.moveToFirst()){
				String xj = c.getString(c.getColumnIndex("xj"));
				String zf = c.getString(c.getColumnIndex("zf"));
				String xl = c.getString(c.getColumnIndex("xl"));
				// The argument order is zf, then xj, then xl, which is not the order they were
				// read.
				data = new QqGetMyAccount("", "", zf, xj, xl);
			}
			db.close();
			c.close();
		}
		return data;
	}

	/**
	 * owncount is parsed as a float and then cast to long, so a stored "12.7" returns 12 rather
	 * than rounding. A missing row or null value returns 0.
	 */
	public long searchOwnCount(String code) {
		long count = 0;
		StringBuilder sbcode = new StringBuilder();
		sbcode.append("'");
		sbcode.append("ss");
		sbcode.append(code);
		sbcode.append("'");
		SQLiteDatabase db = dbhelper.getWritableDatabase();
		Cursor c = db
				.rawQuery("select owncount from stock where stockcode = "
						+ sbcode.toString(), null);

		if (c != null) {
			try {
				if (c.moveToFirst()) {
					if (c.getString(0) != null) {
						count = (long) Float.parseFloat((c.getString(0)));
					}
				}
			} catch (NumberFormatException e) {
				e.printStackTrace();
			} finally {
				c.close();
				db.close();
			}
		} else {
			c.close();
			db.close();
		}
		return count;
	}

	/**
	 * Returns a two-element array {rzrq, ggqq}. Both stay null when no row matches or when rzrq,
	 * the first selected column, is null, even if ggqq has a value.
	 */
	public String[] searchRZRQandGGQQ(String code) {
		String[] result = new String[2];
		String sub;
		String url;
		StringBuilder sbcode = new StringBuilder();
		sbcode.append("'");
		sbcode.append("ss");
		sbcode.append(code);
		sbcode.append("'");
		SQLiteDatabase db = dbhelper.getWritableDatabase();
		Cursor c = db
				.rawQuery(
						"select rzrq,ggqq from stock where stockcode = "
								+ sbcode.toString(), null);
		
		if (c != null) {
			try {
				if (c.moveToFirst()) {
					if (c.getString(0) != null) {
						url = c.getString(c.getColumnIndex("rzrq"));
						sub = c.getString(c.getColumnIndex("ggqq"));
						result[0] = url;
						result[1] = sub;
					}
				}
			} catch (NumberFormatException e) {
				e.printStackTrace();
			} finally {
				db.close();
				c.close();
			}
		} else {
			db.close();
			c.close();
		}
		return result;
	}

	/**
	 * Reads rongzibuy for the code with the same 0 fallback on a missing, null or non-numeric
	 * value as searchCost.
	 */
	public double searchRongZiBuy(String code) {
		double amount = 0;
		StringBuilder str = new StringBuilder();
		str.append("'");
		str.append("ss");
		str.append(code);
		str.append("'");
		SQLiteDatabase db = dbhelper.getWritableDatabase();
		Cursor c = db.rawQuery(
				"select rongzibuy from stock where stockcode = "
						+ str.toString(), null);

		if (c != null) {
			try {
				if (c.moveToFirst()) {
					if (c.getString(0) != null) {
						amount = Double.valueOf(c.getString(0));
					}
				}
			} catch (NumberFormatException e) {
				e.printStackTrace();
			} finally {
				db.close();
				c.close();
			}
		} else {
			db.close();
			c.close();
		}
		return amount;
	}

	/**
	 * Returns one user's trades of a given position type across all codes, sorted by AddDate.
	 * AddDate was inserted as quoted text, so this sort is by text. Both userId and positionType
	 * are spliced in unquoted.
	 */
	public List<AddShouYiEntry> searchShouYi(String userId, String positionType) {
		SQLiteDatabase db = dbhelper.getReadableDatabase();
		List<AddShouYiEntry> list = new ArrayList<AddShouYiEntry>();
		Cursor c = db.rawQuery("select * from stock_shouyi where UserId = "
				+ userId + " and PositionType = " + positionType
				+ " order by AddDate asc", null);
		if (c != null) {
			try {
				while (c.moveToNext()) {
					// Columns are read by position: 0 is parsed as the int id and 1 to 7 supply
					// the other fields. A change in stock_shouyi's column order would silently
					// shuffle the fields.
					int id = Integer.valueOf(c.getString(0));
					String MyEntry_UserId = c.getString(1);
					String MyEntry_StockCode = c.getString(2);
					// This overload strips the "ss" prefix from the code, so callers get the bare
					// code back.
					MyEntry_StockCode = MyEntry_StockCode.substring(2);
					String MyEntry_TradingPrice = c.getString(3);
					String MyEntry_TradingAmount = c.getString(4);
					String MyEntry_IsContest = c.getString(5);
					String MyEntry_AddDate = c.getString(6);
					String MyEntry_PositionType = c.getString(7);
					AddShouYiEntry entry = new AddShouYiEntry(id, MyEntry_UserId,
							MyEntry_StockCode, MyEntry_TradingPrice,
							MyEntry_TradingAmount, MyEntry_IsContest,
							MyEntry_AddDate, MyEntry_PositionType);
					list.add(entry);
				}
			} catch (NumberFormatException e) {
				e.printStackTrace();
			} finally {
				db.close();
				c.close();
			}
		} else {
			db.close();
			c.close();
		}
		return list;
	}

	/**
	 * Same filter as the two-argument overload with StockCode added. Here the prefix is not
	 * stripped, so MyEntry_StockCode still starts with "ss", and column 0 rather than column 8
	 * provides the id.
	 */
	public List<AddShouYiEntry> searchShouYi(String userId, String stockCode, String positionType) {
		StringBuilder sb = new StringBuilder();
		sb.append("'");
		sb.append("ss");
		sb.append(stockCode);
		sb.append("'");
		SQLiteDatabase db = dbhelper.getReadableDatabase();
		List<AddShouYiEntry> list = new ArrayList<AddShouYiEntry>();
		Cursor c = db.rawQuery("select * from stock_shouyi where UserId = "
				+ userId + " and StockCode = " + sb.toString() + " and PositionType = "
				+ positionType, null);
		if (c != null) {
			try {
				while (c.moveToNext()) {
					int id = Integer.valueOf(c.getString(0));
					String MyEntry_UserId = c.getString(1);
					String MyEntry_StockCode = c.getString(2);
					String MyEntry_TradingPrice = c.getString(3);
					String MyEntry_TradingAmount = c.getString(4);
					String MyEntry_IsContest = c.getString(5);
					String MyEntry_AddDate = c.getString(6);
					String MyEntry_PositionType = c.getString(7);
					AddShouYiEntry entry = new AddShouYiEntry(id, MyEntry_UserId,
							MyEntry_StockCode, MyEntry_TradingPrice,
							MyEntry_TradingAmount, MyEntry_IsContest,
							MyEntry_AddDate, MyEntry_PositionType);
					list.add(entry);
				}
			} catch (NumberFormatException e) {
				e.printStackTrace();
			} finally {
				db.close();
				c.close();
			}
		} else {
			db.close();
			c.close();
		}
		return list;
	}

	/**
	 * All stock trades for one user and code. Unlike searchShouYi, the id comes from column 8
	 * (Id_DB by insert order) and the code keeps its prefix.
	 */
	public List<AddShouYiEntry> searchShouYi2(String userId, String stockCode) {
		StringBuilder sb = new StringBuilder();
		sb.append("'");
		sb.append("ss");
		sb.append(stockCode);
		sb.append("'");
		SQLiteDatabase db = dbhelper.getReadableDatabase();
		List<AddShouYiEntry> list = new ArrayList<AddShouYiEntry>();
		Cursor c = db.rawQuery("select * from stock_shouyi where UserId = "
				+ userId + " and StockCode = " + sb.toString(), null);
		if (c != null) {
			try {
				while (c.moveToNext()) {
					String MyEntry_UserId = c.getString(1);
					String MyEntry_StockCode = c.getString(2);
					String MyEntry_TradingPrice = c.getString(3);
					String MyEntry_TradingAmount = c.getString(4);
					String MyEntry_IsContest = c.getString(5);
					String MyEntry_AddDate = c.getString(6);
					String MyEntry_PositionType = c.getString(7);
					// A null or non-integer column 8 throws NumberFormatException. That is caught
					// after the loop, so the rows gathered so far are still returned.
					int id = Integer.valueOf(c.getString(8));
					AddShouYiEntry entry = new AddShouYiEntry(id, MyEntry_UserId,
							MyEntry_StockCode, MyEntry_TradingPrice,
							MyEntry_TradingAmount, MyEntry_IsContest,
							MyEntry_AddDate, MyEntry_PositionType);
					list.add(entry);
				}
			} catch (NumberFormatException e) {
				e.printStackTrace();
			} finally {
				db.close();
				c.close();
			}
		} else {
			db.close();
			c.close();
		}
		return list;
	}

	/* 获取股票期权标的的所有交易数据 */
	public List<AddShouYiEntry> searchShouYi2_option(String userId, String stockId) {
		StringBuilder sb = new StringBuilder();
		sb.append("'");
		sb.append("ss");
		sb.append(stockId);
		sb.append("'");
		SQLiteDatabase db = dbhelper.getReadableDatabase();
		List<AddShouYiEntry> list = new ArrayList<AddShouYiEntry>();
		Cursor c = db.rawQuery("select * from stock_option_shouyi where UserId = "
				+ userId + " and StockCode = " + sb.toString(), null);
		if (c != null) {
			try {
				while (c.moveToNext()) {
					String MyEntry_UserId = c.getString(1);
					String MyEntry_StockCode = c.getString(2);
					String MyEntry_TradingPrice = c.getString(3);
					String MyEntry_TradingAmount = c.getString(4);
					String MyEntry_IsContest = c.getString(5);
					String MyEntry_AddDate = c.getString(6);
					String MyEntry_PositionType = c.getString(7);
					int id = Integer.valueOf(c.getString(8));
					AddShouYiEntry entry = new AddShouYiEntry(id, MyEntry_UserId,
							MyEntry_StockCode, MyEntry_TradingPrice,
							MyEntry_TradingAmount, MyEntry_IsContest,
							MyEntry_AddDate, MyEntry_PositionType);
					list.add(entry);
				}
			} catch (NumberFormatException e) {
				e.printStackTrace();
			} finally {
				db.close();
				c.close();
			}
		} else {
			db.close();
			c.close();
		}
		return list;
	}

	/**
	 * Counts every stock_shouyi row for the user, whatever the code or position type. Option
	 * trades are not included.
	 */
	public int searchShouYiCount(String userId) {
		int count = 0;
		SQLiteDatabase db = dbhelper.getReadableDatabase();
		Cursor c = db.rawQuery(
				"select * from stock_shouyi where UserId = " + userId, null);
		if (c != null) {
			try {
				count = c.getCount();
			} catch (NumberFormatException e) {
				e.printStackTrace();
			} finally {
				db.close();
				c.close();
			}
		} else {
			db.close();
			c.close();
		}
		return count;
	}

	/**
	 * Existence check on the watch list, the stock-table counterpart of searchOptionCode(String).
	 */
	public boolean searchStockCode(String code) {
		StringBuilder sb = new StringBuilder();
		sb.append("'");
		sb.append("ss");
		sb.append(code);
		sb.append("'");
		boolean flag = false;
		SQLiteDatabase db = dbhelper.getWritableDatabase();
		Cursor c = db.rawQuery(
				"select * from stock where stockcode = " + sb.toString(), null);

		if (c != null) {
			if (c.getCount() != 0) {
				flag = true;
				db.close();
			}else{
				c.close();
			}
		}
		return flag;
	}

	/**
	 * Collects the distinct codes that have any stock trade, for all users, with the prefix
	 * stripped. The HashSet keeps one entry per code however many trades share it, and its
	 * iteration order is not the insertion order.
	 */
	public HashSet<String> searchStockCodeDB2() {
		SQLiteDatabase db = dbhelper.getWritableDatabase();
		// 返回游标
		Cursor c = db.rawQuery("select StockCode " + "from stock_shouyi", null);
		HashSet<String> set = new HashSet<String>();
		if (c != null) {
			try {
				while (c.moveToNext()) {
					String code = c.getString(0);
					code = code.substring(2);
					set.add(code);
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				db.close();
				c.close();
			}
		}else{
			db.close();
			c.close();
		}
		return set;
	}

	/**
	 * Lists Temp = 0 watch-list rows in ascending OrderIndex. The row's type column is passed as
	 * the second User_Obj argument.
	 */
	public List<User_Obj> searchTemp() {
		// 开启或创建一个已有的数据库文件
		SQLiteDatabase db = dbhelper.getWritableDatabase();
		// 返回游标
		Cursor c = db.rawQuery("select * from stock where Temp = 0 "
				+ "order by OrderIndex asc", null);
		List<User_Obj> list = new ArrayList<User_Obj>();

		if (c != null) {
			try {
				while (c.moveToNext()) {
					String code = c.getString(c.getColumnIndex("StockCode"));
					code = code.substring(2);
					String type = c.getString(c.getColumnIndex("type"));
					String rzrq = c.getString(c.getColumnIndex("rzrq"));
					String ggqq = c.getString(c.getColumnIndex("ggqq"));
					User_Obj u = new User_Obj(code, type, rzrq, ggqq);
					list.add(u);
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				db.close();
				c.close();
			}
		}else {
			db.close();
			c.close();
		}

		return list;
	}
	

	/**
	 * Same as searchTemp filtered to type = 2 and sorted by totalPositionType. Here, unlike
	 * searchTemp, the second User_Obj argument is totalPositionType, not type.
	 */
	public List<User_Obj> searchTempGG() {
		// 开启或创建一个已有的数据库文件
		SQLiteDatabase db = dbhelper.getWritableDatabase();
		// 返回游标
		Cursor c = db.rawQuery("select * from stock where Temp = 0 "
				+ "and type = 2 " + "order by totalPositionType asc", null);
		List<User_Obj> list = new ArrayList<User_Obj>();

		if (c != null) {
			try {
				while (c.moveToNext()) {
					String code = c.getString(c.getColumnIndex("StockCode"));
					code = code.substring(2);
					String type = c.getString(c.getColumnIndex("totalPositionType"));
					String rzrq = c.getString(c.getColumnIndex("rzrq"));
					String ggqq = c.getString(c.getColumnIndex("ggqq"));

					User_Obj u = new User_Obj(code, type, rzrq, ggqq);
					list.add(u);
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				db.close();
				c.close();
			}
		}else {
			db.close();
			c.close();
		}

		return list;
	}

	/**
	 * Variant of searchTempGG for type = 1, with the same field mapping and ordering.
	 */
	public List<User_Obj> searchTempHS() {
		// 开启或创建一个已有的数据库文件
		SQLiteDatabase db = dbhelper.getWritableDatabase();
		// 返回游标
		Cursor c = db.rawQuery("select * from stock where Temp = 0 "
				+ "and type = 1 " + "order by totalPositionType asc", null);
		List<User_Obj> list = new ArrayList<User_Obj>();

		if (c != null) {
			try {
				while (c.moveToNext()) {
					String code = c.getString(c.getColumnIndex("StockCode"));
					code = code.substring(2);
					String type = c.getString(c
							.getColumnIndex("totalPositionType"));
					String rzrq = c.getString(c.getColumnIndex("rzrq"));
					String ggqq = c.getString(c.getColumnIndex("ggqq"));

					User_Obj u = new User_Obj(code, type, rzrq, ggqq);
					list.add(u);
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				db.close();
				c.close();
			}
		} else {
			db.close();
			c.close();
		}

		return list;
	}

	/**
	 * Variant of searchTempGG for type = 3.
	 */
	public List<User_Obj> searchTempMG() {
		// 开启或创建一个已有的数据库文件
		SQLiteDatabase db = dbhelper.getWritableDatabase();
		// 返回游标
		Cursor c = db.rawQuery("select * from stock where Temp = 0 "
				+ "and type = 3 " + "order by totalPositionType asc", null);
		List<User_Obj> list = new ArrayList<User_Obj>();

		if (c != null) {
			try {
				while (c.moveToNext()) {
					String code = c.getString(c.getColumnIndex("StockCode"));
					code = code.substring(2);
					String type = c.getString(c.getColumnIndex("totalPositionType"));
					String rzrq = c.getString(c.getColumnIndex("rzrq"));
					String ggqq = c.getString(c.getColumnIndex("ggqq"));

					User_Obj u = new User_Obj(code, type, rzrq, ggqq);
					list.add(u);
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				db.close();
				c.close();
			}
		}else {
			db.close();
			c.close();
		}

		return list;
	}

	/**
	 * Variant of searchTempGG for type = 4.
	 */
	public List<User_Obj> searchTempQQ() {
		// 开启或创建一个已有的数据库文件
		SQLiteDatabase db = dbhelper.getWritableDatabase();
		// 返回游标
		Cursor c = db.rawQuery("select * from stock where Temp = 0 "
				+ "and type = 4 " + "order by totalPositionType asc", null);
		List<User_Obj> list = new ArrayList<User_Obj>();

		if (c != null) {
			try {
				while (c.moveToNext()) {
					String code = c.getString(c.getColumnIndex("StockCode"));
					code = code.substring(2);
					String type = c.getString(c.getColumnIndex("totalPositionType"));
					String rzrq = c.getString(c.getColumnIndex("rzrq"));
					String ggqq = c.getString(c.getColumnIndex("ggqq"));

					User_Obj u = new User_Obj(code, type, rzrq, ggqq);
					list.add(u);
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				db.close();
				c.close();
			}
		}else {
			db.close();
			c.close();
		}

		return list;
	}

	/**
	 * Returns only the bare option names of Temp = 0 rows, ordered by ascending OrderIndex.
	 * searchOptionCode uses the reverse order.
	 */
	public List<String> searchTemp_option() {
		// 开启或创建一个已有的数据库文件
		SQLiteDatabase db = dbhelper.getWritableDatabase();
		// 返回游标
		Cursor c = db
				.rawQuery(
						"select * from stock_option where Temp = 0 "
								+ "order by OrderIndex asc", null);
		List<String> list = new ArrayList<String>();

		if (c != null) {
			try {
				while (c.moveToNext()) {
					String name = c.getString(c.getColumnIndex("name"));
					name = name.substring(2);
					list.add(name);
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				db.close();
				c.close();
			}
		}else {
			db.close();
			c.close();
		}

		return list;
	}

	/**
	 * Returns totalPositionType as text, or null when the code has no row or the value is null.
	 */
	public String searchTotalPositionType(String code) {
		String fieldName = null;
		String sub;
		StringBuilder sbcode = new StringBuilder();
		sbcode.append("'");
		sbcode.append("ss");
		sbcode.append(code);
		sbcode.append("'");
		SQLiteDatabase db = dbhelper.getWritableDatabase();
		Cursor c = db.rawQuery(
				"select totalPositionType from stock where stockcode = "
						+ sbcode.toString(), null);

		if (c != null) {
			try {
				if (c.moveToFirst()) {
					if (c.getString(0) != null) {
						sub = c.getString(0);
						fieldName = String.valueOf(sub);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				db.close();
				c.close();
			}
		}else {
			db.close();
			c.close();
		}
		return fieldName;
	}

	/**
	 * Reads zuijinPrice, the column written by updateStockBS and updateStockBS_zuijinjiage, with 0
	 * as the fallback.
	 */
	public double searchZuiJinPrice(String code) {
		double amount = 0;
		StringBuilder str = new StringBuilder();
		str.append("'");
		str.append("ss");
		str.append(code);
		str.append("'");
		SQLiteDatabase db = dbhelper.getWritableDatabase();
		Cursor c = db.rawQuery(
				"select zuijinPrice from stock where stockcode = "
						+ str.toString(), null);

		if (c != null) {
			try {
				if (c.moveToFirst()) {
					if (c.getString(0) != null) {
						amount = Double.valueOf(c.getString(0));
					}
				}
			} catch (NumberFormatException e) {
				e.printStackTrace();
			} finally {
				db.close();
				c.close();
			}
		} else {
			db.close();
			c.close();
		}
		return amount;
	}

	/**
	 * Sums TradingAmount of types 0, 2 and 5 for the code over all users. With no matching rows
	 * the SQL sum is NULL and 0 is returned. A sum that SQLite renders with a decimal point, such
	 * as "100.0", makes parseLong throw; that is caught and 0 is returned.
	 */
	public long selectBuyAmount(String code) {
		long amount = 0;
		StringBuilder sbcode = new StringBuilder();
		sbcode.append("'");
		sbcode.append("ss");
		sbcode.append(code);
		sbcode.append("'");
		SQLiteDatabase db = dbhelper.getReadableDatabase();
		Cursor c = db
				.rawQuery(
						"SELECT sum( TradingAmount ) FROM stock_shouyi WHERE StockCode = "
								+ sbcode.toString()
								+ " AND (PositionType = 0 OR PositionType = 2 OR PositionType = 5);",
						null);
		if (c != null) {
			try {
				if (c.moveToFirst()) {
					if (c.getString(0) != null) {
						amount = Long.parseLong(c.getString(0));
					}
				}
			} catch (NumberFormatException e) {
				e.printStackTrace();
			} finally {
				db.close();
				c.close();
			}
		} else {
			db.close();
			c.close();
		}
		return amount;
	}
	
	/**
	 * Total amount × price for types 0, 2 and 5, the value-weighted counterpart of
	 * selectBuyAmount. NULL (no matches) gives 0.
	 */
	public double selectBuyAmountCount(String code) {
		double amount = 0;
		StringBuilder sbcode = new StringBuilder();
		sbcode.append("'");
		sbcode.append("ss");
		sbcode.append(code);
		sbcode.append("'");
		SQLiteDatabase db = dbhelper.getReadableDatabase();
		Cursor c = db
				.rawQuery(
						"SELECT sum( TradingAmount*TradingPrice ) FROM stock_shouyi WHERE StockCode = "
								+ sbcode.toString()
								+ " AND (PositionType = 0 OR PositionType = 2 OR PositionType = 5);",
						null);
		if (c != null) {
			try {
				if (c.moveToFirst()) {
					if (c.getString(0) != null) {
						amount = Double.parseDouble(c.getString(0));
					}
				}
			} catch (NumberFormatException e) {
				e.printStackTrace();
			} finally {
				db.close();
				c.close();
			}
		} else {
			db.close();
			c.close();
		}
		return amount;
	}

	/**
	 * Sums TradingAmount of types 1, 3 and 4 for the code over all users, with the same NULL and
	 * parse handling as selectBuyAmount.
	 */
	public long selectSellAmount(String code) {
		long amount = 0;
		StringBuilder sbcode = new StringBuilder();
		sbcode.append("'");
		sbcode.append("ss");
		sbcode.append(code);
		sbcode.append("'");
		SQLiteDatabase db = dbhelper.getWritableDatabase();
		Cursor c = db
				.rawQuery(
						"SELECT sum( TradingAmount ) FROM stock_shouyi WHERE StockCode = "
								+ sbcode.toString()
								+ " AND (PositionType = 1 OR PositionType = 3 OR PositionType = 4);",
						null);
		if (c != null) {
			try {
				if (c.moveToFirst()) {
					if (c.getString(0) != null) {
						amount = Long.parseLong(c.getString(0));
					}
				}
			} catch (NumberFormatException e) {
				e.printStackTrace();
			} finally {
				db.close();
				c.close();
			}
		} else {
			db.close();
			c.close();
		}
		return amount;
	}
	
	/**
	 * Total amount × price for types 1, 3 and 4, mirroring selectBuyAmountCount for the opposite
	 * set of position types.
	 */
	public double selectSellAmountCount(String code) {
		double amount = 0;
		StringBuilder sbcode = new StringBuilder();
		sbcode.append("'");
		sbcode.append("ss");
		sbcode.append(code);
		sbcode.append("'");
		SQLiteDatabase db = dbhelper.getWritableDatabase();
		Cursor c = db
				.rawQuery(
						"SELECT sum( TradingAmount*TradingPrice ) FROM stock_shouyi WHERE StockCode = "
								+ sbcode.toString()
								+ " AND (PositionType = 1 OR PositionType = 3 OR PositionType = 4);",
						null);
		if (c != null) {
			try {
				if (c.moveToFirst()) {
					if (c.getString(0) != null) {
						amount = Double.parseDouble(c.getString(0));
						c.close();
					}
				}
			} catch (NumberFormatException e) {
				e.printStackTrace();
			} finally {
				db.close();
				c.close();
			}
		} else {
			db.close();
			c.close();
		}
		return amount;
	}

	/**
	 * Moves one option row to Temp = 1, which keeps it out of searchOptionCode and
	 * searchTemp_option and protects it from deleteTemp_option.
	 */
	public void updateOptionTemp(String name) {
		StringBuilder sb = new StringBuilder();
		sb.append("'");
		sb.append("ss");
		sb.append(name);
		sb.append("'");
		SQLiteDatabase db = dbhelper.getWritableDatabase();
		try {
			db.execSQL("update stock_option set Temp = 1 where name = "
					+ sb.toString());
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			db.close();
		}
	}

	/**
	 * Puts every option row back to Temp = 0, undoing all earlier updateOptionTemp calls at once.
	 */
	public void updateOptionTemp0() {
		SQLiteDatabase db = dbhelper.getWritableDatabase();
		try {
			db.execSQL("update stock_option set Temp = 0");
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			db.close();
		}
	}

	/**
	 * Writes six columns of the stock row for the code in one statement. All values are spliced in
	 * unquoted, so each must be numeric literal text; a bad value fails the whole update, which is
	 * then only printed.
	 */
	public void updateStockBS(String code, String rongzibuy, String owncount,
			String lixi, String cost, String totalPositionType,
			String zuiJinPrice) {
		StringBuilder sbcode = new StringBuilder();
		sbcode.append("'");
		sbcode.append("ss");
		sbcode.append(code);
		sbcode.append("'");
		SQLiteDatabase db = dbhelper.getWritableDatabase();
		try {
			StringBuilder sb = new StringBuilder();
			sb.append("update");
			sb.append(" stock");
			sb.append(" set");
			sb.append(" rongzibuy =");
			sb.append(" ");
			sb.append(rongzibuy);
			sb.append(" ,");

			sb.append(" owncount =");
			sb.append(" ");
			sb.append(owncount);
			sb.append(" ,");

			sb.append(" lixi =");
			sb.append(" ");
			sb.append(lixi);
			sb.append(" ,");

			sb.append(" cost =");
			sb.append(" ");
			sb.append(cost);
			sb.append(" ,");

			sb.append(" totalPositionType =");
			sb.append(" ");
			sb.append(totalPositionType);
			sb.append(" ,");

			sb.append(" zuijinPrice =");
			sb.append(" ");
			sb.append(zuiJinPrice);
			sb.append(" ");
			sb.append("where");
			sb.append(" ");
			sb.append("StockCode = " + sbcode.toString());

			db.execSQL(sb.toString());
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			db.close();
		}
	}

	/**
	 * The price comes first and the code second, the reverse of the argument order in the other
	 * stock update methods.
	 */
	public void updateStockBS_zuijinjiage(String zuiJiaJiage, String code) {
		StringBuilder sbcode = new StringBuilder();
		sbcode.append("'");
		sbcode.append("ss");
		sbcode.append(code);
		sbcode.append("'");
		SQLiteDatabase db = dbhelper.getWritableDatabase();
		try {
			StringBuilder sb = new StringBuilder();
			sb.append("update"); 
			sb.append(" stock set");
			sb.append(" zuijinPrice =");
			sb.append(" ");
			sb.append(zuiJiaJiage);
			sb.append(" where");
			sb.append(" ");
			sb.append("StockCode = " + sbcode.toString());

			db.execSQL(sb.toString());
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			db.close();
		}
	}

	/**
	 * Sets the watch-list sort key that searchTemp orders by and searchMaxOrderIndex reads.
	 */
	public void updateStockCode(String code, int index) {
		StringBuilder sbcode = new StringBuilder();
		sbcode.append("'");
		sbcode.append("ss");
		sbcode.append(code);
		sbcode.append("'");
		SQLiteDatabase db = dbhelper.getWritableDatabase();
		try {
			db.execSQL("update stock set OrderIndex = " + index +" where StockCode = " + sbcode.toString());
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			db.close();
		}
	}

	/**
	 * Sets totalPositionType, the sort key and second User_Obj argument used by the searchTemp
	 * variants filtered by type.
	 */
	public void updateStockCode2(String code, int totalPositionType) {
		StringBuilder sbcode = new StringBuilder();
		sbcode.append("'");
		sbcode.append("ss");
		sbcode.append(code);
		sbcode.append("'");
		SQLiteDatabase db = dbhelper.getWritableDatabase();
		try {
			db.execSQL("update stock set totalPositionType = " + totalPositionType +" where StockCode = " + sbcode.toString());
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			db.close();
		}
	}

	/**
	 * Sets the option sort key. The statement is printed to standard output before it runs.
	 */
	public void updateStockCode_option(String name, int orderIndex) {
		StringBuilder sbcode = new StringBuilder();
		sbcode.append("'");
		sbcode.append("ss");
		sbcode.append(name);
		sbcode.append("'");
		SQLiteDatabase db = dbhelper.getWritableDatabase();
		try {
			String string = "update stock_option set OrderIndex = " + orderIndex +" where name = " + sbcode.toString();
			System.out.println(string.toString());
			db.execSQL(string);
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			db.close();
		}
	}

	/**
	 * Marks one watch-list row Temp = 1. That excludes it from searchTemp and its variants and
	 * keeps deleteTemp from removing it.
	 */
	public void updateStockTemp(String code) {
		StringBuilder sbcode = new StringBuilder();
		sbcode.append("'");
		sbcode.append("ss");
		sbcode.append(code);
		sbcode.append("'");
		SQLiteDatabase db = dbhelper.getWritableDatabase();
		try {
			db.execSQL("update stock set Temp = 1 where StockCode = " + sbcode.toString());
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			db.close();
		}
	}

	/**
	 * Resets every watch-list row to Temp = 0. After this, a deleteTemp call with no
	 * updateStockTemp in between empties the stock table.
	 */
	public void updateStockTemp0() {
		SQLiteDatabase db = dbhelper.getWritableDatabase();
		try {
			db.execSQL("update stock set Temp = 0");
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			db.close();
		}
	}

	/**
	 * Rewrites stockName, stockId with its prefix, and the quote fields xj through zl of the
	 * option row with the matching prefixed name. OrderIndex, Temp, type, id and NUM in the row
	 * keep their current values. There is no try block, so an SQLException reaches the caller.
	 */
	public void updateStock_option(GetStockRightList obj) {
		StringBuilder name = new StringBuilder();
		name.append("'");
		name.append("ss");
		name.append(obj.getName());
		name.append("'");

		int orderIndex = obj.getOrderIndex();
		int temp = obj.getTemp();

		StringBuilder stockName = new StringBuilder();
		stockName.append("'");
		stockName.append(obj.getStockName());
		stockName.append("'");

		StringBuilder stockId = new StringBuilder();
		stockId.append("'");
		stockId.append("ss");
		stockId.append(obj.getStockId());
		stockId.append("'");

		StringBuilder xj = new StringBuilder();
		xj.append("'");
		xj.append(obj.getXj());
		xj.append("'");

		StringBuilder zf = new StringBuilder();
		zf.append("'");
		zf.append(obj.getZf());
		zf.append("'");

		StringBuilder zg = new StringBuilder();
		zg.append("'");
		zg.append(obj.getZg());
		zg.append("'");

		StringBuilder zd = new StringBuilder();
		zd.append("'");
		zd.append(obj.getZd());
		zd.append("'");

		StringBuilder xl = new StringBuilder();
		xl.append("'");
		xl.append(obj.getXl());
		xl.append("'");

		StringBuilder zdf = new StringBuilder();
		zdf.append("'");
		zdf.append(obj.getZdf());
		zdf.append("'");

		StringBuilder jk = new StringBuilder();
		jk.append("'");
		jk.append(obj.getJk());
		jk.append("'");

		StringBuilder zje = new StringBuilder();
		zje.append("'");
		zje.append(obj.getZje());
		zje.append("'");

		StringBuilder ccl = new StringBuilder();
		ccl.append("'");
		ccl.append(obj.getCcl());
		ccl.append("'");

		StringBuilder zj = new StringBuilder();
		zj.append("'");
		zj.append(obj.getZj());
		zj.append("'");

		StringBuilder zl = new StringBuilder();
		zl.append("'");
		zl.append(obj.getZl());
		zl.append("'");

		StringBuilder type = new StringBuilder();
		type.append("'");
		type.append(obj.getType());
		type.append("'");

		StringBuilder id = new StringBuilder();
		id.append("'");
		id.append(obj.getId());
		id.append("'");

		StringBuilder num = new StringBuilder();
		num.append("'");
		num.append(obj.getNUM());
		num.append("'");

		StringBuilder sb = new StringBuilder();
		sb.append("update stock_option set");
		sb.append(" stockName =");
		sb.append(stockName);
		sb.append(", stockId =");
		sb.append(stockId);
		sb.append(", xj =");
		sb.append(xj);
		sb.append(", zf =");
		sb.append(zf);
		sb.append(", zg =");
		sb.append(zg);
		sb.append(", zd =");
		sb.append(zd);
		sb.append(", xl =");
		sb.append(xl);
		sb.append(", zdf =");
		sb.append(zdf);
		sb.append(", jk =");
		sb.append(jk);
		sb.append(", zje =");
		sb.append(zje);
		sb.append(", ccl =");
		sb.append(ccl);
		sb.append(", zj =");
		sb.append(zj);
		sb.append(", zl =");
		sb.append(zl);
		sb.append(" where");
		sb.append(" name =");
		sb.append(name);

		SQLiteDatabase db = dbhelper.getWritableDatabase();
		db.execSQL(sb.toString());
		db.close();
	}

	/**
	 * Refreshes only xj, zf and xl of the named row, which are exactly the fields
	 * searchOptionCodeByName returns. The other columns keep their current values.
	 */
	public void updateStock_option_account(GetStockRightList obj) {
		StringBuilder name = new StringBuilder();
		name.append("'");
		name.append("ss");
		name.append(obj.getName());
		name.append("'");

		int orderIndex = obj.getOrderIndex();
		int temp = obj.getTemp();

		StringBuilder stockName = new StringBuilder();
		stockName.append("'");
		stockName.append(obj.getStockName());
		stockName.append("'");

		StringBuilder stockId = new StringBuilder();
		stockId.append("'");
		stockId.append("ss");
		stockId.append(obj.getStockId());
		stockId.append("'");

		StringBuilder xj = new StringBuilder();
		xj.append("'");
		xj.append(obj.getXj());
		xj.append("'");

		StringBuilder zf = new StringBuilder();
		zf.append("'");
		zf.append(obj.getZf());
		zf.append("'");

		StringBuilder zg = new StringBuilder();
		zg.append("'");
		zg.append(obj.getZg());
		zg.append("'");

		StringBuilder zd = new StringBuilder();
		zd.append("'");
		zd.append(obj.getZd());
		zd.append("'");

		StringBuilder xl = new StringBuilder();
		xl.append("'");
		xl.append(obj.getXl());
		xl.append("'");

		StringBuilder zdf = new StringBuilder();
		zdf.append("'");
		zdf.append(obj.getZdf());
		zdf.append("'");

		StringBuilder jk = new StringBuilder();
		jk.append("'");
		jk.append(obj.getJk());
		jk.append("'");

		StringBuilder zje = new StringBuilder();
		zje.append("'");
		zje.append(obj.getZje());
		zje.append("'");

		StringBuilder ccl = new StringBuilder();
		ccl.append("'");
		ccl.append(obj.getCcl());
		ccl.append("'");

		StringBuilder zj = new StringBuilder();
		zj.append("'");
		zj.append(obj.getZj());
		zj.append("'");

		StringBuilder zl = new StringBuilder();
		zl.append("'");
		zl.append(obj.getZl());
		zl.append("'");

		StringBuilder type = new StringBuilder();
		type.append("'");
		type.append(obj.getType());
		type.append("'");

		StringBuilder id = new StringBuilder();
		id.append("'");
		id.append(obj.getId());
		id.append("'");

		StringBuilder num = new StringBuilder();
		num.append("'");
		num.append(obj.getNUM());
		num.append("'");

		StringBuilder sb = new StringBuilder();
		sb.append("update stock_option set");
		sb.append(" xj =");
		sb.append(xj);
		sb.append(", zf =");
		sb.append(zf);
		sb.append(", xl =");
		sb.append(xl);
		sb.append(" where");
		sb.append(" name =");
		sb.append(name);

		SQLiteDatabase db = dbhelper.getWritableDatabase();
		db.execSQL(sb.toString());
		db.close();
	}

	/**
	 * Creates option_tradelist on first use, then inserts one row with the values bound to the ?
	 * placeholders. Quotes inside those values therefore need no escaping, and no "ss" prefix is
	 * added. Neither statement is wrapped in a try, so a failure reaches the caller.
	 */
	public void AddOptionTradeList(Option_tradelist trade) {
		SQLiteDatabase db = dbhelper.getWritableDatabase();
		db.execSQL("create table if not exists option_tradelist (_id INTEGER PRIMARY KEY AUTOINCREMENT, tradetime VARCHAR, name VARCHAR, tradetype VARCHAR, amount VARCHAR, tradeprice VARCHAR, section VARCHAR)");
		db.execSQL("insert into option_tradelist (tradetime, name, tradetype, amount, tradeprice, section) values (?, ?, ?, ?, ?, ?)",
				new Object[] { trade.tradetime, trade.name, trade.tradetype, trade.amount, trade.tradeprice, trade.section });
		db.close();
	}
}
