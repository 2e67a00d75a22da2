/*
 * Serializable value holding a stock's code, name, current price as text and an int flag isRZRQ.
 * The one constructor sets all four fields, and plain getters and setters expose them.
 */
package com.calmevel.asynctask.type;

import java.io.Serializable;

// 阿尔法 自定义数据类型
public class Aerfa_Bin implements Serializable {
	/**
	 * Changing this constant makes previously serialized instances fail to deserialize.
	 */
	private static final long	serialVersionUID	= -8787269242258065303L;

	private String code;//股票代码
	private String name;//股票名称
	private String currentPrice;//当前价格
	private int isRZRQ;//是否为融资融券

	public Aerfa_Bin(String code, String name, String currentPrice, int isRZRQ) {
		super();
		this.code = code;
		this.name = name;
		this.currentPrice = currentPrice;
		this.isRZRQ = isRZRQ;
	}
	public String getCode() {
		return code;
	}
	public String getCurrentPrice() {
		return currentPrice;
	}
	public int getIsRZRQ() {
		return isRZRQ;
	}
	public String getName() {
		return name;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public void setCurrentPrice(String currentPrice) {
		this.currentPrice = currentPrice;
	}
	public void setIsRZRQ(int isRZRQ) {
		this.isRZRQ = isRZRQ;
	}
	public void setName(String name) {
		this.name = name;
	}
}
