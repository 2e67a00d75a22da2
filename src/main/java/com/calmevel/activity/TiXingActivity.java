/*
 * Shows reminder rows read from TXProvider in a list, deletes a row after a confirmation dialog on
 * long press, and routes a tap by the first "#"-separated field of the row's message. For a
 * "gonggao" row, the click listener stores the fifth field in pdfurl and posts message 100 to
 * handler. The handler opens the local PDF under CalmeVel if it exists; otherwise it downloads it
 * on a worker thread and opens it back on the main thread. Other rows open
 * TiXingStockDetailActivity with a title rebuilt from the second field. pdfurl and fujianurl are
 * fields shared by the click listener, the handler and the download thread.
 */
package com.calmevel.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.calmevel.R;
import com.calmevel.adapter.TiXingAdapter;
import com.calmevel.pdf.PdfViewerActivitytwo;
import com.calmevel.util.DownFile;
import com.calmevel.util.L;
import com.calmevel.util.Util;
import com.calmevel.util.database.TXProvider;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.HashMap;

/**
 * TiXingActivity
 * <p>
 * 提醒列表
 */
@SuppressWarnings("deprecation")
public class TiXingActivity extends Base_Activity {
    private ListView tixing_listview;
    private TiXingAdapter txAdapter;
    String fujianurl;
    String pdfurl;
    private Toast toast;
    /**
     * Maps an upper-case file extension to the activity that displays it. The key lookup is
     * case-sensitive and only "PDF" is registered, so showDocument finds a viewer only for paths
     * ending in ".PDF".
     */
    private static final HashMap<String, Class<? extends Activity>> extensionToActivity;

    static {
        extensionToActivity = new HashMap<String, Class<? extends Activity>>();
        extensionToActivity.put("PDF", PdfViewerActivitytwo.class);
    }

