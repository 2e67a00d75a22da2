/*
 * Shows one stock's chart image full screen and lets the user switch between four chart kinds
 * (fenshi, rik, zhouk, yuek) with buttons. onCreate reads the "CODE" and "DETAIL" extras from the
 * launching Intent, then wires the views and loads the fenshi chart. Each getBitmap* loader first
 * reuses its cached Bitmap field. Otherwise it downloads on a new thread, choosing a URL for "US"
 * or "HK" detail, or a numeric chart type for anything else. It then posts to the main-thread
 * Handler, which rotates the image 90 degrees, caches it and shows it in the single DragImageView.
 */
package com.calmevel.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.calmevel.util.DragImageView;
import com.calmevel.util.sina.SinaStockClient;

import java.io.IOException;

import org.apache.commons.httpclient.HttpException;

public class Sina_View_Activity extends Base_Activity {
	private Button button_fenshi;
    private Button button_rik;
    private Button button_zhouk;
    private Button button_yuek;
    private Button button_fanhui;
    /**
     * The only image view; all four loaders draw into it, so the last chart to arrive is the one
     * shown.
     */
    DragImageView sina_fenshi;
    /**
     * These four fields cache the rotated charts, one per chart kind. They are written only inside
     * the Handler-posted runnables and read at the start of each loader, so both happen on the
     * main thread.
     */
    Bitmap bm_fenshi;
    Bitmap bm_rik;
    Bitmap bm_zhouk;
    Bitmap bm_yuek;
    /**
     * Created with no Looper argument while the activity is built on the main thread, so posted
     * runnables run on the UI thread.
     */
    Handler handler = new Handler();
    private RelativeLayout.LayoutParams paramTV = new RelativeLayout.LayoutParams(0, 0);
    /**
     * Set from the Intent extras in onCreate and read by the download threads; either may be null.
     */
    String code, detail;
    private Matrix currentMatrix = new Matrix();

    /**
     * Chart lookup used for any detail other than "US" or "HK"; the loaders pass chart types 133
     * to 136.
     */
    final Bitmap getBitmap(String stockCode, int chartType) throws IOException {
        return SinaStockClient.getInstance().getStockImage(stockCode, chartType);
    }

    /**
     * Fetches an image from a complete URL; the "US" and "HK" branches build that URL by appending
     * code and ".gif" to a fixed path.
     */
    final Bitmap getBitmapUS(String url) throws IOException {
        return SinaStockClient.getInstance().getBitmapFromUrl(url);
    }

