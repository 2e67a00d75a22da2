/*
 * Draws a payoff diagram for a position with two strikes and two breakeven points. The diagram has
 * a horizontal price axis at mid-height, a left profit leg rising at 45 degrees, a loss trough
 * with a flat bottom between the strikes, and a right profit leg. setData stores the prices and
 * ratios in fields, and each onDraw pass turns them into pixel positions, using the gap between
 * the first breakeven and the first strike as the unit. Stock and forecast prices are mapped onto
 * the same piecewise line and clamped to its drawn extent. The forecast point also gets a signed,
 * rounded value label.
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
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.calmevel.R;

import java.math.BigDecimal;

/**
 * 专门提供扭亏为盈图表
 */
public class ChartView_Tupo extends View
{
    /**
     * Positions depend only on differences and ratios of these prices, so their absolute level
     * matters only for the printed labels.
     */
    private float stock_price = 0; // 股价
    private float xingquan_price = 0; // 行权价
    private float xingquan_price2 = 0; // 行权价，后面一个
    private float ykphd_price = 0; // 盈亏平衡点
    private float ykphd_price2 = 0; // 盈亏平衡点，后面一个
    private float yuce_price = 0; // 预测价
    private float y_big = 0; // 预测盈利幅度
    private float k_big = 0; // 预测扭亏幅度
    /**
     * Converts dp sizes such as stroke widths, text sizes and axis insets into pixels; each
     * constructor sets it.
     */
    private float scale; // 像素密度，dp
    private Context context; // 上下文，获取像素密度用

    /**
     * Multiplies base heights computed in onDraw: the loss depth is a quarter of the content
     * height times this, and the profit height is half of it times bizhi_yingli.
     */
    private float bizhi_kuisun = 1.0f; // 亏损区域的高度比例
    private float bizhi_yingli = 1.0f; // 盈利区域的高度比例

    /**
     * Only its rounded magnitude is printed; the sign shown comes from where the forecast point
     * falls, not from this value.
     */
    private float yk_move = 1;  // 预测价处显示的盈亏数值

    /**
     * Each constructor caches the context and display density because onDraw needs both to resolve
     * colors and scale sizes.
     */
    public ChartView_Tupo(Context context)
    {
        super(context);
        this.context = context;
        scale = context.getResources().getDisplayMetrics().density;
    }

    public ChartView_Tupo(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.context = context;
        scale = context.getResources().getDisplayMetrics().density;
    }

    public ChartView_Tupo(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        this.context = context;
        scale = context.getResources().getDisplayMetrics().density;
    }

    /**
     * Work runs in a fixed order: measure text and icons, draw axes, compute all geometry, fill
     * regions, then stroke lines, labels and icons, so later drawing sits on top of the
     * translucent fills.
     */
    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        int paddingTop = getPaddingTop(), paddingBottom = getPaddingBottom(), paddingLeft = getPaddingLeft(), paddingRight = getPaddingRight();

        // Content area after padding; every coordinate below is relative to its top-left corner
        // because of the translate that follows.
        int measureHeight = getHeight() - paddingTop - paddingBottom;
        int measureWidth = getWidth() - paddingLeft - paddingRight;

        // measureHeight / 4 is integer division before the float multiply, e.g. a 402 px area
        // gives 100 * bizhi_kuisun, not 100.5.
        float height_kuisun = measureHeight / 4 * bizhi_kuisun;  // 亏损区域高度
        float height_yingli = measureHeight / 2 * bizhi_yingli;  // 盈利区域高度

        // Each ratio expresses a price as a signed multiple of the breakeven-to-strike gap,
        // measured from the first strike; later each is multiplied by height_kuisun pixels.
        // Example: strike 10, breakeven 8, second strike 12 gives k_move 1. If the breakeven
        // equals the strike the divisor is zero, and float division gives infinity or NaN.
        float k_move = (xingquan_price2 - xingquan_price) / Math.abs( ykphd_price - xingquan_price );  // 第二个行权价的偏移百分比
        float stock_move = (stock_price - xingquan_price) / Math.abs( ykphd_price - xingquan_price ); // 获取股价的偏移百分比
        float yuce_move = (yuce_price - xingquan_price) / Math.abs( ykphd_price - xingquan_price ); // 获取预测价格偏移百分比