    //下载文件
    Handler handler = new Handler() {

        // The no-argument Handler binds to the Looper of the thread that builds the activity, so
        // this method and every Runnable posted to it run on the main thread.
        @Override
        public void handleMessage(Message msg) {
            // Only what == 100 is handled; msg.obj carries the attachment address the click
            // listener put there.
            switch (msg.what) {
                case 100:
                    //得到从MessageQueue传来的附件地址
                    fujianurl = (String) msg.obj;
                    // An empty URL does nothing. The local file is pdfurl minus its first 13
                    // characters plus ".PDF", under CalmeVel on external storage, so pdfurl
                    // needs more than 13 characters.
                    if (fujianurl.length() != 0) {
                        //文件存在就直接打开进行浏览
                        if (new File(Environment.getExternalStorageDirectory() + "/CalmeVel/" + pdfurl.substring(13) + ".PDF").exists()) {
                            //浏览PDF文件
                            showToast("正在打开文件！");
                            try {
                                // The path is parsed without a scheme; showDocument only reads its
                                // trailing extension and passes it on as the Intent data.
                                Uri uri = Uri.parse(Environment.getExternalStorageDirectory() + "/CalmeVel/" + pdfurl.substring(13) + ".PDF");
                                showDocument(uri);
                            } catch (Exception e) {
                                showToast("没有找到打开此文件的程序！");
                                e.printStackTrace();
                            }
                        }
                        //文件不存在去下载完成后浏览
                        else {
                            // Each tap on a file that is not yet on disk creates its own DownFile
                            // and worker thread.
                            final DownFile file = new DownFile();
                            showToast("开始下载文件...");
                            new Thread(new Runnable() {
                                public void run() {
                                    // downFile runs off the main thread. Only a result of 0 counts
                                    // as success; any other result ends the thread with no further
                                    // toast. pdfurl is read when the thread runs, not when it was
                                    // started.
                                    int result = file.downFile(fujianurl, "CalmeVel", pdfurl.substring(13) + ".PDF");
                                    if (result == 0) {
                                        // UI work such as the toast and startActivity must happen
                                        // on the main thread, so the success path is posted back
                                        // through handler.
                                        handler.post(new Runnable() {
                                            public void run() {
                                                showToast("文件下载完成！");
                                                //浏览PDF文件
                                                try {
                                                    Uri uri = Uri.parse(Environment.getExternalStorageDirectory() + "/CalmeVel/" + pdfurl.substring(13) + ".PDF");
                                                    showDocument(uri);
                                                } catch (Exception e) {
                                                    showToast("没有找到打开此文件的程序！");
                                                    e.printStackTrace();
                                                }
                                            }
                                        });
                                    }
                                }
                            }).start();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Builds an implicit ACTION_VIEW intent with the file Uri and the MIME type from
     * Util.getMIMEType, so any installed app that accepts that type can open the file. NEW_TASK
     * lets it start in its own task.
     */
    private void openFile(File f) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        //设置intent的Action属性
        intent.setAction(Intent.ACTION_VIEW);
        //获取文件file的MIME类型
        String type = Util.getMIMEType(f);
        //设置intent的data和Type属性。
        intent.setDataAndType(Uri.fromFile(f), type);
        //跳转
        startActivity(intent);
    }

    /**
     * The extension is everything after the last '.'; for ".../CalmeVel/abc.PDF" that is "PDF",
     * which selects PdfViewerActivitytwo. setClass makes the intent explicit while keeping
     * ACTION_VIEW and the uri as data. With no dot, lastIndexOf gives -1 and the whole string
     * becomes the key.
     */
    final void showDocument(Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        String str = uri.toString();
        String ending = str.substring(str.lastIndexOf('.') + 1);
        //根据扩展名选择查看界面
        intent.setClass(TiXingActivity.this, extensionToActivity.get(ending));
        //跳转
        startActivity(intent);
    }

    /**
     * Columns requested from TXProvider. The same array goes to TiXingAdapter, so both use one
     * column order.
     */
    public static final String[] PROJECTION_FROM = new String[]{
            "_id", "date", "from_me", "jid", "message",
            "read"
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tixing);
        initView(this);
    }

    @Override
    public void initView(Activity view) {
        super.initView(view);
        setTitle("提醒消息", false);
        setTitleLeftImageBack();
        tixing_listview = (ListView) view.findViewById(R.id.tixing_listview);
        Cursor mCursor = null;
        // managedQuery ties the cursor to the activity lifecycle; it is deprecated, hence the
        // class-level SuppressWarnings. No selection or sort order is given.
        mCursor = managedQuery(TXProvider.CONTENT_URI, PROJECTION_FROM,
                null, null, null);
        txAdapter = new TiXingAdapter(getApplicationContext(), mCursor,
                PROJECTION_FROM);
        tixing_listview.setAdapter(txAdapter);
        tixing_listview.setSelection(0);// 显示最新的消息
        // 长按item删除
        tixing_listview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view,
                                           int position, long id) {
                // Reads the item at count - 1 - position, so the tapped row and the cursor row are
                // in opposite order. With 5 rows, position 0 reads item 4 and position 4 reads
                // item 0. The click listener below uses the same mapping.
                final Cursor cursor = (Cursor) parent
                        .getItemAtPosition(parent.getCount() - 1 - position);
                // The _id is read now, before the dialog opens, because the cursor may move before
                // the user confirms.
                final String rowId = cursor.getString(cursor.getColumnIndex("_id"));
                final ContentResolver cr = getContentResolver();

                AlertDialog.Builder builder = new AlertDialog.Builder(TiXingActivity.this);
                builder.setTitle("确定删除？");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Deletes by the _id read when the dialog opened.
                        L.i(
                                "delete the warn count :"
                                        + cr.delete(TXProvider.CONTENT_URI, "_id = ?",
                                        new String[]{rowId})
                                        + " -success");
                    }
                });
                // A null listener means Cancel just dismisses the dialog.
                builder.setNegativeButton("取消", null);
                builder.show();
                // Returning true consumes the long press, so the click handler does not also
                // run for the same touch.
                return true;
            }

        });
        tixing_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Cursor cursor = (Cursor) parent.getItemAtPosition(parent.getCount() - 1 - position);
                final ContentResolver cr = getContentResolver();
                String message = cursor.getString(cursor.getColumnIndex("message"));
                // Fields are separated by '#'. A "gonggao" message needs at least five fields,
                // because index 4 is the attachment address.
                String[] messages = message.split("#");
                if (messages[0].equals("gonggao")) {
                    // Sending through handler queues the work, so the file check and download
                    // start after this click callback returns.
                    Message msg = handler.obtainMessage();
                    msg.what = 100;
                    //附件文件地址
                    pdfurl = messages[4];
                    msg.obj = pdfurl;
                    handler.sendMessage(msg);
                } else {
                    // The second field must hold at least three ':' parts. For example, "x#A:B:C"
                    // becomes the title "A\nB:C"; any parts after the third are dropped.
                    String[] titles = messages[1].toString().split(":");
                    String title = titles[0] + "\n" + titles[1] + ":" + titles[2];
                    Intent intent = new Intent(TiXingActivity.this, TiXingStockDetailActivity.class);
                    intent.putExtra("MESSAGE", title);
                    startActivity(intent);
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // The back arrow starts Main_Activity explicitly and then finishes, instead of only
            // finishing.
            case R.id.headLeft:
                // 启动主界面
                startActivity(new Intent(getApplicationContext(), Main_Activity.class));
                finish();
                break;

            default:
                break;
        }
    }

    /**
     * The toast field holds only the last toast shown. Cancelling it first means a new message
     * replaces the old one instead of queueing behind it.
     */
    public void cancelToast() {
        if (toast != null) {
            toast.cancel();
        }
    }

    public void showToast(String message) {
        cancelToast();
        toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Same as the String overload, but takes a string resource id.
     */
    public void showToast(int resourceId) {
        cancelToast();
        toast = Toast.makeText(this, resourceId, Toast.LENGTH_SHORT);
        toast.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //友盟
        MobclickAgent.onPageStart("RemindScreen");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //友盟
        MobclickAgent.onPageEnd("RemindScreen");
        MobclickAgent.onPause(this);
    }
}
