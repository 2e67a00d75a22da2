/*
 * Lets the user set up to three reminders for one stock and two notification switches. onCreate
 * reads the stock's name, code, price and change from the intent, binds the views, fills the
 * header and starts an asynchronous fetch of the saved reminders, then attaches text watchers. The
 * saved values that come back are kept in fields and compared at submit time to choose between
 * adding a reminder and updating it. The two checkboxes act at once: each change writes a flag in
 * Const and, when online, sends its own request, separate from the submit button. Analytics page
 * tracking is paired across onResume and onPause.
 */
package com.calmevel.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.calmevel.R;
import com.calmevel.asynctask.api.StockApiLoadObjArrayResultListener;
import com.calmevel.asynctask.api.StockApiLoadObjResultListener;
import com.calmevel.asynctask.type.Stock_Obj;
import com.calmevel.asynctask.type.Stock_ObjArrayResult;
import com.calmevel.asynctask.type.Stock_ObjResult;
import com.calmevel.asynctask.type.UserApiGaiObjResultListener;
import com.calmevel.asynctask.type.User_ObjGai;
import com.calmevel.util.Const;
import com.calmevel.util.PreferenceUtils;
import com.calmevel.util.T;
import com.calmevel.util.sina.SinaDataStock;
import com.umeng.analytics.MobclickAgent;

import java.math.BigDecimal;
import java.util.List;

public class Remind_Activity extends Base_Activity {
    /**
     * Filled only from the intent extras in onCreate; stockprice and stockzd stay strings and are
     * parsed where needed.
     */
    private String stockname, stockprice, stockzd;
    String stockcode;
    private TextView remind_stock_name, remind_stock_name_code,
            remind_stock_price_percent;
    TextView remind_stock_price, tishi1, tishi2, tishi3;
    private Button queding_tijiao;
    EditText remind_stock_price_rose1, remind_stock_price_rose2,
            remind_stock_price_rose3;
    CheckBox checkbox1, checkbox2;
    /**
     * Starts true and is set false only when the reminder fetch returns an empty list.
     */
    boolean add_tx = true;
    /**
     * Values from the server for reminder types 1, 2 and 3. Empty or null means no reminder of
     * that type was loaded, which makes onClick send AddStockRemind instead of UpdateStockRemind.
     */
    String gujiazhangdao, gujiadiedao, rizhangdiefuchaoguo;
    /**
     * Server ids of the loaded reminders. UpdateStockRemind needs them, so they only hold meaning
     * when the matching value field above is non-empty.
     */
    int id1, id2, id3;
    /**
     * State of each loaded reminder as sent by the server; only state1 and state2 drive a
     * checkbox.
     */
    int state1, state2, state3;

