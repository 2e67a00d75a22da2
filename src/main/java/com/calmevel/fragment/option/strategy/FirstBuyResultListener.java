/*
 * Handles the reply to a pre-order check for the first option leg. When the reply's flag is
 * "True", it makes sure the option code is stored locally. It then submits a simulated buy built
 * from the fragment's first-leg price and count, and toasts the order outcome. Both the check
 * callback and the order callback drop the reply when the activity is finishing or the fragment is
 * detached, so a late network reply after the screen closes does nothing.
 */
package com.calmevel.fragment.option.strategy;

import android.text.TextUtils;
import android.text.format.DateFormat;

import com.calmevel.asynctask.api.UserApiLoadObjResultListener;
import com.calmevel.asynctask.type.User_Obj;
import com.calmevel.asynctask.type.User_ObjResult;
import com.calmevel.util.T;
import com.calmevel.util.database.DBStockUtil;

class FirstBuyResultListener implements UserApiLoadObjResultListener
{
    private final DBStockUtil dbStockUtil;
    private final String qqcode;
    private final String userId;
    final Option_Strategy_Xiaodie_Fragment fragment;

    FirstBuyResultListener(Option_Strategy_Xiaodie_Fragment xiaodieFragment, DBStockUtil stockUtil, String code, String user)
    {
        fragment = xiaodieFragment;
        dbStockUtil = stockUtil;
        qqcode = code;
        userId = user;
    }

    public void loadObjResult(User_ObjResult checkResult)
    {
        // Both guards are needed because this runs asynchronously; showing a toast or reading
        // views on a finished activity or detached fragment would fail.
        if ((fragment.getActivity() != null) && (!fragment.getActivity().isFinishing()))
            if ((checkResult != null) && (fragment.isAdded()))
            {
                User_Obj userObj = checkResult.getR1();
                String resultFlag = userObj.getResult();
                String msg = userObj.getMsg();
                String rzrq = userObj.getRzrq();
                String ggqq = userObj.getGgqq();
                // TextUtils.equals tolerates a null flag, which falls to the else branch and shows
                // the server message instead of ordering.
                if (TextUtils.equals("True", resultFlag))
                {
                    // The code is added only when it is not already stored, and it is placed at
                    // the current highest order index.
                    if (!dbStockUtil.searchStockCode(qqcode))
                    {
                        int maxOrderIndex = dbStockUtil.searchMaxOrderIndex();
                        dbStockUtil.addStock(qqcode, maxOrderIndex, 0, rzrq, ggqq, "4");
                    }
                    String date = DateFormat.format("yyyy-MM-dd", System.currentTimeMillis()).toString();
                    // substring(1) drops the leading currency character of the displayed price, so
                    // "￥0.20" becomes "0.20".
                    String buyPrice = fragment.qq_xianjia.getText().toString().substring(1);
                    String buyCount = fragment.qq_count.getText().toString();
                    // Appending "00" multiplies the entered count as text by 100, so "5" is sent
                    // as "500"; order code "1" tags this as the first-leg order.
                    fragment.appContext.QqBuyAndSale(userId, qqcode, "1", buyPrice, new StringBuilder(String.valueOf(buyCount)).append("00").toString(), date)
                        .setDataDownloadListener(new UserApiLoadObjResultListener() {

                            @Override
							public void loadObjResult(User_ObjResult result) {
								if((fragment.getActivity()!=null)&&(!fragment.getActivity().isFinishing())){
									if((result!=null)&&(fragment.isAdded())){
										User_Obj obj=result.getR1();
										String orderResult=obj.getResult();
										String orderMsg=obj.getMsg();
										if(TextUtils.equals("True", orderResult)){
											T.showLong(fragment.getActivity(), "模拟下单成功，请在【我的持仓】里查看!");
											// The fragment's isoncl1 flag is cleared only after a
											// confirmed order; a failed order leaves it unchanged
											// and shows the server message.
											fragment.isoncl1=false;
										}else{
											T.showLong(fragment.getActivity(),orderMsg);
										}
										
									}
								}
								
							}
						});
                }
                else
                {
                    T.showLong(fragment.getActivity(), msg);

                }
            }
    }
}
