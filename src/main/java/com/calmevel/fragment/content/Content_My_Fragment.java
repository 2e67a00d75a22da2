/*
 * Shows the signed-in user's profile header and a three-button tab strip that swaps a child
 * fragment into a container, and loads portfolio totals for that user. Each resume reads the user
 * id from preferences. With no id it shows a placeholder; otherwise it paints the cached profile
 * at once, then refreshes the profile and the totals from the network and writes each reply back
 * into ACache. The selected tab lives in the static Const.CCQH: clicks set it, and
 * switchPositionTab restyles the buttons and replaces the child fragment.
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
import android.widget.TextView;

import com.calmevel.R;
import com.calmevel.activity.Login_Activity;
import com.calmevel.activity.My_SheZhi_Activity;
import com.calmevel.app.ACache;
import com.calmevel.app.AppContext;
import com.calmevel.asynctask.api.UserApiLoadObjArrayResultListener;
import com.calmevel.asynctask.api.UserApiLoadObjResultListener;
import com.calmevel.asynctask.type.User_Obj;
import com.calmevel.asynctask.type.User_ObjArrayResult;
import com.calmevel.asynctask.type.User_ObjResult;
import com.calmevel.util.CircleImageView;
import com.calmevel.util.Const;
import com.calmevel.util.ImageLoaderUtil;
import com.calmevel.util.PreferenceUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.umeng.analytics.MobclickAgent;

/**
 * Acts as its own click listener, and onClick dispatches on the clicked view's id.
 */
public class Content_My_Fragment extends Fragment implements View.OnClickListener {

	/* 工具箱 */
	private LinearLayout rzrq_jisuanqi_btn;
	private LinearLayout ggqq_jisuanqi_btn;

	/* 我的 */
	private TextView shezhi;


	/* 我的 */
	CircleImageView my_icon;
	TextView my_name;
	AppContext appContext;
	private ImageLoaderUtil imageLoader;

	/**
	 * Portfolio totals copied from the latest positions reply by GetPosition1; a reply with a null
	 * R1 leaves their earlier values in place.
	 */
	private String xianjinString;

	private String marketValue;

	private String liabilities;

	private Button ddjl_btn;
	private Button zhgl_btn;
	private Button ccyk_btn;


	/**
	 * Android recreates fragments through a public no-argument constructor, so this one must stay.
	 */
	public Content_My_Fragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Created on every view inflation; onResume uses it to paint the cached head image before
		// the network reply arrives.
		imageLoader = new ImageLoaderUtil(getActivity());
		View rootView = inflater.inflate(2130903144,
				container, false);
		appContext = (AppContext) getActivity().getApplication();