        // 面板
        canvas.save();
        // Translate then clip confines all drawing to the padded area; the restore at the end
        // undoes both.
        canvas.translate(paddingLeft, paddingTop);
        canvas.clipRect(0, 0, measureWidth, measureHeight);

        // 盈利纵轴
        Paint mPaint_up = new Paint();
        int color_max_line = context.getResources().getColor(R.color.view_up_line);
        mPaint_up.setColor(color_max_line);
        mPaint_up.setAntiAlias(true);
        mPaint_up.setStrokeWidth(1.5f * scale);

        // 亏损纵轴
        Paint mPaint_yuce = new Paint();
        int color_yuce_line = context.getResources().getColor(R.color.view_yuce_line);
        mPaint_yuce.setColor(color_yuce_line);
        mPaint_yuce.setAntiAlias(true);
        mPaint_yuce.setStrokeWidth(1.5f * scale);

        // 数轴、折线与文字
        Paint mPaint = new Paint();
        int color_mieshu_line = context.getResources().getColor(R.color.view_mieshu_line);
        mPaint.setColor(color_mieshu_line);
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(1.5f * scale);

        Paint mPaint_button = new Paint();
        int color_button_line = context.getResources().getColor(R.color.view_button_line);
        mPaint_button.setColor(color_button_line);
        mPaint_button.setAntiAlias(true);
        mPaint_button.setStrokeWidth(1.5f * scale);

        // 0
        Rect rt_0 = new Rect();
        // mPaint's text size changes during the pass: 8 dp here for the axis captions, 12 dp from
        // the forecast label onward, so the order of setTextSize and getTextBounds calls decides
        // which size a measurement reflects.
        mPaint.setTextSize(8 * scale);
        String text_0 = "0";
        mPaint.getTextBounds(text_0, 0, text_0.length(), rt_0);
        int width_0 = rt_0.width();
        int height_0 = rt_0.height();

        // 股价
        Rect rt_gujia = new Rect();
        String text_gujia = "股价";
        mPaint.getTextBounds(text_gujia, 0, text_gujia.length(), rt_gujia);
        int width_gujia = rt_gujia.width();
        int height_gujia = rt_gujia.height();

        // Float concatenation uses Float.toString, so 8.5f prints as 8.5 and 8f as 8.0.
        String ykphdPrice = ykphd_price + "";
        String ykphdPrice2 = ykphd_price2 + "";


        mPaint_button.setTextSize(12 * scale);
        String xingquanPrice = xingquan_price + "";
        String xingquanPrice2 = xingquan_price2 + "";
        Rect rt_xingquan = new Rect();
        String text_xingquan = "行权价";
        mPaint.getTextBounds(text_xingquan, 0, text_xingquan.length(), rt_xingquan);




        /*********************0. 获取区域元素的长宽布局占位*************************************/
        // 0 营利 亏损
        Bitmap ic_up = BitmapFactory.decodeResource(getResources(), R.drawable.ic_up);
        // The up icon's width and height act as the layout unit for margins, the axis offset and
        // label offsets throughout, including placement of other bitmaps.
        int ic_up_width = ic_up.getWidth();
        int ic_up_height = ic_up.getHeight();






        //*******************************1. 绘制基础线条****************************************//

        // 0 营利 亏损
        canvas.drawText(text_0, 0, (measureHeight + height_0) / 2, mPaint);
        // Captions sit just right of the icon column, one near the top and one near the bottom.
        canvas.drawText("盈利", width_0 + ic_up_width, height_0 + ic_up_height / 2, mPaint);
        canvas.drawText("亏损", width_0 + ic_up_width, measureHeight - ic_up_height / 2, mPaint);

        // 1 股价
        canvas.drawText(text_gujia, measureWidth - width_gujia, measureHeight / 2 - height_gujia, mPaint);

        // 2 y 纵轴
        canvas.drawLine(ic_up_width / 2 + width_0, measureHeight / 2, ic_up_width / 2 + width_0, 3 * scale, mPaint_up);
        // 3 k 纵轴
        canvas.drawLine(ic_up_width / 2 + width_0, measureHeight / 2, ic_up_width / 2 + width_0, measureHeight - 3 *
                scale, mPaint_yuce);
        // 4 数轴
        canvas.drawLine(ic_up_width / 2 + width_0, measureHeight / 2, measureWidth - 3 * scale, measureHeight / 2,
                mPaint);

