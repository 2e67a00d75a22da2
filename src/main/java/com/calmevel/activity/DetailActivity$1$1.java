/*
 * Background Runnable that downloads from fujianurl into the CalmeVel folder, naming the file from
 * pdfurl, and hands off to DetailActivity$1$1$1 through the activity's handler.
 */
package com.calmevel.activity;

import com.calmevel.util.DownFile;

class DetailActivity$1$1 implements Runnable {

	final DetailActivity$1 outer;

    private final DownFile file;
    
    DetailActivity$1$1(DetailActivity$1 parent, DownFile downFile)
    {
		super();
    	outer = parent;
        file = downFile;
    }

    public void run()
    {
        // Only a return of 0 posts the follow-up; any other value ends the thread with no toast.
        if(file.downFile(outer.activity.fujianurl, "CalmeVel", outer.activity.pdfurl.substring(outer.activity.pdfurl.length() - 10)) == 0)
            outer.activity.handler.post(new DetailActivity$1$1$1(this));
    }
}
