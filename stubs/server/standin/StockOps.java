// Stand-in (test scope) for the app's stock service (/stockapp/stocks.asmx) and branch service (/valuesvc/Branch.asmx):
// quotes, lists, rankings, screener, options, margin data and calculators, answered from standin.Market. The price
// reminder operations of stocks.asmx live in UserOps with the rest of the per-user state.
package standin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.function.ToDoubleFunction;

import standin.Market.Quote;
import standin.Market.Sec;

public class StockOps extends Ops {
	StockOps(Market mk, String base) {
		super(mk, base);
	}

	// ---- helpers

	List<Sec> market(int mkt, Predicate<Sec> keep) {
		List<Sec> l = new ArrayList<>();
		for (Sec s : mk.stocks)
			if (s.mkt == mkt && keep.test(s))
				l.add(s);
		return l;
	}

	/** Sorted copy by a key computed once per element; elements whose key is NaN are dropped. */
	static List<Sec> sort(List<Sec> l, ToDoubleFunction<Sec> key, boolean desc) {
		Map<Sec, Double> k = new HashMap<>();
		List<Sec> out = new ArrayList<>();
		for (Sec s : l) {
			double v = key.applyAsDouble(s);
			if (!Double.isNaN(v)) {
				k.put(s, v);
				out.add(s);
			}
		}
		out.sort(Comparator.comparingDouble(k::get));
		if (desc)
			Collections.reverse(out);
		return out;
	}

	/** Sorts rows by an SQL-like "[alias.]Field [asc|desc]" limited to the allowed fields, else by the default. */
	static List<Map<String, Object>> orderBy(List<Map<String, Object>> rows, String orderBy, String def, String... allowed) {
		String[] o = (orderBy == null || orderBy.trim().isEmpty() ? def : orderBy).trim().split("\\s+");
		String f = o[0].substring(o[0].indexOf('.') + 1), field = null;
		for (String a : allowed)
			if (a.equalsIgnoreCase(f))
				field = a;
		if (field == null)
			return orderBy(rows, def, def, allowed);
		String fl = field;
		Comparator<Map<String, Object>> c = (a, b) -> {
			String x = String.valueOf(a.get(fl)), y = String.valueOf(b.get(fl));
			try {
				return Double.compare(Double.parseDouble(x), Double.parseDouble(y));
			} catch (NumberFormatException e) {
				return x.compareTo(y);
			}
		};
		rows.sort(o.length > 1 && o[1].equalsIgnoreCase("desc") ? c.reversed() : c);
		return rows;
	}

	static double xd(Sec s, String k) {
		try {
			return Double.parseDouble(s.x.get(k));
		} catch (RuntimeException e) {
			return Double.NaN;
		}
	}

	double zf(Sec s) {
		return mk.quote(s).zf();
	}

	Map<String, Object> hot(Sec s, String value) {
		Quote q = mk.quote(s);
		return m("code", s.code, "name", s.name, "type", s.mkt, "currentPrice", num(q.price), "zhangFu", f2(q.zf()), "zhangDie", fp(s, q.zd()),
				"isRZRQ", s.has('R') ? "1" : "0", "value", value);
	}

	List<Map<String, Object>> hots(List<Sec> l) {
		List<Map<String, Object>> rows = new ArrayList<>();
		for (Sec s : l)
			rows.add(hot(s, null));
		return rows;
	}

	// ---- indices and hot lists

	Object indices(char tab) {
		List<Map<String, Object>> rows = new ArrayList<>();
		for (Sec s : mk.indices)
			if (s.tabs.indexOf(tab) >= 0) {
				Quote q = mk.quote(s);
				rows.add(m("code", s.code, "name", s.name, "currentPrice", num(q.price), "zhangdie", f2(q.zd()), "zhangfu", f2(q.zf())));
			}
		return list(rows);
	}

	public Object GetHuzhi(P p) {
		return indices('H');
	}

	public Object GetHuanqiu(P p) {
		return indices('W');
	}

	public Object HKGetZhishu(P p) {
		return indices('K');
	}

	public Object USGetZhishu(P p) {
		return indices('U');
	}

