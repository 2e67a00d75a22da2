/*
 * Password-field version of the same hint swap: on focus the hint is saved into the tag and
 * cleared, and on blur it is restored from the tag.
 */
package com.calmevel.activity;

import android.view.View;
import android.widget.EditText;

// 密码输入框监听
class PasswordFocusListener implements View.OnFocusChangeListener {
    private final Login_Activity activity;
    
    PasswordFocusListener(final Login_Activity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onFocusChange(final View view, final boolean hasFocus) {
        // Only EditText views can take this listener, or the cast throws.
        final EditText editText = (EditText)view;
        if (!hasFocus) {
            // Depends on the focus-gain branch having run first to fill the tag.
            editText.setHint(editText.getTag().toString());
        }
        else {
            // The hint is saved again on every focus gain, so a hint changed while the field is
            // unfocused is picked up.
            editText.setTag(editText.getHint().toString());
            editText.setHint("");
        }
    }
}
