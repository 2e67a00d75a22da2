/*
 * All six fields are public strings, amounts and prices included, so callers must parse them
 * themselves.
 */
package com.calmevel.bean;

/**
 * One option trade leg as stored by DBStockUtil.AddOptionTradeList (tradetype "0" first leg, "1"
 * second).
 */
public class Option_tradelist {
	public String tradetime;
	public String name;
	public String tradetype;
	public String amount;
	public String tradeprice;
	public String section;
}