	public Object GetHotStocks(P p) {
		return paged(hots(sort(market(1, s -> true), this::zf, p.i("trend", 1) != 0)), p);
	}

	public Object HKGetHotStocks(P p) {
		return paged(hots(sort(market(2, s -> true), s -> mk.quote(s).amount, true)), p);
	}

	public Object USGetHotStocks(P p) {
		return paged(hots(sort(market(3, s -> true), s -> mk.quote(s).amount, true)), p);
	}

	Object industries(boolean hot) {
		Map<String, List<Sec>> by = new LinkedHashMap<>();
		for (Sec s : market(1, s -> !s.industry.isEmpty()))
			by.computeIfAbsent(s.industry, k -> new ArrayList<>()).add(s);
		List<Map<String, Object>> rows = new ArrayList<>();
		for (Map.Entry<String, List<Sec>> e : by.entrySet()) {
			List<Sec> l = sort(e.getValue(), this::zf, hot);
			double sum = 0;
			for (Sec s : l)
				sum += zf(s);
			rows.add(m("industryName", e.getKey(), "industryZhangfu", f2(sum / l.size()), "name", l.get(0).name, "code", l.get(0).code,
					"codeZhangfu", f2(zf(l.get(0)))));
		}
		return list(orderBy(rows, "industryZhangfu " + (hot ? "desc" : "asc"), "", "industryZhangfu"));
	}

	public Object GetHotIndustry(P p) {
		return industries(true);
	}

	public Object GetColdIndustry(P p) {
		return industries(false);
	}

	public Object GetHotStocksByIndustryName(P p) {
		String n = p.s("industryName");
		return paged(hots(sort(market(1, s -> s.industry.equals(n)), this::zf, true)), p);
	}

	public Object GetRZRQHotStocksByIndustryName(P p) {
		String n = p.s("industryName");
		return paged(hots(sort(market(1, s -> s.industry.equals(n) && s.has('R')), this::zf, true)), p);
	}

	// ---- detail and minute data

	Object detail(P p, int mkt) {
		Sec s = mk.sec(p.s("code"));
		if (s == null || s.mkt != mkt)
			return ack(false, "代码不存在");
		Quote q = mk.quote(s);
		Map<String, Object> r = new LinkedHashMap<>(s.x);
		r.putAll(m("code", s.code, "name", s.name, "type", s.mkt, "tingPan", s.has('S') ? "3" : q.trading ? "0" : "1", "tianqi",
				weather(q.zf(), false), "price", fp(s, q.price), "currentPrice", num(q.price), "closePrice", num(q.prev), "yestodayClose",
				fp(s, q.prev), "todayOpen", fp(s, q.open), "zhangDie", fp(s, q.zd()), "zhangFu", f2(q.zf()), "volAmount",
				String.valueOf((long) q.vol), "high", fp(s, mk.high52(s)), "low", fp(s, mk.low52(s)),
				"shiZhi", f2(s.shares * q.price), "caiWuJianKang", s.x.getOrDefault("caiWuJianKang", "0"), "anQuanBianJi",
				s.x.getOrDefault("anQuanBianJi", ""), "fengXianZhiShu", s.x.getOrDefault("fengXianZhiShu", "0"), "celveRZRQ",
				(int) (Double.isNaN(xd(s, "celveRZRQ")) ? 0 : xd(s, "celveRZRQ")), "celveGGQQ",
				(int) (Double.isNaN(xd(s, "celveGGQQ")) ? 0 : xd(s, "celveGGQQ")), "isRZRQ", s.has('R') ? "True" : "False", "isGGQQ",
				s.has('Q') ? "True" : "False", "RZRQReliZhiShu", String.valueOf(mk.rzrqHeat(s)), "GGQQReliZhiShu",
				String.valueOf(mk.ggqqHeat(s))));
		return one(r);
	}

	public Object GetStockDetail(P p) {
		return detail(p, 1);
	}

	public Object GetStockDetail2(P p) {
		return detail(p, 1);
	}

	public Object GetHKStockDetail(P p) {
		return detail(p, 2);
	}

	public Object GetUSStockDetail(P p) {
		return detail(p, 3);
	}

