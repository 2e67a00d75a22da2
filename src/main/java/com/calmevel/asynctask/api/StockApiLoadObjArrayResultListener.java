/*
 * Callback that receives a Stock_ObjArrayResult through loadObjArrayResult.
 */
package com.calmevel.asynctask.api;

import com.calmevel.asynctask.type.Stock_ObjArrayResult;

public interface StockApiLoadObjArrayResultListener{
	void loadObjArrayResult(Stock_ObjArrayResult result);
}
