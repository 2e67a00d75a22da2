/*
 * Callback that receives a User_ObjArrayResult through loadObjArrayResult.
 */
package com.calmevel.asynctask.api;

import com.calmevel.asynctask.type.User_ObjArrayResult;

public interface UserApiLoadObjArrayResultListener {
	void loadObjArrayResult(User_ObjArrayResult result);
}
