/*
 * Wraps a single User_Mima value as R1 and holds nothing else; R1 is null until setR1 is called.
 */
package com.calmevel.asynctask.type;

import java.io.Serializable;

/**
 * 类型：接口返回数据类型
 */
public class User_ObjGai implements Serializable {

	private static final long serialVersionUID = 4349170277510720590L;
	private User_Mima R1;

	public User_Mima getR1() {
		return R1;
	}

	public void setR1(User_Mima mima) {
		R1 = mima;
	}
}
