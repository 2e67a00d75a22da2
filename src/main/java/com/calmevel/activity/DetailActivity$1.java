/*
 * Handler that acts only on message code 100, which carries a URL. It stores that URL in
 * fujianurl, then either opens an existing local copy under CalmeVel on external storage or starts
 * a background thread that downloads the file and later opens it. Other codes are ignored.
 */
package com.calmevel.activity;

import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import com.calmevel.util.DownFile;

import java.io.File;

class DetailActivity$1 extends Handler {

	final DetailActivity activity;
	
	DetailActivity$1(DetailActivity detailActivity)
    {
		super();
		activity = detailActivity;
    }

	@Override
    public void handleMessage(Message msg)
    {
        switch(msg.what)
        {
        case 100:
            // msg.obj must be a String; an empty one stops here, with nothing opened or
            // downloaded.
            activity.fujianurl = (String)msg.obj;
            if(activity.fujianurl.length() == 0)
                break;
            // the local copy is named after the last 10 characters of pdfurl
            File file = new File((new StringBuilder(String.valueOf(Environment.getExternalStorageDirectory()))).append("/CalmeVel/").append(activity.pdfurl.substring(activity.pdfurl.length() - 10)).toString());
            if(file.exists())
            {
                activity.showToast("正在打开文件！");
                try
                {
                    Uri uri = Uri.parse((new StringBuilder(String.valueOf(Environment.getExternalStorageDirectory()))).append("/CalmeVel/").append(activity.pdfurl.substring(activity.pdfurl.length() - 10)).toString());
                    activity.showDocument(uri);
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                }
            } else
            {
                // The download runs on a new thread so this handler's thread is not blocked; it
                // reads from fujianurl but names the file from pdfurl, which matches the path
                // checked above.
                DownFile downfile = new DownFile();
                activity.showToast("开始下载文件...");
                (new Thread(new DetailActivity$1$1(this, downfile))).start();
            }
            break;
        default:
            break;
        }
    }
	
}
