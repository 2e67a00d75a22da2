/*
 * Callback that receives a User_ObjFenXiang result through loadObjArrayResult.
 */
package com.calmevel.asynctask.api;

import com.calmevel.asynctask.type.User_ObjFenXiang;

public interface UserApiFenXiangObjArrayResultListener{
	void loadObjArrayResult(User_ObjFenXiang result);
}
