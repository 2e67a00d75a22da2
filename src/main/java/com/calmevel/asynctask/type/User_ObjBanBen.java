/*
 * Wraps a list of BanBen_Gengxin entries as R1; the same list reference is stored and returned,
 * null until set.
 */
package com.calmevel.asynctask.type;

import java.io.Serializable;
import java.util.List;

public class User_ObjBanBen implements Serializable {

	private static final long serialVersionUID = -1039872386250017084L;
	private List<BanBen_Gengxin> R1;

	public List<BanBen_Gengxin> getR1() {
		return R1;
	}

	public void setR1(List<BanBen_Gengxin> gengxinList) {
		R1 = gengxinList;
	}

}