    /**
     * Fills the header from the intent values, then asks the server for this user's reminders on
     * this stock. Views must already be bound by initView. The price text written here keeps a
     * one-character currency sign in front, and the text watchers depend on that.
     */
    @Override
    public void initData() {
        super.initData();
        remind_stock_name.setText(stockname);

        if (stockcode != null) {
            // The code's shape picks the label and currency sign. Six digits, for example
            // "600000", go through SinaDataStock.formatNumber and get "￥". Any other all-digit
            // code gets "$". So does an empty code, because isDigitsOnly is true when there are no
            // characters. A 14-character code that is not all digits gets "￥", and anything else
            // gets "$".
            if (stockcode.length() == 6
                    && TextUtils.isDigitsOnly(stockcode) == true) {
                remind_stock_name_code.setText(
                        SinaDataStock.formatNumber(stockcode).toUpperCase());
                remind_stock_price.setText("￥" + stockprice);
            } else if (stockcode.length() != 6
                    && TextUtils.isDigitsOnly(stockcode) == true) {
                remind_stock_name_code.setText(stockcode);
                remind_stock_price.setText("$" + stockprice);
            } else if (stockcode.length() == 14) {
                remind_stock_name_code.setText(stockcode);
                remind_stock_price.setText("￥" + stockprice);
            } else {
                remind_stock_name_code.setText(stockcode);
                remind_stock_price.setText("$" + stockprice);
            }
        }
        // An empty change string leaves numm at 0, which selects the neutral colour below.
        // Non-numeric text makes parseFloat throw.
        float numm = 0;
        if (!TextUtils.isEmpty(stockzd))
            numm = Float.parseFloat(stockzd);
        String weficent = stockzd + "%";

        // The sign of the change picks the colour, and only positive values get an explicit "+".
        // For example, "1.5" shows as red "+1.5%", while "-0.8" keeps its own minus and shows
        // green "-0.8%".
        if (numm > 0) {
            remind_stock_price_percent
                    .setTextColor(getResources().getColor(R.color.red));
            remind_stock_price.setTextColor(getResources().getColor(R.color.red));
            weficent = "+" + weficent;
        } else if (numm < 0) {
            remind_stock_price_percent
                    .setTextColor(getResources().getColor(R.color.green));
            remind_stock_price
                    .setTextColor(getResources().getColor(R.color.green));
        } else {
            remind_stock_price_percent
                    .setTextColor(getResources().getColor(R.color.black_1));
            remind_stock_price
                    .setTextColor(getResources().getColor(R.color.black_1));
        }
        remind_stock_price_percent.setText(weficent);

        // With no connection, no fetch is made: the inputs stay empty and the value fields stay
        // null, so every later submit takes the add path.
        if (appContext.NetConnect()) {
            String userid = sharedPreferences.getString("id", null);
            // The user id comes from the activity's sharedPreferences. The checkbox listeners read
            // it through PreferenceUtils from a named preference file instead.
            appContext.GetStockRemind(userid, stockcode)
                    .setDataDownloadListener(new StockApiLoadObjArrayResultListener() {
                        @Override
                        public void loadObjArrayResult(Stock_ObjArrayResult mainResult) {
                            // A null result leaves every field as it was. In a non-null result,
                            // getR1 is expected to return a list, which is read without a null
                            // check.
                            if (mainResult != null) {
                                List<Stock_Obj> list1 = mainResult.getR1();
                                // Each entry is routed by its type: 1, 2 or 3. If two entries
                                // share a type, the later one wins. Putting the value into an
                                // EditText runs that field's TextWatcher if initListener has
                                // already attached it, which is likely since this callback is
                                // asynchronous.
                                if (list1.size() != 0) {
                                    for (Stock_Obj jo : list1) {
                                        // Changing checkbox1's state here fires its
                                        // OnCheckedChangeListener, which sends a state request of
                                        // its own. The same holds for checkbox2 below.
                                        if (jo.getType() == 1) {
                                            gujiazhangdao = jo.getCompareValue();
                                            state1 = jo.getState();
                                            id1 = jo.getId();
                                            remind_stock_price_rose1
                                                    .setText(gujiazhangdao);
                                            if (state1 == 1) {
                                                checkbox1.setChecked(true);
                                            } else {
                                                checkbox1.setChecked(false);
                                            }
                                        } else if (jo.getType() == 2) {
                                            gujiadiedao = jo.getCompareValue();
                                            state2 = jo.getState();
                                            id2 = jo.getId();
                                            remind_stock_price_rose2
                                                    .setText(gujiadiedao);
                                            if (state2 == 1) {
                                                checkbox2.setChecked(true);
                                            } else {
                                                checkbox2.setChecked(false);
                                            }
                                        } else if (jo.getType() == 3) {
                                            rizhangdiefuchaoguo = jo.getCompareValue();
                                            state3 = jo.getState();
                                            id3 = jo.getId();
                                            remind_stock_price_rose3
                                                    .setText(rizhangdiefuchaoguo);
                                        }
                                    }
                                } else {
                                    // Only an empty list reaches this line. A null result skips
                                    // it.
                                    add_tx = false;
                                }
                            }
                        }
                    });
        }

    }

