/*
 * Callback that receives a single User_ObjResult through loadObjResult.
 */
package com.calmevel.asynctask.api;

import com.calmevel.asynctask.type.User_ObjResult;

public interface UserApiLoadObjResultListener {
	void loadObjResult(User_ObjResult result);
}
