/*
 * Callback interface whose single method, loadObjResult, hands an implementer one User_ObjGai
 * object.
 */
package com.calmevel.asynctask.type;

public interface UserApiGaiObjResultListener {
	public abstract void loadObjResult(User_ObjGai obj);

}
