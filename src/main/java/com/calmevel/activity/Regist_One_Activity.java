/*
 * First registration step: the user types a mobile number and taps the button. The number must be
 * non-empty and pass DataUtils.isMobile. Then the server is asked through IsUserPhoneExit whether
 * the number is already registered. A "True" answer shows a toast. Any other answer makes a random
 * validation code locally and opens Regist_Two_Activity with the number and the code as extras.
 */
package com.calmevel.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.calmevel.asynctask.api.UserApiLoadObjResultListener;
import com.calmevel.asynctask.type.User_Obj;
import com.calmevel.asynctask.type.User_ObjResult;
import com.calmevel.util.DataUtils;
import com.calmevel.util.T;

/**
 * @类作用：注册 - 输入手机号
 */
public class Regist_One_Activity extends Base_Activity {
    private Button register_button;
    private TextView fan;
    EditText register_mobile;

    @Override
    public void initView(Activity aty) {
        super.initView(aty);

        setTitle("注册", false);

        setTitleLeftImageBack();
        aty.findViewById(2131100047).setVisibility(View.VISIBLE);

        fan = (TextView) aty.findViewById(R.id.fan);

        register_button = (Button) aty.findViewById(R.id.register_button);

        register_button.setOnClickListener(this);

        // 点击时清空提示并显示光标
        register_mobile = (EditText) aty.findViewById(R.id.register_mobile);
        // The first tap on the field blanks its hint and shows the cursor. Nothing restores the
        // hint afterwards.
        register_mobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                register_mobile.setHint(" ");
                register_mobile.setCursorVisible(true);
            }
        });

    }

    /**
     * Checks run in order, each with its own toast string: empty input shows R.string.mobile, a
     * bad format shows R.string.mobiletype, and a number already taken shows
     * R.string.mobilerepeat. With no network nothing happens and no message is shown.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.register_button:
                final String mobile = register_mobile.getText().toString();
                if (!TextUtils.isEmpty(mobile)) {
                    if (DataUtils.isMobile(mobile)) {

                        if (appContext.NetConnect()) {
                            appContext.IsUserPhoneExit(mobile)
                                    .setApiLoadObjResultListener(
                                            new UserApiLoadObjResultListener() {

                                                @Override
                                                public void loadObjResult(
                                                        User_ObjResult result) {
                                                    if (result != null) {
                                                        User_Obj obj = result.getR1();
                                                        String res = obj.getResult();

                                                        // "True" from IsUserPhoneExit means the number
                                                        // already belongs to an account. A null result does
                                                        // nothing.
                                                        if (TextUtils.equals("True", res)) {
                                                            T.showShort(
                                                                    Regist_One_Activity.this
                                                                            .getApplicationContext(),
                                                                    R.string.mobilerepeat);
                                                        } else {
                                                            // The field is read again inside the callback, so
                                                            // any edit made while the request was pending is
                                                            // what gets passed on.
                                                            String mobile = register_mobile
                                                                    .getText()
                                                                    .toString();
                                                            // The validation code is made on the device and
                                                            // handed to the next screen as MOBILE_CODE alongside
                                                            // MOBILE_PHONE.
                                                            String ranNum = DataUtils
                                                                    .RandomValidate();

                                                            Intent intent = new Intent(Regist_One_Activity.this.getApplicationContext(), Regist_Two_Activity.class);
                                                            intent.putExtra("MOBILE_PHONE", mobile);
                                                            intent.putExtra("MOBILE_CODE", ranNum);
                                                            startActivity(intent);
                                                        }
                                                    }
                                                }
                                            });
                        }
                    } else {
                        T.showShort(Regist_One_Activity.this
                                        .getApplicationContext(),
                                R.string.mobiletype);
                    }
                } else {
                    T.showShort(Regist_One_Activity.this
                                    .getApplicationContext(),
                            R.string.mobile);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before initView, because every findViewById there depends on it.
        setContentView(R.layout.regist_one_layout);
        initView(this);

    }

}
