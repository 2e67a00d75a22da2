/*
 * Wraps one User_Obj as R1 and hands it to callers through getR1; R1 is null until setR1 runs.
 */
package com.calmevel.asynctask.type;

import java.io.Serializable;

/**
 * 类型：接口返回数据类型
 */
public class User_ObjResult implements Serializable {

	private static final long serialVersionUID = -4281396322108774326L;
	private User_Obj R1;

	public User_Obj getR1() {
		return R1;
	}

	public void setR1(User_Obj userObj) {
		R1 = userObj;
	}
}
