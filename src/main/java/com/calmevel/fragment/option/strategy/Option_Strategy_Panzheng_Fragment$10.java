package com.calmevel.fragment.option.strategy;

import android.app.Dialog;
import android.view.View;

class Option_Strategy_Panzheng_Fragment$10
  implements View.OnClickListener
{
  final Option_Strategy_Panzheng_Fragment this$0;
  private final Dialog val$dialog;

  Option_Strategy_Panzheng_Fragment$10(Option_Strategy_Panzheng_Fragment paramOption_Strategy_Panzheng_Fragment, Dialog paramDialog)
  {
    this.this$0 = paramOption_Strategy_Panzheng_Fragment;
    this.val$dialog = paramDialog;
  }

  @Override
  public void onClick(View paramView)
  {
	  // Nothing happens offline, when there is no dialog, or while the dialog is already showing.
	  if ((this.this$0.appContext.NetConnect()) && (this.val$dialog != null) && (!this.val$dialog.isShowing()))
    {
	  this.this$0.appContext.GetGGQQZhengguList().setDataDownloadListener(new Option_Strategy_Panzheng_Fragment$10$1(this, this.val$dialog));
    }
  }
}
