/*
 * Builds a screen of nine single-choice filter rows and turns the user's picks into search
 * parameters for Search_GJ_Activity. onCreateView inflates the layout. onViewCreated looks up
 * every RadioGroup, RadioButton and the search button, then calls initListener to attach one
 * change listener per group. Each listener writes a small int code into its own field and restyles
 * that group's buttons so only the chosen one looks selected. These int fields are the only state
 * shared between the listeners and the button, whose click copies all nine into an Intent and
 * starts the activity; onResume and onPause report page start and end to the Umeng analytics
 * agent.
 */
package com.calmevel.fragment.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.calmevel.R;
import com.calmevel.activity.Search_GJ_Activity;
import com.umeng.analytics.MobclickAgent;

/**
 * A support-library Fragment that also implements View.OnClickListener. The search button does not
 * route its clicks through this class's onClick: initListener gives it an anonymous listener of
 * its own.
 */
public class Search_Stock_GJ_Fragment extends Fragment implements View.OnClickListener {

	private ProgressBar jiazai;

	/**
	 * Nine groups, one per filter row. In initListener, each group in declaration order drives one
	 * of the int fields below: radiogroup_a writes stockType, radiogroup_b writes shizhi, and so
	 * on through radiogroup_i, which writes beta.
	 */
	private RadioGroup radiogroup_a,// 股票所在市场
			radiogroup_b,// 市值
			radiogroup_c,// K线状态
			radiogroup_d,// 机构持仓
			radiogroup_e,// 业绩预告
			radiogroup_f,// 财务健康
			radiogroup_g,// 安全边界
			radiogroup_h,// 风险指数
			radiogroup_i;// 波动贝塔
	
	/**
	 * Assigned in onViewCreated and given its click handler in initListener. The int fields
	 * declared below are written only from the group change listeners. Their initial values
	 * (stockType 1, searchType 1, the other seven 0) are therefore exactly what the search sends
	 * for any row the user never changes.
	 */
	private Button search_stock_gj_btn;//搜索按钮

	// 各区域的属性值
	int stockType = 1,// 股票所在市场，1全部，2融资融券，3个股期权
			shizhi = 0,// 市值 0不限，1大盘股，2中盘股，3小盘股
			searchType = 1,// k线状态，1默认，2连涨三日，3连跌三日
			ggmm = 0,// 机构持仓，0不限，1加仓，2减仓
			yjyg = 0,// 业绩预告，0不限，1预增，2预减
			caiWuJiankang = 0,// 财务健康，0不限，1优秀，2良好，3中，4差
			anQuanBianjie = 0,// 安全边界，0不限，1高，2中，3低
			fengXianZhishu = 0,// 风险指数，0不限，1A，2B，3C，4D
			beta = 0;// 波动贝塔，0不限，1高，2中，3低

	// 属性的checkbox
	RadioButton checkbox_quanbu, checkbox_rongzirongquan, checkbox_geguqiquan,

	checkbox_sz_buxian, checkbox_sz_dpg, checkbox_sz_zpg, checkbox_sz_xpg,

	checkbox_moren, checkbox_lianzhangsanri, checkbox_liandiesanri,

	checkbox_ggmm_buxian, checkbox_ggmm_mairu, checkbox_ggmm_maichu,

	checkbox_yjyg_buxian, checkbox_yjyg_yuzeng, checkbox_yjyg_yujian,

	checkbox_cwjk_buxian, checkbox_cwjk_you, checkbox_cwjk_liang,
			checkbox_cwjk_zhong, checkbox_cwjk_cha,

			checkbox_aqbj_buxian, checkbox_aqbj_gao, checkbox_aqbj_zhong,
			checkbox_aqbj_di,

			checkbox_fxzs_buxian, checkbox_fxzs_A, checkbox_fxzs_B,
			checkbox_fxzs_C, checkbox_fxzs_D,

			checkbox_btxs_buxian, checkbox_btxs_gao, checkbox_btxs_zhong,
			checkbox_btxs_di;

	/**
	 * Inflates to_do_layout with attachToRoot false because the fragment machinery adds the
	 * returned view to container itself. Passing true would give the view a parent before that add
	 * happens, and the add would then fail.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.to_do_layout, container, false);
	}

	/**
	 * Runs after onCreateView with the inflated view, so every findViewById below searches that
	 * layout. Each cast assumes the id names a widget of that type, or a ClassCastException is
	 * thrown. An id that is absent returns null, which fails later when initListener or a callback
	 * dereferences the field.
	 */
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// These ids are the only link between each group field and a RadioGroup in the layout. A
		// group's listener only ever receives the checkedId of a button inside that same group. So
		// the buttons looked up below must sit in the matching layout group, or the if-chains in
		// initListener will never match them.
		radiogroup_a = (RadioGroup) view
				.findViewById(R.id.to_do_cashflowgrid_radiogroup);
		radiogroup_b = (RadioGroup) view
				.findViewById(R.id.to_do_earningsgrid_radiogroup);
		radiogroup_c = (RadioGroup) view
				.findViewById(R.id.to_do_growthgrid_radiogroup);
		radiogroup_d = (RadioGroup) view
				.findViewById(R.id.to_do_irrgrid_radiogroup);
		radiogroup_e = (RadioGroup) view
				.findViewById(R.id.to_do_ownerearningsgrid_radiogroup);
		radiogroup_f = (RadioGroup) view
				.findViewById(R.id.to_do_paybackgrid_radiogroup);
		radiogroup_g = (RadioGroup) view
				.findViewById(R.id.to_do_salesgrowthgrid_radiogroup);
		radiogroup_h = (RadioGroup) view
				.findViewById(R.id.to_do_wacccall_radiogroup);
		radiogroup_i = (RadioGroup) view
				.findViewById(R.id.to_do_yearsgrid_radiogroup);

		// 股票所在市场
		checkbox_quanbu = (RadioButton) view
				.findViewById(R.id.to_do_cashflowgrid);
		// Every RadioButton field is read again inside the listeners each time a change arrives,
		// through getId() and the styling calls. That is why all of them must be assigned here
		// before any user tap can occur.
		checkbox_rongzirongquan = (RadioButton) view
				.findViewById(R.id.to_do_earningsgrid);
		checkbox_geguqiquan = (RadioButton) view
				.findViewById(R.id.to_do_growthgrid);

		// 市值
		checkbox_sz_buxian = (RadioButton) view
				.findViewById(R.id.to_do_irrgrid);
		checkbox_sz_dpg = (RadioButton) view
				.findViewById(R.id.to_do_ownerearningsgrid);
		checkbox_sz_zpg = (RadioButton) view
				.findViewById(R.id.to_do_paybackgrid);
		checkbox_sz_xpg = (RadioButton) view
				.findViewById(R.id.to_do_salesgrowthgrid);

