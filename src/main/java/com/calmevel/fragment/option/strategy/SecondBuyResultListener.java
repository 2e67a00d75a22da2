/*
 * Handles the reply to a pre-order check for the second option leg. On a "True" flag it stores the
 * option code locally if it is absent, then submits a simulated buy from the second-leg price and
 * count, and toasts the order outcome. Each callback ignores its reply once the activity is
 * finishing or the fragment is detached.
 */
package com.calmevel.fragment.option.strategy;

import android.text.TextUtils;
import android.text.format.DateFormat;

import com.calmevel.asynctask.api.UserApiLoadObjResultListener;
import com.calmevel.asynctask.type.User_Obj;
import com.calmevel.asynctask.type.User_ObjResult;
import com.calmevel.util.T;
import com.calmevel.util.database.DBStockUtil;

class SecondBuyResultListener implements UserApiLoadObjResultListener
{
    private final DBStockUtil dbStockUtil;
    private final String qqcode;
    private final String userId;
    final Option_Strategy_Xiaodie_Fragment fragment;

    SecondBuyResultListener(Option_Strategy_Xiaodie_Fragment xiaodieFragment, DBStockUtil stockUtil, String code, String user)
    {
        fragment = xiaodieFragment;
        dbStockUtil = stockUtil;
        qqcode = code;
        userId = user;
    }

    public void loadObjResult(User_ObjResult checkResult)
    {
        // These checks stop late replies from touching the UI after the screen is gone, because
        // the toasts and view reads below need a live activity.
        if ((fragment.getActivity() != null) && (!fragment.getActivity().isFinishing()))
            if ((checkResult != null) && (fragment.isAdded()))
            {
            // 判断是否添加到持仓列表
            User_Obj userObj = checkResult.getR1();
            String resultFlag = userObj.getResult();
            String msg = userObj.getMsg();
            String rzrq = userObj.getRzrq();
            String ggqq = userObj.getGgqq();
            // A missing or different flag skips ordering and shows the check message.
            if (TextUtils.equals("True", resultFlag))
            {
                if (!dbStockUtil.searchStockCode(qqcode))
                {
                    int maxOrderIndex = dbStockUtil.searchMaxOrderIndex();
                    dbStockUtil.addStock(qqcode, maxOrderIndex, 0, rzrq, ggqq, "4");
                }
                String date = DateFormat.format("yyyy-MM-dd", System.currentTimeMillis()).toString();
                // The second-leg picker writes this price as "￥" plus the value, so substring(1)
                // leaves the number, e.g. "￥0.08" gives "0.08".
                String buyPrice = fragment.qq_xianjia2.getText().toString().substring(1);
                String buyCount = fragment.qq_count2.getText().toString();
                // The count gets "00" appended, so an entry of "3" is sent as "300"; order code
                // "3" differs from the first leg's "1".
                fragment.appContext.QqBuyAndSale(userId, qqcode, "3", buyPrice, new StringBuilder(String.valueOf(buyCount)).append("00").toString(), date)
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
									// A successful second-leg order clears the same isoncl1 flag
									// as a first-leg order.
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
