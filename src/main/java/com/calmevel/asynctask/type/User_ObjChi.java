/*
 * Pairs a name, xianjia and month with one nested User_Objchicang held as R1, all serializable, so
 * the whole graph is written together.
 */
package com.calmevel.asynctask.type;

import java.io.Serializable;

/**
 * 类型：接口返回数据类型
 */
public class User_ObjChi implements Serializable {

	private static final long serialVersionUID = -1740193085614155485L;
	private String name;
	private String xianjia;
	/**
	 * Must itself be Serializable, as User_Objchicang is, or serializing this object fails.
	 */
	private User_Objchicang R1;
	private String month;

	public String getMonth() {
		return month;
	}

	public String getName() {
		return name;
	}

	public User_Objchicang getR1() {
		return R1;
	}

	public String getXianjia() {
		return xianjia;
	}

	public void setMonth(String month) {
		this.month = month;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setR1(User_Objchicang chicangInfo) {
		R1 = chicangInfo;
	}

	public void setXianjia(String xianjia) {
		this.xianjia = xianjia;
	}
}