        Bitmap ic_tupo = BitmapFactory.decodeResource(getResources(), R.drawable.ic_tupo);
        int ic_tupo_width = ic_tupo.getWidth();
        int ic_tupo_height = ic_tupo.getHeight();




        //*******************************2. 参数计算****************************************//
        float pointX_Y_input = ic_up_width / 2 + width_0;   // 纵轴X坐标
        // measureHeight / 2 is integer division, so the axis sits on a whole pixel.
        float pointY_Y_input = measureHeight / 2;           // 数轴Y坐标
        // The profit peak is lowered by one icon height so the top dot icon fits inside the area.
        float pointY_Y_top = pointY_Y_input - height_yingli + ic_up_height;   // 盈利顶点Y坐标
        // Placing the breakeven as far right of the axis as the peak is above it makes the left
        // leg a 45 degree line; every leg keeps that slope, so x distance equals y distance.
        // Example: height 400, ratios 1, icon height 40, axis x 30 gives axis y 200, top 40,
        // breakeven x 190, strike x 290, bottom y 300.
        float pointX_ykphd = pointX_Y_input + (pointY_Y_input - pointY_Y_top); // 第一个盈亏平衡点X坐标
        float pointX_xingquan = pointX_ykphd + height_kuisun;                  // 第一个行权价X坐标
        float pointY_Y_output = pointY_Y_input + height_kuisun;                // 亏损底部Y坐标
        // The breakeven-to-strike gap in pixels is height_kuisun, so the trough width is
        // height_kuisun times k_move. Continuing the example with k_move 1, the second strike x is
        // 390 and the second breakeven x is 490.
        float pointX_xingquan2 = pointX_xingquan + Math.abs(pointX_ykphd - pointX_xingquan) * k_move; // 第二个行权价X坐标
        float pointX_ykphd2 = pointX_xingquan2 + (pointX_xingquan - pointX_ykphd);                  // 第二个盈亏平衡点X坐标
        // The right leg rises as far as the left leg, but its end is capped one icon height short
        // of the right edge, and a capped end sits lower than the peak. Example: end 650 with
        // width 600 is capped at 560, so pointY_end becomes 200 - 70 = 130.
        float pointX_end = pointY_Y_input - pointY_Y_top + pointX_ykphd2;                            // 右侧终点X坐标
        if(pointX_end > measureWidth - ic_up_height)
        {
            pointX_end = measureWidth - ic_up_height;
        }
        float pointY_end = pointY_Y_input - (pointX_end - pointX_ykphd2);                            // 右侧终点Y坐标

        // 股价
        float pointX_stock2 = Math.abs(pointX_ykphd - pointX_xingquan) * stock_move + pointX_xingquan;
        if(pointX_stock2 <= ic_tupo_width / 2 + pointX_Y_input)
        {
            pointX_stock2 = ic_tupo_width / 2 + pointX_Y_input;
        }else if(pointX_stock2 >= pointX_end)
        {
            pointX_stock2 = pointX_end;
        }
        // The payoff is evaluated piecewise. The left-leg formula gives axis y + (x - breakeven),
        // which overshoots below the trough for x between the strikes and is clamped to the flat
        // bottom; past the second strike the right-leg formula takes over. Example: x 340 gives
        // 350, clamped to 300; x 440 gives 250.
        float pointY_stock2 = pointY_Y_input - (pointX_ykphd - pointX_stock2);
        if(pointX_stock2 >= pointX_xingquan2)
        {
            pointY_stock2 = pointY_Y_input + (pointX_ykphd2 - pointX_stock2);
        }
        // Clamping to peak and trough keeps the point on the drawn shape; far left, the left-leg
        // formula would otherwise rise above the peak.
        if(pointY_stock2 > pointY_Y_output)
        {
            pointY_stock2 = pointY_Y_output;
        }else if(pointY_stock2 < pointY_Y_top)
        {
            pointY_stock2 = pointY_Y_top;
        }

