/*
 * Draws an option payoff chart with a vertical profit/loss axis, a horizontal price axis at
 * mid-height and a bent payoff line. The line runs flat along the loss floor up to the strike
 * price, rises through the break-even point at the centre, and climbs to the upper right. Callers
 * pass prices and ratios through setData, which only stores them in fields. onDraw turns those
 * fields into pixel positions inside the padded area, shades the loss and profit regions, and
 * marks the current and predicted prices on the line. Bitmaps, paints and text bounds are rebuilt
 * on every draw.
 */
package com.calmevel.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.calmevel.R;

import java.math.BigDecimal;

public class ChartView_Dazhang extends View {
	
	/**
	 * Screen density, set in each constructor, that multiplies every dp constant (stroke widths,
	 * text sizes, the 3dp axis insets) into pixels.
	 */
	private float scale = 0f;
	private Context context;
	/** 股价 **/
	private float stock_price = 0f;
	/** 行权价 **/
	private float xingquan_price = 0f;
	/** 盈亏平衡点 **/
	private float ykphd_price = 0f;
	/** 预测价 **/
	private float yuce_price = 0f;
	/** 最大可能盈利 **/
	private float y_big = 0f;
	/** 最大可能亏损 **/
	private float k_big = 0f;
	/** 亏损比值 **/
	private float bizhi_kuisun = 1f;
	/** 盈利比值 **/
	private float bizhi_yingli = 1f;
	
	/**
	 * Shown beside the predicted-price marker when the predicted price is not below the strike. It
	 * is rounded to four decimals first.
	 */
	private float yk_move = 1f;
	
	/**
	 * All three constructors cache the context and density in the same way, whichever inflation
	 * path creates the view.
	 */
	public ChartView_Dazhang(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context=context;
		scale = context.getResources().getDisplayMetrics().density;
	}

	public ChartView_Dazhang(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context=context;
		scale = context.getResources().getDisplayMetrics().density;
	}

