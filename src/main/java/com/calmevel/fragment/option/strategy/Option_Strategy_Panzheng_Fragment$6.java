/*
 * Copies the text typed into qq_count2 into the other three quantity fields, keeping all four
 * legs' counts equal. Three sibling watchers do the same for the other fields.
 */
package com.calmevel.fragment.option.strategy;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class Option_Strategy_Panzheng_Fragment$6 implements TextWatcher {
    final Option_Strategy_Panzheng_Fragment fragment;

    Option_Strategy_Panzheng_Fragment$6(Option_Strategy_Panzheng_Fragment fragment) {
        this.fragment = fragment;
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void afterTextChanged(Editable s) {
        // The focus check stops a loop: setting the other fields triggers their watchers, which
        // return early because they are not focused.
        if (this.fragment.qq_count2.hasFocus()) {
            String str = s.toString();
            // An empty field is not copied, so deleting all digits here leaves the other counts as
            // they were.
            if (!TextUtils.isEmpty(str)) {
                this.fragment.qq_count.setText(str);
                this.fragment.qq_count3.setText(str);
                this.fragment.qq_count4.setText(str);
            }
        }
    }
}
