/*
 * Runnable posted once a download finishes: it shows a completion toast, rebuilds the saved file's
 * path under CalmeVel on external storage from pdfurl, and asks the activity to open it.
 */
package com.calmevel.activity;

import android.net.Uri;
import android.os.Environment;

class DetailActivity$1$1$1 implements Runnable {

	final DetailActivity$1$1 outer;

    DetailActivity$1$1$1(DetailActivity$1$1 parent)
    {
    	super();
        outer = parent;
    }

    public void run()
    {
        outer.outer.activity.showToast("文件下载完成！");
        try
        {
            // The path follows the same pdfurl rule as the existence check, so the file opened is
            // the one just written; a failure here is only logged.
            Uri uri = Uri.parse((new StringBuilder(String.valueOf(Environment.getExternalStorageDirectory()))).append("/CalmeVel/").append(outer.outer.activity.pdfurl.substring(outer.outer.activity.pdfurl.length() - 10)).toString());
            outer.outer.activity.showDocument(uri);
            return;
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
    }
}
