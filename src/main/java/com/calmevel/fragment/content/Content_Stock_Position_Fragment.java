/*
 * Hosts a row of three tab buttons and two calculator entries that use the user's position
 * figures. onResume runs initData, which loads a position result from ACache under the stored user
 * id and then, when online, requests a fresh one and caches it. GetPosition1 copies three strings
 * from either result into fields, and the calculator intents carry those fields as extras. The tab
 * buttons write 1, 2 or 3 into the static Const.CCQH and call ccqh, which restyles the buttons and
 * replaces the activity's R.id.content container with the matching child fragment. Because
 * Const.CCQH is static, onViewCreated restores the last chosen tab.
 */
package com.calmevel.fragment.content;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.calmevel.R;
import com.calmevel.activity.Calculator2_Activity;
import com.calmevel.activity.Calculator_Activity;
import com.calmevel.app.ACache;
import com.calmevel.app.AppContext;
import com.calmevel.asynctask.api.UserApiLoadObjResultListener;
import com.calmevel.asynctask.type.User_Obj;
import com.calmevel.asynctask.type.User_ObjResult;
import com.calmevel.util.Const;
import com.calmevel.util.PreferenceUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * 持仓盈亏
 * 
 * 投资记录（我的账户） 账户管理 持仓管理
 */
public class Content_Stock_Position_Fragment extends Fragment implements View.OnClickListener {
    /**
     * Set in onCreateView, which runs before onResume, so initData can use it.
     */
    private AppContext appContext;

    // 融资融券计算器
    private LinearLayout rzrq_jisuanqi_btn;
    private LinearLayout ggqq_jisuanqi_btn;
    // 投资记录
    private Button ddjl_btn;
    // 账户管理
    private Button zhgl_btn;
    // 持仓盈亏
    private Button ccyk_btn;

    /**
     * These three stay null until GetPosition1 sees a non-null record, and until then the
     * calculators receive null extras.
     */
    private String xianjinString;
    private String sss;
    private String fuzhai;

    /**
     * 持仓盈亏
     * 
     * @param id
     * @param result
     */
    final void GetPosition1(String id, User_ObjResult result) {
        // The caller must pass a non-null result, and both callers in initData check this. A null
        // record leaves the earlier values in place, so a network result without a record does not
        // wipe figures taken from the cache.
        User_Obj r = result.getR1();
        if (r != null) {
            User_Obj detail = r;
            sss = detail.getShizhi();
            fuzhai = detail.getRongzi();
            xianjinString = detail.getXianjin();

        }
    }