        // 预测价格
        float pointX_yuce2 = Math.abs(pointX_ykphd - pointX_xingquan) * yuce_move + pointX_xingquan;
        if(pointX_yuce2 <= ic_tupo_width / 2 + pointX_Y_input)
        {
            pointX_yuce2 = ic_tupo_width / 2 + pointX_Y_input;
        }else if(pointX_yuce2 >= pointX_end)
        {
            pointX_yuce2 = pointX_end;
        }
        float pointY_yuce2 = pointY_Y_input - (pointX_ykphd - pointX_yuce2);
        if(pointX_yuce2 >= pointX_xingquan2)
        {
            pointY_yuce2 = pointY_Y_input + (pointX_ykphd2 - pointX_yuce2);
        }

        if(pointY_yuce2 > pointY_Y_output)
        {
            pointY_yuce2 = pointY_Y_output;
        }else if(pointY_yuce2 < pointY_Y_top)
        {
            pointY_yuce2 = pointY_Y_top;
        }


        //*******************************3. 填充区域****************************************//
        // 扭亏
        Paint linePaint_y = new Paint();
        linePaint_y.setAntiAlias(true);
        // argb sets full alpha, then setAlpha(120) overrides it to make the fill translucent. The
        // path is left open, and the default fill style closes it back along the axis.
        linePaint_y.setColor(Color.argb(255, 0,200,100));//颜色
        linePaint_y.setAlpha(120);//透明度
        Path path_y = new Path();
        path_y.moveTo(pointX_ykphd, pointY_Y_input);
        path_y.lineTo(pointX_xingquan, pointY_Y_output);
        path_y.lineTo(pointX_xingquan2, pointY_Y_output);
        path_y.lineTo(pointX_ykphd2, pointY_Y_input);
        canvas.drawPath(path_y, linePaint_y);

        // 盈利
        Paint linePaint_red = new Paint();
        linePaint_red.setAntiAlias(true);
        linePaint_red.setColor(Color.RED);//颜色
        linePaint_red.setAlpha(120);//透明度
        Path path_red = new Path();
        // Left profit triangle between the axis origin, the peak and the first breakeven.
        path_red.moveTo(pointX_ykphd, pointY_Y_input);
        path_red.lineTo(pointX_Y_input, pointY_Y_input);
        path_red.lineTo(pointX_Y_input, pointY_Y_top);
        canvas.drawPath(path_red, linePaint_red);

        Path path_red2 = new Path();
        // Right profit triangle between the second breakeven, the right end on the axis and the
        // end point above it.
        path_red2.moveTo(pointX_end, pointY_Y_input);
        path_red2.lineTo(pointX_ykphd2, pointY_Y_input);
        path_red2.lineTo(pointX_end, pointY_end);
        canvas.drawPath(path_red2, linePaint_red);

        // 虚线组
        Paint xuxianPaint = new Paint();
        int color_max_xuxian = context.getResources().getColor(R.color.xuxian);
        xuxianPaint.setColor(color_max_xuxian);
        xuxianPaint.setAntiAlias(true);
        xuxianPaint.setStrokeWidth(1.5f * scale);
        // Intervals are in pixels, so the dash is one pixel on and one off regardless of density.
        xuxianPaint.setPathEffect(new DashPathEffect(new float[]{1, 1, 1, 1,}, 2));
        canvas.drawLine(pointX_xingquan, pointY_Y_input, pointX_xingquan, pointY_Y_output, xuxianPaint);
        canvas.drawLine(pointX_xingquan2, pointY_Y_output, pointX_xingquan2, pointY_Y_input, xuxianPaint);
        canvas.drawLine(pointX_stock2, pointY_Y_input, pointX_stock2, pointY_stock2, xuxianPaint);

        Rect rt_time = new Rect();
        // new BigDecimal(float) takes the float's exact binary value; rounding to two places
        // half-up then turns e.g. 3.456f into 3.46, and doubleValue yields the printable number.
        BigDecimal b = new BigDecimal(yk_move);
        double bd = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        String yk_move2 = bd + "";
        mPaint.setTextSize(12 * scale);
        // Measured at 12 dp on the rounded value before its sign is reassigned; the label is
        // centered on the forecast x and set one text height above its point.
        mPaint.getTextBounds(yk_move2, 0, yk_move2.length(), rt_time);
        int width_time = rt_time.width();
        int height_time = rt_time.height();

