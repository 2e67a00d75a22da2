/*
 * Drives a resend countdown. On every tick tv1 is hidden and tv2 shows the seconds remaining, and
 * when it finishes tv1 returns and tv2 is hidden.
 */
package com.calmevel.util.login;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

public class MyCountTimer extends CountDownTimer {
    private TextView tv1, tv2;

    public MyCountTimer(TextView tv1, TextView tv2, long millisInFuture,
                        long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.tv1 = tv1;
        this.tv2 = tv2;
    }

    @Override
    public void onFinish() {
        tv1.setVisibility(View.VISIBLE);
        tv2.setVisibility(View.GONE);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        tv1.setVisibility(View.GONE);
        tv2.setVisibility(View.VISIBLE);
        // Integer division truncates: at 59,500 ms left this shows 59.
        tv2.setText("重新发送(" + millisUntilFinished / 1000 + ")...");
    }
}
