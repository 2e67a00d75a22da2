/*
 * Holds six String values returned by an interface call, read and written only through plain
 * accessors, and sits inside User_ObjChi as its R1.
 */
package com.calmevel.asynctask.type;

import java.io.Serializable;

/**
 * 类型：接口返回数据类型
 */
public class User_Objchicang implements Serializable {

	/**
	 * Declared explicitly so that earlier serialized forms stay readable after compatible field
	 * changes.
	 */
	private static final long serialVersionUID = 2670149030330406147L;
	private String xianyoufuzhai;// ,现有负债
	/**
	 * Numbers arrive as text; nothing here parses or relates chicang, chengbeng, xianjin and the
	 * others, so any sum or difference is computed by the caller.
	 */
	private String yinli;
	private String chicang;// ,持仓
	private String chengbeng;// ,成本
	private String xianjin;// ,现金
	private String qiquanbaozhengjin;// ,期权保证金

	public String getChengbeng() {
		return chengbeng;
	}

	public String getChicang() {
		return chicang;
	}

	public String getQiquanbaozhengjin() {
		return qiquanbaozhengjin;
	}

	public String getXianjin() {
		return xianjin;
	}

	public String getXianyoufuzhai() {
		return xianyoufuzhai;
	}

	public String getYinli() {
		return yinli;
	}

	public void setChengbeng(String chengbeng) {
		this.chengbeng = chengbeng;
	}

	public void setChicang(String chicang) {
		this.chicang = chicang;
	}

	public void setQiquanbaozhengjin(String qiquanbaozhengjin) {
		this.qiquanbaozhengjin = qiquanbaozhengjin;
	}

	public void setXianjin(String xianjin) {
		this.xianjin = xianjin;
	}

	public void setXianyoufuzhai(String xianyoufuzhai) {
		this.xianyoufuzhai = xianyoufuzhai;
	}

	public void setYinli(String yinli) {
		this.yinli = yinli;
	}
}
