/*
 * Serializable wrapper for an R1 list of YingYeTing_Bin items and a String count. Both are stored
 * as given, and nothing checks that they agree.
 */
package com.calmevel.asynctask.type;

import java.io.Serializable;
import java.util.List;

public class Stock_ObjArrayYingYeTing implements Serializable {
	private static final long serialVersionUID = 4223692274262513412L;
	private List<YingYeTing_Bin> R1;
	private String                count;
	
	public List<YingYeTing_Bin> getR1() {
		return R1;
	}

	public void setR1(List<YingYeTing_Bin> items) {
		R1 = items;
	}

	public String getCount() {
		return count;
	}

	public void setCount(String count) {
		this.count = count;
	}
	
}
