/*
 * Handles the reply to the first leg's simulated trade. It runs only while the activity is alive
 * and the fragment is attached. A "True" result shows a fixed success message and clears the
 * fragment's isoncl1 flag; any other result shows the server's message.
 */
package com.calmevel.fragment.option.strategy;

import android.text.TextUtils;

import com.calmevel.asynctask.api.UserApiLoadObjResultListener;
import com.calmevel.asynctask.type.User_Obj;
import com.calmevel.asynctask.type.User_ObjResult;
import com.calmevel.util.T;

class Option_Strategy_Panzheng_Fragment$15$1$1 implements UserApiLoadObjResultListener {

    final Option_Strategy_Panzheng_Fragment$15$1 parent;

    Option_Strategy_Panzheng_Fragment$15$1$1(Option_Strategy_Panzheng_Fragment$15$1 deliver) {
        parent = deliver;
    }

    public void loadObjResult(User_ObjResult objResult) {
        if (parent.parent.fragment.getActivity() != null && !parent.parent.fragment.getActivity().isFinishing()) {
            if (objResult != null && parent.parent.fragment.isAdded()) {
                User_Obj result = objResult.getR1();
                String r1result = result.getResult();
                String msg = result.getMsg();
                if (TextUtils.equals("True", r1result)) {
                    T.showLong(parent.parent.fragment.getActivity(), "模拟下单成功，请在【我的持仓】里查看!");
                    // Once isoncl1 is cleared, later taps on the trade button show the
                    // already-done message instead of sending orders, whichever leg succeeded.
                    parent.parent.fragment.isoncl1 = false;
                } else {
                    T.showLong(parent.parent.fragment.getActivity(), msg);
                }
            }
        }
    }
}
