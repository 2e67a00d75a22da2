/*
 * Callback that receives a User_ObjBanBen result through loadObjArrayResult.
 */
package com.calmevel.asynctask.api;

import com.calmevel.asynctask.type.User_ObjBanBen;

public interface UserApiGengXinObjArrayResultListener{
	void loadObjArrayResult(User_ObjBanBen result);
}
