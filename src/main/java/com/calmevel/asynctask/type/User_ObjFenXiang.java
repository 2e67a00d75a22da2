/*
 * Wraps a list of FenXiang_Bin entries as R1, stored and returned as the same list reference, null
 * until setR1 runs.
 */
package com.calmevel.asynctask.type;

import java.io.Serializable;
import java.util.List;

public class User_ObjFenXiang implements Serializable {

	private static final long serialVersionUID = 8376552345012886991L;
	private List<FenXiang_Bin> R1;

	public List<FenXiang_Bin> getR1() {
		return R1;
	}

	public void setR1(List<FenXiang_Bin> fenxiangList) {
		R1 = fenxiangList;
	}

}
