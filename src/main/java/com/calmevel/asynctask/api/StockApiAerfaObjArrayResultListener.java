/*
 * Callback that receives a Stock_ObjArrayAerfa result through loadObjArrayResult.
 */
package com.calmevel.asynctask.api;

import com.calmevel.asynctask.type.Stock_ObjArrayAerfa;

public interface StockApiAerfaObjArrayResultListener{
	void loadObjArrayResult(Stock_ObjArrayAerfa result);
}
