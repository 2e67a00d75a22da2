package com.calmevel.asynctask.type;

import java.io.Serializable;

/**
 * 类型：接口返回数据类型. code[0] "0" means success.
 */
public class Base_Bin implements Serializable {

	private static final long serialVersionUID = 1L;
	private String[] code;

	public String[] getCode() {
		return code;
	}
}
