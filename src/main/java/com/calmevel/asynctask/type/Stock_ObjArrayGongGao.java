/*
 * Serializable wrapper pairing an R1 list of GongGao_Bin items with a count kept as a String.
 * Nothing here ties count to the size of R1, so each must be set separately.
 */
package com.calmevel.asynctask.type;

import java.io.Serializable;
import java.util.List;

public class Stock_ObjArrayGongGao implements Serializable {
	private static final long serialVersionUID = 3088423703049795712L;
	private List<GongGao_Bin> R1;
	private String             count;
	
	public List<GongGao_Bin> getR1() {
		return R1;
	}

	public void setR1(List<GongGao_Bin> items) {
		R1 = items;
	}

	public String getCount() {
		return count;
	}

	public void setCount(String count) {
		this.count = count;
	}
	
}