		return rootView;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Closes the analytics page timing whose start is recorded in onResume.
		MobclickAgent.onPageEnd("MyStockPositionScreen");

	}

	@Override
	public void onResume() {
		super.onResume();
		// Re-applied on every resume so the button styles and child fragment match the current
		// Const.CCQH.
		switchPositionTab();
		String userId = PreferenceUtils.getPrefString(getActivity(),
				"com.investors.version_preferences", Context.MODE_PRIVATE, "id", null);
		// A missing id means signed out: the header shows a sign-in prompt and the default icon,
		// and no request is made.
		if(userId==null){
			my_name.setText("登录/注册");
			my_icon.setBackgroundResource(2130837962);
		}else{
			// Paints the last cached profile at once so the header is filled before the reply;
			// only the first R1 entry is used, and an empty list leaves the header unchanged.
			User_ObjArrayResult asObject = (User_ObjArrayResult) ACache.get(appContext).getAsObject("MY_ZILIAO");
			if(asObject!=null&&asObject.getR1().size()!=0){
			String headImg = asObject.getR1().get(0).getHeadImg();
			String nickName = asObject.getR1().get(0).getNickName();
			my_name.setText(nickName);
			imageLoader.loadImage(headImg, my_icon);


			}
			MobclickAgent.onPageStart("MyStockPositionScreen");

			// Requests fresh profile data; the reply is cached under MY_ZILIAO for the next resume
			// and then drawn.
			appContext.GetUserInfo(userId).setDataDownloadListener(
					new UserApiLoadObjArrayResultListener() {

						@Override
						public void loadObjArrayResult(
								User_ObjArrayResult result) {
							// The reply may arrive after the fragment has left its activity, so it
							// is dropped unless the fragment is still added.
							if (getActivity() == null
									|| getActivity().isFinishing()
									|| result == null || !isAdded()) {
									return;
								}
							// Cached before the empty check, so an empty reply also replaces the
							// stored profile, and the next resume then shows nothing from the
							// cache.
							ACache.get(appContext).put("MY_ZILIAO", result);
							if (result.getR1().size() == 0) {
								return;
							}
							String headImg = result.getR1().get(0).getHeadImg();	
							String nickName = result.getR1().get(0).getNickName();
							my_name.setText(nickName);
							// The same placeholder drawable is used while loading, for an empty
							// URL and on failure, and the image is kept in both memory and disk
							// caches.
							DisplayImageOptions options = new DisplayImageOptions.Builder()
							.showImageForEmptyUri(2130837962)
							.showImageOnFail(2130837962)
							.showImageOnLoading(2130837962)
							.cacheInMemory().cacheOnDisc()
							.displayer(new SimpleBitmapDisplayer()).build();
							ImageLoader.getInstance().displayImage(headImg, my_icon, options);
							}
					});

			// Runs only for a signed-in user, since the totals' cache key is built from the id.
			initData();

		}

	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		rzrq_jisuanqi_btn = (LinearLayout) view
				.findViewById(R.id.rzrq_jisuanqi_btn);
		rzrq_jisuanqi_btn.setOnClickListener(this);
		ggqq_jisuanqi_btn = (LinearLayout) view
				.findViewById(R.id.ggqq_jisuanqi_btn);
		ggqq_jisuanqi_btn.setOnClickListener(this);
		ddjl_btn = (Button) view.findViewById(R.id.ddjl_btn);
		ddjl_btn.setOnClickListener(this);
		zhgl_btn = (Button) view.findViewById(R.id.zhgl_btn);
		zhgl_btn.setOnClickListener(this);
		ccyk_btn = (Button) view.findViewById(R.id.ccyk_btn);
		ccyk_btn.setOnClickListener(this);

		my_icon = (CircleImageView) view.findViewById(R.id.my_icon);
		my_icon.setOnClickListener(this);
		my_name = (TextView) view.findViewById(R.id.my_name);
		my_name.setOnClickListener(this);
		shezhi = (TextView) view.findViewById(R.id.shezhi);
		shezhi.setOnClickListener(this);
		// switchPositionTab dereferences all three tab buttons, so it can only run after they are
		// bound above.
		switchPositionTab();
	}
	public static Content_Stock_Position_Fragment newInstance() {
		return new Content_Stock_Position_Fragment();
	}

	@Override
	public void onClick(View v) {
		// TextUtils.isEmpty treats a null and an empty id alike as signed out; for a signed-in
		// user the icon and name clicks do nothing.
		String userId = PreferenceUtils.getPrefString(getActivity(),
				"com.investors.version_preferences", Context.MODE_PRIVATE, "id", null);
		switch (v.getId()) {
		case R.id.shezhi:
			Intent intent = new Intent(getActivity(), My_SheZhi_Activity.class);
			startActivity(intent);
			break;

		case R.id.my_icon:
			if (TextUtils.isEmpty(userId)) {
				Intent intent1 = new Intent(getActivity(), Login_Activity.class);
				startActivity(intent1);
			}
			break;

		case R.id.my_name:
			if (TextUtils.isEmpty(userId)) {
				Intent intent2 = new Intent(getActivity(), Login_Activity.class);
				startActivity(intent2);
			}
			break;

		case R.id.ddjl_btn:
			// Sets the shared tab index before redrawing, because switchPositionTab reads it
			// instead of taking an argument.
			Const.CCQH=1;
			switchPositionTab();
			break;

		case R.id.zhgl_btn:
			Const.CCQH=2;
			switchPositionTab();
			break;

		case R.id.ccyk_btn:
			Const.CCQH=3;
			switchPositionTab();
			break;
		default:
			break;
		}
	}


/**
 * Copies the market value, financing and cash strings from R1 into fields; a null R1 changes
 * nothing.
 */
