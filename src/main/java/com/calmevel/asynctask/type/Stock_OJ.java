/*
 * Serializable bean with six String fields: name, qqType, xj, zf, detail and yearMonth. It has
 * only the default constructor, so every field starts null and is filled through its setter or by
 * reflection. No field is checked or converted.
 */
package com.calmevel.asynctask.type;

import java.io.Serializable;

public class Stock_OJ implements Serializable {
	private static final long	serialVersionUID	= -6089010423102297388L;

	private String name;

	private String qqType;

	private String xj;

	private String zf;
	private String detail;
	private String yearMonth;

	public String getDetail() {
		return detail;
	}

	public String getName() {
		return name;
	}

	public String getQqType() {
		return qqType;
	}

	public String getXj() {
		return xj;
	}

	public String getYearMonth() {
		return yearMonth;
	}

	public String getZf() {
		return zf;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setQqType(String qqType) {
		this.qqType = qqType;
	}

	public void setXj(String xj) {
		this.xj = xj;
	}

	public void setYearMonth(String yearMonth) {
		this.yearMonth = yearMonth;
	}

	public void setZf(String zf) {
		this.zf = zf;
	}
}
