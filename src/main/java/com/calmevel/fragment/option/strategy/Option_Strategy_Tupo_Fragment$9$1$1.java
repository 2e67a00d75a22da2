/*
 * Reports the result of the first leg's simulated buy order: a "True" result shows a success toast
 * and clears the fragment's isoncl1 flag, anything else shows the server's message.
 */
package com.calmevel.fragment.option.strategy;

import android.text.TextUtils;

import com.calmevel.asynctask.api.UserApiLoadObjResultListener;
import com.calmevel.asynctask.type.User_Obj;
import com.calmevel.asynctask.type.User_ObjResult;
import com.calmevel.util.T;

class Option_Strategy_Tupo_Fragment$9$1$1 implements UserApiLoadObjResultListener {
    final com.calmevel.fragment.option.strategy.Option_Strategy_Tupo_Fragment$9$1 loadListener;

    Option_Strategy_Tupo_Fragment$9$1$1(com.calmevel.fragment.option.strategy.Option_Strategy_Tupo_Fragment$9$1 loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void loadObjResult(User_ObjResult resultObj) {
        // Replies that arrive after the activity is gone or finishing, null replies and replies
        // after the fragment is detached are ignored.
        if (loadListener.clickListener.fragment.getActivity() == null
                || loadListener.clickListener.fragment.getActivity().isFinishing()) {
            return;
        }
        if (resultObj != null) {
            if (loadListener.clickListener.fragment.isAdded()) {
                User_Obj obj = resultObj.getR1();
                String result = obj.getResult();
                String msg = obj.getMsg();
                // TextUtils.equals is null-safe, so a missing result counts as failure and shows
                // msg instead of throwing.
                if (TextUtils.equals("True", result)) {
                    T.showLong(loadListener.clickListener.fragment.getActivity(),
                            "模拟下单成功，请在【我的持仓】里查看!");
                    loadListener.clickListener.fragment.isoncl1 = false;
                } else {
                    T.showLong(loadListener.clickListener.fragment.getActivity(),
                            msg);
                }
            }
        }
    }
}
