/*
 * Opens a paged picker for the second option leg. A click fetches page one of the option list and
 * fills a dialog with it, and further pages of ten load as the user scrolls to the bottom. Picking
 * a row checks that its strike is above the first leg's strike. It then writes the row's name,
 * strike and price into the fragment, computes maximum loss, maximum gain and break-even, stores
 * them in shared fragment fields and redraws the chart. The fragment's page counter is shared
 * state: each click resets it to 1 and each scroll load advances it.
 */
package com.calmevel.fragment.option.strategy;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.calmevel.R;
import com.calmevel.adapter.ListSelectAdapter;
import com.calmevel.asynctask.api.StockApiLoadObjArrayResultListener;
import com.calmevel.asynctask.type.Stock_Obj;
import com.calmevel.asynctask.type.Stock_ObjArrayResult;
import com.calmevel.util.T;

import java.math.BigDecimal;
import java.util.List;

class FirstStockRightClickListener implements View.OnClickListener {
    private final Dialog dialog;
    final Option_Strategy_Xiaodie_Fragment fragment;

    FirstStockRightClickListener(Option_Strategy_Xiaodie_Fragment xiaodieFragment, Dialog dialog)
    {
        fragment = xiaodieFragment;
        this.dialog = dialog;
    }
    public void onClick(View v)
    {
        // The request is made only with a network connection and while the dialog is closed, so
        // repeated taps while it is showing start no extra load.
        if ((fragment.appContext.NetConnect()) && (dialog != null) && (!dialog.isShowing())) {
            fragment.page = 1;
            // Asks for ten rows per page for the fragment's current underlying code.
            fragment.appContext.QqGetStockRightList(10, fragment.page, "3", fragment.code)
                    .setDataDownloadListener(new StockApiLoadObjArrayResultListener() {
                @Override
                public void loadObjArrayResult(Stock_ObjArrayResult listResult) {
                    if (fragment.getActivity() != null && !fragment.getActivity().isFinishing())
                    {
                        if (listResult != null && fragment.isAdded()) {
                            // 创建一个视图
                            final List<Stock_Obj> stocks = listResult.getR1();
                            // count is the total row count reported by the server; the scroll
                            // listener stops requesting pages once the loaded list reaches it.
                            final int count = listResult.getCount();
                            LayoutInflater inflater = LayoutInflater.from(fragment.getActivity());
                            View view = inflater.inflate(R.layout.list_more, null);
                            final ListSelectAdapter adapter = new ListSelectAdapter(fragment.getActivity(),
                                    stocks, 2);
                            ListView listView = (ListView) view.findViewById(R.id.ListView);
                            listView.setAdapter(adapter);
                            AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {
                                public void onItemClick(AdapterView<?> parent, View itemView, int position,
                                                        long id) {
                                    // Both first-leg values are read back from the displayed text
                                    // after dropping its leading currency character; text that
                                    // does not parse as a float makes Float.parseFloat throw here.
                                    float xingquanjia1 = Float.parseFloat(fragment.qq_xingqanjia.getText().toString().substring(1));
                                    float xianjia1=Float.parseFloat(fragment.qq_xianjia.getText().toString().substring(1));

                                    Stock_Obj stock = stocks.get(position);
                                    float xingquanjia2= Float.parseFloat(stock.getXingquanjiage());
                                    // Only a strictly higher strike is accepted; an equal or lower
                                    // strike gets the toast in the else branch.
                                    if(xingquanjia1<xingquanjia2){
                                        fragment.baoxian_biaodeqiquan2.setText(stock.getMingcheng());
                                        fragment.qq_xingqanjia2.setText("￥" + stock.getXingquanjiage());
                                        fragment.qq_xianjia2.setText("￥" + stock.getXianjia());

                                        float xianjia2 = Float.parseFloat(stock.getXianjia());
                                        // Worked example: first leg strike 2.50 at price 0.20 and
                                        // chosen leg strike 2.70 at price 0.08 give maximum loss
                                        // |0.20-0.08| = 0.12 and maximum gain (2.70-2.50) - 0.12 =
                                        // 0.08.
                                        float zuidakuisun1 = Math.abs(xianjia1 - xianjia2);
                                        float zuidashouyi2 = Math.abs(xingquanjia2-xingquanjia1)-Math.abs(xianjia1-xianjia2);

                                        // The float is rounded from its decimal string, so a value
                                        // printed as 0.120000005 becomes 0.12 rather than carrying
                                        // float noise into the display.
                                        String kuisunstr=new StringBuilder(String.valueOf(zuidakuisun1)).toString();
                                        zuidakuisun1=new BigDecimal(kuisunstr).setScale(4, BigDecimal.ROUND_HALF_UP).floatValue();	//保留4位小数，四舍五入

                                        String shouyistr=new StringBuilder(String.valueOf(zuidashouyi2)).toString();
                                        zuidashouyi2=new BigDecimal(shouyistr).setScale(4, BigDecimal.ROUND_HALF_UP).floatValue();	//保留4位小数，四舍五入

                                        fragment.zuidakuisun.setText("￥" + zuidakuisun1);
                                        fragment.zuidashouyi.setText("￥" + zuidashouyi2);


                                        fragment.dangqiangujia = stock.getCurrentPrice();//当前股价
                                        fragment.bizhi_kuisun = zuidakuisun1 / fragment.zuidakuisun_e;
                                        fragment.bizhi_yingli = zuidashouyi2 / fragment.zuidashouyi_e;
                                        fragment.bizhi_kuisun = 1.0f;
                                        fragment.bizhi_yingli = 1.0f;
                                        fragment.yucegujia = fragment.dangqiangujia;
                                        fragment.xingquanjia2 = xingquanjia2;
                                        // Break-even is the higher strike plus the price
                                        // difference; with the example numbers it is 2.70 + 0.12 =
                                        // 2.82.
                                        fragment.yingkuipinghengdian = fragment.xingquanjia2 + Math.abs(xianjia1 - xianjia2);
                                        fragment.bizhi_kuisun = 1.0f;
                                        fragment.bizhi_yingli = 1.0f;
                                        // The predicted price starts at the current price, so
                                        // yk_move is current price minus break-even; a current
                                        // price of 2.90 gives 0.08.
                                        fragment.yk_move=fragment.yucegujia- fragment.yingkuipinghengdian;

                                        // The chart gets the freshly rounded maximum gain, the
                                        // fragment's stored zuidakuisun_e for the loss side, and
                                        // the ratio fields set above.
                                        fragment.DrawChart(fragment.dangqiangujia, fragment.xingquanjia, fragment.xingquanjia2, fragment.yingkuipinghengdian, fragment.yucegujia, zuidashouyi2, fragment.zuidakuisun_e, fragment.bizhi_kuisun, fragment.bizhi_yingli, fragment.yk_move);

                                    }else{
                                        T.showLong(fragment.appContext, "第2支期权的行权价要大于第1支期权的行权价");
                                    }


                                    // The dialog closes after either outcome, so after a rejected
                                    // pick the user has to reopen the picker.
                                    dialog.dismiss();
                                }
                            };
                            listView.setOnItemClickListener(listener);

                            AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {
                                // loading blocks further page requests while one is in flight; it
                                // is reset as soon as that reply arrives, even when the reply is
                                // null.
                                private boolean loading;

                                public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                                    // A new page is requested only when the server holds more rows
                                    // and the last row is on screen, that is when first visible
                                    // index plus visible count equals the total.
                                    if (!loading && (stocks.size() < count)
                                            && (firstVisibleItem + visibleItemCount == totalItemCount)) {
                                        loading = true;
                                        // The shared page counter advances before the request, so
                                        // each load asks for the page after the last one fetched.
                                        fragment.page = (1 + fragment.page);
                                        fragment.appContext.QqGetStockRightList(10, fragment.page, "2", fragment.code)
                                                .setDataDownloadListener(new StockApiLoadObjArrayResultListener() {
                                            @Override
                                            public void loadObjArrayResult(
                                                    Stock_ObjArrayResult listResult) {
                                                loading = false;
                                                if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
                                                    if (listResult != null) {
                                                        if (fragment.isAdded()) {
                                                            // New rows are appended to the list the adapter was
                                                            // built from, and notifyDataSetChanged redraws the
                                                            // list to show them.
                                                            stocks.addAll(listResult.getR1());
                                                            adapter.notifyDataSetChanged();
                                                        }
                                                    }
                                                }
                                            }
                                        });
                                    }
                                }

                                public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                                }
                            };
                            listView.setOnScrollListener(scrollListener);

                            // A new view is built and set on every successful first-page load, so
                            // reopening the picker starts again from page one.
                            dialog.setContentView(view);
                            dialog.show();
                        }
                    }
                }
            });
        }
    }
}