    /**
     * No arguments are attached; all state comes from preferences, the cache and Const.CCQH.
     */
    public static Content_Stock_Position_Fragment newInstance() {
        Content_Stock_Position_Fragment fragment = new Content_Stock_Position_Fragment();

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 页面布局
        View view = inflater.inflate(R.layout.content_fragment_stock_position, container, false);
        appContext = (AppContext) getActivity().getApplication();
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MyStockPositionScreen");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("MyStockPositionScreen");
        // Reloaded on every resume, so the figures refresh each time the screen returns from a
        // calculator or another activity.
        initData();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        rzrq_jisuanqi_btn = (LinearLayout) view.findViewById(R.id.rzrq_jisuanqi);
        rzrq_jisuanqi_btn.setOnClickListener(this);
        // 香港
        ggqq_jisuanqi_btn = (LinearLayout) view.findViewById(R.id.ggqq_jisuanqi);
        ggqq_jisuanqi_btn.setOnClickListener(this);
        // 投资记录
        ddjl_btn = (Button) view.findViewById(R.id.ddjl_btn);
        ddjl_btn.setOnClickListener(this);
        zhgl_btn = (Button) view.findViewById(R.id.zhgl_btn);
        zhgl_btn.setOnClickListener(this);
        ccyk_btn = (Button) view.findViewById(R.id.ccyk_btn);
        ccyk_btn.setOnClickListener(this);

        // Restores the tab stored in Const.CCQH rather than a fixed default; a value outside 1 to
        // 3 still places Content_Stock_Position_A_Fragment and leaves the button styles as the
        // layout set them.
        ccqh();
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
        case R.id.rzrq_jisuanqi:
            // 融资融券
            intent = new Intent(getActivity(), Calculator_Activity.class);
            // Both calculators get the same three extras, taken from the latest GetPosition1 call.
            intent.putExtra("shizhi", sss);
            intent.putExtra("xianjin", xianjinString);
            intent.putExtra("fuzhai", fuzhai);
            startActivity(intent);
            break;
        case R.id.ggqq_jisuanqi:
            // 香港
            intent = new Intent(getActivity(), Calculator2_Activity.class);
            intent.putExtra("shizhi", sss);
            intent.putExtra("xianjin", xianjinString);
            intent.putExtra("fuzhai", fuzhai);
            startActivity(intent);
            break;
        case R.id.ddjl_btn:
            // 订单记录
            Const.CCQH = 1;
            ccqh();
            break;
        case R.id.zhgl_btn:
            // 账户管理
            Const.CCQH = 2;
            ccqh();
            break;
        case R.id.ccyk_btn:
            // 持仓盈亏
            Const.CCQH = 3;
            ccqh();
            break;
        default:
            break;
        }
    }

    private void ccqh() {
        // getResources and the activity's fragment manager need an attached fragment, so the
        // method does nothing when detached or finishing.
        if (getActivity() == null || getActivity().isFinishing() || isAdded() == false) {
            return;
        }

        // Default used when Const.CCQH is not 1, 2 or 3; branch 1 builds the same class again.
        Fragment fragment = new Content_Stock_Position_A_Fragment();
        if (Const.CCQH == 1) {
            // The selected button gets tb2 with white text and the other two get tb1 with
            // account_money_color, so each branch resets all three buttons.
            ddjl_btn.setBackgroundDrawable(getResources().getDrawable(R.drawable.tb2));
            ddjl_btn.setTextColor(getResources().getColor(R.color.white));
            zhgl_btn.setBackgroundDrawable(getResources().getDrawable(R.drawable.tb1));
            zhgl_btn.setTextColor(getResources().getColor(R.color.account_money_color));
            ccyk_btn.setBackgroundDrawable(getResources().getDrawable(R.drawable.tb1));
            ccyk_btn.setTextColor(getResources().getColor(R.color.account_money_color));
            fragment = new Content_Stock_Position_A_Fragment();

        } else if (Const.CCQH == 2) {
            zhgl_btn.setBackgroundDrawable(getResources().getDrawable(R.drawable.tb2));
            zhgl_btn.setTextColor(getResources().getColor(R.color.white));
            ddjl_btn.setBackgroundDrawable(getResources().getDrawable(R.drawable.tb1));
            ddjl_btn.setTextColor(getResources().getColor(R.color.account_money_color));
            ccyk_btn.setBackgroundDrawable(getResources().getDrawable(R.drawable.tb1));
            ccyk_btn.setTextColor(getResources().getColor(R.color.account_money_color));
            fragment = new Content_Stock_Position_B_Fragment();

        } else if (Const.CCQH == 3) {
            ccyk_btn.setBackgroundDrawable(getResources().getDrawable(R.drawable.tb2));
            ccyk_btn.setTextColor(getResources().getColor(R.color.white));
            zhgl_btn.setBackgroundDrawable(getResources().getDrawable(R.drawable.tb1));
            zhgl_btn.setTextColor(getResources().getColor(R.color.account_money_color));
            ddjl_btn.setBackgroundDrawable(getResources().getDrawable(R.drawable.tb1));
            ddjl_btn.setTextColor(getResources().getColor(R.color.account_money_color));
            fragment = new Content_Stock_Position_C_Fragment();

        }
        // Each switch pushes a back-stack entry, so Back steps through earlier tabs.
        // commitAllowingStateLoss lets this run after the activity state is saved, at the cost
        // that such a change can be lost on restore.
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).addToBackStack(null).commitAllowingStateLoss();
    }

    private void initData() {
        final String cacheauth =
                PreferenceUtils.getPrefString(getActivity(), "com.investors.version_preferences",
                        Context.MODE_PRIVATE, "id", null);
        // 缓存
        ACache mCache = ACache.get(getActivity());
        // The cache key is the stored user id followed by a fixed suffix, so each user's figures
        // are kept apart.
        User_ObjResult result2 =
                (User_ObjResult) mCache.getAsObject(cacheauth + "GETALLSTOCKCHICHANGYINKUI");

        // The cached record is applied synchronously before any request, so the calculators have
        // figures even offline.
        if (getActivity() != null && !getActivity().isFinishing() && result2 != null) {
            if (isAdded()) {

                GetPosition1(cacheauth, result2);
            }
        }
        // Offline, only the cached values are used and no request is made.
        if (appContext.NetConnect()) {
            appContext.GetAllStockChichangyinkui(cacheauth).setApiLoadObjResultListener(
                    new UserApiLoadObjResultListener() {
                        @Override
                        public void loadObjResult(User_ObjResult result) {
                            // Responses that arrive after the activity is gone are dropped without
                            // being cached.
                            if (getActivity() == null || getActivity().isFinishing()) {
                                return;
                            }
                            if (result != null) {
                                if (isAdded()) {
                                    ACache mCache = ACache.get(getActivity());
                                    // Saving before applying means the next initData starts from
                                    // this result.
                                    mCache.put(cacheauth + "GETALLSTOCKCHICHANGYINKUI", result);
                                    GetPosition1(cacheauth, result);
                                }

                            }
                        }
                    });
        }
    }
}
