/*
 * Lists announcements for one stock code and opens the chosen one. onCreate reads CODE and DETAIL
 * from the intent. initView then wires the list and fetches appContext. initData asks appContext
 * for the first page of items, using the mainland, HK or US call according to DETAIL. A tap with
 * no DETAIL posts message 100 to handler, which opens the PDF cached under /CalmeVel/ on external
 * storage, downloading it on a worker thread first if needed. The field pdfurl is shared by the
 * click listener and handler and decides the cached file name.
 */
package com.calmevel.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.calmevel.adapter.GGList_Adapter;
import com.calmevel.app.AppContext;
import com.calmevel.asynctask.api.StockApiGGObjArrayResultListener;
import com.calmevel.asynctask.type.GongGao_Bin;
import com.calmevel.asynctask.type.Stock_ObjArrayGongGao;
import com.calmevel.pdf.PdfViewerActivitytwo;
import com.calmevel.util.DownFile;
import com.calmevel.util.Util;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class GongGao_ListActivity extends Base_Activity {
	
	AppContext appContext;
	ListView lv;
	GGList_Adapter adapter;
	/**
	 * Replaced wholesale by each fetch result; item clicks index into whichever list the current
	 * adapter was built from.
	 */
	List<GongGao_Bin> list = new ArrayList<GongGao_Bin>();
	private String code;
	/**
	 * PageSize and PageIndex are never changed here, so only the first 15 items are ever
	 * requested.
	 */
	private int PageSize = 15;
	private int PageIndex = 1;
	String detail;
	/**
	 * Each tap overwrites this with the item's detail URL before message 100 is sent; its last ten
	 * characters become the cached file name.
	 */
	String pdfurl = "http://file.finance.sina.com.cn/211.154.219.97:9494/MRGG/CNSESH_STOCK/2014/2014-8/2014-08-20/1479449.PDF";
	String fujianurl ;
	
	/**
	 * Maps an upper-cased file extension to the activity that shows it; only PDF has an entry.
	 */
	private static final HashMap<String, Class<? extends Activity>> extensionToActivity = new HashMap<String, Class<? extends Activity>>();
	static {
		extensionToActivity.put("PDF", PdfViewerActivitytwo.class);
	}
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		code = getIntent().getStringExtra("CODE");
		detail = getIntent().getStringExtra("DETAIL");
		setContentView(R.layout.activity_gonggaolist);
		initView(this);
		initData();

	}

	Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			// open the attachment, downloading it first if it is not cached yet
			case 100:
				fujianurl = (String) msg.obj;

				// An empty url does nothing. The cache path is external storage + "/CalmeVel/" +
				// the last ten characters of pdfurl, e.g. a url ending "/123456.PDF" gives
				// "123456.PDF"; the same name is used for the existence check, the download target
				// and the opened Uri.
				if (fujianurl.length() != 0) {
					if (new File(Environment.getExternalStorageDirectory()
							+ "/CalmeVel/"
							+ pdfurl.substring(pdfurl.length() - 10)).exists()) {
						showToast("正在打开文件！");
						try {
							Uri uri = Uri.parse(Environment
									.getExternalStorageDirectory()
									+ "/CalmeVel/"
									+ pdfurl.substring(pdfurl.length() - 10));
							showDocument(uri);
						} catch (Exception e) {
							showToast("没有找到打开此文件的程序！");
							e.printStackTrace();
						}

					} else {
						final DownFile file = new DownFile();
						showToast("开始下载文件...");
						// downFile blocks, so it runs on a new thread, and the result is posted
						// back through handler so the toast and startActivity run on the main
						// thread.
						new Thread(new Runnable() {
							@Override
							public void run() {
								int t = file.downFile(fujianurl, "CalmeVel",
										pdfurl
												.substring(pdfurl.length() - 10));
								// Only a return value of 0 leads to opening the file.
								if (t == 0) {
									handler.post(new Runnable() {
										@Override
										public void run() {
											showToast("文件下载完成！");
											try {
												Uri uri = Uri
														.parse(Environment
																.getExternalStorageDirectory()
																+ "/CalmeVel/"
																+ pdfurl
																		.substring(pdfurl
																				.length() - 10));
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
	 * Builds an ACTION_VIEW intent with the MIME type from Util.getMIMEType and lets the system
	 * choose the viewer, unlike showDocument, which targets an activity in this app.
	 */
	private void openFile(File file) {

		Intent intent = new Intent();
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setAction(Intent.ACTION_VIEW);

		String type = Util.getMIMEType(file);

		intent.setDataAndType(Uri.fromFile(file), type);
		startActivity(intent);
	}
	
	/**
	 * Takes the text after the last '.' of the Uri, upper-cased with Locale.US so "report.pdf"
	 * gives "PDF" on any device locale, and sends the Uri as intent data to the class mapped to
	 * it.
	 */
	final void showDocument(Uri uri) {
		Intent i = new Intent(Intent.ACTION_VIEW, uri);
		String s = uri.toString();
		String ext = s.substring(s.lastIndexOf('.') + 1).toUpperCase(Locale.US);
		i.setClass(this, extensionToActivity.get(ext));
		startActivity(i);
	}
	
	// ===========================Toast=================================
		private Toast toast;

		public void showToast(int message) {
			// Cancelling first keeps only the newest toast on screen instead of queueing them.
			cancelToast();
			toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
			toast.show();
		}

		public void showToast(String message) {
			cancelToast();
			toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
			toast.show();
		}

		public void cancelToast() {
			if (toast != null) {
				toast.cancel();
			}
		}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.layout_back:
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	public void initView(Activity activity) {
		super.initView(activity);
		setTitleLeftImageBack();
		setTitle("更多公告",false);
		lv=(ListView)activity.findViewById(R.id.lv_ggallist);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				
				// DETAIL picks the tap action: none posts message 100 with the item's URL, "HK"
				// opens it in WebViewActivity under the extra URL, and "US" does nothing.
				if (TextUtils.isEmpty(detail)) {
					Message msg = handler.obtainMessage();
					pdfurl = list.get(position).getDetailUrl();
					msg.what = 100;
					msg.obj = pdfurl;
					handler.sendMessage(msg);
				} else if(TextUtils.equals(detail, "HK")){
					pdfurl = list.get(position).getDetailUrl();
					Intent intent=new Intent(GongGao_ListActivity.this, WebViewActivity.class);
					intent.putExtra("URL", pdfurl);
					startActivity(intent);
				} else if (TextUtils.equals(detail, "US")) {
				}

			}
		});
		 // Set last, so initData, which uses appContext, must run after initView, as onCreate
		 // does.
		 appContext = (AppContext) activity.getApplication();
		 
	}

	@Override
	public void initData() {
		super.initData();
		// Without a network connection nothing is requested and the list stays empty.
		if (appContext.NetConnect()) {
			if (TextUtils.isEmpty(detail)) {
				appContext
						.GetArrayGongGao(PageSize, PageIndex, code)
						.setDataDownloadListener(
								new StockApiGGObjArrayResultListener() {

									@Override
									public void loadObjArrayResult(
											Stock_ObjArrayGongGao obj) {
										if (obj != null) {
											list = obj.getR1();
											adapter = new GGList_Adapter(
													appContext, list, lv);
											lv.setAdapter(adapter);
										}
									}
								});
			} else if (TextUtils.equals(detail, "HK")) {
				appContext
				.GetHKStockGongGaoByStockId(PageSize, PageIndex, code)
				.setDataDownloadListener(
						new StockApiGGObjArrayResultListener() {

							@Override
							public void loadObjArrayResult(
									Stock_ObjArrayGongGao obj) {
								if (obj != null) {
									list = obj.getR1();
									adapter = new GGList_Adapter(appContext,
											list, lv);
									lv.setAdapter(adapter);
								}
							}
						});
			} else if (TextUtils.equals(detail, "US")) {
				appContext
				.GetUSStockGongGaoByStockId(PageSize, PageIndex, code)
				.setDataDownloadListener(
						new StockApiGGObjArrayResultListener() {
						
							@Override
							public void loadObjArrayResult(
									Stock_ObjArrayGongGao obj) {
								if (obj != null) {
									list = obj.getR1();
									adapter = new GGList_Adapter(appContext,
											list, lv);
									lv.setAdapter(adapter);
								}
							}
						});
			}
		}
	}
}