	Object points(String code, int mkt, int k) {
		Sec s = mk.any(code);
		List<Map<String, Object>> rows = new ArrayList<>();
		if (s != null && s.mkt == mkt)
			for (Object[] pt : mk.points(s, k))
				rows.add(m("currentPrice", num((Double) pt[1]), "pushTime", pt[0]));
		return list(rows);
	}

	public Object GetStockTodayData(P p) {
		return points(p.s("code"), 1, 0);
	}

	public Object GetStockYestodayData(P p) {
		return points(p.s("code"), 1, 1);
	}

	public Object GetHKStockTodayData(P p) {
		return points(p.s("code"), 2, 0);
	}

	public Object GetHKStockYestodayData(P p) {
		return points(p.s("code"), 2, 1);
	}

	public Object GetUSStockTodayData(P p) {
		return points(p.s("code"), 3, 0);
	}

	public Object GetUSStockYestodayData(P p) {
		return points(p.s("code"), 3, 1);
	}

	public Object GetQQStockTodayData(P p) {
		return points(p.s("qqCode"), 4, 0);
	}

	public Object GetQQStockYestodayData(P p) {
		return points(p.s("qqCode"), 4, 1);
	}

	public Object GetHKStockValue(P p) {
		Sec s = mk.sec(p.s("code"));
		List<Map<String, Object>> rows = new ArrayList<>();
		String[] keys = { "liuDongXing", "流动性", "fuZhai", "负债比率", "yunYinNengLi", "运营能力", "yinLiNengLi", "盈利能力" };
		for (int i = 0; s != null && s.mkt == 2 && i < keys.length; i += 2)
			rows.add(m("name", keys[i + 1], "value", s.x.get(keys[i])));
		return list(rows);
	}

	// ---- announcements

	String ggUrl(String[] a) {
		return mk.sec(a[1]).mkt == 1 ? base + "/files/gonggao/" + String.format("%010d", Long.parseLong(a[0])) + ".PDF"
				: base + "/pages/gonggao/" + a[0] + ".html";
	}

	Object gonggao(P p, int mkt) {
		Sec s = mk.sec(p.s("code"));
		List<Map<String, Object>> rows = new ArrayList<>();
		for (String[] a : mk.announcements)
			if (s != null && s.mkt == mkt && a[1].equals(s.code))
				rows.add(m("name", s.name, "code", s.code, "title", a[3], "pubDate", a[2], "detailUrl", ggUrl(a)));
		orderBy(rows, "pubDate desc", "", "pubDate");
		return list(String.valueOf(rows.size()), page(rows, p));
	}

	public Object GetStockGongGaoByStockId(P p) {
		return gonggao(p, 1);
	}

	public Object GetHKStockGongGaoByStockId(P p) {
		return gonggao(p, 2);
	}

	public Object GetUSStockGongGaoByStockId(P p) {
		return gonggao(p, 3);
	}

	Object gonggaoDetail(P p) {
		String url = p.s("url");
		for (String[] a : mk.announcements)
			if (url != null && !url.isEmpty() && ggUrl(a).endsWith(url.replaceFirst("^https?://[^/]+", "")))
				return one(m("name", a[3], "code", a[1], "title", a[3], "pubDate", a[2], "result", a[4]));
		return ack(false, "公告不存在");
	}

	public Object GetHKStockGongGaoDetailByUrl(P p) {
		return gonggaoDetail(p);
	}

	public Object GetUSStockGongGaoDetailByUrl(P p) {
		return gonggaoDetail(p);
	}

	// ---- name/pinyin sync: the rows after the first `count`

	Object py(P p, Predicate<Sec> keep) {
		List<Map<String, Object>> rows = new ArrayList<>();
		for (Sec s : mk.stocks)
			if (keep.test(s))
				rows.add(m("stockId", s.code, "stockName", s.name, "stockPY", s.py, "type", s.mkt));
		int from = Math.max(0, Math.min(rows.size(), p.i("count", 0)));
		return list(rows.size(), new ArrayList<>(rows.subList(from, rows.size())));
	}

	public Object GetStockPY_All(P p) {
		return py(p, s -> true);
	}

	public Object GetStockPY(P p) {
		return py(p, s -> s.mkt == 1);
	}