		// K线状态
		checkbox_moren = (RadioButton) view.findViewById(R.id.to_do_wacccall);
		// checkbox_lianzhangsanri and checkbox_liandiesanri, together with checkbox_moren, must
		// belong to the group bound to radiogroup_c. Only then do their ids reach that group's
		// listener and set searchType.
		checkbox_lianzhangsanri = (RadioButton) view
				.findViewById(R.id.to_do_yearsgrid);
		checkbox_liandiesanri = (RadioButton) view
				.findViewById(R.id.to_do_year3grid);

		// 机构持仓
		checkbox_ggmm_buxian = (RadioButton) view
				.findViewById(R.id.to_do_ggmm);
		checkbox_ggmm_mairu = (RadioButton) view
				.findViewById(R.id.to_do_ggmm1);
		checkbox_ggmm_maichu = (RadioButton) view
				.findViewById(R.id.to_do_ggmm2);

		// 业绩预告
		checkbox_yjyg_buxian = (RadioButton) view
				.findViewById(R.id.to_do_yjyg);
		checkbox_yjyg_yuzeng = (RadioButton) view
				.findViewById(R.id.to_do_yjyg1);
		checkbox_yjyg_yujian = (RadioButton) view
				.findViewById(R.id.to_do_yjyg2);

		// 财务状况
		checkbox_cwjk_buxian = (RadioButton) view
				.findViewById(R.id.to_do_caiwujiankang);
		checkbox_cwjk_you = (RadioButton) view
				.findViewById(R.id.to_do_caiwujiankang1);
		checkbox_cwjk_liang = (RadioButton) view
				.findViewById(R.id.to_do_caiwujiankang2);
		checkbox_cwjk_zhong = (RadioButton) view
				.findViewById(R.id.to_do_caiwujiankang3);
		checkbox_cwjk_cha = (RadioButton) view
				.findViewById(R.id.to_do_caiwujiankang4);

		// 安全边界
		checkbox_aqbj_buxian = (RadioButton) view
				.findViewById(R.id.to_do_anquanbianjie);
		checkbox_aqbj_gao = (RadioButton) view
				.findViewById(R.id.to_do_anquanbianjie1);
		checkbox_aqbj_zhong = (RadioButton) view
				.findViewById(R.id.to_do_anquanbianjie2);
		checkbox_aqbj_di = (RadioButton) view
				.findViewById(R.id.to_do_anquanbianjie3);

		// 风险指数
		checkbox_fxzs_buxian = (RadioButton) view
				.findViewById(R.id.to_do_fengxianzhishu);
		checkbox_fxzs_A = (RadioButton) view
				.findViewById(R.id.to_do_fengxianzhishu1);
		checkbox_fxzs_B = (RadioButton) view
				.findViewById(R.id.to_do_fengxianzhishu2);
		checkbox_fxzs_C = (RadioButton) view
				.findViewById(R.id.to_do_fengxianzhishu3);
		checkbox_fxzs_D = (RadioButton) view
				.findViewById(R.id.to_do_fengxianzhishu4);

		// 波动贝塔
		checkbox_btxs_buxian = (RadioButton) view
				.findViewById(R.id.to_do_bokongbeita);
		checkbox_btxs_gao = (RadioButton) view
				.findViewById(R.id.to_do_bokongbeita1);
		checkbox_btxs_zhong = (RadioButton) view
				.findViewById(R.id.to_do_bokongbeita2);
		checkbox_btxs_di = (RadioButton) view
				.findViewById(R.id.to_do_bokongbeita3);

		// Looked up last. initListener dereferences this field and all nine group fields
		// immediately to attach listeners, so it has to run after every assignment above. Calling
		// it earlier would throw a NullPointerException on the first unassigned group.
		search_stock_gj_btn = (Button) view.findViewById(R.id.to_do_ok_btn);

