/*
 * Serializable row for a stock entry, holding a display name, two ordering ints and a set of quote
 * fields kept as Strings. Six constructors each fill a different subset and leave the rest null or
 * 0, so which getters return data depends on how the object was built. id and type are set only
 * through setters.
 */
package com.calmevel.asynctask.type;

import java.io.Serializable;

public class GetStockRightList implements Serializable {
	private static final long	serialVersionUID	= 6692362508851659235L;

	private int OrderIndex;
	private int Temp;
	private String id;
	private String NUM;
	private String name;
	private String type;
	private String stockName;
	private String stockId;
	private String zf;// 涨幅
	private String xj;//现价
	private String xl;//现量
	private String zdf;
	private String zl;
	private String zje;
	private String ccl;
	private String jk;
	private String zg;
	private String zd;
	private String zj;

	/**
	 * Sets only name and the two ints; every other String stays null.
	 */
	public GetStockRightList(String name, int orderIndex, int temp) {
		super();
		this.name = name;
		OrderIndex = orderIndex;
		Temp = temp;
	}

	/**
	 * Sets name and NUM; OrderIndex and Temp stay 0.
	 */
	public GetStockRightList(String name, String num) {
		super();
		this.name = name;
		NUM = num;
	}

	/**
	 * Here name comes first, whereas the five-String constructor takes name as its third argument.
	 */
	public GetStockRightList(String name, String stockName, String stockId, int orderIndex, int temp) {
		super();
		this.name = name;
		this.stockName = stockName;
		this.stockId = stockId;
		OrderIndex = orderIndex;
		Temp = temp;
	}

	/**
	 * Takes name first, then zf, xj and xl; the five-String form instead starts with stockName.
	 */
	public GetStockRightList(String name, String zf, String xj, String xl) {
		super();
		this.name = name;
		this.zf = zf;
		this.xj = xj;
		this.xl = xl;
	}

	/**
	 * The argument order is stockName, stockId, name, zf, xj, so new GetStockRightList(a, b, c, d,
	 * e) stores c in name, not a.
	 */
	public GetStockRightList(String stockName, String stockId, String name, String zf, String xj) {
		super();
		this.stockName = stockName;
		this.stockId = stockId;
		this.name = name;
		this.zf = zf;
		this.xj = xj;
	}

	/**
	 * Takes fourteen Strings in field order from stockName to zj; OrderIndex and Temp stay 0, and
	 * id, type and NUM stay null.
	 */
	public GetStockRightList(String stockName, String stockId, String name, String zf, String xj, String xl, String zdf, String zl, String zje, String ccl, String jk, String zg, String zd, String zj) {
		super();
		this.stockName = stockName;
		this.stockId = stockId;
		this.name = name;
		this.zf = zf;
		this.xj = xj;
		this.xl = xl;
		this.zdf = zdf;
		this.zl = zl;
		this.zje = zje;
		this.ccl = ccl;
		this.jk = jk;
		this.zg = zg;
		this.zd = zd;
		this.zj = zj;
	}

	/**
	 * Leaves every field null or 0, to be filled later through setters.
	 */
	public GetStockRightList() {
		super();
	}

	/**
	 * Static accessor for the constant; it reads no instance state.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public String getCcl() {
		return ccl;
	}

	public String getId() {
		return id;
	}

	public String getJk() {
		return jk;
	}

	public String getNUM() {
		return NUM;
	}

	public String getName() {
		return name;
	}

	public int getOrderIndex() {
		return OrderIndex;
	}

	public String getStockId() {
		return stockId;
	}

	public String getStockName() {
		return stockName;
	}

	public int getTemp() {
		return Temp;
	}

	public String getType() {
		return type;
	}

	public String getXj() {
		return xj;
	}

	public String getXl() {
		return xl;
	}

	public String getZd() {
		return zd;
	}

	public String getZdf() {
		return zdf;
	}

	public String getZf() {
		return zf;
	}

	public String getZg() {
		return zg;
	}

	public String getZj() {
		return zj;
	}

	public String getZje() {
		return zje;
	}

	public String getZl() {
		return zl;
	}

	public void setCcl(String ccl) {
		this.ccl = ccl;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setJk(String jk) {
		this.jk = jk;
	}

	public void setNUM(String nUM) {
		NUM = nUM;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOrderIndex(int orderIndex) {
		OrderIndex = orderIndex;
	}

	public void setStockId(String stockId) {
		this.stockId = stockId;
	}

	public void setStockName(String stockName) {
		this.stockName = stockName;
	}

	public void setTemp(int temp) {
		Temp = temp;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setXj(String xj) {
		this.xj = xj;
	}

	public void setXl(String xl) {
		this.xl = xl;
	}

	public void setZd(String zd) {
		this.zd = zd;
	}

	public void setZdf(String zdf) {
		this.zdf = zdf;
	}

	public void setZf(String zf) {
		this.zf = zf;
	}

	public void setZg(String zg) {
		this.zg = zg;
	}

	public void setZj(String zj) {
		this.zj = zj;
	}

	public void setZje(String zje) {
		this.zje = zje;
	}

	public void setZl(String zl) {
		this.zl = zl;
	}
}
