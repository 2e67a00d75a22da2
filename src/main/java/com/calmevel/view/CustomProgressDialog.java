/*
 * A centred dialog that shows a message in a custom layout. It dismisses itself when it loses
 * window focus and, while cancelable, cancels on a touch-down outside its window.
 */
package com.calmevel.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import com.calmevel.R;

public class CustomProgressDialog extends Dialog
{
    private Context context;
    private boolean mCanceledOnTouchOutside = true;
    protected boolean mCancelable = true;

    public CustomProgressDialog(Context context, int theme, String strMessage)
    {
        super(context, theme);
        this.context = context;
        this.setContentView(R.layout.customprogressdialog);
        getWindow().getAttributes().gravity = Gravity.CENTER;

        TextView tvMsg = (TextView) this.findViewById(R.id.id_tv_loadingmsg);

        if (tvMsg != null)
        {
            tvMsg.setText(strMessage);
        }
    }

    /**
     * The cancelable flag only gates the outside-touch check in onTouchEvent.
     */
    public CustomProgressDialog(Context context, String strMessage, boolean mCancelable)
    {
        this(context, R.style.CustomProgressDialog, strMessage);
        this.mCancelable = mCancelable;
    }

    private boolean isOutOfBounds(MotionEvent event)
    {
        final int x = (int) event.getX();
        final int y = (int) event.getY();
        // Coordinates are relative to the dialog window, so touches up to the scaled window touch
        // slop past an edge still count as inside.
        final int slop = ViewConfiguration.get(context).getScaledWindowTouchSlop();
        final View decorView = getWindow().getDecorView();
        return (x < -slop) || (y < -slop) || (x > (decorView.getWidth() + slop)) || (y > (decorView.getHeight() + slop));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        if (mCancelable && mCanceledOnTouchOutside && event.getAction() == MotionEvent.ACTION_DOWN && isOutOfBounds(event))
        {
            cancel();
            return true;
        }
        // Other events are reported as unhandled and are not passed to the base class.
        return false;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus)
    {

        // Losing focus dismisses the dialog rather than cancelling it.
        if (!hasFocus)
        {
            dismiss();
        }
    }

}
