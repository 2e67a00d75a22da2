/*
 * Registers an Option_Strategy_Panzheng_Fragment$10$1 download listener, built with the same
 * dialog, on the object returned by the app context's GetGGQQZhengguList when the view is clicked.
 */
package com.calmevel.fragment.option.strategy;

import android.app.Dialog;
import android.view.View;

class Option_Strategy_Panzheng_Fragment$10
  implements View.OnClickListener
{
  final Option_Strategy_Panzheng_Fragment fragment;
  private final Dialog dialog;

  Option_Strategy_Panzheng_Fragment$10(Option_Strategy_Panzheng_Fragment fragment, Dialog dialog)
  {
    this.fragment = fragment;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view)
  {
	  // Nothing is requested offline or while the dialog is already showing.
	  if ((this.fragment.appContext.NetConnect()) && (this.dialog != null) && (!this.dialog.isShowing()))
    {
	  this.fragment.appContext.GetGGQQZhengguList().setDataDownloadListener(new Option_Strategy_Panzheng_Fragment$10$1(this, this.dialog));
    }
  }
}
