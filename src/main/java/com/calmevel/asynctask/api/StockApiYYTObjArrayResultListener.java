/*
 * Callback that receives a Stock_ObjArrayYingYeTing result through yytObjResult.
 */
package com.calmevel.asynctask.api;

import com.calmevel.asynctask.type.Stock_ObjArrayYingYeTing;

public interface StockApiYYTObjArrayResultListener{
	void yytObjResult(Stock_ObjArrayYingYeTing result);
}
