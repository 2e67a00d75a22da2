/*
 * Callback that receives a single Stock_ObjResult through loadObjResult.
 */
package com.calmevel.asynctask.api;

import com.calmevel.asynctask.type.Stock_ObjResult;

public interface StockApiLoadObjResultListener{
	void loadObjResult(Stock_ObjResult result);
}
