/*
 * Cursor-backed list of reminder messages shown newest first, each row with a date header, title,
 * content and time. getView maps each position to the cursor row counted from the end, splits the
 * "message" column on "#" to choose between an announcement layout and a price-alert layout, and
 * hides the date header when the row above falls on the same day. A helper can also mark a chat
 * row as read through a content provider, either at once or after a delay.
 */
package com.calmevel.adapter;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import com.calmevel.R;
import com.calmevel.util.TimeUtil;

public class TiXingAdapter extends SimpleCursorAdapter {

	private LayoutInflater mInflater;
	private Context mContext;

	
	public TiXingAdapter(Context context, Cursor c, String[] fields) {
    	
    	
        // Layout 0 and a null target array are passed because getView builds every row itself
        // instead of using the superclass binding.
        super(context, 0, c, fields, null);
        
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }
	
	
	 /**
	  * Sets the "read" column to 1 for the row whose id is appended to the chats content URI.
	  */
	 final void markAsRead(int msgid) {
	        Uri uri = Uri.parse("content://com.calmevel.provider.Chats/chats/" + msgid);
	        ContentValues values = new ContentValues();
	        values.put("read", 1);
	        mContext.getContentResolver().update(uri, values, null, null);
	  }
	    

	    private void markAsReadDelayed(final int id, int delay) {
	        // The Handler is bound to the calling thread's looper, so markAsRead runs on that
	        // thread after delay milliseconds.
	        new Handler().postDelayed(new Runnable() {
	            @Override
	            public void run() {
	                markAsRead(id);
	            }
	        }, delay);
	    }
	
	  @Override
	  public View getView(int position, View convertView, ViewGroup parent) {
		  
		  View newView;

		  ViewHolder holder;
		  // Rows are shown in reverse cursor order, newest first
		  Cursor c = this.getCursor();
		  // Reverses the order: with 5 rows, position 0 reads cursor row 4 and position 4 reads
		  // row 0.
		  c.moveToPosition(c.getCount()-1-position);
		  long datetime = c.getLong(c.getColumnIndex("date"));
		  String date = TimeUtil.getDate(datetime);
          String time = TimeUtil.getHourAndMin(datetime);
          
          
          
          
          String content = c.getString(c.getColumnIndex("message")); 
		  // Fields are separated by "#"; a message whose first field is "gonggao" needs at least
		  // six fields, any other needs at least two.
		  String[] a =content.split("#");
		  

		  new ViewHolder();  
                // Creates a new view

          holder = new ViewHolder();

          // A new row is inflated on every call; convertView is not reused.
          newView = mInflater.inflate(R.layout.item_tixing, null);
          holder.date =  (TextView) newView.findViewById(R.id.date);
          holder.title = (TextView) newView.findViewById(R.id.title);
          holder.content = (TextView) newView.findViewById(R.id.content);
          holder.time = (TextView) newView.findViewById(R.id.time);
          
          

          newView.setTag(holder);
          

          
          

          
          

          
          if(a[0].equals("gonggao")){
	          holder.date.setText(date);
	          // Announcement rows use the third field as title with the second field in brackets,
	          // and the sixth field as content.
	          holder.title.setText(a[2]+"("+a[1]+")");
	          holder.content.setText(a[5]);
	          holder.time.setText(time);
          }else{
        	  
	          holder.date.setText(date);
	          holder.title.setText("股价提醒");
	          holder.content.setText(a[1]);
	          holder.time.setText(time);
          }
        
          
          // Hide the date header when the row above shows the same day
          if (position == 0) {
              holder.date.setVisibility(View.VISIBLE);
          } else {
              // The row shown at position-1 sits one cursor row later, for example with 5 rows
              // position 2 reads row 2 and compares with row 3.
              c.moveToPosition(c.getCount()-position);
              long datetime1 = c.getLong(c.getColumnIndex("date"));
              String date1 = TimeUtil.getDate(datetime1);
              
              
              // The header is shown only where the day changes, so consecutive messages from one
              // day share one header.
              if (date.equals(date1)) {
            	  holder.date.setVisibility(View.GONE);
              } else {
                  holder.date.setVisibility(View.VISIBLE);
              }
          }
          
		return newView;
  }
	
	static class ViewHolder {
        TextView date;
        TextView title;
        TextView content;
        TextView time;
    }
}
