/*
 * Serializable wrapper whose R1 holds a list of Aerfa_Bin items, and whose setter stores the given
 * list reference itself.
 */
package com.calmevel.asynctask.type;

import java.io.Serializable;
import java.util.List;

public class Stock_ObjArrayAerfa implements Serializable {
	private static final long serialVersionUID = -7589965361781841438L;
	private List<Aerfa_Bin> R1;
	
	public List<Aerfa_Bin> getR1() {
		return R1;
	}
	public void setR1(List<Aerfa_Bin> items) {
		R1 = items;
	}
}
