/*
 * Walks the four screens of 重仓股票取现 to the success screen, for an account holding 3000 shares of
 * 600519 bought at 256. Step one checks the amount against the holding's market value. Step two
 * buys SH510300 to cover it, steps three and four carry the same share count, and the success
 * screen shows an amount and a debt of at least the requested cash.
 */
package com.calmevel.celue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.calmevel.activity.Celuetwo_Activity;
import com.calmevel.activity.R;
import com.calmevel.activity.celue.ChengGong_Activity;
import com.calmevel.activity.celue.ZhongCangGuPiao1_Activity;
import com.calmevel.activity.celue.ZhongCangGuPiao2_Activity;
import com.calmevel.activity.celue.ZhongCangGuPiao3_Activity;
import com.calmevel.activity.celue.ZhongCangGuPiao4_Activity;

import org.junit.Test;

/** Cash out of a heavy position (重仓股票取现) in four steps. */
public class CashOutTest extends Margin {

	@Test
	public void cashOutAThirdOfTheHoldingsThroughTheEtf() {
		String uid = login();
		hold(uid, "600519", "256", "3000");
		Celuetwo_Activity menu = menu("600519", "贵州茅台");
		click(menu, R.id.quation_zhongcanggupiao);
		ZhongCangGuPiao1_Activity amount = next(menu, ZhongCangGuPiao1_Activity.class);
		float value = Float.parseFloat(loaded(amount, R.id.zhongc_chicangshizhi));
		// The holding's market value is well above 700,000, so 40,000 lies between the too-small
		// and the one-third limits.
		assertTrue(value > 700000);
		click(amount, R.id.zhongcangjiaoyi1);
		assertEquals("套现金额不能为空", toast());
		type(amount, R.id.zhongc_chicangjine, "100");
		click(amount, R.id.zhongcangjiaoyi1);
		assertEquals("取现金额太少,无法完成取现", toast());
		// One more than a third of the value is refused; with value 768,000 the amount must stay
		// below 256,000.
		type(amount, R.id.zhongc_chicangjine, String.valueOf((int) (value / 3) + 1));
		click(amount, R.id.zhongcangjiaoyi1);
		assertEquals("取现金额必须小于持仓市值的三分之一！", toast());
		type(amount, R.id.zhongc_chicangjine, "40000");
		click(amount, R.id.zhongcangjiaoyi1);
		ZhongCangGuPiao2_Activity buy = next(amount, ZhongCangGuPiao2_Activity.class);
		assertEquals("510300", loaded(buy, R.id.zhongcang2_code));
		long count = Long.parseLong(text(buy, R.id.zhongcang_edit1));
		float etf = Float.parseFloat(text(buy, R.id.zhongcang2_jiage).substring(1));
		// The ETF quantity is the amount divided by the price, rounded up to lots of 100; at 3.90,
		// 40,000 / 3.90 = 10,256.4 becomes 103 lots, which is 10,300 shares.
		assertEquals((long) Math.ceil(40000 / etf / 100) * 100, count);
		click(buy, R.id.zhongcang_btn);
		ZhongCangGuPiao3_Activity sell = next(buy, ZhongCangGuPiao3_Activity.class);
		assertEquals(String.valueOf(count), loaded(sell, R.id.zhongcang3_count));
		click(sell, R.id.zhongcang3_btn);
		ZhongCangGuPiao4_Activity repay = next(sell, ZhongCangGuPiao4_Activity.class);
		assertEquals(String.valueOf(count), loaded(repay, R.id.zhongcang4_count));
		assertEquals(String.valueOf(count), text(repay, R.id.zhongcang4_count2));
		assertTrue(text(repay, R.id.xianjin).startsWith("点击现券换券,这样就可以完成套现资金￥"));
		click(repay, R.id.zhongcang4_btn);
		ChengGong_Activity done = next(repay, ChengGong_Activity.class);
		assertEquals("510300", text(done, R.id.chengg_code));
		// substring(1) drops the currency sign; rounding the share count up makes both figures at
		// least the requested 40,000.
		assertTrue(Float.parseFloat(text(done, R.id.chengg_jine).substring(1)) >= 40000);
		assertTrue(Float.parseFloat(text(done, R.id.chengg_fuzhai).substring(1)) >= 40000);
		assertEquals("重仓股票取现", orders(uid, 1).get(0).getTradeFrom());
		assertBackOnPositions(done, R.id.cheng_btn);
	}
}