	public Object GetRZRQStockPY(P p) {
		return py(p, s -> s.has('R'));
	}

	public Object GetGGQQStockPY(P p) {
		return py(p, s -> s.has('Q'));
	}

	// ---- screener (高级选股)

	/** Band filter: 0 any; 1 >= t[0]; 2 in [t[1], t[0]); ...; last below the last threshold. */
	static boolean band(int code, double v, double... t) {
		if (code <= 0)
			return true;
		int i = code - 1;
		return i <= t.length && v < (i == 0 ? Double.POSITIVE_INFINITY : t[i - 1]) && v >= (i < t.length ? t[i] : Double.NEGATIVE_INFINITY);
	}

	public Object GetStockSearch3(P p) {
		int type = p.i("stockType", 1), k = p.i("searchType", 1), fx = p.i("fengXianZhishu", 0), gg = p.i("gaoguanmaimai", 0),
				yj = p.i("yejiyugao", 0);
		List<Sec> hits = new ArrayList<>();
		Map<Sec, Double> avg = new HashMap<>();
		for (Sec s : market(1, s -> !s.has('E'))) {
			double r0 = mk.ret(s, 0), r1 = mk.ret(s, 1), r2 = mk.ret(s, 2), y = xd(s, "yeJiYugao");
			if (type == 2 && !s.has('R') || type == 3 && !s.has('Q') || k == 2 && !(r0 > 0 && r1 > 0 && r2 > 0)
					|| k == 3 && !(r0 < 0 && r1 < 0 && r2 < 0) || !band(p.i("caiWuJiankang", 0), xd(s, "caiWuJianKang"), 90, 75, 60)
					|| !band(p.i("anQuanBianjie", 0), xd(s, "anQuanBianJi"), 30, 10) || !band(p.i("beta", 0), s.beta, 1.2, 0.8)
					|| !band(p.i("shizhi", 0), s.shares * mk.quote(s).price, 1000, 200)
					|| fx > 0 && !(fx <= 4 && String.valueOf("ABCD".charAt(fx - 1)).equals(s.x.get("fengXianZhiShu")))
					|| gg > 0 && !mk.execNet(s).equals(gg == 1 ? "增持" : gg == 2 ? "减持" : "?") || yj == 1 && !(y > 0) || yj == 2 && !(y < 0)
					|| yj > 2)
				continue;
			hits.add(s);
			avg.put(s, (r0 + r1 + r2) / 3 * 100);
		}
		List<Map<String, Object>> rows = new ArrayList<>();
		for (Sec s : sort(hits, avg::get, true))
			rows.add(m("code", s.code, "name", s.name, "type", s.mkt, "currentPrice", num(mk.quote(s).price), "isRZRQ", s.has('R') ? "YES" : "NO",
					"isGGQQ", s.has('Q') ? "YES" : "NO", "shiZhi", f2(s.shares * mk.quote(s).price), "zhangFu", f2(avg.get(s)), "gaoGuanMaimai",
					mk.execNet(s), "yeJiYugao", s.x.get("yeJiYugao"), "caiWuZhishu", s.x.get("caiWuJianKang"), "anquanBianji",
					s.x.get("anQuanBianJi"), "fengxianDengji", s.x.get("fengXianZhiShu"), "betaXishu", f2(s.beta)));
		return paged(rows, p);
	}

	public Object GetStockSearch2(P p) {
		return GetStockSearch3(p);
	}

	public Object GetStockSearch(P p) {
		return GetStockSearch3(p);
	}

	// ---- rankings (value shown instead of the change)

	Object rank(P p, int mkt, ToDoubleFunction<Sec> key, boolean desc, java.util.function.Function<Sec, String> value) {
		List<Map<String, Object>> rows = new ArrayList<>();
		for (Sec s : sort(market(mkt, s -> !s.has('E')), key, desc))
			rows.add(hot(s, value.apply(s)));
		return paged(rows, p);
	}

	Object rankX(P p, int mkt, String field, boolean desc) {
		return rank(p, mkt, s -> xd(s, field), desc, s -> s.x.get(field));
	}

	public Object GetCaiWuJianKangList(P p) {
		return rankX(p, 1, "caiWuJianKang", true);
	}