    /**
     * Loads the fenshi chart. A cache hit is shown at once and no thread starts; a miss downloads
     * on a background thread and shows the result later through the Handler.
     */
    private void getBitmapFenShi() {
        if (bm_fenshi != null) {
            sina_fenshi.setImageBitmap(bm_fenshi);
            return;
        }

        try {
            new Thread(new Runnable() {

                @Override
                public void run() {
                    try {
                    	//美股分时
                        final Bitmap raw;
                        // TextUtils.equals treats null as a normal value, so a missing "DETAIL"
                        // extra falls through to the getBitmap branch instead of throwing.
                        if (TextUtils.equals(detail, "US")) {
                            raw = getBitmapUS("http://image.sinajs.cn/newchart/v5/usstock/min/" + code + ".gif");
                        } else if (TextUtils.equals(detail, "HK")) {//港股分时
                            raw = getBitmapUS("http://image.sinajs.cn/newchart/v5/hk_stock/min/" + code + ".gif");
                        } else {
                            raw = getBitmap(code, 133);
                        }

                        // With a null result nothing is posted, bm_fenshi stays null and the next
                        // click on this button downloads again.
                        if (raw != null) {
                            // The view and the cache field are touched only on the UI thread,
                            // which Android requires for view updates.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    Matrix matrix = new Matrix();
                                    matrix.reset();
                                    matrix.setRotate(90);
                                    // The 90-degree matrix swaps width and height, so a 545x300
                                    // download becomes a 300x545 bitmap; passing true filters the
                                    // scaled pixels.
                                    bm_fenshi = Bitmap.createBitmap(raw, 0, 0, raw.getWidth(), raw.getHeight(), matrix, true);
                                    sina_fenshi.setImageBitmap(bm_fenshi);
                                }
                            });
                        }
                    } catch (HttpException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same pattern as getBitmapFenShi, for rik: cache field bm_rik, chart type 134 and the "daily"
     * URL paths.
     */
    private void getBitmapRiK() {
        if (bm_rik != null) {
            sina_fenshi.setImageBitmap(bm_rik);
            return;
        }

        try {
            new Thread(new Runnable() {


                @Override
                public void run() {
                    try {
                    	//美股日K
                        final Bitmap raw;
                        if (TextUtils.equals(detail, "US")) {
                            raw = getBitmapUS("http://image.sinajs.cn/newchart/usstock/daily/" + code + ".gif");
                        } else if (TextUtils.equals(detail, "HK")) {//港股日K
                            raw = getBitmapUS("http://image.sinajs.cn/newchart/v5/hk_stock/daily/" + code + ".gif");
                        } else {//A股日k
                            raw = getBitmap(code, 134);
                        }

                        // With no image, bm_rik stays null, so a later click retries the download.
                        if (raw != null) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {

                                    Matrix matrix = new Matrix();
                                    matrix.reset();
                                    matrix.setRotate(90);
                                    // Rotated the same way as fenshi, so all four charts share one
                                    // orientation in the view.
                                    bm_rik = Bitmap.createBitmap(raw, 0, 0, raw.getWidth(), raw.getHeight(), matrix, true);
                                    sina_fenshi.setImageBitmap(bm_rik);
                                }
                            });
                        }
                    } catch (HttpException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same pattern for zhouk: cache field bm_zhouk, chart type 135 and the "weekly" URL paths.
     */
    private void getBitmapZhouK() {
        if (bm_zhouk != null) {
            sina_fenshi.setImageBitmap(bm_zhouk);
            return;
        }

        try {
            new Thread(new Runnable() {

                @Override
                public void run() {
                    try {
                    	//美股周K
                        final Bitmap raw;
                        if (TextUtils.equals(detail, "US")) {
                            raw = getBitmapUS("http://image.sinajs.cn/newchart/usstock/weekly/" + code + ".gif");
                        }else if (TextUtils.equals(detail, "HK")) {//港股周K
                            raw = getBitmapUS("http://image.sinajs.cn/newchart/v5/hk_stock/weekly/" + code + ".gif");
                        }else{
                        	//A股周K
                            raw = getBitmap(code, 135);
                        }

                        if (raw != null) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    Matrix matrix = new Matrix();
                                    matrix.reset();
                                    matrix.setRotate(90);
                                    // Caching here means a second zhouk click returns at the cache
                                    // check without starting a thread.
                                    bm_zhouk = Bitmap.createBitmap(raw, 0, 0, raw.getWidth(), raw.getHeight(), matrix, true);
                                    sina_fenshi.setImageBitmap(bm_zhouk);
                                }
                            });
                        }
                    } catch (HttpException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same pattern for yuek: cache field bm_yuek, chart type 136 and the "monthly" URL paths.
     */
    private void getBitmapYueK() {
        if (bm_yuek != null) {
            sina_fenshi.setImageBitmap(bm_yuek);
            return;
        }

        try {
            new Thread(new Runnable() {

                @Override
                public void run() {
                    try {
                    	//美股月K
                        final Bitmap raw;
                        if (TextUtils.equals(detail, "US")) {
                            raw = getBitmapUS("http://image.sinajs.cn/newchart/usstock/monthly/" + code + ".gif");
                        }else if (TextUtils.equals(detail, "HK")) {//港股月K
                            raw = getBitmapUS("http://image.sinajs.cn/newchart/v5/hk_stock/monthly/" + code + ".gif");
                        }else{
                        	//A股月K
                        	raw = getBitmap(code, 136);
                        }

                        if (raw != null) {
                            handler.post(new Runnable() {

                                @Override
                                public void run() {
                                    Matrix matrix = new Matrix();
                                    matrix.reset();
                                    matrix.setRotate(90);
                                    // Stored before display, so returning to yuek later reuses
                                    // this bitmap.
                                    bm_yuek = Bitmap.createBitmap(raw, 0, 0, raw.getWidth(), raw.getHeight(), matrix, true);
                                    sina_fenshi.setImageBitmap(bm_yuek);
                                }
                            });
                        }
                    } catch (HttpException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

	@Override
	public void initData() {
		super.initData();
		getBitmapFenShi();
	}

	@Override
	public void initView(Activity mContext) {
		super.initView(mContext);
		// findViewById only finds these after setContentView has run, which is why onCreate calls
		// initView after it.
		sina_fenshi=(DragImageView) mContext.findViewById(R.id.sina_fenshi);
		button_fenshi=(Button) mContext.findViewById(R.id.botton_fenshi);
        button_rik=(Button) mContext.findViewById(R.id.botton_rik);
        button_zhouk=(Button) mContext.findViewById(R.id.botton_zhouk);
        button_yuek=(Button) mContext.findViewById(R.id.botton_yuek);
        button_fanhui=(Button) mContext.findViewById(R.id.botton_fanhui);
        // The activity itself is the listener for all five buttons, so every click arrives in
        // onClick below.
        button_fenshi.setOnClickListener(this);
        button_rik.setOnClickListener(this);
        button_zhouk.setOnClickListener(this);
        button_yuek.setOnClickListener(this);
        button_fanhui.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.botton_fenshi:
			// Each case sets all four chart buttons, red_stock for the chosen one and gray_999 for
			// the rest, so exactly one stays highlighted.
			button_fenshi.setBackgroundColor(getResources().getColor(R.color.red_stock));
			button_rik.setBackgroundColor(getResources().getColor(R.color.gray_999));
			button_zhouk.setBackgroundColor(getResources().getColor(R.color.gray_999));
			button_yuek.setBackgroundColor(getResources().getColor(R.color.gray_999));
			// After the highlight, loads the chart; it returns at once if cached, or starts a
			// download.
			getBitmapFenShi();
			break;
		case R.id.botton_rik:			
			button_fenshi.setBackgroundColor(getResources().getColor(R.color.gray_999));
			button_rik.setBackgroundColor(getResources().getColor(R.color.red_stock));
			button_zhouk.setBackgroundColor(getResources().getColor(R.color.gray_999));
			button_yuek.setBackgroundColor(getResources().getColor(R.color.gray_999));
			getBitmapRiK();
			break;
		case R.id.botton_zhouk:
			button_fenshi.setBackgroundColor(getResources().getColor(R.color.gray_999));
			button_rik.setBackgroundColor(getResources().getColor(R.color.gray_999));
			button_zhouk.setBackgroundColor(getResources().getColor(R.color.red_stock));
			button_yuek.setBackgroundColor(getResources().getColor(R.color.gray_999));
			getBitmapZhouK();
			break;
		case R.id.botton_yuek:
			button_fenshi.setBackgroundColor(getResources().getColor(R.color.gray_999));
			button_rik.setBackgroundColor(getResources().getColor(R.color.gray_999));
			button_zhouk.setBackgroundColor(getResources().getColor(R.color.gray_999));
			button_yuek.setBackgroundColor(getResources().getColor(R.color.red_stock));
			getBitmapYueK();
			break;
		case R.id.botton_fanhui:
			// Only closes the activity; a download thread already running is not stopped.
			this.finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The extras are read before initView and initData because the download threads read code
		// and detail.
		code = getIntent().getStringExtra("CODE");
		detail = getIntent().getStringExtra("DETAIL");
		// Window flags are set before setContentView so the layout is shown full screen from the
		// start.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_sina_view);
		initView(this);
		initData();
	}
	@Override
	protected void onResume() {
		super.onResume();
	}
}
