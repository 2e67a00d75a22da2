/*
 * Handles the server reply to the order placed for the second option by $9$2. On a "True" status
 * it calls T.showLong with the fixed success message and clears isoncl1, the same fragment flag
 * the first-option reply clears. Otherwise it shows the server's message.
 */
package com.calmevel.fragment.option.strategy;

import android.text.TextUtils;

import com.calmevel.asynctask.api.UserApiLoadObjResultListener;
import com.calmevel.asynctask.type.User_Obj;
import com.calmevel.asynctask.type.User_ObjResult;
import com.calmevel.util.T;

class Option_Strategy_Xiaozhang_Fragment$9$2$1 implements UserApiLoadObjResultListener {
   final Option_Strategy_Xiaozhang_Fragment$9$2 outer;

   Option_Strategy_Xiaozhang_Fragment$9$2$1(Option_Strategy_Xiaozhang_Fragment$9$2 outer) {
      this.outer = outer;
   }

   @Override
   public void loadObjResult(User_ObjResult result) {
      // The reply is asynchronous and is dropped once the activity is missing or finishing.
      if(this.outer.outer.fragment.getActivity() != null && !this.outer.outer.fragment.getActivity().isFinishing()) {
         if(result != null && this.outer.outer.fragment.isAdded()) {
            User_Obj userObj = result.getR1();
            String status = userObj.getResult();
            String msg = userObj.getMsg();
            // Only an exact, case-sensitive "True" counts as success; a null status shows msg
            // instead.
            if(TextUtils.equals("True", status)) {
               T.showLong(this.outer.outer.fragment.getActivity(), "模拟下单成功，请在【我的持仓】里查看!");
               // Cleared only on success, so a failed second order leaves isoncl1 unchanged.
               this.outer.outer.fragment.isoncl1 = false;
            } else {
               T.showLong(this.outer.outer.fragment.getActivity(), msg);
            }

         }
      }
   }
}