    /**
     * Attaches a TextWatcher to each of the three inputs. Only afterTextChanged does any work. The
     * first two watchers show a hint about the entered price relative to the current one; the
     * third only rejects a lone "." and clears its hint.
     */
    @Override
    public void initListener() {
        remind_stock_price_rose1.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A lone "." is the only non-numeric text handled. Any other text that
                // Float.parseFloat cannot read throws NumberFormatException below.
                String etstring = s.toString();
                // Clearing the field runs this watcher again with empty text. That second pass
                // hides the hint and unchecks checkbox1.
                if (TextUtils.equals(".", etstring)) {
                    T.showShort(appContext, "输入有误！");
                    remind_stock_price_rose1.setText(null);
                } else if (!TextUtils.isEmpty(etstring)) {
                    // Typing any non-empty text turns checkbox1 on, which fires its listener and
                    // sends a state request.
                    checkbox1.setChecked(true);
                    // The current price is read back from the header text written by initData, not
                    // from stockprice.
                    String sdpricee = remind_stock_price.getText().toString();
                    if (!TextUtils.isEmpty(sdpricee)) {
                        // skip the leading currency sign
                        float sdprice = Float.parseFloat(sdpricee.substring(1));
                        // This field expects a target above the current price. Above gives a plain
                        // percentage, equal gives a warning, and below gives a red warning.
                        float gujia = Float.parseFloat(etstring);

                        // The sdprice != 0 guards keep the percentage from dividing by zero. With
                        // sdprice 0 and a positive target, no branch matches and the old hint
                        // stays.
                        if (gujia > sdprice && sdprice != 0) {

                            // Worked example: a price of "￥10.00" and an input of "10.5" give
                            // (10.5 − 10) / 10 × 100 = 5.0. That is scaled to 5.00, turned back to
                            // the float 5.0, and shown as "较当前价+5.0%".
                            BigDecimal percent = new BigDecimal((gujia - sdprice) / sdprice * 100);
                            float roundedPercent = percent.setScale(2, BigDecimal.ROUND_HALF_DOWN).floatValue();

                            tishi1.setText("较当前价+" + roundedPercent + "%");
                        } else if (gujia == sdprice) {
                            // The red span covers characters 0 to 5, the five characters before
                            // the full-width comma.
                            SpannableStringBuilder style = new SpannableStringBuilder("等于当前价，需大于0.01%");
                            style.setSpan(new ForegroundColorSpan(Color.RED), 0,
                                    5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            tishi1.setText(style);
                        } else if (gujia < sdprice && sdprice != 0) {
                            // For example, a price of 10 and an input of 9.5 give −5.0. Its minus
                            // sign comes from the number itself, so the text has no "+".
                            BigDecimal percent = new BigDecimal((gujia - sdprice) / sdprice * 100);
                            float roundedPercent = percent.setScale(2, BigDecimal.ROUND_HALF_DOWN).floatValue();
                            // In the example above the text is "较当前价-5.0%，需大于0.01%". Its tail
                            // after the number is ten characters, so ending nine from the end
                            // leaves "-5.0%" in red.
                            String hintText = "较当前价" + roundedPercent + "%，需大于0.01%";
                            SpannableStringBuilder style = new SpannableStringBuilder(
                                    hintText);
                            // Start index 4 skips the 4-character prefix. The end is counted back
                            // from the end of the string, so it still fits whatever number of
                            // digits roundedPercent has.
                            style.setSpan(
                                    new ForegroundColorSpan(Color.RED),
                                    4,
                                    hintText.length() - 9,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            tishi1.setText(style);
                        }
                    }
                } else {
                    // An emptied field removes the hint and turns the reminder off, which again
                    // fires checkbox1's listener.
                    tishi1.setText(null);
                    checkbox1.setChecked(false);
                }
            }
        });
        remind_stock_price_rose2.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same validation as the first field, but this field expects a target below the
                // current price. It also turns on checkbox2, not checkbox1.
                String etstring2 = s.toString();
                if (TextUtils.equals(".", etstring2)) {
                    T.showShort(appContext, "输入有误！");
                    remind_stock_price_rose2.setText(null);
                } else if (!TextUtils.isEmpty(etstring2)) {
                    checkbox2.setChecked(true);
                    String sdpricee = remind_stock_price.getText().toString();
                    if (!TextUtils.isEmpty(sdpricee)) {
                        float sdprice = Float.parseFloat(sdpricee.substring(1));
                        float gujia = Float.parseFloat(etstring2);
                        // Unlike the first field, this comparison has no zero guard. If sdprice is
                        // 0, the division gives an infinite or NaN float, and new BigDecimal
                        // throws NumberFormatException on that.
                        if (gujia < sdprice) {
                            BigDecimal percent = new BigDecimal((gujia - sdprice) / sdprice * 100);
                            // ROUND_HALF_UP here and ROUND_HALF_DOWN in the first field differ
                            // only when the value sits exactly halfway at the third decimal place.
                            float roundedPercent = percent.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                            tishi2.setText("较当前价" + roundedPercent + "%");
                        } else if (gujia == sdprice) {
                            SpannableStringBuilder style = new SpannableStringBuilder("等于当前价，需大于0.01%");
                            style.setSpan(new ForegroundColorSpan(Color.RED), 0,
                                    5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            tishi2.setText(style);
                        } else if (gujia > sdprice && sdprice != 0) {
                            BigDecimal percent = new BigDecimal((gujia - sdprice) / sdprice * 100);
                            float roundedPercent = percent.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();

                            String hintText = "较当前价+" + roundedPercent + "%，需小于-0.01%";
                            SpannableStringBuilder style = new SpannableStringBuilder(
                                    hintText);
                            // The span starts at index 4, which is the "+" right after the
                            // 4-character prefix. Its end is counted back from the end of the
                            // string, so it does not depend on the width of roundedPercent.
                            style.setSpan(
                                    new ForegroundColorSpan(Color.RED),
                                    4,
                                    hintText.length() - 9,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            tishi2.setText(style);
                        }
                    }
                } else {
                    tishi2.setText(null);
                    checkbox2.setChecked(false);
                }
            }
        });
        remind_stock_price_rose3.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {

            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The third field gets no percentage hint and never touches a checkbox. Its text
                // only matters at submit time.
                String etstring3 = s.toString();
                // As in the other fields, clearing a lone "." runs the watcher again with empty
                // text, which hides tishi3.
                if (TextUtils.equals(".", etstring3)) {
                    T.showShort(appContext, "输入有误！");
                    remind_stock_price_rose3.setText(null);
                } else if (TextUtils.isEmpty(etstring3)) {
                    // Empty text hides the hint; other text leaves tishi3 as it is.
                    tishi3.setText(null);
                }
            }
        });
    }

    /**
     * Binds every view and sets the initial checkbox states. It does this before attaching the
     * checkbox listeners, so the initial setChecked calls send no requests.
     */
    @Override
    public void initView(Activity mainActivity) {
        super.initView(mainActivity);
        setTitle("股票提醒", false);
        setTitleLeftImageBack();
        // The activity itself handles clicks on the submit button, in onClick.
        queding_tijiao = (Button) mainActivity.findViewById(R.id.queding_tijiao);
        queding_tijiao.setOnClickListener(this);
        remind_stock_name = (TextView) mainActivity
                .findViewById(R.id.remind_stock_name);
        remind_stock_name_code = (TextView) mainActivity
                .findViewById(R.id.remind_stock_name_code);
        remind_stock_price = (TextView) mainActivity
                .findViewById(R.id.remind_stock_price);
        remind_stock_price_percent = (TextView) mainActivity
                .findViewById(R.id.remind_stock_price_percent);
        remind_stock_price_rose1 = (EditText) mainActivity
                .findViewById(R.id.remind_stock_price_rose1);
        remind_stock_price_rose2 = (EditText) mainActivity
                .findViewById(R.id.remind_stock_price_rose2);
        remind_stock_price_rose3 = (EditText) mainActivity
                .findViewById(R.id.remind_stock_price_rose3);
        tishi1 = (TextView) mainActivity.findViewById(R.id.tishi1);
        tishi2 = (TextView) mainActivity.findViewById(R.id.tishi2);
        tishi3 = (TextView) mainActivity.findViewById(R.id.tishi3);
        checkbox1 = (CheckBox) mainActivity.findViewById(R.id.checkbox1);
        checkbox2 = (CheckBox) mainActivity.findViewById(R.id.checkbox2);
        // Const.Gujiage and Const.GongGaoge are static strings. Their value carries over between
        // openings of this screen within the process, and only "1" counts as checked.
        if (Const.Gujiage.equals("1")) {
            checkbox1.setChecked(true);
        } else {
            checkbox1.setChecked(false);
        }
        if (Const.GongGaoge.equals("1")) {
            checkbox2.setChecked(true);
        } else {
            checkbox2.setChecked(false);
        }
        // Every change of checkbox1, whether from the user or from setChecked in the fetch
        // callback or the watchers, updates Const.Gujiage. When online, it also sends
        // SetStockRemindStateOne with the new flag.
        checkbox1
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton arg0,
                                                 boolean ischeck) {
                        if (ischeck) {
                            Const.Gujiage = "1";
                            // The id is read from the named preference file with a null default,
                            // so a missing id is sent as null.
                            String id = PreferenceUtils
                                    .getPrefString(
                                            Remind_Activity.this,
                                            "com.investors.version_preferences",
                                            Context.MODE_PRIVATE, "id", null);
                            // Offline, only the Const flag changes and nothing is sent.
                            if (appContext.NetConnect()) {
                                appContext
                                        .SetStockRemindStateOne(id, Const.Gujiage)
                                        .setApiLoadObjResultListener(
                                                new UserApiGaiObjResultListener() {

                                                    @Override
                                                    public void loadObjResult(
                                                            User_ObjGai mainResult) {
                                                        // The success toast is shown for any non-null reply,
                                                        // whatever R1 holds.
                                                        if (mainResult != null) {
                                                            String R1 = mainResult.getR1()
                                                                    .getResult();
                                                            TextUtils.equals(R1, "True");
                                                            T.showShort(
                                                                    Remind_Activity.this,
                                                                    "设置成功");
                                                        }
                                                    }

                                                });
                            }

                        } else {
                            Const.Gujiage = "0";
                            String id = PreferenceUtils
                                    .getPrefString(
                                            Remind_Activity.this,
                                            "com.investors.version_preferences",
                                            Context.MODE_PRIVATE, "id", null);
                            if (appContext.NetConnect()) {
                                appContext
                                        .SetStockRemindStateOne(id, Const.Gujiage)
                                        .setApiLoadObjResultListener(
                                                new UserApiGaiObjResultListener() {

                                                    @Override
                                                    public void loadObjResult(
                                                            User_ObjGai mainResult) {
                                                        if (mainResult != null) {
                                                            String R1 = mainResult.getR1()
                                                                    .getResult();
                                                            TextUtils.equals(R1, "True");
                                                            T.showShort(
                                                                    Remind_Activity.this,
                                                                    "设置成功");
                                                        }
                                                    }

                                                });
                            }
                        }
                    }

                });

        // checkbox2 drives Const.GongGaoge and, when online, SetIsReceiveGongGaoOne for this stock
        // code. Unlike checkbox1, it shows a different toast depending on whether R1 equals
        // "True".
        checkbox2
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton arg0,
                                                 boolean ischeck) {
                        if (ischeck) {
                            Const.GongGaoge = "1";
                            String id = PreferenceUtils
                                    .getPrefString(
                                            Remind_Activity.this,
                                            "com.investors.version_preferences",
                                            Context.MODE_PRIVATE, "id", null);
                            if (appContext.NetConnect()) {
                                // stockcode is passed as given by the intent, so a missing extra
                                // sends null.
                                appContext
                                        .SetIsReceiveGongGaoOne(id, stockcode,
                                                Const.GongGaoge)
                                        .setApiLoadObjResultListener(
                                                new UserApiGaiObjResultListener() {

                                                    @Override
                                                    public void loadObjResult(
                                                            User_ObjGai mainResult) {
                                                        if (mainResult != null) {
                                                            String R1 = mainResult.getR1()
                                                                    .getResult();
                                                            // Any reply other than exactly "True", including a
                                                            // null R1, counts as failure.
                                                            if (TextUtils.equals(R1,
                                                                    "True")) {
                                                                T
                                                                        .showShort(
                                                                                Remind_Activity.this,
                                                                                "设置成功");
                                                            } else {
                                                                T
                                                                        .showShort(
                                                                                Remind_Activity.this,
                                                                                "设置失败");
                                                            }
                                                        }
                                                    }

                                                });
                            }

                        } else {
                            Const.GongGaoge = "0";
                            String id = PreferenceUtils
                                    .getPrefString(
                                            Remind_Activity.this,
                                            "com.investors.version_preferences",
                                            Context.MODE_PRIVATE, "id", null);
                            if (appContext.NetConnect()) {
                                appContext
                                        .SetIsReceiveGongGaoOne(id, stockcode,
                                                Const.GongGaoge)
                                        .setApiLoadObjResultListener(
                                                new UserApiGaiObjResultListener() {

                                                    @Override
                                                    public void loadObjResult(
                                                            User_ObjGai mainResult) {
                                                        if (mainResult != null) {
                                                            String R1 = mainResult.getR1()
                                                                    .getResult();
                                                            if (TextUtils.equals(R1,
                                                                    "True")) {
                                                                T
                                                                        .showShort(
                                                                                Remind_Activity.this,
                                                                                "设置成功");
                                                            } else {
                                                                T
                                                                        .showShort(
                                                                                Remind_Activity.this,
                                                                                "设置失败");
                                                            }
                                                        }
                                                    }

                                                });
                            }
                        }
                    }

                });
    }

    /**
     * super.onClick runs first for every view. The back arrow then closes the screen, and the
     * submit button may send up to three independent requests.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_toolbar_left:
                finish();
                break;
            case R.id.queding_tijiao:
                // On submit, each of the three fields is handled on its own. If no saved value was
                // loaded for that type, the field is added; if one was loaded and the text
                // differs, it is updated by its id. Every branch also requires checkbox1 to be
                // checked and the field to be non-empty.
                String id = sharedPreferences.getString("id", null);
                String gjzd = remind_stock_price_rose1.getText().toString();
                // Example: if type 1 was loaded as "12.5" and the field still reads "12.5",
                // nothing is sent for it. If it reads "13", UpdateStockRemind(id1, "13") is sent.
                if (TextUtils.isEmpty(gujiazhangdao)) {
                    if (checkbox1.isChecked() && !TextUtils.isEmpty(gjzd)) {
                        appContext
                                .AddStockRemind(id, 1, gjzd, stockcode)
                                .setDataDownloadListener(
                                        new StockApiLoadObjResultListener() {

                                            @Override
                                            public void loadObjResult(
                                                    Stock_ObjResult mainResult) {
                                                // Whichever reply comes first closes the screen and
                                                // shows the toast. Later replies call finish again
                                                // on the finishing activity. If no field qualifies,
                                                // nothing is sent and the screen stays open.
                                                finish();
                                                T.showShort(
                                                        getApplicationContext(),
                                                        "提交成功！");
                                            }

                                        });
                    }
                } else {
                    if (checkbox1.isChecked() && !TextUtils.isEmpty(gjzd)
                            && !TextUtils.equals(gjzd, gujiazhangdao)) {
                        appContext.UpdateStockRemind(id1, gjzd)
                                .setDataDownloadListener(
                                        new StockApiLoadObjResultListener() {

                                            @Override
                                            public void loadObjResult(
                                                    Stock_ObjResult mainResult) {
                                                finish();
                                                T.showShort(
                                                        getApplicationContext(),
                                                        "提交成功！");
                                            }

                                        });
                    }
                }
                // The second field follows the same add-or-update rule against gujiadiedao and
                // id2, with type 2 on add.
                String gjdd = remind_stock_price_rose2.getText().toString();
                if (TextUtils.isEmpty(gujiadiedao)) {
                    // The gate is checkbox1, the same as for the first field. checkbox2's state is
                    // not consulted here.
                    if (checkbox1.isChecked() && !TextUtils.isEmpty(gjdd)) {
                        appContext
                                .AddStockRemind(id, 2, gjdd, stockcode)
                                .setDataDownloadListener(
                                        new StockApiLoadObjResultListener() {

                                            @Override
                                            public void loadObjResult(
                                                    Stock_ObjResult mainResult) {
                                                finish();
                                                T.showShort(
                                                        getApplicationContext(),
                                                        "提交成功！");
                                            }

                                        });
                    }
                } else {
                    if (checkbox1.isChecked() && !TextUtils.isEmpty(gjdd)
                            && !TextUtils.equals(gjdd, gujiadiedao)) {
                        appContext.UpdateStockRemind(id2, gjdd)
                                .setDataDownloadListener(
                                        new StockApiLoadObjResultListener() {

                                            @Override
                                            public void loadObjResult(
                                                    Stock_ObjResult mainResult) {
                                                finish();
                                                T.showShort(
                                                        getApplicationContext(),
                                                        "提交成功！");
                                            }

                                        });
                    }
                }
                // The third field follows the same rule against rizhangdiefuchaoguo and id3, with
                // type 3 on add, and it is also gated on checkbox1.
                String rzdf = remind_stock_price_rose3.getText().toString();
                if (TextUtils.isEmpty(rizhangdiefuchaoguo)) {
                    if (checkbox1.isChecked() && !TextUtils.isEmpty(rzdf)) {
                        appContext
                                .AddStockRemind(id, 3, rzdf, stockcode)
                                .setDataDownloadListener(
                                        new StockApiLoadObjResultListener() {

                                            @Override
                                            public void loadObjResult(
                                                    Stock_ObjResult mainResult) {
                                                finish();
                                                T.showShort(
                                                        getApplicationContext(),
                                                        "提交成功！");
                                            }

                                        });
                    }
                } else {
                    if (checkbox1.isChecked() && !TextUtils.isEmpty(rzdf)
                            && !TextUtils.equals(rzdf, rizhangdiefuchaoguo)) {
                        appContext.UpdateStockRemind(id3, rzdf)
                                .setDataDownloadListener(
                                        new StockApiLoadObjResultListener() {

                                            @Override
                                            public void loadObjResult(
                                                    Stock_ObjResult mainResult) {
                                                finish();
                                                T.showShort(
                                                        getApplicationContext(),
                                                        "提交成功！");
                                            }

                                        });
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Any missing extra is stored as null. The call order matters: initView binds the views that
     * initData fills, and initListener runs last so that the synchronous setup in initData does
     * not trigger the watchers.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        stockname = getIntent().getStringExtra("STOCKNAME");
        stockcode = getIntent().getStringExtra("STOCKCODE");
        stockprice = getIntent().getStringExtra("STOCKPRICE");
        stockzd = getIntent().getStringExtra("STOCKZD");
        // The layout must be set before initView looks up the views. findViewById would return
        // null otherwise, and the first setText or setOnClickListener would throw.
        setContentView(R.layout.remind_activity);
        initView(this);
        initData();
        initListener();

    }

    /**
     * Closes the "RemindScreen" page and the session that onResume opened, so each onResume has a
     * matching onPause.
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("RemindScreen");
        MobclickAgent.onPause(this);
    }

    /**
     * Opens the analytics page and session. The page name must match the one in onPause for the
     * page visit to be paired.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("RemindScreen");
        MobclickAgent.onResume(this);
    }
}