	public Object GetAnQuanBianJieList(P p) {
		return rankX(p, 1, "anQuanBianJi", true);
	}

	public Object GetFengXianZhiShuList(P p) {
		return rank(p, 1, s -> s.x.containsKey("fengXianZhiShu") ? s.x.get("fengXianZhiShu").charAt(0) : Double.NaN, false,
				s -> s.x.get("fengXianZhiShu"));
	}

	public Object GetRZRQRelizhishuList(P p) {
		return rank(p, 1, s -> s.has('R') ? mk.rzrqHeat(s) : Double.NaN, true, s -> String.valueOf(mk.rzrqHeat(s)));
	}

	public Object GetLiuDongXingList(P p) {
		return rankX(p, 2, "liuDongXing", true);
	}

	public Object GetFuZhaiList(P p) {
		return rankX(p, 2, "fuZhai", false);
	}

	public Object GetYunYinNengLiList(P p) {
		return rankX(p, 2, "yunYinNengLi", true);
	}

	public Object GetYinLiNengLiList(P p) {
		return rankX(p, 2, "yinLiNengLi", true);
	}

	public Object GetHigh52List(P p) {
		return rank(p, 3, s -> mk.quote(s).price / mk.high52(s), true, s -> fp(s, mk.high52(s)));
	}

	public Object GetLow52List(P p) {
		return rank(p, 3, s -> mk.quote(s).price / mk.low52(s), false, s -> fp(s, mk.low52(s)));
	}

	public Object GetShiYinLvList(P p) {
		return rank(p, 3, s -> xd(s, "shiYinLv") > 0 ? xd(s, "shiYinLv") : Double.NaN, false, s -> s.x.get("shiYinLv"));
	}

	public Object GetMeiGuShouYiList(P p) {
		return rankX(p, 3, "meiGuShouYi", true);
	}

	/** The 10 A-shares with the highest alpha against 510300. */
	public Object GetAerfaTop10Stock(P p) {
		Sec bench = mk.sec("510300");
		List<Map<String, Object>> rows = new ArrayList<>();
		// the app buys the whole basket on margin (融资买入), so it holds margin stocks that trade today
		for (Sec s : sort(market(1, s -> !s.has('E') && s.has('R') && !s.has('S')), s -> mk.alpha(s, bench), true))
			if (rows.size() < 10)
				rows.add(m("code", s.code, "name", s.name, "currentPrice", fp(s, mk.quote(s).price), "isRZRQ", s.has('R') ? 1 : 0, "value",
						f2(mk.alpha(s, bench))));
		return one(rows);
	}

	// ---- options (个股期权)

	public Object GetGGQQZhengguList(P p) {
		List<Map<String, Object>> rows = new ArrayList<>();
		for (Sec s : mk.underlyings)
			rows.add(m("name", s.name, "code", s.code, "currentPrice", num(mk.quote(s).price)));
		return list(rows);
	}

	Map<String, Object> opt(Sec o) {
		Quote q = mk.quote(o);
		return m("code", o.und.code, "name", o.und.name, "currentPrice", num(mk.quote(o.und).price), "mingcheng", o.code, "qqName", o.name,
				"leixing", o.expiry.getMonthValue() + "月" + (o.call ? "购" : "沽"), "xianjia", fp(o, q.price), "zhangfu", f2(q.zf()),
				"yinhanbodonglv", f2(o.iv * 100), "huoyuedu", String.valueOf(o.heat), "xingquanjiage", fp(o.und, o.strike), "yearMonth",
				o.expiry.format(java.time.format.DateTimeFormatter.ofPattern("yyyyMM")));
	}

	Object opts(P p, Predicate<Sec> keep) {
		List<Map<String, Object>> rows = new ArrayList<>();
		for (Sec o : mk.chain())
			if (keep.test(o))
				rows.add(opt(o));
		return p.v.containsKey("PageSize") ? paged(rows, p) : list(rows);
	}

	/** type "2" calls, "3" or "4" puts, anything else all; code "" all underlyings. */
	static boolean side(Sec o, String type) {
		return "2".equals(type) ? o.call : "3".equals(type) || "4".equals(type) ? !o.call : true;
	}