	public ChartView_Dazhang(Context context) {
		super(context);
		this.context=context;
		scale = context.getResources().getDisplayMetrics().density;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int paddingTop = this.getPaddingTop();
		int paddingBottom = this.getPaddingBottom();
		int paddingLeft = this.getPaddingLeft();
		int paddingRight = this.getPaddingRight();

		int viewHeight = this.getHeight();
		int viewWidth = this.getWidth();

		// Content size inside the padding. After the translate below, every coordinate is measured
		// from the top-left of this area.
		int height = viewHeight - paddingTop - paddingBottom;
		int width = viewWidth - paddingLeft - paddingRight;
		/*********************** 规定坐标轴之间距离 **************************/
		float bv=height/4*bizhi_kuisun;
		
		// Prices are normalised by the strike to break-even distance, so 0 means the strike and 1
		// means break-even. For example, strike 10, break-even 12 and stock 11 give dx = 0.5.
		// ykphd_price must differ from xingquan_price, or this division has no finite result.
		float dx=(stock_price-xingquan_price)/ Math.abs(ykphd_price-xingquan_price);
		float dy=(yuce_price-xingquan_price)/Math.abs(ykphd_price-xingquan_price);
		/** 平移 **/
		canvas.save();
		// Drawing moves into the padded area and is clipped to it, so nothing spills into the
		// padding. The matching restore is the last step of onDraw.
		canvas.translate(paddingLeft,paddingTop);
		canvas.clipRect(0,0,width,height);
		/*********************** 画坐标轴 ****************************/
		int orange=context.getResources().getColor(R.color.orange);
		Paint cp = new Paint();
		// 设置画笔颜色
		cp.setColor(orange);
		// 做锯齿处理
		cp.setAntiAlias(true);
		// 设置画笔宽度
		cp.setStrokeWidth(1.5F * scale);
		int gray_gray=context.getResources().getColor(R.color.gray);
		Paint cp2 = new Paint();
		// 设置画笔颜色
		cp2.setColor(gray_gray);
		// 做锯齿处理
		cp2.setAntiAlias(true);
		// 设置画笔宽度
		cp2.setStrokeWidth(1.5F * scale);
		int lightgray=context.getResources().getColor(R.color.blue);
		Paint cp3 = new Paint();
		// 设置画笔颜色
		cp3.setColor(lightgray);
		// 做锯齿处理
		cp3.setAntiAlias(true);
		// 设置画笔宽度
		cp3.setStrokeWidth(1.5F * scale);
		int white=context.getResources().getColor(R.color.white);
		Paint cp4 = new Paint();
		// 设置画笔颜色
		cp4.setColor(white);
		// 做锯齿处理
		cp4.setAntiAlias(true);
		// 设置画笔宽度
		cp4.setStrokeWidth(1.5F * scale);
		Rect bounds_whitespace = new Rect();
		cp3.setTextSize(8F * scale);
		// The size of a "0" in 8dp text sets the small left margin before the vertical axis and
		// the offset of the profit and loss labels.
		cp3.getTextBounds("0", 0, "0".length(), bounds_whitespace);
		int Height_whitespace = bounds_whitespace.height();
		int width_whitespace = bounds_whitespace.width();
		/*************************画股价*************************/
		Rect bounds_stock = new Rect();
		cp3.getTextBounds("股价", 0,"股价".length(), bounds_stock);
		int stock_height = bounds_stock.height();
		int stock_width = bounds_stock.width();

		String Kphd=new StringBuilder(String.valueOf(this.ykphd_price)).toString();
		/********************* 股价 **********************/
		// 设置字体大小
		cp4.setTextSize(12F * scale);
		String Xq=new StringBuilder(String.valueOf(this.xingquan_price)).toString();
		String Stock=new StringBuilder(String.valueOf(this.stock_price)).toString();
		//得到bitmap  
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.xiangshang);
		//得到bitmap的宽和高  
		int bitmap_width = bitmap.getWidth();
		// The up-arrow bitmap's size sets several offsets: the axis x position, the label
		// baselines, and the top of the profit line.
		int bitmap_height = bitmap.getHeight();
		/*********************************/
			canvas.drawText("0",0,  (height + Height_whitespace) / 2,cp3);
			canvas.drawText("盈利", bitmap_width+width_whitespace,Height_whitespace+bitmap_height/2, cp3);
			canvas.drawText("亏损", bitmap_width+width_whitespace,height -bitmap_height/2, cp3);
			canvas.drawText("股价", width -stock_width,height/2+stock_height+bitmap_height/2, cp3);
		// 画纵坐标
		canvas.drawLine(bitmap_width / 2+width_whitespace, height / 2,bitmap_width / 2 + width_whitespace, 3F * scale, cp);
		canvas.drawLine(bitmap_width / 2+width_whitespace, height / 2,bitmap_width / 2 + width_whitespace, height - 3F * scale, cp2);
		// The horizontal price axis at mid-height, from the vertical axis to 3dp short of the
		// right edge.
		canvas.drawLine(bitmap_width / 2 +width_whitespace, height / 2,width - 3F * scale, height / 2, cp3);
		/********************************/
		Bitmap bitmap_b = BitmapFactory.decodeResource(getResources(),R.drawable.ball);
		int Bitmap_width_b = bitmap_b.getWidth();
		int Bitmap_height_b = bitmap_b.getHeight();
		// 纵坐标轴的横坐标与横坐标轴的纵坐标
		float axis_x=bitmap_width / 2+width_whitespace;
		float center_y=height/ 2;
		float dot_x_up=width / 2;
		float dot_x= width/2+height/2;
		float dot_y_up=bitmap_width/2;
		float dot_y=center_y+bv;
		float dot_x_down=dot_x_up-bv;
		// 当前股价在图上的位置，限制在图形范围内
		float w=dot_x_down+Math.abs(dot_x_up-dot_x_down)*dx;
		if(w<=Bitmap_width_b/2+axis_x){
			w=axis_x+Bitmap_width_b/2;
		}else if(w>=dot_x){
			w=dot_x;
		}
		// Follows the 45-degree rise through the centre: w 250 gives h 250. Below the strike, h
		// would pass dot_y, so it is pinned to the flat loss floor. Above, it stops at the top of
		// the profit line.
		float h=center_y+(dot_x_up-w);
		if(h>dot_y){
			h=dot_y;
		}
		if(h<dot_y_up){
			h=dot_y_up;
		}
		// 预测价在图上的位置，限制在图形范围内
		float bibai_w=Math.abs(dot_x_up-dot_x_down)*dy+dot_x_down;
		if(bibai_w<=Bitmap_width_b/2+axis_x){
			bibai_w=Bitmap_width_b/2+axis_x;
		}else if(bibai_w>=dot_x){
			bibai_w=dot_x;
		}
		float bibai_h=center_y+(dot_x_up-bibai_w);
		if(bibai_h>dot_y){
			bibai_h=dot_y;
		}
		if(bibai_h<dot_y_up){
			bibai_h=dot_y_up;
		}
		Rect bounds_yk = new Rect();
		cp3.getTextBounds("盈亏平衡点", 0,"盈亏平衡点".length(), bounds_yk);
		int yk_height = bounds_yk.height();
		int yk_width = bounds_yk.width();
		Rect bounds = new Rect();
		cp3.getTextBounds(Kphd, 0,Kphd.length(), bounds);
		int price_height = bounds.height();
		int price_width = bounds.width();
			// The break-even label and its value sit just under the centre, offset by half the
			// arrow height.
			canvas.drawText("盈亏平衡点",  dot_x_up-yk_width/2, yk_height+center_y+price_height+bitmap_height/2, cp3);
			canvas.drawText(Kphd,  dot_x_up-price_width/2, price_height+center_y+bitmap_height/2, cp3);
		/******************************/
		Rect bounds_d_js = new Rect();
		cp3.getTextBounds("当前股价", 0,"当前股价".length(), bounds_d_js);
		int d_js_height = bounds_d_js.height();
		int d_js_width = bounds_d_js.width();
		Rect bounds_gj = new Rect();
		cp3.getTextBounds(Stock, 0,Stock.length(), bounds_gj);
		int js_height = bounds_gj.height();
		int js_width = bounds_gj.width();
			// The current-price caption and value are centred on w above the axis, with the
			// caption on top.
			canvas.drawText("当前股价", w-d_js_width/2,center_y-js_height-d_js_height+bitmap_height/2, cp3);
			canvas.drawText(Stock, w-js_width/2, center_y-js_height+bitmap_height/2, cp3);
		/**********************/
		Rect bounds_xq_js = new Rect();
		cp3.getTextBounds("行权价", 0,"行权价".length(), bounds_xq_js);
		int xq_js_height = bounds_xq_js.height();
		int xq_js_width = bounds_xq_js.width();
		Rect bounds_xq = new Rect();
		cp3.getTextBounds(Xq, 0,Xq.length(), bounds_xq);
		int xq_height = bounds_xq.height();
		int xq_width = bounds_xq.width();
			// The strike value and caption stack below the axis at the strike position, with the
			// value first.
			canvas.drawText(Xq, dot_x_down-xq_width/2, xq_height+center_y+bitmap_height/2, cp3);
			canvas.drawText("行权价", dot_x_down-xq_js_width/2, xq_js_height+(xq_height+center_y)+bitmap_height/2, cp3);
		/*********************************/
	 	Paint paint2=new Paint();
			paint2.setAntiAlias(true);//抗锯齿  
			paint2.setColor(Color.argb(255, 0, 200, 100));
			paint2.setAlpha(120);//设置透明度
			//创建一个Path对象   
			Path path2=new Path();  
			// The loss region is the translucent green polygon from the axis origin down to the
			// floor, along to the strike, and back up to break-even.
			path2.moveTo(axis_x,center_y);//第一次调用此方法为path进行定位,(设置path的第一个点的位置)   
			path2.lineTo(axis_x, dot_y);  
			path2.lineTo(dot_x_down, dot_y);  
			path2.lineTo(dot_x_up, center_y); 
			// 绘制亏损区域
			canvas.drawPath(path2, paint2);  
			/*********************************/
			Paint paint=new Paint();
			paint.setAntiAlias(true);//抗锯齿  
			paint.setColor(Color.RED);
			paint.setAlpha(120);//设置透明度
			//创建一个Path对象   
			Path path=new Path();  
			// The profit region is the translucent red triangle from break-even up to the
			// top-right point and back down to the axis.
			path.moveTo(dot_x_up,center_y);//第一次调用此方法为path进行定位,(设置path的第一个点的位置)   
			path.lineTo(dot_x, dot_y_up); 
			path.lineTo(dot_x, center_y); 
			// 绘制盈利区域
			canvas.drawPath(path, paint);  
			/*************************/
		int azure_=context.getResources().getColor(R.color.azure);
		Paint cp_d = new Paint();
		// 设置画笔颜色
		cp_d.setColor(azure_);
		// 做锯齿处理
		cp_d.setAntiAlias(true);
		// 设置画笔宽度
		cp_d.setStrokeWidth(1.5F * scale);
		  // Dash pattern of one pixel on, one pixel off, shifted by two, used for the vertical
		  // guide lines from the axis to the payoff line.
		  PathEffect effects = new DashPathEffect(new float[] { 1, 1, 1, 1},2);
		  cp_d.setPathEffect(effects);
		canvas.drawLine(dot_x_down, center_y,dot_x_down,dot_y, cp_d);
		canvas.drawLine(w, center_y,w,h, cp_d);
		  // BigDecimal rounding half-up to four places: 1.23456 shows as 1.2346.
		  BigDecimal b =new   BigDecimal(yk_move);   
		  double f1 =b.setScale(4, BigDecimal.ROUND_HALF_UP).doubleValue();   
		  String move=String.valueOf(f1);
		  Rect bounds_move = new Rect();
		  // 设置字体大小
			cp3.setTextSize(12F * scale);
			cp3.getTextBounds(move, 0,move.length(), bounds_move);
			int move_height = bounds_move.height();
			int move_width = bounds_move.width();
		// A predicted price below the strike sits on the loss floor, so the label is the maximum
		// loss with a minus sign. Otherwise it is the rounded move. Both are centred using the
		// move text's width.
		if(yuce_price<xingquan_price){
		  canvas.drawText("-"+k_big, bibai_w-move_width/2, move_height+bibai_h, cp3);
		}else{
		  canvas.drawText(move, bibai_w-move_width/2, move_height+bibai_h, cp3);
		}
			  canvas.drawLine(bibai_w, center_y, bibai_w, bibai_h, cp_d);
		/******************************/
		canvas.drawLine(dot_x_up, center_y, dot_x,dot_y_up, cp3);
		canvas.drawLine(dot_x_up, center_y, dot_x_down,dot_y, cp3);
		canvas.drawLine(dot_x_down,dot_y, axis_x,dot_y, cp3);
		// 画中心图标
		canvas.drawBitmap(bitmap_b, (width-Bitmap_width_b) / 2,  (height-Bitmap_height_b)/ 2, cp3);
		// 画纵坐标图标
		canvas.drawBitmap(bitmap, width_whitespace,0,cp3);
		Bitmap bitmap3 = BitmapFactory.decodeResource(getResources(),R.drawable.xiangxia);
		canvas.drawBitmap(bitmap3, width_whitespace,height-bitmap_height,cp3);
		// 画横坐标图标
		Bitmap bitmap4 = BitmapFactory.decodeResource(getResources(),R.drawable.end_bd);
		canvas.drawBitmap(bitmap4, width-bitmap_width,(height-bitmap_height)/2,cp3);
		Bitmap bitmap5 = BitmapFactory.decodeResource(getResources(),R.drawable.ball_q);
		canvas.drawBitmap(bitmap5, bitmap_width/2+width_whitespace,dot_y+center_y-bitmap_height/2,cp3);
		// 画放大镜
		Bitmap bitmap10 = BitmapFactory.decodeResource(getResources(),R.drawable.ydh);
		canvas.drawBitmap(bitmap10,dot_x-bitmap_width,dot_y_up,cp3);
		// 当前股价与预测价的标记
		Bitmap bitmap8 = BitmapFactory.decodeResource(getResources(),R.drawable.ball_red_q);
		// The same red ball marks the current and predicted prices on the price axis, each centred
		// horizontally on its mapped x.
		canvas.drawBitmap(bitmap8, w-Bitmap_width_b/2, center_y-Bitmap_height_b/2,cp3);
		canvas.drawBitmap(bitmap8, bibai_w-Bitmap_width_b/2, center_y-Bitmap_height_b/2,cp3);
		// 行权价的标记
		Bitmap bitmap9 = BitmapFactory.decodeResource(getResources(),R.drawable.ball_g_q);
		canvas.drawBitmap(bitmap9, dot_x_down-Bitmap_width_b/2,center_y-Bitmap_height_b/2, cp3);
		// Undoes the translate and clip from the start of onDraw.
		canvas.restore();
	}
	/**
	 * Only stores the values, including the loss ratio that scales the floor depth. The chart
	 * reflects them the next time onDraw runs.
	 */
	public void setData(float stock_price, float xingquan_price,
			float ykphd_price, float yuce_price, float y_big,
			float k_big, float bizhi_kuisun ,float bizhi_yingli,float yk_move) {
		this.stock_price = stock_price;
		this.xingquan_price = xingquan_price;
		this.ykphd_price = ykphd_price;
		this.yuce_price=yuce_price;
		this.y_big=y_big;
		this.k_big=k_big;
		this.bizhi_kuisun=bizhi_kuisun;
		this.bizhi_yingli=bizhi_yingli;
		this.yk_move=yk_move;
	}
}
