/*
 * Lets the user pick the second option leg from a server list shown in a dialog, loading ten rows
 * per page and fetching more when the list is scrolled to its end. On a pick it compares the
 * chosen strike with the first leg's strike. A higher strike fills the fragment's second-leg
 * views, computes and rounds maximum loss and gain, sets break-even, prediction offset and ratio
 * fields on the fragment, and calls DrawChart. A lower or equal strike only shows a warning. The
 * fragment's page field is reset per click and advanced per scroll load, and it holds the paging
 * position shared between these callbacks.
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

class SecondStockRightClickListener implements View.OnClickListener {
    private final Dialog dialog;
    final Option_Strategy_Xiaodie_Fragment fragment;

    SecondStockRightClickListener(Option_Strategy_Xiaodie_Fragment xiaodieFragment, Dialog dialog)
    {
        fragment = xiaodieFragment;
        this.dialog = dialog;
    }
    public void onClick (View v){
        // Loading starts only with a network connection and while the dialog is not open, which
        // stops duplicate dialogs from rapid taps.
        if ((fragment.appContext.NetConnect()) && (dialog != null) && (!dialog.isShowing())) {
            fragment.page = 1;
            // The paging position restarts at 1, so each opening lists from the first page.
            fragment.appContext.QqGetStockRightList(10, fragment.page, "3", fragment.code)
                    .setDataDownloadListener(new StockApiLoadObjArrayResultListener() {
                        @Override
                        public void loadObjArrayResult(Stock_ObjArrayResult listResult) {
                            if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
                                if (listResult != null && fragment.isAdded()) {
                                    // 创建一个视图
                                    final List<Stock_Obj> stocks = listResult.getR1();
                                    // The server's total row count bounds the scroll paging below.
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
                                            // The first leg's strike and price come from the
                                            // displayed text minus its first character, so the
                                            // labels must keep that one-character prefix.
                                            float xingquanjia1 = Float.parseFloat(fragment.qq_xingqanjia.getText().toString().substring(1));
                                            float xianjia1=Float.parseFloat(fragment.qq_xianjia.getText().toString().substring(1));

                                            Stock_Obj stock = stocks.get(position);
                                            float xingquanjia2= Float.parseFloat(stock.getXingquanjiage());
                                            // The chosen strike must be strictly greater; with a
                                            // first strike of 2.50, a row at 2.50 is rejected.
                                            if(xingquanjia1<xingquanjia2){
                                                fragment.baoxian_biaodeqiquan2.setText(stock.getMingcheng());
                                                fragment.qq_xingqanjia2.setText("￥" + stock.getXingquanjiage());
                                                fragment.qq_xianjia2.setText("￥" + stock.getXianjia());

                                                float xianjia2 = Float.parseFloat(stock.getXianjia());
                                                // Loss is the absolute price difference and gain is
                                                // the strike spread minus that loss; with prices
                                                // 0.20 and 0.08 and strikes 2.50 and 2.70 the loss
                                                // is 0.12 and the gain is 0.08.
                                                float zuidakuisun1 = Math.abs(xianjia1 - xianjia2);
                                                float zuidashouyi2 = Math.abs(xingquanjia2-xingquanjia1)-Math.abs(xianjia1-xianjia2);

                                                // Each value is turned into its decimal string and
                                                // rounded half-up to four places, so float artefacts
                                                // such as 0.080000006 display as 0.08.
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
                                                // With the example values, break-even is 2.70 + 0.12
                                                // = 2.82.
                                                fragment.yingkuipinghengdian = fragment.xingquanjia2 + Math.abs(xianjia1 - xianjia2);
                                                fragment.bizhi_kuisun = 1.0f;
                                                fragment.bizhi_yingli = 1.0f;
                                                // yk_move is the distance from the predicted price,
                                                // set just above to the current price, to
                                                // break-even; with a current price of 2.75 it is
                                                // -0.07.
                                                fragment.yk_move=fragment.yucegujia- fragment.yingkuipinghengdian;

                                                // The redraw uses the values just stored on the
                                                // fragment together with its first-leg strike
                                                // xingquanjia.
                                                fragment.DrawChart(fragment.dangqiangujia, fragment.xingquanjia, fragment.xingquanjia2, fragment.yingkuipinghengdian, fragment.yucegujia, zuidashouyi2, fragment.zuidakuisun_e, fragment.bizhi_kuisun, fragment.bizhi_yingli, fragment.yk_move);

                                            }else{
                                                T.showLong(fragment.appContext, "第2支期权的行权价要大于第1支期权的行权价");
                                            }


                                            // Closing happens whether or not the pick was
                                            // accepted.
                                            dialog.dismiss();
                                        }
                                    };
                                    listView.setOnItemClickListener(listener);

                                    AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {
                                        // Guards against overlapping page loads; it is set before
                                        // a request and cleared when the reply comes back, whether
                                        // or not that reply is usable.
                                        private boolean loading;

                                        public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                                            // Paging stops once the list holds as many rows as the
                                            // server's total, and it triggers only when the last
                                            // row is visible.
                                            if (!loading && (stocks.size() < count)
                                                    && (firstVisibleItem + visibleItemCount == totalItemCount)) {
                                                loading = true;
                                                // page is incremented before the call, so with page
                                                // at 1 the next request fetches page 2.
                                                fragment.page = (1 + fragment.page);
                                                fragment.appContext.QqGetStockRightList(10, fragment.page, "2", fragment.code)
                                                        .setDataDownloadListener(new StockApiLoadObjArrayResultListener() {
                                                            @Override
                                                            public void loadObjArrayResult(
                                                                    Stock_ObjArrayResult listResult) {
                                                                // Clearing the flag first lets scrolling request
                                                                // again even when this reply is dropped by the
                                                                // checks below.
                                                                loading = false;
                                                                if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
                                                                    if (listResult != null) {
                                                                        if (fragment.isAdded()) {
                                                                            // Rows are appended to the adapter's backing list
                                                                            // and notifyDataSetChanged refreshes the list.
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

                                    // The freshly built view replaces the dialog content before it
                                    // is shown.
                                    dialog.setContentView(view);
                                    dialog.show();
                                }
                            }
                        }
                    });
        }
    }

}
