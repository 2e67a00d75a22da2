/*
 * Button handler that only dismisses its AlertDialog, changing no database row, label or activity
 * field.
 */
package com.calmevel.activity;

import android.app.AlertDialog;
import android.view.View;

class DetailActivity$18 implements View.OnClickListener {

	final DetailActivity activity;
	
	private final AlertDialog dialog;
    
    DetailActivity$18(DetailActivity detailActivity, AlertDialog alertDialog)
    {
		super();
		activity = detailActivity;
        dialog = alertDialog;
    }

    public void onClick(View view)
    {
        dialog.dismiss();
    }
}
