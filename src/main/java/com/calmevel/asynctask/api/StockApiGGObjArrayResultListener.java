/*
 * Callback that receives a Stock_ObjArrayGongGao result through loadObjArrayResult.
 */
package com.calmevel.asynctask.api;

import com.calmevel.asynctask.type.Stock_ObjArrayGongGao;

public interface StockApiGGObjArrayResultListener{
	void loadObjArrayResult(Stock_ObjArrayGongGao result);
}