		// 注册监听
		initListener();
	}

	/**
	 * Ends the analytics page that onResume started. The page name must be identical in both calls
	 * so the agent can pair them and count the time this screen was visible.
	 */
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("SearchStockJiaZhiWaJueScreen");
	}

	/**
	 * Paired with onPause. Each period in which the fragment is resumed is therefore reported as
	 * one visit under the same page name.
	 */
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("SearchStockJiaZhiWaJueScreen");
	}

	/**
	 * Present to satisfy View.OnClickListener. The search button gets a separate anonymous
	 * listener in initListener, so its clicks are handled there, not here.
	 */
	@Override
	public void onClick(View v) {

	}

	/**
	 * 注册监听
	 */
	private void initListener() {
		// 股票所在市场
		radiogroup_a
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
					// Every listener in this method follows one pattern. It compares checkedId
					// with the id of each button in its group, sets the group's int field to that
					// button's code, then paints the chosen button with to_do_item_on and
					// textview_color1 and every sibling with to_do_item_off and textview_color4.
					// RadioGroup only flips the checked state, so repainting every sibling is what
					// removes the highlight from the previously chosen button.
					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						// Ids are compared because the callback supplies only checkedId. If
						// checkedId matches no branch (for example -1 after the group is cleared),
						// the field keeps its previous value and no styling changes. The first
						// matching branch wins.
						if (checkedId == checkbox_quanbu.getId()) {
							// Worked example: picking checkbox_quanbu sets stockType to 1, and a
							// later search sends STOCKTYPE 1. This is also the field's starting
							// value, so the result is the same whether this button is picked or
							// the row is never touched.
							stockType = 1;
							checkbox_quanbu
									.setBackgroundDrawable(getResources()
											.getDrawable(
													R.drawable.to_do_item_on));
							// getResources() is called again on every callback and needs the
							// fragment to be attached when the tap arrives. The drawable and color
							// are fetched fresh each time rather than cached in a field.
							checkbox_quanbu.setTextColor(getResources()
									.getColor(R.color.textview_color1));

							checkbox_rongzirongquan
									.setBackgroundDrawable(getResources()
											.getDrawable(
													R.drawable.to_do_item_off));
							checkbox_rongzirongquan.setTextColor(getResources()
									.getColor(R.color.textview_color4));

							checkbox_geguqiquan
									.setBackgroundDrawable(getResources()
											.getDrawable(
													R.drawable.to_do_item_off));
							checkbox_geguqiquan.setTextColor(getResources()
									.getColor(R.color.textview_color4));
						} else if (checkedId == checkbox_rongzirongquan.getId()) {
							// stockType 2: checkbox_quanbu and checkbox_geguqiquan are switched to
							// the off look, so only one button in this three-button row stays
							// highlighted.
							stockType = 2;
							checkbox_rongzirongquan
									.setBackgroundDrawable(getResources()
											.getDrawable(
													R.drawable.to_do_item_on));
							checkbox_rongzirongquan.setTextColor(getResources()
									.getColor(R.color.textview_color1));

							checkbox_quanbu
									.setBackgroundDrawable(getResources()
											.getDrawable(
													R.drawable.to_do_item_off));
							checkbox_quanbu.setTextColor(getResources()
									.getColor(R.color.textview_color4));

							checkbox_geguqiquan
									.setBackgroundDrawable(getResources()
											.getDrawable(
													R.drawable.to_do_item_off));
							checkbox_geguqiquan.setTextColor(getResources()
									.getColor(R.color.textview_color4));
						} else if (checkedId == checkbox_geguqiquan.getId()) {
							// stockType 3, the last branch of this row. A button added to this
							// group needs its own branch here, plus an off repaint inside each
							// existing branch; otherwise it would stay highlighted after another
							// button is picked.
							stockType = 3;
							checkbox_geguqiquan
									.setBackgroundDrawable(getResources()
											.getDrawable(
													R.drawable.to_do_item_on));
							checkbox_geguqiquan.setTextColor(getResources()
									.getColor(R.color.textview_color1));

							checkbox_rongzirongquan
									.setBackgroundDrawable(getResources()
											.getDrawable(
													R.drawable.to_do_item_off));
							checkbox_rongzirongquan.setTextColor(getResources()
									.getColor(R.color.textview_color4));

							checkbox_quanbu
									.setBackgroundDrawable(getResources()
											.getDrawable(
													R.drawable.to_do_item_off));
							checkbox_quanbu.setTextColor(getResources()
									.getColor(R.color.textview_color4));
						}
					}
				});

		// 市值
		radiogroup_b
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						// shizhi starts at 0, which matches this first branch. The row has four
						// buttons, so each branch sets one button on and repaints three siblings
						// off.
						if (checkedId == checkbox_sz_buxian.getId()) {
							shizhi = 0;
							checkbox_sz_buxian.setBackgroundDrawable(getResources()
									.getDrawable(R.drawable.to_do_item_on));
							checkbox_sz_buxian.setTextColor(getResources()
									.getColor(R.color.textview_color1));

							checkbox_sz_dpg
									.setBackgroundDrawable(getResources()
											.getDrawable(
													R.drawable.to_do_item_off));
							checkbox_sz_dpg.setTextColor(getResources()
									.getColor(R.color.textview_color4));

							checkbox_sz_zpg
									.setBackgroundDrawable(getResources()
											.getDrawable(
													R.drawable.to_do_item_off));
							checkbox_sz_zpg.setTextColor(getResources()
									.getColor(R.color.textview_color4));

							checkbox_sz_xpg
									.setBackgroundDrawable(getResources()
											.getDrawable(
													R.drawable.to_do_item_off));
							checkbox_sz_xpg.setTextColor(getResources()
									.getColor(R.color.textview_color4));

						} else if (checkedId == checkbox_sz_dpg.getId()) {
							// Worked example: choosing checkbox_sz_dpg sets shizhi to 1. It then
							// draws checkbox_sz_buxian, checkbox_sz_zpg and checkbox_sz_xpg in the
							// off style, and a search right after sends SHIZHI 1.
							shizhi = 1;
							checkbox_sz_dpg.setBackgroundDrawable(getResources()
									.getDrawable(R.drawable.to_do_item_on));
							checkbox_sz_dpg.setTextColor(getResources()
									.getColor(R.color.textview_color1));

							checkbox_sz_buxian
									.setBackgroundDrawable(getResources()
											.getDrawable(
													R.drawable.to_do_item_off));
							checkbox_sz_buxian.setTextColor(getResources()
									.getColor(R.color.textview_color4));

							checkbox_sz_zpg
									.setBackgroundDrawable(getResources()
											.getDrawable(
													R.drawable.to_do_item_off));
							checkbox_sz_zpg.setTextColor(getResources()
									.getColor(R.color.textview_color4));

							checkbox_sz_xpg
									.setBackgroundDrawable(getResources()
											.getDrawable(
													R.drawable.to_do_item_off));
							checkbox_sz_xpg.setTextColor(getResources()
									.getColor(R.color.textview_color4));

						} else if (checkedId == checkbox_sz_zpg.getId()) {
							// shizhi 2. The order of the sibling repaints does not matter, because
							// each call sets a complete background and text color without
							// depending on the previous look.
							shizhi = 2;
							checkbox_sz_zpg.setBackgroundDrawable(getResources()
									.getDrawable(R.drawable.to_do_item_on));
							checkbox_sz_zpg.setTextColor(getResources()
									.getColor(R.color.textview_color1));

							checkbox_sz_buxian
									.setBackgroundDrawable(getResources()
											.getDrawable(
													R.drawable.to_do_item_off));
							checkbox_sz_buxian.setTextColor(getResources()
									.getColor(R.color.textview_color4));

							checkbox_sz_dpg.setBackgroundDrawable(getResources()
									.getDrawable(R.drawable.to_do_item_off));
							checkbox_sz_dpg.setTextColor(getResources()
									.getColor(R.color.textview_color4));

							checkbox_sz_xpg.setBackgroundDrawable(getResources()
									.getDrawable(R.drawable.to_do_item_off));
							checkbox_sz_xpg.setTextColor(getResources()
									.getColor(R.color.textview_color4));

						} else if (checkedId == checkbox_sz_xpg.getId()) {
							// shizhi 3 is the highest code this row produces. The field is written
							// only in these four branches and by its initializer, so SHIZHI
							// carries only the values 0 to 3.
							shizhi = 3;
							checkbox_sz_xpg.setBackgroundDrawable(getResources()
									.getDrawable(R.drawable.to_do_item_on));
							checkbox_sz_xpg.setTextColor(getResources()
									.getColor(R.color.textview_color1));

							checkbox_sz_buxian
									.setBackgroundDrawable(getResources()
											.getDrawable(
													R.drawable.to_do_item_off));
							checkbox_sz_buxian.setTextColor(getResources()
									.getColor(R.color.textview_color4));

							checkbox_sz_dpg.setBackgroundDrawable(getResources()
									.getDrawable(R.drawable.to_do_item_off));
							checkbox_sz_dpg.setTextColor(getResources()
									.getColor(R.color.textview_color4));

							checkbox_sz_zpg.setBackgroundDrawable(getResources()
									.getDrawable(R.drawable.to_do_item_off));
							checkbox_sz_zpg.setTextColor(getResources()
									.getColor(R.color.textview_color4));
						}
					}
				});

		// K线状态
		radiogroup_c
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						// searchType starts at 1 rather than 0, so this row's codes run from 1 to
						// 3 and none of its branches produces a 0.
						if (checkedId == checkbox_moren.getId()) {
							searchType = 1;
							checkbox_moren.setBackgroundDrawable(getResources()
									.getDrawable(R.drawable.to_do_item_on));
							checkbox_moren.setTextColor(getResources()
									.getColor(R.color.textview_color1));

							checkbox_lianzhangsanri
									.setBackgroundDrawable(getResources()
											.getDrawable(
													R.drawable.to_do_item_off));
							checkbox_lianzhangsanri
									.setTextColor(getResources().getColor(
											R.color.textview_color4));

							checkbox_liandiesanri.setBackgroundDrawable(getResources()
									.getDrawable(R.drawable.to_do_item_off));
							checkbox_liandiesanri.setTextColor(getResources()
									.getColor(R.color.textview_color4));

						} else if (checkedId == checkbox_lianzhangsanri.getId()) {
							// searchType 2; the other two buttons of this three-button row,
							// checkbox_moren and checkbox_liandiesanri, are repainted off.
							searchType = 2;
							checkbox_lianzhangsanri
									.setBackgroundDrawable(getResources()
											.getDrawable(
													R.drawable.to_do_item_on));
							checkbox_lianzhangsanri
									.setTextColor(getResources().getColor(
											R.color.textview_color1));

							checkbox_moren.setBackgroundDrawable(getResources()
									.getDrawable(R.drawable.to_do_item_off));
							checkbox_moren.setTextColor(getResources()
									.getColor(R.color.textview_color4));

							checkbox_liandiesanri.setBackgroundDrawable(getResources()
									.getDrawable(R.drawable.to_do_item_off));
							checkbox_liandiesanri.setTextColor(getResources()
									.getColor(R.color.textview_color4));

						} else if (checkedId == checkbox_liandiesanri.getId()) {
							// searchType 3. After this branch the search sends SEARCHTYPE 3 until
							// another button in radiogroup_c is chosen.
							searchType = 3;
							checkbox_liandiesanri
									.setBackgroundDrawable(getResources()
											.getDrawable(
													R.drawable.to_do_item_on));
							checkbox_liandiesanri.setTextColor(getResources()
									.getColor(R.color.textview_color1));

							checkbox_moren.setBackgroundDrawable(getResources()
									.getDrawable(R.drawable.to_do_item_off));
							checkbox_moren.setTextColor(getResources()
									.getColor(R.color.textview_color4));

							checkbox_lianzhangsanri
									.setBackgroundDrawable(getResources()
											.getDrawable(
													R.drawable.to_do_item_off));
							checkbox_lianzhangsanri
									.setTextColor(getResources().getColor(
											R.color.textview_color4));
						}
					}
				});

		// 机构持仓
		radiogroup_d
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						// Like shizhi, ggmm uses 0 for its first button, so the codes run from 0
						// to 2 across three buttons. This branch restores the field's initial
						// value.
						if (checkedId == checkbox_ggmm_buxian.getId()) {
							ggmm = 0;
							checkbox_ggmm_buxian.setBackgroundDrawable(getResources()
									.getDrawable(R.drawable.to_do_item_on));
							checkbox_ggmm_buxian.setTextColor(getResources()
									.getColor(R.color.textview_color1));

							checkbox_ggmm_mairu
									.setBackgroundDrawable(getResources()
											.getDrawable(
													R.drawable.to_do_item_off));
							checkbox_ggmm_mairu.setTextColor(getResources()
									.getColor(R.color.textview_color4));

							checkbox_ggmm_maichu
									.setBackgroundDrawable(getResources()
											.getDrawable(
													R.drawable.to_do_item_off));
							checkbox_ggmm_maichu.setTextColor(getResources()
									.getColor(R.color.textview_color4));

						} else if (checkedId == checkbox_ggmm_mairu.getId()) {
							// Worked example: choosing checkbox_ggmm_mairu gives ggmm 1. The two
							// other buttons in radiogroup_d switch to the off style, and the next
							// search sends GGMM 1.
							ggmm = 1;
							checkbox_ggmm_mairu.setBackgroundDrawable(getResources()
									.getDrawable(R.drawable.to_do_item_on));
							checkbox_ggmm_mairu.setTextColor(getResources()
									.getColor(R.color.textview_color1));

							checkbox_ggmm_buxian
									.setBackgroundDrawable(getResources()
											.getDrawable(
													R.drawable.to_do_item_off));
							checkbox_ggmm_buxian.setTextColor(getResources()
									.getColor(R.color.textview_color4));

							checkbox_ggmm_maichu
									.setBackgroundDrawable(getResources()
											.getDrawable(
													R.drawable.to_do_item_off));
							checkbox_ggmm_maichu.setTextColor(getResources()
									.getColor(R.color.textview_color4));

						} else if (checkedId == checkbox_ggmm_maichu.getId()) {
							// ggmm 2, the last code of this row. Both siblings are repainted off
							// so the earlier choice no longer looks selected.
							ggmm = 2;
							checkbox_ggmm_maichu
									.setBackgroundDrawable(getResources()
											.getDrawable(
													R.drawable.to_do_item_on));
							checkbox_ggmm_maichu.setTextColor(getResources()
									.getColor(R.color.textview_color1));

							checkbox_ggmm_buxian
									.setBackgroundDrawable(getResources()
											.getDrawable(
													R.drawable.to_do_item_off));
							checkbox_ggmm_buxian.setTextColor(getResources()
									.getColor(R.color.textview_color4));

							checkbox_ggmm_mairu
									.setBackgroundDrawable(getResources()
											.getDrawable(
													R.drawable.to_do_item_off));
							checkbox_ggmm_mairu.setTextColor(getResources()
									.getColor(R.color.textview_color4));
						}
					}
				});

		// 业绩预告
		radiogroup_e
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						// yjyg uses the same 0 to 2 layout as ggmm: the first button is code 0 and
						// matches the initial value.
						if (checkedId == checkbox_yjyg_buxian.getId()) {
							yjyg = 0;
							checkbox_yjyg_buxian.setBackgroundDrawable(getResources()
									.getDrawable(R.drawable.to_do_item_on));
							checkbox_yjyg_buxian.setTextColor(getResources()
									.getColor(R.color.textview_color1));

							checkbox_yjyg_yuzeng
									.setBackgroundDrawable(getResources()
											.getDrawable(
													R.drawable.to_do_item_off));
							checkbox_yjyg_yuzeng.setTextColor(getResources()
									.getColor(R.color.textview_color4));

							checkbox_yjyg_yujian
									.setBackgroundDrawable(getResources()
											.getDrawable(
													R.drawable.to_do_item_off));
							checkbox_yjyg_yujian.setTextColor(getResources()
									.getColor(R.color.textview_color4));

						} else if (checkedId == checkbox_yjyg_yuzeng.getId()) {
							// yjyg 1. checkbox_yjyg_buxian and checkbox_yjyg_yujian go to the off
							// style, and YJYG becomes 1 on the next search.
							yjyg = 1;
							checkbox_yjyg_yuzeng
									.setBackgroundDrawable(getResources()
											.getDrawable(
													R.drawable.to_do_item_on));
							checkbox_yjyg_yuzeng.setTextColor(getResources()
									.getColor(R.color.textview_color1));

							checkbox_yjyg_buxian
									.setBackgroundDrawable(getResources()
											.getDrawable(
													R.drawable.to_do_item_off));
							checkbox_yjyg_buxian.setTextColor(getResources()
									.getColor(R.color.textview_color4));

							checkbox_yjyg_yujian
									.setBackgroundDrawable(getResources()
											.getDrawable(
													R.drawable.to_do_item_off));
							checkbox_yjyg_yujian.setTextColor(getResources()
									.getColor(R.color.textview_color4));

						} else if (checkedId == checkbox_yjyg_yujian.getId()) {
							// yjyg 2. Here the siblings are repainted in a different order than in
							// the other branches, which makes no visible difference.
							yjyg = 2;
							checkbox_yjyg_yujian
									.setBackgroundDrawable(getResources()
											.getDrawable(
													R.drawable.to_do_item_on));
							checkbox_yjyg_yujian.setTextColor(getResources()
									.getColor(R.color.textview_color1));

							checkbox_yjyg_yuzeng
									.setBackgroundDrawable(getResources()
											.getDrawable(
													R.drawable.to_do_item_off));
							checkbox_yjyg_yuzeng.setTextColor(getResources()
									.getColor(R.color.textview_color4));

							checkbox_yjyg_buxian
									.setBackgroundDrawable(getResources()
											.getDrawable(
													R.drawable.to_do_item_off));
							checkbox_yjyg_buxian.setTextColor(getResources()
									.getColor(R.color.textview_color4));
						}
					}
				});

		// 财务健康
		radiogroup_f
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						// Unlike the rows above, this chain tests checkbox_cwjk_you first and
						// checkbox_cwjk_buxian last. Each branch compares against a single id, so
						// the order has no effect as long as the ids differ.
						if (checkedId == checkbox_cwjk_you.getId()) {
							caiWuJiankang = 1;
							checkbox_cwjk_you.setBackgroundDrawable(getResources()
									.getDrawable(R.drawable.to_do_item_on));
							checkbox_cwjk_you.setTextColor(getResources()
									.getColor(R.color.textview_color1));

							checkbox_cwjk_liang
									.setBackgroundDrawable(getResources()
											.getDrawable(
													R.drawable.to_do_item_off));
							checkbox_cwjk_liang.setTextColor(getResources()
									.getColor(R.color.textview_color4));

							checkbox_cwjk_zhong
									.setBackgroundDrawable(getResources()
											.getDrawable(
													R.drawable.to_do_item_off));
							checkbox_cwjk_zhong.setTextColor(getResources()
									.getColor(R.color.textview_color4));

							checkbox_cwjk_cha
									.setBackgroundDrawable(getResources()
											.getDrawable(
													R.drawable.to_do_item_off));
							checkbox_cwjk_cha.setTextColor(getResources()
									.getColor(R.color.textview_color4));

							checkbox_cwjk_buxian
									.setBackgroundDrawable(getResources()
											.getDrawable(
													R.drawable.to_do_item_off));
							checkbox_cwjk_buxian.setTextColor(getResources()
									.getColor(R.color.textview_color4));

						} else if (checkedId == checkbox_cwjk_liang.getId()) {
							// caiWuJiankang 2. This is a five-button row, so each branch turns one
							// button on and four off, including checkbox_cwjk_buxian.
							caiWuJiankang = 2;
							checkbox_cwjk_liang
									.setBackgroundDrawable(getResources()
											.getDrawable(
													R.drawable.to_do_item_on));
							checkbox_cwjk_liang.setTextColor(getResources()
									.getColor(R.color.textview_color1));

							checkbox_cwjk_you.setBackgroundDrawable(getResources()
									.getDrawable(R.drawable.to_do_item_off));
							checkbox_cwjk_you.setTextColor(getResources()
									.getColor(R.color.textview_color4));

							checkbox_cwjk_zhong
									.setBackgroundDrawable(getResources()
											.getDrawable(
													R.drawable.to_do_item_off));
							checkbox_cwjk_zhong.setTextColor(getResources()
									.getColor(R.color.textview_color4));

							checkbox_cwjk_cha
									.setBackgroundDrawable(getResources()
											.getDrawable(
													R.drawable.to_do_item_off));
							checkbox_cwjk_cha.setTextColor(getResources()
									.getColor(R.color.textview_color4));

							checkbox_cwjk_buxian
									.setBackgroundDrawable(getResources()
											.getDrawable(
													R.drawable.to_do_item_off));
							checkbox_cwjk_buxian.setTextColor(getResources()
									.getColor(R.color.textview_color4));

						} else if (checkedId == checkbox_cwjk_zhong.getId()) {
							caiWuJiankang = 3;
							checkbox_cwjk_zhong
									.setBackgroundDrawable(getResources()
											.getDrawable(
													R.drawable.to_do_item_on));
							checkbox_cwjk_zhong.setTextColor(getResources()
									.getColor(R.color.textview_color1));

							checkbox_cwjk_you.setBackgroundDrawable(getResources()
									.getDrawable(R.drawable.to_do_item_off));
							checkbox_cwjk_you.setTextColor(getResources()
									.getColor(R.color.textview_color4));

							checkbox_cwjk_liang
									.setBackgroundDrawable(getResources()
											.getDrawable(
													R.drawable.to_do_item_off));
							checkbox_cwjk_liang.setTextColor(getResources()
									.getColor(R.color.textview_color4));

							checkbox_cwjk_cha
									.setBackgroundDrawable(getResources()
											.getDrawable(
													R.drawable.to_do_item_off));
							checkbox_cwjk_cha.setTextColor(getResources()
									.getColor(R.color.textview_color4));

							checkbox_cwjk_buxian
									.setBackgroundDrawable(getResources()
											.getDrawable(
													R.drawable.to_do_item_off));
							checkbox_cwjk_buxian.setTextColor(getResources()
									.getColor(R.color.textview_color4));

						} else if (checkedId == checkbox_cwjk_cha.getId()) {
							// caiWuJiankang 4 is tied with fengXianZhishu for the largest code of
							// any row. Only radiogroup_f and radiogroup_h have five buttons, and
							// only they reach code 4.
							caiWuJiankang = 4;
							checkbox_cwjk_cha.setBackgroundDrawable(getResources()
									.getDrawable(R.drawable.to_do_item_on));
							checkbox_cwjk_cha.setTextColor(getResources()
									.getColor(R.color.textview_color1));

							checkbox_cwjk_you.setBackgroundDrawable(getResources()
									.getDrawable(R.drawable.to_do_item_off));
							checkbox_cwjk_you.setTextColor(getResources()
									.getColor(R.color.textview_color4));

							checkbox_cwjk_liang
									.setBackgroundDrawable(getResources()
											.getDrawable(
													R.drawable.to_do_item_off));
							checkbox_cwjk_liang.setTextColor(getResources()
									.getColor(R.color.textview_color4));

							checkbox_cwjk_zhong
									.setBackgroundDrawable(getResources()
											.getDrawable(
													R.drawable.to_do_item_off));
							checkbox_cwjk_zhong.setTextColor(getResources()
									.getColor(R.color.textview_color4));

							checkbox_cwjk_buxian
									.setBackgroundDrawable(getResources()
											.getDrawable(
													R.drawable.to_do_item_off));
							checkbox_cwjk_buxian.setTextColor(getResources()
									.getColor(R.color.textview_color4));

						} else if (checkedId == checkbox_cwjk_buxian.getId()) {
							// Code 0 returns when checkbox_cwjk_buxian is chosen, restoring the
							// field's initial value. A search then sends CAIWUJIANKANG 0, the same
							// as for an untouched row.
							caiWuJiankang = 0;
							checkbox_cwjk_buxian
									.setBackgroundDrawable(getResources()
											.getDrawable(
													R.drawable.to_do_item_on));
							checkbox_cwjk_buxian.setTextColor(getResources()
									.getColor(R.color.textview_color1));

							checkbox_cwjk_you.setBackgroundDrawable(getResources()
									.getDrawable(R.drawable.to_do_item_off));
							checkbox_cwjk_you.setTextColor(getResources()
									.getColor(R.color.textview_color4));

							checkbox_cwjk_liang
									.setBackgroundDrawable(getResources()
											.getDrawable(
													R.drawable.to_do_item_off));
							checkbox_cwjk_liang.setTextColor(getResources()
									.getColor(R.color.textview_color4));

							checkbox_cwjk_zhong
									.setBackgroundDrawable(getResources()
											.getDrawable(
													R.drawable.to_do_item_off));
							checkbox_cwjk_zhong.setTextColor(getResources()
									.getColor(R.color.textview_color4));

							checkbox_cwjk_cha.setBackgroundDrawable(getResources()
									.getDrawable(R.drawable.to_do_item_off));
							checkbox_cwjk_cha.setTextColor(getResources()
									.getColor(R.color.textview_color4));
						}
					}
				});

		// 安全边界
		radiogroup_g
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						// anQuanBianjie follows radiogroup_f's order and tests its code-0 button
						// last. The row has four buttons with codes 0 to 3.
						if (checkedId == checkbox_aqbj_gao.getId()) {
							anQuanBianjie = 1;
							checkbox_aqbj_gao.setBackgroundDrawable(getResources()
									.getDrawable(R.drawable.to_do_item_on));
							checkbox_aqbj_gao.setTextColor(getResources()
									.getColor(R.color.textview_color1));

							checkbox_aqbj_zhong
									.setBackgroundDrawable(getResources()
											.getDrawable(
													R.drawable.to_do_item_off));
							checkbox_aqbj_zhong.setTextColor(getResources()
									.getColor(R.color.textview_color4));

							checkbox_aqbj_di.setBackgroundDrawable(getResources()
									.getDrawable(R.drawable.to_do_item_off));
							checkbox_aqbj_di.setTextColor(getResources()
									.getColor(R.color.textview_color4));

							checkbox_aqbj_buxian
									.setBackgroundDrawable(getResources()
											.getDrawable(
													R.drawable.to_do_item_off));
							checkbox_aqbj_buxian.setTextColor(getResources()
									.getColor(R.color.textview_color4));

						} else if (checkedId == checkbox_aqbj_zhong.getId()) {
							anQuanBianjie = 2;
							checkbox_aqbj_zhong
									.setBackgroundDrawable(getResources()
											.getDrawable(
													R.drawable.to_do_item_on));
							checkbox_aqbj_zhong.setTextColor(getResources()
									.getColor(R.color.textview_color1));

							checkbox_aqbj_gao.setBackgroundDrawable(getResources()
									.getDrawable(R.drawable.to_do_item_off));
							checkbox_aqbj_gao.setTextColor(getResources()
									.getColor(R.color.textview_color4));

							checkbox_aqbj_di.setBackgroundDrawable(getResources()
									.getDrawable(R.drawable.to_do_item_off));
							checkbox_aqbj_di.setTextColor(getResources()
									.getColor(R.color.textview_color4));

							checkbox_aqbj_buxian
									.setBackgroundDrawable(getResources()
											.getDrawable(
													R.drawable.to_do_item_off));
							checkbox_aqbj_buxian.setTextColor(getResources()
									.getColor(R.color.textview_color4));

						} else if (checkedId == checkbox_aqbj_di.getId()) {
							// anQuanBianjie 3. checkbox_aqbj_gao, checkbox_aqbj_zhong and
							// checkbox_aqbj_buxian are all set to the off style.
							anQuanBianjie = 3;
							checkbox_aqbj_di.setBackgroundDrawable(getResources()
									.getDrawable(R.drawable.to_do_item_on));
							checkbox_aqbj_di.setTextColor(getResources()
									.getColor(R.color.textview_color1));

							checkbox_aqbj_gao.setBackgroundDrawable(getResources()
									.getDrawable(R.drawable.to_do_item_off));
							checkbox_aqbj_gao.setTextColor(getResources()
									.getColor(R.color.textview_color4));

							checkbox_aqbj_zhong
									.setBackgroundDrawable(getResources()
											.getDrawable(
													R.drawable.to_do_item_off));
							checkbox_aqbj_zhong.setTextColor(getResources()
									.getColor(R.color.textview_color4));

							checkbox_aqbj_buxian
									.setBackgroundDrawable(getResources()
											.getDrawable(
													R.drawable.to_do_item_off));
							checkbox_aqbj_buxian.setTextColor(getResources()
									.getColor(R.color.textview_color4));

						} else if (checkedId == checkbox_aqbj_buxian.getId()) {
							// anQuanBianjie back to 0, its starting value. The three other buttons
							// in radiogroup_g lose their highlight.
							anQuanBianjie = 0;
							checkbox_aqbj_buxian
									.setBackgroundDrawable(getResources()
											.getDrawable(
													R.drawable.to_do_item_on));
							checkbox_aqbj_buxian.setTextColor(getResources()
									.getColor(R.color.textview_color1));

							checkbox_aqbj_gao.setBackgroundDrawable(getResources()
									.getDrawable(R.drawable.to_do_item_off));
							checkbox_aqbj_gao.setTextColor(getResources()
									.getColor(R.color.textview_color4));

							checkbox_aqbj_zhong
									.setBackgroundDrawable(getResources()
											.getDrawable(
													R.drawable.to_do_item_off));
							checkbox_aqbj_zhong.setTextColor(getResources()
									.getColor(R.color.textview_color4));

							checkbox_aqbj_di.setBackgroundDrawable(getResources()
									.getDrawable(R.drawable.to_do_item_off));
							checkbox_aqbj_di.setTextColor(getResources()
									.getColor(R.color.textview_color4));
						}
					}
				});

		// 风险指数
		radiogroup_h
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						// fengXianZhishu gives codes 1 to 4 to checkbox_fxzs_A through
						// checkbox_fxzs_D, and 0 to checkbox_fxzs_buxian, which is tested last.
						if (checkedId == checkbox_fxzs_A.getId()) {
							fengXianZhishu = 1;
							checkbox_fxzs_A.setBackgroundDrawable(getResources()
									.getDrawable(R.drawable.to_do_item_on));
							checkbox_fxzs_A.setTextColor(getResources()
									.getColor(R.color.textview_color1));

							checkbox_fxzs_B.setBackgroundDrawable(getResources()
									.getDrawable(R.drawable.to_do_item_off));
							checkbox_fxzs_B.setTextColor(getResources()
									.getColor(R.color.textview_color4));

							checkbox_fxzs_C.setBackgroundDrawable(getResources()
									.getDrawable(R.drawable.to_do_item_off));
							checkbox_fxzs_C.setTextColor(getResources()
									.getColor(R.color.textview_color4));

							checkbox_fxzs_D.setBackgroundDrawable(getResources()
									.getDrawable(R.drawable.to_do_item_off));
							checkbox_fxzs_D.setTextColor(getResources()
									.getColor(R.color.textview_color4));

							checkbox_fxzs_buxian
									.setBackgroundDrawable(getResources()
											.getDrawable(
													R.drawable.to_do_item_off));
							checkbox_fxzs_buxian.setTextColor(getResources()
									.getColor(R.color.textview_color4));

						} else if (checkedId == checkbox_fxzs_B.getId()) {
							fengXianZhishu = 2;
							checkbox_fxzs_B.setBackgroundDrawable(getResources()
									.getDrawable(R.drawable.to_do_item_on));
							checkbox_fxzs_B.setTextColor(getResources()
									.getColor(R.color.textview_color1));

							checkbox_fxzs_A.setBackgroundDrawable(getResources()
									.getDrawable(R.drawable.to_do_item_off));
							checkbox_fxzs_A.setTextColor(getResources()
									.getColor(R.color.textview_color4));

							checkbox_fxzs_C.setBackgroundDrawable(getResources()
									.getDrawable(R.drawable.to_do_item_off));
							checkbox_fxzs_C.setTextColor(getResources()
									.getColor(R.color.textview_color4));

							checkbox_fxzs_D.setBackgroundDrawable(getResources()
									.getDrawable(R.drawable.to_do_item_off));
							checkbox_fxzs_D.setTextColor(getResources()
									.getColor(R.color.textview_color4));

							checkbox_fxzs_buxian
									.setBackgroundDrawable(getResources()
											.getDrawable(
													R.drawable.to_do_item_off));
							checkbox_fxzs_buxian.setTextColor(getResources()
									.getColor(R.color.textview_color4));

						} else if (checkedId == checkbox_fxzs_C.getId()) {
							// Worked example: choosing checkbox_fxzs_C sets fengXianZhishu to 3
							// and repaints A, B, D and buxian off. The next search sends
							// FENGXIANZHISHU 3.
							fengXianZhishu = 3;
							checkbox_fxzs_C.setBackgroundDrawable(getResources()
									.getDrawable(R.drawable.to_do_item_on));
							checkbox_fxzs_C.setTextColor(getResources()
									.getColor(R.color.textview_color1));

							checkbox_fxzs_A.setBackgroundDrawable(getResources()
									.getDrawable(R.drawable.to_do_item_off));
							checkbox_fxzs_A.setTextColor(getResources()
									.getColor(R.color.textview_color4));

							checkbox_fxzs_B.setBackgroundDrawable(getResources()
									.getDrawable(R.drawable.to_do_item_off));
							checkbox_fxzs_B.setTextColor(getResources()
									.getColor(R.color.textview_color4));

							checkbox_fxzs_D.setBackgroundDrawable(getResources()
									.getDrawable(R.drawable.to_do_item_off));
							checkbox_fxzs_D.setTextColor(getResources()
									.getColor(R.color.textview_color4));

							checkbox_fxzs_buxian
									.setBackgroundDrawable(getResources()
											.getDrawable(
													R.drawable.to_do_item_off));
							checkbox_fxzs_buxian.setTextColor(getResources()
									.getColor(R.color.textview_color4));

						} else if (checkedId == checkbox_fxzs_D.getId()) {
							fengXianZhishu = 4;
							checkbox_fxzs_D.setBackgroundDrawable(getResources()
									.getDrawable(R.drawable.to_do_item_on));
							checkbox_fxzs_D.setTextColor(getResources()
									.getColor(R.color.textview_color1));

							checkbox_fxzs_A.setBackgroundDrawable(getResources()
									.getDrawable(R.drawable.to_do_item_off));
							checkbox_fxzs_A.setTextColor(getResources()
									.getColor(R.color.textview_color4));

							checkbox_fxzs_B.setBackgroundDrawable(getResources()
									.getDrawable(R.drawable.to_do_item_off));
							checkbox_fxzs_B.setTextColor(getResources()
									.getColor(R.color.textview_color4));

							checkbox_fxzs_C.setBackgroundDrawable(getResources()
									.getDrawable(R.drawable.to_do_item_off));
							checkbox_fxzs_C.setTextColor(getResources()
									.getColor(R.color.textview_color4));

							checkbox_fxzs_buxian
									.setBackgroundDrawable(getResources()
											.getDrawable(
													R.drawable.to_do_item_off));
							checkbox_fxzs_buxian.setTextColor(getResources()
									.getColor(R.color.textview_color4));

						} else if (checkedId == checkbox_fxzs_buxian.getId()) {
							// fengXianZhishu 0 restores the initial value. All four lettered
							// buttons switch to the off style.
							fengXianZhishu = 0;
							checkbox_fxzs_buxian
									.setBackgroundDrawable(getResources()
											.getDrawable(
													R.drawable.to_do_item_on));
							checkbox_fxzs_buxian.setTextColor(getResources()
									.getColor(R.color.textview_color1));

							checkbox_fxzs_A.setBackgroundDrawable(getResources()
									.getDrawable(R.drawable.to_do_item_off));
							checkbox_fxzs_A.setTextColor(getResources()
									.getColor(R.color.textview_color4));

							checkbox_fxzs_B.setBackgroundDrawable(getResources()
									.getDrawable(R.drawable.to_do_item_off));
							checkbox_fxzs_B.setTextColor(getResources()
									.getColor(R.color.textview_color4));

							checkbox_fxzs_C.setBackgroundDrawable(getResources()
									.getDrawable(R.drawable.to_do_item_off));
							checkbox_fxzs_C.setTextColor(getResources()
									.getColor(R.color.textview_color4));

							checkbox_fxzs_D.setBackgroundDrawable(getResources()
									.getDrawable(R.drawable.to_do_item_off));
							checkbox_fxzs_D.setTextColor(getResources()
									.getColor(R.color.textview_color4));
						}
					}
				});

		// 波动贝塔
		radiogroup_i
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {

						// beta follows the same layout as anQuanBianjie: four buttons, codes 1 to
						// 3 tested first and the code-0 button last.
						if (checkedId == checkbox_btxs_gao.getId()) {
							beta = 1;
							checkbox_btxs_gao.setBackgroundDrawable(getResources()
									.getDrawable(R.drawable.to_do_item_on));
							checkbox_btxs_gao.setTextColor(getResources()
									.getColor(R.color.textview_color1));

							checkbox_btxs_zhong
									.setBackgroundDrawable(getResources()
											.getDrawable(
													R.drawable.to_do_item_off));
							checkbox_btxs_zhong.setTextColor(getResources()
									.getColor(R.color.textview_color4));

							checkbox_btxs_di.setBackgroundDrawable(getResources()
									.getDrawable(R.drawable.to_do_item_off));
							checkbox_btxs_di.setTextColor(getResources()
									.getColor(R.color.textview_color4));

							checkbox_btxs_buxian
									.setBackgroundDrawable(getResources()
											.getDrawable(
													R.drawable.to_do_item_off));
							checkbox_btxs_buxian.setTextColor(getResources()
									.getColor(R.color.textview_color4));

						} else if (checkedId == checkbox_btxs_zhong.getId()) {
							beta = 2;
							checkbox_btxs_zhong
									.setBackgroundDrawable(getResources()
											.getDrawable(
													R.drawable.to_do_item_on));
							checkbox_btxs_zhong.setTextColor(getResources()
									.getColor(R.color.textview_color1));

							checkbox_btxs_gao.setBackgroundDrawable(getResources()
									.getDrawable(R.drawable.to_do_item_off));
							checkbox_btxs_gao.setTextColor(getResources()
									.getColor(R.color.textview_color4));

							checkbox_btxs_di.setBackgroundDrawable(getResources()
									.getDrawable(R.drawable.to_do_item_off));
							checkbox_btxs_di.setTextColor(getResources()
									.getColor(R.color.textview_color4));

							checkbox_btxs_buxian
									.setBackgroundDrawable(getResources()
											.getDrawable(
													R.drawable.to_do_item_off));
							checkbox_btxs_buxian.setTextColor(getResources()
									.getColor(R.color.textview_color4));

						} else if (checkedId == checkbox_btxs_di.getId()) {
							// beta 3. checkbox_btxs_gao, checkbox_btxs_zhong and
							// checkbox_btxs_buxian are drawn off so only checkbox_btxs_di looks
							// selected.
							beta = 3;
							checkbox_btxs_di.setBackgroundDrawable(getResources()
									.getDrawable(R.drawable.to_do_item_on));
							checkbox_btxs_di.setTextColor(getResources()
									.getColor(R.color.textview_color1));

							checkbox_btxs_gao.setBackgroundDrawable(getResources()
									.getDrawable(R.drawable.to_do_item_off));
							checkbox_btxs_gao.setTextColor(getResources()
									.getColor(R.color.textview_color4));

							checkbox_btxs_zhong
									.setBackgroundDrawable(getResources()
											.getDrawable(
													R.drawable.to_do_item_off));
							checkbox_btxs_zhong.setTextColor(getResources()
									.getColor(R.color.textview_color4));

							checkbox_btxs_buxian
									.setBackgroundDrawable(getResources()
											.getDrawable(
													R.drawable.to_do_item_off));
							checkbox_btxs_buxian.setTextColor(getResources()
									.getColor(R.color.textview_color4));

						} else if (checkedId == checkbox_btxs_buxian.getId()) {
							// beta back to 0, its starting value. The search will send BETA 0, the
							// same as for a row that was never touched.
							beta = 0;
							// 样式
							checkbox_btxs_buxian
									.setBackgroundDrawable(getResources()
											.getDrawable(
													R.drawable.to_do_item_on));
							checkbox_btxs_buxian.setTextColor(getResources()
									.getColor(R.color.textview_color1));

							checkbox_btxs_gao.setBackgroundDrawable(getResources()
									.getDrawable(R.drawable.to_do_item_off));
							checkbox_btxs_gao.setTextColor(getResources()
									.getColor(R.color.textview_color4));

							checkbox_btxs_zhong
									.setBackgroundDrawable(getResources()
											.getDrawable(
													R.drawable.to_do_item_off));
							checkbox_btxs_zhong.setTextColor(getResources()
									.getColor(R.color.textview_color4));

							checkbox_btxs_di.setBackgroundDrawable(getResources()
									.getDrawable(R.drawable.to_do_item_off));
							checkbox_btxs_di.setTextColor(getResources()
									.getColor(R.color.textview_color4));
						}
					}
				});

		// The anonymous listener reads the fragment's fields when the click happens, not when the
		// listener is created. Every choice made before the tap is therefore included.
		search_stock_gj_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// getActivity() serves as the Context and is non-null only while the fragment is
				// attached to its host activity.
				Intent intent = new Intent(getActivity(), Search_GJ_Activity.class);
				// The keys are upper-case string literals, and Search_GJ_Activity has to read them
				// with exactly this spelling. A key spelled any other way on the reading side
				// would find no value.
				intent.putExtra("STOCKTYPE", stockType);
				intent.putExtra("SHIZHI", shizhi);
				intent.putExtra("SEARCHTYPE", searchType);
				intent.putExtra("GGMM", ggmm);
				intent.putExtra("YJYG", yjyg);
				intent.putExtra("CAIWUJIANKANG", caiWuJiankang);
				intent.putExtra("ANQUANBIANJIE", anQuanBianjie);
				intent.putExtra("FENGXIANZHISHU", fengXianZhishu);
				// Nine extras in all, one per group. Example for an untouched screen: STOCKTYPE 1
				// and SEARCHTYPE 1, with SHIZHI, GGMM, YJYG, CAIWUJIANKANG, ANQUANBIANJIE,
				// FENGXIANZHISHU and BETA all 0.
				intent.putExtra("BETA", beta);
				// Launches the activity with startActivity, so no result is requested. The filter
				// values flow one way, and nothing comes back to change these fields.
				startActivity(intent);
			}
		});
	}
}
