/*
 * Shows a logged-in user's list, fetched with GetStockTradeList, inside a pull-to-refresh scroll
 * view, or shows a login prompt when no user id is stored. onViewCreated chooses between these two
 * states. Only when an id is stored does it wire the views, bind the adapter to list2 and call
 * initData; pulling down calls initData again. getHotStock first fills list2 from the ACache copy
 * kept under the user id. It then requests fresh data, caches it and refills list2 the same way.
 * The two buttons open other screens, each passing an integer extra.
 */
package com.calmevel.fragment.content;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.calmevel.R;
import com.calmevel.activity.DingDanMore2_Activity;
import com.calmevel.activity.DingDanMore_Activity;
import com.calmevel.activity.Login_Activity;
import com.calmevel.adapter.DingDan2_Adapter;
import com.calmevel.app.ACache;
import com.calmevel.app.AppContext;
import com.calmevel.asynctask.api.UserApiLoadObjArrayResultListener;
import com.calmevel.asynctask.type.User_Obj;
import com.calmevel.asynctask.type.User_ObjArrayResult;
import com.calmevel.util.LvHeightUtil;
import com.calmevel.util.PreferenceUtils;
import com.calmevel.view.PullToRefreshBase;
import com.calmevel.view.PullToRefreshScrollView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表
 */
public class Content_Stock_Position_C_Fragment extends Fragment implements View.OnClickListener {
    /**
     * Application object cast in onCreateView; it supplies the network check, the request and
     * cancelProgress, so it must be set before onViewCreated runs.
     */
    AppContext appContext;

    // 未登录
    private TextView weidenglu;
    /**
     * Stays hidden, with no refresh listener attached, when no user id is stored; otherwise every
     * response callback ends its refresh.
     */
    PullToRefreshScrollView scrollView_a;

    // 待处理
    private LinearLayout dingdan_daichuli;
    // 已处理
    LinearLayout dingdan_yichuli;
    /**
     * listview
     */
    ListView lv2;
    /**
     * Created in onViewCreated, only for a stored user id, over list2 itself, so new rows reach
     * the screen by clearing and refilling list2 and then calling notifyDataSetChanged.
     */
    DingDan2_Adapter hotstock_adapter2;
    /**
     * 更多1
     */
    private Button dingdan_more1;
    /**
     * 更多2
     */
    private Button dingdan_more2;
    /**
     * Backing list shared with the adapter; each load clears it before adding, so only the latest
     * page is ever shown, never an accumulation.
     */
    List<User_Obj> list2 = new ArrayList<User_Obj>();

    // 列表
    private void getHotStock(final int page_size, final int page_index) {
        // The same stored id gates the screen in onViewCreated and prefixes the cache key, so each
        // user has a separate cached list.
        final String cacheauth =
                PreferenceUtils.getPrefString(appContext, "com.investors.version_preferences",
                        Context.MODE_PRIVATE, "id", null);
        // 缓存
        ACache mCache = ACache.get(getActivity());
        User_ObjArrayResult result =
                (User_ObjArrayResult) mCache.getAsObject(cacheauth + "GETSTOCKTRADELIST1");
        // The cached copy is drawn at once, before the request returns, so the list is not blank
        // while waiting; the guard skips drawing once the fragment has left its activity.
        if (getActivity() != null && !getActivity().isFinishing() && isAdded()) {
            if (result != null) {
                list2.clear();
                List<User_Obj> r = result.getR1();
                list2.addAll(r);
                // This only ever shows the section; an empty result leaves it as it was, and it
                // starts as GONE.
                if (list2.size() != 0) {
                    dingdan_yichuli.setVisibility(View.VISIBLE);
                }
                hotstock_adapter2.notifyDataSetChanged();
                // Re-run after each data change because it works from the rows the adapter now
                // holds.
                LvHeightUtil.setListViewHeightBasedOnChildren(lv2);
            }
        }
        // Runs even after a cache hit, so the cached page is always followed by a request when
        // this method is reached.
        appContext.GetStockTradeList(cacheauth, 1, page_size, page_index).setDataDownloadListener(
                new UserApiLoadObjArrayResultListener() {
                    @Override
                    public void loadObjArrayResult(User_ObjArrayResult result) {
                        if (getActivity() != null && !getActivity().isFinishing() && isAdded()) {
                            if (result != null) {
                                ACache mCache = ACache.get(getActivity());
                                // Storing the fresh result here is what the next getHotStock call
                                // reads before its own request returns.
                                mCache.put(cacheauth + "GETSTOCKTRADELIST1", result);
                                list2.clear();
                                List<User_Obj> r = result.getR1();
                                list2.addAll(r);
                                if (list2.size() != 0) {
                                    dingdan_yichuli.setVisibility(View.VISIBLE);
                                }
                                hotstock_adapter2.notifyDataSetChanged();
                                LvHeightUtil.setListViewHeightBasedOnChildren(lv2);
                            }
                        }
                        // These two run even when the fragment is detached or the result is null,
                        // so neither the progress indicator nor the pull spinner stays active
                        // after a response.
                        appContext.cancelProgress();
                        scrollView_a.onRefreshComplete();
                    }
                });
    }