        // 预测价落在两个盈亏平衡点之间为亏损
        if(pointX_yuce2 >= pointX_ykphd2 || pointX_yuce2 <= pointX_ykphd)
        {
            yk_move2 = "" + Math.abs(bd);
        }else if(pointX_yuce2 < pointX_ykphd2 && pointX_yuce2 > pointX_ykphd)
        {
            yk_move2 = "-" + Math.abs(bd);
        }
        canvas.drawLine(pointX_yuce2, pointY_Y_input, pointX_yuce2, pointY_yuce2, xuxianPaint);
        canvas.drawText(yk_move2, pointX_yuce2 - width_time/2, pointY_yuce2 - height_time,
                mPaint);

        // 实线组
        canvas.drawLine(pointX_ykphd, pointY_Y_input, pointX_Y_input, pointY_Y_top, mPaint);    // 增长线

        // Together with the stroke above, these five lines trace the full payoff outline over the
        // fills drawn earlier.
        canvas.drawLine(pointX_ykphd, pointY_Y_input, pointX_xingquan, pointY_Y_output,
                mPaint);    // 减少线

        canvas.drawLine(pointX_xingquan, pointY_Y_output, pointX_xingquan2, pointY_Y_output, mPaint);    // 底部线

        canvas.drawLine(pointX_xingquan2, pointY_Y_output, pointX_ykphd2, pointY_Y_input, mPaint);    // 回升线

        canvas.drawLine(pointX_end, pointY_end, pointX_ykphd2, pointY_Y_input, mPaint);    // 右侧增长线

        // Subtracting half the icon size centers the breakeven icons on the axis.
        canvas.drawBitmap(ic_tupo, pointX_ykphd - ic_tupo_width / 2, pointY_Y_input -
                ic_tupo_height / 2, mPaint);
        canvas.drawBitmap(ic_tupo, pointX_ykphd2 - ic_tupo_width / 2, pointY_Y_input -
                ic_tupo_height / 2, mPaint);

        // 盈亏平衡点文字
        Rect rt_beibao = new Rect();
        String text_beibao = "盈亏平衡点";
        mPaint.getTextBounds(text_beibao, 0, text_beibao.length(), rt_beibao);
        int width_beibao = rt_beibao.width();
        int height_beibao = rt_beibao.height();

        Rect rt_beibao2 = new Rect();
        mPaint.getTextBounds(ykphdPrice, 0, ykphdPrice.length(), rt_beibao2);
        int width_beibao2 = rt_beibao2.width();
        int height_beibao2 = rt_beibao2.height();

        // The first breakeven's price and caption are stacked downward from the axis, and the
        // second's upward by the same text heights; both share a half-icon offset.
        canvas.drawText(text_beibao, pointX_ykphd - width_beibao / 2, height_beibao + pointY_Y_input +
                height_beibao2 + ic_up_height / 2, mPaint);
        canvas.drawText(ykphdPrice, pointX_ykphd - width_beibao2 / 2, height_beibao2 + pointY_Y_input +
                ic_up_height / 2,
                mPaint);


        canvas.drawText(text_beibao, pointX_ykphd2 - width_beibao / 2, pointY_Y_input - height_beibao -
                height_beibao2 + ic_up_height / 2, mPaint);
        canvas.drawText(ykphdPrice2, pointX_ykphd2 - width_beibao2 / 2, pointY_Y_input - height_beibao2 +
                ic_up_height / 2,
                mPaint);


        // 行权价文字
        Rect rt_yk = new Rect();
        String text_yk = "行权价";
        mPaint.getTextBounds(text_yk, 0, text_yk.length(), rt_yk);
        int width_yk = rt_yk.width();
        int height_yk = rt_yk.height();

        Rect rt_yk2 = new Rect();
        mPaint.getTextBounds(xingquanPrice, 0, xingquanPrice.length(), rt_yk2);
        int width_yk2 = rt_yk2.width();
        int height_yk2 = rt_yk2.height();
        // The first strike's price and caption stack upward and the second strike's stack
        // downward, opposite to the adjacent breakeven labels, so neighboring labels alternate
        // sides of the axis.
        canvas.drawText(xingquanPrice, pointX_xingquan - width_yk2 / 2, pointY_Y_input - height_yk2
                + ic_up_height / 2,
                mPaint);
        canvas.drawText(text_yk, pointX_xingquan - width_yk / 2, pointY_Y_input - height_yk2 - height_yk
                + ic_up_height / 2,
                mPaint);

