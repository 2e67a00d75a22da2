package com.calmevel.asynctask.type;

import java.io.Serializable;

/**
 * 类型：接口返回数据类型. R1 is the holding of one stock, null when not set.
 */
public class Stock_ChiCangResult implements Serializable {

	private static final long serialVersionUID = 1L;
	private ChiCang R1;

	public ChiCang getR1() {
		return R1;
	}

	/** Holding of one stock. */
	public static class ChiCang implements Serializable {

		private static final long serialVersionUID = 1L;
		private String shuLiang;// 持仓数量

		public String getShuLiang() {
			return shuLiang;
		}
	}
}