    final void initData() {
        // Without a connection neither the request nor the cache read happens; ending the refresh
        // here stops the pull spinner that triggered the call.
        if (appContext.NetConnect()) {
            // Page size 3, page index 1.
            getHotStock(3, 1);
        } else {
            scrollView_a.onRefreshComplete();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 页面布局
        View view = inflater.inflate(R.layout.content_fragment_stock_position_c, container, false);
        appContext = (AppContext) getActivity().getApplication();
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The page name must match the one given to onPageStart in onResume so the analytics pair
        // closes.
        MobclickAgent.onPageEnd("MyStockPositionScreen_ChiCangYingKui");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("MyStockPositionScreen_ChiCangYingKui");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 解析布局用
        LayoutInflater lf2 = LayoutInflater.from(getActivity());
        scrollView_a = (PullToRefreshScrollView) view.findViewById(R.id.scrollView_a);
        // 未登录
        weidenglu = (TextView) view.findViewById(R.id.weiwcailiao);
        weidenglu.setOnClickListener(this);
        // 用户id
        String cacheauth =
                PreferenceUtils.getPrefString(getActivity(), "com.investors.version_preferences",
                        Context.MODE_PRIVATE, "id", null);
        // A missing or empty id takes the logged-out branch, which leaves the list views, buttons
        // and adapter null and never calls initData, so nothing may touch them in that state.
        if (TextUtils.isEmpty(cacheauth)) {
            // 显示“未登录”
            weidenglu.setVisibility(View.VISIBLE);
            scrollView_a.setVisibility(View.GONE);
        } else {
            weidenglu.setVisibility(View.GONE);
            scrollView_a.setVisibility(View.VISIBLE);
            scrollView_a
                    .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() {

                        @Override
                        public void onRefresh() {
                            initData();
                        }
                    });
            // A blank header view is added at the top of the scrollable content; because it is
            // inflated with no parent, its root layout parameters from XML are not applied.
            scrollView_a.getRefreshableView().addView(lf2.inflate(R.layout.xlistview_header_blank, null));

            // 待处理
            dingdan_daichuli = (LinearLayout) view.findViewById(R.id.dingdan_daichuli);
            // Both sections start hidden; getHotStock only ever reveals dingdan_yichuli, and
            // nothing here shows dingdan_daichuli.
            dingdan_daichuli.setVisibility(View.GONE);
            // 已处理
            dingdan_yichuli = (LinearLayout) view.findViewById(R.id.dingdan_yichuli);
            dingdan_yichuli.setVisibility(View.GONE);

            dingdan_more1 = (Button) view.findViewById(R.id.dingdan_more1);
            dingdan_more2 = (Button) view.findViewById(R.id.dingdan_more2);
            dingdan_more1.setOnClickListener(this);
            dingdan_more2.setOnClickListener(this);
            lv2 = (ListView) view.findViewById(R.id.dingdan_listview2);
            hotstock_adapter2 = new DingDan2_Adapter(appContext, list2, 1);
            lv2.setAdapter(hotstock_adapter2);
            // The first load comes after the adapter is bound, because getHotStock notifies it.
            initData();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.weiwcailiao:
            startActivity(new Intent(getActivity(), Login_Activity.class));
            break;
        case R.id.dingdan_more1:
            Intent intent_more1 = new Intent(getActivity(), DingDanMore_Activity.class);
            // The integer extra under dingdan differs per button: 0 here and 1 for the second
            // screen.
            intent_more1.putExtra("dingdan", 0);
            startActivity(intent_more1);
            break;
        case R.id.dingdan_more2:
            Intent intent_more2 = new Intent(getActivity(), DingDanMore2_Activity.class);
            intent_more2.putExtra("dingdan", 1);
            startActivity(intent_more2);
            break;
        default:
            break;
        }
    }
}