        canvas.drawText(xingquanPrice2, pointX_xingquan2 - width_yk2 / 2, height_yk2 + pointY_Y_input
                + ic_up_height / 2,
                mPaint);
        canvas.drawText(text_yk, pointX_xingquan2 - width_yk / 2, height_yk + (height_yk2 + pointY_Y_input)
                + ic_up_height / 2,
                mPaint);

        /*********************左边获利亏损*************************************/
        canvas.drawBitmap(ic_up, width_0, 0, mPaint);
        // Placed using ic_up's height, so its bottom aligns with the area's bottom only when both
        // icons are the same height.
        Bitmap ic_down = BitmapFactory.decodeResource(getResources(), R.drawable.ic_down);
        canvas.drawBitmap(ic_down, width_0, measureHeight - ic_up_height, mPaint);

        /*********************右边股价*************************************/
        Bitmap ic_shape = BitmapFactory.decodeResource(getResources(), R.drawable.ic_gujia);
        // Positioned with ic_up's dimensions: right-aligned by its height and vertically centered
        // by its width.
        canvas.drawBitmap(ic_shape, measureWidth - ic_up_height, (measureHeight - ic_up_width) / 2, mPaint);

        /*********************整合坐标顶点*************************************/
        // y
        Bitmap ic_arrow_max = BitmapFactory.decodeResource(getResources(), R.drawable.ic_dot_master);
        // Drawn with its top-left corner at the peak rather than centered on it.
        canvas.drawBitmap(ic_arrow_max, pointX_Y_input, pointY_Y_top, mPaint);   // 增长点

        // k
        Bitmap ic_arrow_max_k = BitmapFactory.decodeResource(getResources(), R.drawable.ic_dot_master2);
        // Top-left anchored at the end point's y and shifted one icon height left of the right
        // end.
        canvas.drawBitmap(ic_arrow_max_k, pointX_end - ic_up_height, pointY_end, mPaint);   // 右侧增长点

        /*********************动感移动点*************************************/
        // 股价与预测价的点
        Bitmap ic_dark = BitmapFactory.decodeResource(getResources(), R.drawable.ic_dark);
        // Stock and forecast dots sit on the axis at their clamped x; the dashed lines drawn
        // earlier connect them up or down to the payoff line.
        canvas.drawBitmap(ic_dark, pointX_stock2 - ic_tupo_width / 2, pointY_Y_input - ic_tupo_height /
                2, mPaint);
        canvas.drawBitmap(ic_dark, pointX_yuce2 - ic_tupo_width / 2, pointY_Y_input - ic_tupo_height /
                2, mPaint);

        // 行权价的点
        Bitmap ic_blue_dot = BitmapFactory.decodeResource(getResources(), R.drawable.ic_dot);
        canvas.drawBitmap(ic_blue_dot, pointX_xingquan - ic_tupo_width / 2, pointY_Y_input - ic_tupo_height /
                2, mPaint);
        canvas.drawBitmap(ic_blue_dot, pointX_xingquan2 - ic_tupo_width / 2, pointY_Y_input - ic_tupo_height /
                2, mPaint);

        // Balances the save at the start so the translation and clip don't carry over to later
        // drawing.
        canvas.restore();

    }

    /**
     * Stores all inputs for the next onDraw pass and does not request a redraw itself.
     */
    public void setData(float stock_price, float xingquan_price, float xingquan_price2, float ykphd_price, float ykphd_price2, float yuce_price, float y_big, float k_big,
                        float bizhi_kuisun, float bizhi_yingli, float yk_move)
    {

        this.stock_price = stock_price; // 股价
        this.xingquan_price = xingquan_price; // 行权价
        this.xingquan_price2 = xingquan_price2; // 行权价
        this.ykphd_price = ykphd_price; // 盈亏平衡点
        this.ykphd_price2 = ykphd_price2; // 盈亏平衡点
        this.yuce_price = yuce_price; // 预测价
        this.y_big = y_big;
        this.k_big = k_big;
        this.bizhi_kuisun = bizhi_kuisun; // 亏损区域的高度比例
        this.bizhi_yingli = bizhi_yingli; // 盈利区域的高度比例
        this.yk_move = yk_move; // 盈亏数值
    }


}