	public Object QqGetStockRightList(P p) {
		String code = p.s("code");
		return opts(p, o -> (code == null || code.isEmpty() || o.und.code.equals(code)) && side(o, p.s("type")));
	}

	public Object QqGetGGQQHanging(P p) {
		return opts(p, o -> true);
	}

	public Object QqGetStockRightInfoById(P p) {
		return opts(p, o -> o.code.equalsIgnoreCase(String.valueOf(p.s("stockRightId"))));
	}

	public Object QqGetStockRightInfoByStockAndMonth(P p) {
		return opts(p, o -> o.und.code.equals(p.s("stockId")) && opt(o).get("yearMonth").equals(p.s("month")));
	}

	public Object QqGetStockRightInfoByStockMonthType(P p) {
		return opts(p, o -> o.und.code.equals(p.s("stockId")) && opt(o).get("yearMonth").equals(p.s("month")) && side(o, p.s("type")));
	}

	/** Recommended contracts of the nearest month for a strategy (大涨, 小涨, 大跌, 小跌, 保险, 备兑, 突破, 盘整: a call condor). */
	public Object GetTuijianQQ(P p) {
		Sec u = mk.sec(p.s("code"));
		List<Sec> calls = new ArrayList<>(), puts = new ArrayList<>();
		for (Sec o : mk.chain())
			if (o.und == u && o.expiry.equals(mk.chain().stream().filter(c -> c.und == u).findFirst().get().expiry))
				(o.call ? calls : puts).add(o);
		List<Map<String, Object>> rows = new ArrayList<>();
		if (calls.isEmpty())
			return list(rows);
		double s = mk.quote(u).price;
		int n = calls.size(), atm = 0, above = n - 1, below = 0;
		for (int i = 0; i < n; i++) {
			if (Math.abs(calls.get(i).strike - s) < Math.abs(calls.get(atm).strike - s))
				atm = i;
			if (calls.get(i).strike < s)
				below = i;
		}
		for (int i = n - 1; i >= 0; i--)
			if (calls.get(i).strike > s)
				above = i;
		String t = String.valueOf(p.s("type"));
		List<Sec> legs = t.equals("大涨") || t.equals("备兑") ? List.of(calls.get(above))
				: t.equals("小涨") ? List.of(calls.get(atm), calls.get(Math.min(atm + 1, n - 1)))
						: t.equals("大跌") ? List.of(puts.get(below))
								: t.equals("小跌") ? List.of(puts.get(atm), puts.get(Math.max(atm - 1, 0)))
										: t.equals("保险") ? List.of(puts.get(atm))
												: t.equals("突破") ? List.of(puts.get(below), calls.get(above))
														: t.equals("盘整") ? List.of(calls.get(Math.max(atm - 2, 0)), calls.get(Math.max(atm - 1, 0)),
																calls.get(Math.min(atm + 1, n - 1)), calls.get(Math.min(atm + 2, n - 1))) : List.of();
		for (Sec o : legs)
			rows.add(m("mingcheng", o.code, "name", o.name, "xianjia", fp(o, mk.quote(o).price), "xingquanjiage", fp(u, o.strike), "stockPrice",
					fp(u, s)));
		return list(rows);
	}

	public Object GetQQDetailByqqCode(P p) {
		Sec o = mk.any(p.s("qqCode"));
		List<Map<String, Object>> rows = new ArrayList<>();
		if (o != null && o.mkt == 4) {
			Quote q = mk.quote(o);
			rows.add(m("code", o.code, "name", o.name, "currentPrice", num(q.price), "xianjia", fp(o, q.price), "zhangdie", fp(o, q.zd()),
					"zhangfu", f2(q.zf()), "zuojie", fp(o, q.prev), "jinkai", fp(o, q.open), "zongliang", String.valueOf((long) q.vol),
					"xingquanjiage", fp(o.und, o.strike)));
		}
		return list(rows);
	}

