/*
 * A call's result string and message, both readable only through getters.
 */
package com.calmevel.asynctask.type;

import java.io.Serializable;

/**
 * 类型：接口返回数据类型 (R1 of User_ObjGai); success is result "True".
 */
public class User_Mima implements Serializable {

	private static final long serialVersionUID = 1L;
	private String result;
	private String msg;

	public String getResult() {
		return result;
	}

	public String getMsg() {
		return msg;
	}
}
