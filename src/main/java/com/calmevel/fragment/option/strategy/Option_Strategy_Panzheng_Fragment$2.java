package com.calmevel.fragment.option.strategy;

import android.app.Dialog;
import android.view.View;

    /**
     * Click handler that opens the second-leg picker.
     */
    class Option_Strategy_Panzheng_Fragment$2 implements View.OnClickListener {
        
        final Option_Strategy_Panzheng_Fragment this$0;

        private final Dialog val$builder;

        
        Option_Strategy_Panzheng_Fragment$2(final Option_Strategy_Panzheng_Fragment fragment, final Dialog dialog) {
            super();
            this.this$0 = fragment;
            this.val$builder = dialog;
        }

        
        public void onClick(View view) {
            // A request is sent only when the network is up and the dialog is not already showing,
            // so repeated taps while the dialog is open send no extra requests.
            if (this.this$0.appContext.NetConnect() && this.val$builder != null && !this.val$builder.isShowing()) {
                // Each new picker starts from page 1.
                this.this$0.page = 1;
                this.this$0.appContext.QqGetStockRightList(0xa, this.this$0.page, "2", this.this$0.code).setDataDownloadListener(new Option_Strategy_Panzheng_Fragment$2$1(this, this.val$builder));
            }
        }
    }
