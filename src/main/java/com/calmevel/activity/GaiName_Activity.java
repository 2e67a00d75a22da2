/*
 * Lets the user change a nickname. onCreate sets the layout, takes the application object as
 * appContext and calls initView, which sets up the title bar with back and submit controls and the
 * nickname field. Like the password screen, the field moves its hint into its tag while focused.
 * Submitting sends the entered name with the stored user id to the server, and on success saves
 * the name locally.
 */
package com.calmevel.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.widget.EditText;

import com.calmevel.R;
import com.calmevel.app.AppContext;
import com.calmevel.asynctask.api.UserApiLoadObjResultListener;
import com.calmevel.asynctask.type.User_ObjResult;
import com.calmevel.util.PreferenceUtils;
import com.calmevel.util.T;

public class GaiName_Activity extends Base_Activity implements OnClickListener
{
    private EditText my_nick;
    private Activity mContext;
    String name;

    @Override
    public void initView(Activity activity)
    {
        super.initView(activity);
        this.setTitleLeftImageBack();
        this.setTitle("更改名字", false);
        this.setTitleRightButtonSubmit();
        my_nick = (EditText) activity.findViewById(R.id.my_nick);
        my_nick.setOnClickListener(this);

        my_nick.setOnFocusChangeListener(new OnFocusChangeListener()
        {
            public void onFocusChange(View view, boolean hasFocus)
            {

                EditText ev = (EditText) view;
                if (!hasFocus)
                {
                    ev.setHint(ev.getTag().toString());
                } else
                {
                    ev.setTag(ev.getHint().toString());
                    // While focused the hint is a run of spaces; the text saved in the tag comes
                    // back on focus loss.
                    ev.setHint("           ");
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.left_button:
                finish();
                break;
            // Both the right title button and the title submit control fall through to the same
            // submit path.
            case R.id.right_button:
            case R.id.title_submit_et:
                final String id = PreferenceUtils.getPrefString(appContext, "com.investors.version_preferences", Activity.MODE_PRIVATE, "id", null);
                name = my_nick.getText().toString();
                // The name is sent exactly as typed, with no trimming or empty check; without
                // network the click does nothing.
                if (appContext.NetConnect()) {
                    appContext.IsUserNameExit(name, null, null, id)
                            .setApiLoadObjResultListener(new UserApiLoadObjResultListener() {

                        @Override
                        public void loadObjResult(User_ObjResult result) {
                            if (result != null) {
                                // Only a result of exactly "True" stores the name under nickName
                                // in the preferences and closes the screen; any other value shows
                                // a message and keeps the screen open, and a null result does
                                // nothing. The name is read from the field when the callback runs.
                                if (TextUtils.equals(result.getR1().getResult(), "True")) {
                                    PreferenceUtils.setPrefString(GaiName_Activity.this, "com.investors.version_preferences", Activity.MODE_PRIVATE, "nickName", name);
                                    T.showShort(GaiName_Activity.this, "修改成功");
                                    finish();
                                } else {
                                    T.showShort(GaiName_Activity.this, "修改失败");
                                }
                            }
                        }

                    });
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.changename_activity);
        // appContext is assigned here, before initView, so the submit path has it to use.
        appContext = (AppContext) getApplication();
        initView(this);
    }
}
