/*
 * A share message and its link, readable only through getters. The fixed serialVersionUID keeps
 * serialized copies loadable.
 */
package com.calmevel.asynctask.type;

import java.io.Serializable;

/**
 * Share text and link base (element of User_ObjFenXiang.R1).
 */
public class FenXiang_Bin implements Serializable {

	private static final long serialVersionUID = 1L;
	private String msg;
	private String url;

	public String getMsg() {
		return msg;
	}

	public String getUrl() {
		return url;
	}
}
