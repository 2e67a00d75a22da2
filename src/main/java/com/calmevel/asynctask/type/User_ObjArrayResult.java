/*
 * Wraps a User_Obj list in R1 and a count, plus four strings used for a single option position.
 */
package com.calmevel.asynctask.type;

import java.io.Serializable;
import java.util.List;

/**
 * 类型：接口返回数据类型
 */
public class User_ObjArrayResult implements Serializable {

	private static final long serialVersionUID = 1L;
	private List<User_Obj> R1;
	private int count;
	/**
	 * name, month, xianjia and xyxj are filled only by QqGetOneQqChicang.
	 */
	private String name;
	private String month;
	private String xianjia;
	private String xyxj;

	public List<User_Obj> getR1() {
		return R1;
	}

	/**
	 * Replaces the list reference only; count is a separate field and does not follow the new
	 * list's size.
	 */
	public void setR1(List<User_Obj> items) {
		R1 = items;
	}

	public int getCount() {
		return count;
	}

	public String getName() {
		return name;
	}

	public String getMonth() {
		return month;
	}

	public String getXianjia() {
		return xianjia;
	}

	public String getXyxj() {
		return xyxj;
	}
}
