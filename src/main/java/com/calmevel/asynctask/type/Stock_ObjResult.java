package com.calmevel.asynctask.type;

import java.io.Serializable;

/**
 * Single-object counterpart of Stock_ObjArrayResult. R1 is null until set and has no count.
 */
public class Stock_ObjResult implements Serializable {
	private static final long serialVersionUID = 5859664095922049755L;
	private Stock_Obj R1;

	public Stock_Obj getR1() {
		return R1;
	}

	public void setR1(Stock_Obj stock) {
		R1 = stock;
	}

	// Order replies (XdStrategy) carry IsError and Msg instead of R1.
	private boolean IsError;
	private String Msg;

	public boolean getIsError() {
		return IsError;
	}

	public String getMsg() {
		return Msg;
	}
}
