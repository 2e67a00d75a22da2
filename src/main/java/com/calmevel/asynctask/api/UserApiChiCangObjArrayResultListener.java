/*
 * Callback that receives a User_ObjChi result through loadObjArrayResult.
 */
package com.calmevel.asynctask.api;

import com.calmevel.asynctask.type.User_ObjChi;

public interface UserApiChiCangObjArrayResultListener{
	void loadObjArrayResult(User_ObjChi result);
}
