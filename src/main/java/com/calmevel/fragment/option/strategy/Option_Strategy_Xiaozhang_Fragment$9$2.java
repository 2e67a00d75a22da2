/*
 * Handles the first reply in the order flow for the second option. On a "True" status it adds the
 * code qqcode2 to the local store if searchStockCode does not find it. It then sends QqBuyAndSale
 * with type argument "3", the price and count from the second-option labels and today's date,
 * handing that reply to $9$2$1. Any other status shows the server message, and no order is sent.
 */
package com.calmevel.fragment.option.strategy;

import android.text.TextUtils;
import android.text.format.DateFormat;

import com.calmevel.asynctask.api.UserApiLoadObjResultListener;
import com.calmevel.asynctask.type.User_Obj;
import com.calmevel.asynctask.type.User_ObjResult;
import com.calmevel.util.T;
import com.calmevel.util.database.DBStockUtil;

class Option_Strategy_Xiaozhang_Fragment$9$2 implements UserApiLoadObjResultListener {
   final Option_Strategy_Xiaozhang_Fragment$9 outer;
   private final DBStockUtil dbStockUtil;
   private final String qqcode2;
   private final String userId;

   Option_Strategy_Xiaozhang_Fragment$9$2(Option_Strategy_Xiaozhang_Fragment$9 outer, DBStockUtil dbStockUtil, String qqcode2, String userId) {
      this.outer = outer;
      this.dbStockUtil = dbStockUtil;
      this.qqcode2 = qqcode2;
      this.userId = userId;
   }

   @Override
   public void loadObjResult(User_ObjResult result) {
      if(this.outer.fragment.getActivity() != null && !this.outer.fragment.getActivity().isFinishing()) {
         if(result != null && this.outer.fragment.isAdded()) {
            User_Obj userObj = result.getR1();
            String status = userObj.getResult();
            String msg = userObj.getMsg();
            String rzrq = userObj.getRzrq();
            String ggqq = userObj.getGgqq();
            // Exact, case-sensitive comparison, so anything other than "True" ends the flow with
            // the message.
            if(TextUtils.equals("True", status)) {
               // The lookup prevents a duplicate row; a new one gets the index from
               // searchMaxOrderIndex and the rzrq and ggqq values from this reply.
               if(!this.dbStockUtil.searchStockCode(this.qqcode2)) {
                  int maxOrderIndex = this.dbStockUtil.searchMaxOrderIndex();
                  this.dbStockUtil.addStock(this.qqcode2, maxOrderIndex, 0, rzrq, ggqq, "4");
               }

               // The date comes from the device clock in yyyy-MM-dd form.
               String date = DateFormat.format("yyyy-MM-dd", System.currentTimeMillis()).toString();
               // qq_xianjia2 is written with a leading currency sign by the item-click handler,
               // and substring(1) strips it so that only the number is sent.
               String price = this.outer.fragment.qq_xianjia2.getText().toString().substring(1);
               String count = this.outer.fragment.qq_count2.getText().toString();
               // The count gets "00" appended, so a qq_count2 label of 5 is sent as "500", the
               // value times 100 for whole-number input.
               this.outer.fragment.appContext.QqBuyAndSale(this.userId, this.qqcode2, "3", price, new StringBuilder(String.valueOf(count)).append("00").toString(), date).setDataDownloadListener(new Option_Strategy_Xiaozhang_Fragment$9$2$1(this));
            } else {
               T.showLong(this.outer.fragment.getActivity(), msg);
            }

         }
      }
   }
}
