/*
 * Holds one trade record for a user and a stock: identifiers, position type, contest flag, price,
 * amount and entry time. Every field except id is a String, so callers must parse price and amount
 * themselves. The constructor sets all eight fields without checking any of them, and the getters
 * and setters touch only their own field.
 */
package com.calmevel.asynctask.type;

public class AddShouYiEntry {
	private int id;// 记录的id
	private String UserId;//该记录所属用户的id
	private String StockCode;//该记录对应的股票代码
	private String PositionType;//仓位类型
	private String IsContest;//是否比赛
	private String TradingPrice;//交易价格
	private String TradingAmount;//交易金额
	private String AddDate;//记录录入时间

	/**
	 * The arguments follow field order. userId and stockCode are adjacent Strings, so swapping
	 * them still compiles and silently stores each value in the other field.
	 */
	public AddShouYiEntry(int id, String userId, String stockCode, String positionType, String isContest, String tradingPrice, String tradingAmount, String addDate) {
		super();
		this.id = id;
		UserId = userId;
		StockCode = stockCode;
		PositionType = positionType;
		IsContest = isContest;
		TradingPrice = tradingPrice;
		TradingAmount = tradingAmount;
		AddDate = addDate;
	}
	public String getAddDate() {
		return AddDate;
	}
	public int getId() {
		return id;
	}
	public String getIsContest() {
		return IsContest;
	}
	public String getPositionType() {
		return PositionType;
	}
	public String getStockCode() {
		return StockCode;
	}
	public String getTradingAmount() {
		return TradingAmount;
	}
	public String getTradingPrice() {
		return TradingPrice;
	}
	public String getUserId() {
		return UserId;
	}
	public void setAddDate(String addDate) {
		AddDate = addDate;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setIsContest(String isContest) {
		IsContest = isContest;
	}
	public void setPositionType(String positionType) {
		PositionType = positionType;
	}
	public void setStockCode(String stockCode) {
		StockCode = stockCode;
	}
	public void setTradingAmount(String tradingAmount) {
		TradingAmount = tradingAmount;
	}
	public void setTradingPrice(String tradingPrice) {
		TradingPrice = tradingPrice;
	}
	public void setUserId(String userId) {
		UserId = userId;
	}
	/**
	 * Prints every field in declaration order; a null field appears as the text null.
	 */
	@Override
	public String toString() {
		return "AddShouYiEntry [id=" + id + ", UserId=" + UserId + ", StockCode=" + StockCode + ", PositionType=" + PositionType + ", IsContest=" + IsContest
				+ ", TradingPrice=" + TradingPrice + ", TradingAmount=" + TradingAmount + ", AddDate=" + AddDate + "]";
	}
}
