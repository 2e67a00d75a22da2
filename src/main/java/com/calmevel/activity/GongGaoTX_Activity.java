/*
 * Lets the user switch announcement reminders on or off and saves the choice to the server. The
 * stock name and code come from the intent and are only displayed. The checkbox starts from the
 * static Const.Kai, and each toggle writes Const.Kai at once, so the value outlives this screen
 * even when it is cancelled. Submit sends the stored user id with Const.Kai through
 * SetIsReceiveGongGao and closes the screen without waiting, and the reply later shows a success
 * or failure toast.
 */
package com.calmevel.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.calmevel.asynctask.type.UserApiGaiObjResultListener;
import com.calmevel.asynctask.type.User_ObjGai;
import com.calmevel.util.Const;
import com.calmevel.util.PreferenceUtils;
import com.calmevel.util.T;

/**
 * 公告提醒
 */
public class GongGaoTX_Activity extends Base_Activity {
    /**
     * Submit passes the checkbox state, kept in the static Const.Kai, to SetIsReceiveGongGao; kai
     * is not read.
     */
    private String stockname, stockcode, kai = "YES";
    private TextView name, code;
    private CheckBox checkbox1;

    /**
     * 初始化view
     */
    @Override
    public void initView(Activity activity) {
        super.initView(activity);
        setTitle("公告提醒", false);
        setTitleLeftButtonCancle();
        setTitleRightButtonSubmit();

        name = (TextView) activity.findViewById(R.id.tab_gonggao_tx_name);
        code = (TextView) activity.findViewById(R.id.tab_gonggao_tx_code);
        name.setText(stockname);
        code.setText(stockcode);
        checkbox1 = (CheckBox) activity.findViewById(R.id.sparkbutton);
        // Only the exact value "YES" starts the box checked; any other value leaves it unchecked.
        if (Const.Kai.equals("YES"))
            checkbox1.setChecked(true);
        else
            checkbox1.setChecked(false);

        checkbox1
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView,
                            boolean isChecked) {
                        // The static value changes on every toggle, before any submit, so other
                        // screens reading Const.Kai see the unsaved choice.
                        if (isChecked) {
                            Const.Kai = "YES";
                        } else {
                            Const.Kai = "NO";
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // The title's submit view and the right button both send the setting.
            case R.id.title_submit_et:
            case R.id.btn_right: 
                // The id is passed on without an empty check, unlike the trade screens, which stop
                // when no login is stored.
                final String id2 = PreferenceUtils.getPrefString(
                        appContext, "com.investors.version_preferences",
                        MODE_PRIVATE, "id", null);
                if (appContext.NetConnect()) {
                    appContext
                            .SetIsReceiveGongGao(id2, Const.Kai)
                            .setApiLoadObjResultListener(
                                    new UserApiGaiObjResultListener() {

                                        @Override
                                        public void loadObjResult(User_ObjGai result) {
                                            if (result != null) {
                                                // 获取到结果，并且视情况更新数据——————
                                                if (TextUtils
                                                        .equals(
                                                                result.getR1()
                                                                        .getResult(),
                                                                "True")) {
                                                    // A "True" reply shows the success toast and calls
                                                    // finish again; any other non-null reply shows the
                                                    // failure toast.
                                                    T.showShort(
                                                            GongGaoTX_Activity.this,
                                                            "设置成功");
                                                    finish();
                                                } else {
                                                    T.showShort(
                                                            GongGaoTX_Activity.this,
                                                            "设置失败");
                                                }
                                            }

                                        }
                                    });
                }
                // Runs right after the request is started, or at once when offline, so the screen
                // closes without waiting for the reply and an offline submit sends nothing.
                finish();
                break;
            // Cancel closes without sending, but Const.Kai keeps whatever the checkbox last set it
            // to.
            case R.id.title_cancle_et:
            case R.id.btn_left:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        stockname = getIntent().getStringExtra("STOCKNAME");
        stockcode = getIntent().getStringExtra("STOCKCODE");
        // Only initView runs, because this screen loads nothing until submit.
        setContentView(R.layout.activity_gonggao_tx);
        initView(this);

    }
}
