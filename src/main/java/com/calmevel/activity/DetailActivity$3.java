/*
 * Listener for User_ObjChi replies: a non-null reply copies three values from its R1 object into
 * the activity fields baozhengjin, xianjin and chicang. It redraws nothing, and a null reply keeps
 * the earlier values.
 */
package com.calmevel.activity;

import com.calmevel.asynctask.api.UserApiChiCangObjArrayResultListener;
import com.calmevel.asynctask.type.User_ObjChi;
import com.calmevel.asynctask.type.User_Objchicang;

class DetailActivity$3 implements UserApiChiCangObjArrayResultListener {

	final DetailActivity activity;

	DetailActivity$3(DetailActivity detailActivity)
    {
		super();
		activity = detailActivity;
    }

    public void loadObjArrayResult(User_ObjChi chi)
    {
        if(chi != null)
        {
            User_Objchicang holding = chi.getR1();
            activity.baozhengjin = holding.getQiquanbaozhengjin();
            activity.xianjin = holding.getXianjin();
            activity.chicang = holding.getChicang();
        }
    }
}