	/** 小跌 (bear put spread) order check: two listed put strikes with the breakeven between them. */
	public Object XdStrategy(P p) {
		double a = p.d("strike"), b = p.d("strike2"), be = p.d("breakeven");
		boolean listed = mk.chain().stream().filter(o -> !o.call && Math.abs(o.strike - a) < 1e-6).count() > 0
				&& mk.chain().stream().filter(o -> !o.call && Math.abs(o.strike - b) < 1e-6).count() > 0;
		String why = !listed ? "行权价不存在" : a == b ? "两个行权价不能相同" : !(be > Math.min(a, b) && be < Math.max(a, b)) ? "盈亏平衡点不在两个行权价之间" : null;
		return m("IsError", why != null, "Msg", why != null ? why : "下单成功");
	}

	// ---- margin trading (融资融券) data

	/** Sums over stocks of day k's margin figures: {DRRZ, DRRQ, ZJE, RQYE}. */
	double[] sums(List<Sec> l, int k) {
		double[] t = new double[4];
		for (Sec s : l) {
			double[] d = mk.margin(s, k);
			t[0] += d[1];
			t[1] += d[4] * mk.close(s, k);
			t[2] += d[0] + d[3];
			t[3] += d[3];
		}
		return t;
	}

	static String per(double now, double before) {
		return f2(before == 0 ? 0 : (now / before - 1) * 100);
	}

	public Object RZRQDuokongBankuai(P p) {
		String only = p.s("industryName");
		Map<String, List<Sec>> by = new LinkedHashMap<>();
		for (Sec s : market(1, s -> s.has('R') && !s.industry.isEmpty() && (only == null || only.isEmpty() || s.industry.equals(only))))
			by.computeIfAbsent(s.industry, k -> new ArrayList<>()).add(s);
		List<Map<String, Object>> rows = new ArrayList<>();
		for (Map.Entry<String, List<Sec>> e : by.entrySet()) {
			double[] a = sums(e.getValue(), 1), b = sums(e.getValue(), 2);
			rows.add(m("industryName", e.getKey(), "DRRZ", f2(a[0]), "DRRZPer", per(a[0], b[0]), "DRRQ", f2(a[1]), "DRRQPer", per(a[1], b[1]),
					"ZJE", f2(a[2]), "ZJEPer", per(a[2], b[2])));
		}
		return list(orderBy(rows, p.s("orderBy"), "ZJE desc", "ZJE", "DRRZ", "DRRQ", "ZJEPer", "DRRZPer", "DRRQPer", "industryName"));
	}

	public Object RZRQZoushiPaihang(P p) {
		List<Map<String, Object>> rows = new ArrayList<>();
		for (Sec s : market(1, s -> s.has('R'))) {
			double[] a = sums(List.of(s), 1), b = sums(List.of(s), 2);
			double c = (a[2] / b[2] - 1) * 100;
			int star = (int) Math.signum(c) * (Math.abs(c) >= 5 ? 3 : Math.abs(c) >= 2 ? 2 : c == 0 ? 0 : 1);
			rows.add(m("code", s.code, "name", s.name, "star", String.valueOf(star), "DRRZ", f2(a[0]), "DRRQ", f2(a[1]), "ZJE", f2(a[2]),
					"ZJEPer", f2(c), "type", 1));
		}
		return paged(orderBy(rows, p.s("orderBy"), "ZJE desc", "star", "ZJE", "DRRZ", "DRRQ", "ZJEPer", "code", "name"), p);
	}

	/** Daily margin balance of a stock ("个股") or an industry ("行业"), oldest first, at most `count` days. */
	public Object RZRQTrend(P p) {
		String key = p.s("stockIdOrIndustryName");
		List<Sec> l = "行业".equals(p.s("type")) ? market(1, s -> s.has('R') && s.industry.equals(key)) : new ArrayList<>();
		Sec one = mk.sec(key);
		if (l.isEmpty() && one != null && one.has('R') && !one.index)
			l.add(one);
		List<Map<String, Object>> rows = new ArrayList<>();
		for (int k = Math.min(p.i("count", 0), 250); k >= 1 && !l.isEmpty(); k--) {
			double[] t = sums(l, k);
			rows.add(m("infoDate", Market.day(1, k).atStartOfDay().format(Market.NET), "ZJE", f2(t[2]), "RQYE", f2(t[3]), "closePrice",
					num(mk.close(l.get(0), k))));
		}
		return list(rows);
	}