final void GetPosition1(String userId,User_ObjResult result) {

	User_Obj objr1 = result.getR1();
	if(objr1!=null){
		marketValue = objr1.getShizhi();
		liabilities= objr1.getRongzi();
	 xianjinString = objr1.getXianjin();
	}
	}


	/**
	 * Styles the selected button with one drawable and colour and the other two with another, then
	 * puts the chosen sub-fragment into the container: 1 shows A, 2 shows B and 3 shows C.
	 */
	private void switchPositionTab() {
    if (getActivity() != null && !getActivity().isFinishing() && isAdded()) {
        // B is the default, so a Const.CCQH outside 1 to 3, for example 0, shows B and leaves
        // every button style unchanged.
        Fragment nFrag = new Content_Stock_Position_B_Fragment();
        if (Const.CCQH == 1) {
            ddjl_btn.setBackgroundDrawable(getResources().getDrawable(2130837711));
            ddjl_btn.setTextColor(getResources().getColor(2131165223));

            zhgl_btn.setBackgroundDrawable(getResources().getDrawable(2130837731));
            zhgl_btn.setTextColor(getResources().getColor(2131165219));

            ccyk_btn.setBackgroundDrawable(getResources().getDrawable(2130837731));
            ccyk_btn.setTextColor(getResources().getColor(2131165219));
            
            nFrag = new Content_Stock_Position_A_Fragment();
        } else if (Const.CCQH == 2) {
            zhgl_btn.setBackgroundDrawable(getResources().getDrawable(2130837711));
            zhgl_btn.setTextColor(getResources().getColor(2131165223));

            ddjl_btn.setBackgroundDrawable(getResources().getDrawable(2130837731));
            ddjl_btn.setTextColor(getResources().getColor(2131165219));

            ccyk_btn.setBackgroundDrawable(getResources().getDrawable(2130837731));
            ccyk_btn.setTextColor(getResources().getColor(2131165219));
            nFrag = new Content_Stock_Position_B_Fragment();
        } else if (Const.CCQH == 3) {
            ccyk_btn.setBackgroundDrawable(getResources().getDrawable(2130837711));
            ccyk_btn.setTextColor(getResources().getColor(2131165223));
            
            zhgl_btn.setBackgroundDrawable(getResources().getDrawable(2130837731));
            zhgl_btn.setTextColor(getResources().getColor(2131165219));

            ddjl_btn.setBackgroundDrawable(getResources().getDrawable(2130837731));
            ddjl_btn.setTextColor(getResources().getColor(2131165219));
            nFrag = new Content_Stock_Position_C_Fragment();
        }
        // commitAllowingStateLoss does not throw if the activity has already saved its state; the
        // container is replaced through the activity's fragment manager.
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(2131100409, nFrag).commitAllowingStateLoss();
    }
    
}


	private void initData() {
		String userId = PreferenceUtils.getPrefString(getActivity(),
				"com.investors.version_preferences", Context.MODE_PRIVATE, "id", null);
		 // The key joins the id with a fixed suffix, so id 42 gives 42GETALLSTOCKCHICHANGYINKUI
		 // and each user has a separate cached result.
		 User_ObjResult result = (User_ObjResult) ACache.get(getActivity()).getAsObject(userId + "GETALLSTOCKCHICHANGYINKUI");
		// Cached totals are applied first, and the network reply below overwrites them when it
		// arrives.
		if(getActivity()!=null&&!getActivity().isFinishing()){
		if (result != null&&isAdded()) {
			GetPosition1(userId,result);
		}
		}
		
		// Without a connection, only the cached totals are used.
		if (appContext.NetConnect()) {
			appContext.GetAllStockChichangyinkui(userId).setApiLoadObjResultListener(new UserApiLoadObjResultListener() {
				@Override
				public void loadObjResult(User_ObjResult result) {
					// Same guard as the profile reply: a late reply after the fragment has
					// detached, or a null one, is ignored.
					if (getActivity() == null || getActivity().isFinishing() || result == null || !isAdded()) {
						return;
					}
					ACache.get(getActivity()).put(userId + "GETALLSTOCKCHICHANGYINKUI", result);
					GetPosition1(userId,result);
		 
			}
			});
	 	}
	}	
}