	public Object RZRQGaoguanMaimai(P p) {
		List<Map<String, Object>> rows = new ArrayList<>();
		for (Sec s : market(1, s -> s.has('R') && !mk.execNet(s).isEmpty()))
			rows.add(m("code", s.code, "name", s.name, "buyOrsale", mk.execNet(s).equals("增持") ? "买入" : "卖出", "type", 1));
		return list(orderBy(rows, p.s("orderBy"), "code desc", "code", "name"));
	}

	public Object RZRQGetGaoGMaiMDetailByStockId(P p) {
		Sec s = mk.sec(p.s("stockId"));
		if (s == null)
			return ack(false, "代码不存在");
		StringBuilder b = new StringBuilder();
		for (String[] e : mk.execs)
			if (e[0].equals(s.code))
				b.append(e[1]).append(' ').append(e[2]).append(' ').append(e[3]).append(' ').append(e[4]).append("股 均价").append(e[5]).append("元\n");
		return one(m("code", s.code, "name", s.name, "result", b.length() == 0 ? "暂无高管买卖记录" : b.toString().trim()));
	}

	// ---- margin calculator

	Object calc(P p, String... need) {
		Sec s = mk.sec(p.s("code"));
		for (String k : need)
			if (Double.isNaN(p.d(k)) || p.d(k) < 0)
				return ack(false, "请输入正确的数值");
		return s == null || s.mkt != 1 ? ack(false, "代码不存在") : null;
	}

	public Object RZRQJiSuanQiJinChangStep1(P p) {
		Object bad = calc(p, "shizhi", "xianjin");
		if (bad != null)
			return bad;
		double price = mk.quote(mk.sec(p.s("code"))).price, limit = (p.d("xianjin") + p.d("shizhi") * 0.7) / 0.5;
		return one(m("result", "True", "value", String.valueOf((long) Math.floor(limit / price / 100) * 100), "currentPrice", num(price)));
	}

	public Object RZRQJiSuanQiJinChangStep2(P p) {
		Object bad = calc(p, "shizhi", "xianjin", "buyOrSaleCount", "lilv");
		if (bad != null || p.d("buyOrSaleCount") == 0)
			return bad != null ? bad : ack(false, "请输入正确的数值");
		double price = mk.quote(mk.sec(p.s("code"))).price, q = p.d("buyOrSaleCount"), cash = p.d("xianjin") + p.d("shizhi");
		double liq = "2".equals(p.s("buyOrSale")) ? (cash + q * price) / (1.3 * q) : Math.max(0, (1.3 * q * price - cash) / q);
		return one(m("result", "True", "value1", f2(q * price * p.d("lilv") / 360), "value2", f2(liq), "currentPrice", num(price)));
	}

	public Object RZRQJiSuanQiPingChang(P p) {
		Object bad = calc(p, "shizhi", "xianjin", "fuzhai", "jihuaquxian");
		if (bad != null)
			return bad;
		double price = mk.quote(mk.sec(p.s("code"))).price;
		double need = p.i("type", 1) == 2 ? p.d("fuzhai") : Math.max(0, p.d("fuzhai") + p.d("jihuaquxian") - p.d("xianjin"));
		return one(m("result", "True", "value", String.valueOf((long) Math.ceil(need / price / 100) * 100), "currentPrice", num(price)));
	}

	// ---- branch service (Branch.asmx)

	public Object YYBGetBranchList(P p) {
		List<Map<String, Object>> rows = new ArrayList<>();
		String[] f = { "companyName", "branchName", "area", "address", "phone", "gongGao", "bagName", "stockPhone", "RZRQPhone", "poundage",
				"haveRZRQ", "haveGGQQ", "haveXWD", "j", "w", "NUM" };
		for (String[] b : mk.branches) {
			Map<String, Object> r = m("logoImgUrl", base + "/img/branch/" + (rows.size() + 1) + ".png", "downUrl", base + "/apk/Android-branch.apk");
			for (int i = 0; i < f.length; i++)
				r.put(f[i], b[i]);
			rows.add(r);
		}
		return list(String.valueOf(rows.size()), page(rows, p));
	}
}
