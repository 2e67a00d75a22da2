// Stand-in (test scope) for the app's SOAP services: what the operation classes share (parameters, JSON shapes,
// number formats). Each public method taking a P is a SOAP operation of the same name; it returns the JSON object
// that goes into <Op>Result.
package standin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import standin.Market.Quote;
import standin.Market.Sec;

abstract class Ops {
	/** The parameters of one call, by element name; null when sent as i:null or not sent. */
	public static class P {
		final Map<String, String> v;

		P(Map<String, String> v) {
			this.v = v;
		}

		String s(String k) {
			String s = v.get(k);
			return s == null ? null : s.trim();
		}

		int i(String k, int def) {
			try {
				return Integer.parseInt(s(k));
			} catch (RuntimeException e) {
				return def;
			}
		}

		/** A number, or NaN when missing or not a number. */
		double d(String k) {
			try {
				return Double.parseDouble(s(k));
			} catch (RuntimeException e) {
				return Double.NaN;
			}
		}
	}

	final Market mk;
	final String base;

	Ops(Market mk, String base) {
		this.mk = mk;
		this.base = base;
	}

	static Map<String, Object> m(Object... kv) {
		Map<String, Object> m = new LinkedHashMap<>();
		for (int i = 0; i < kv.length; i += 2)
			m.put((String) kv[i], kv[i + 1]);
		return m;
	}

	/** Single-object wrapper {"R1": {...}}. */
	static Map<String, Object> one(Object r1) {
		return m("R1", r1);
	}

	/** List wrapper {"count": total, "R1": [...]}. */
	static Map<String, Object> list(Object count, List<?> rows) {
		return m("count", count, "R1", rows);
	}

	static Map<String, Object> list(List<?> rows) {
		return list(rows.size(), rows);
	}

	/** {"R1": {"result": "True"|"False", "msg": ...}} */
	static Map<String, Object> ack(boolean ok, String msg) {
		return one(m("result", ok ? "True" : "False", "msg", msg));
	}

	/** One page (1-based index) of a list; empty for bad paging. */
	static <T> List<T> page(List<T> l, P p) {
		int size = p.i("PageSize", 0), index = p.i("PageIndex", 0);
		if (size <= 0 || index <= 0 || (long) size * (index - 1) >= l.size())
			return Collections.emptyList();
		return new ArrayList<>(l.subList(size * (index - 1), Math.min(l.size(), size * index)));
	}

	static Map<String, Object> paged(List<?> all, P p) {
		return list(all.size(), page(all, p));
	}

	static String f2(double v) {
		return String.format(Locale.ROOT, "%.2f", v + 0.0);
	}

	static String fp(Sec s, double v) {
		return String.format(Locale.ROOT, "%." + Market.dp(s) + "f", v);
	}

	/** A float field value. */
	static double num(double v) {
		return Market.round(v, 4);
	}

	static String now() {
		return Market.now().format(Market.NET);
	}

	/** 0 flat, then 1 slight move, 2 slight rise, 3 sharp rise, 4 slight fall, 5 sharp fall (weather icons). */
	static String weather(double zf, boolean zeroFlat) {
		return zeroFlat && zf == 0 ? "0" : Math.abs(zf) < 1 ? "1" : zf >= 3 ? "3" : zf > 0 ? "2" : zf > -3 ? "4" : "5";
	}

	/** The app's my-stocks row for a stock, index or option contract. */
	Map<String, Object> myRow(Sec s, String type, boolean alarm) {
		Quote q = mk.quote(s);
		Sec u = s.mkt == 4 ? s.und : s;
		return m("code", s.code, "name", s.name, "type", type, "currentPrice", fp(s, q.price), "zhangDie", fp(s, q.zd()), "zhangFu", f2(q.zf()),
				"zhangSu", weather(q.zf(), true), "kaiPan", s.has('S') ? "03" : q.trading ? "00" : "01", "rzrq", u.has('R') ? "YES" : "NO",
				"ggqq", u.has('Q') ? "YES" : "NO", "rzrqRelizhishu", String.valueOf(mk.rzrqHeat(u)), "ggqqRelizhishu",
				String.valueOf(mk.ggqqHeat(u)), "gujiaTixing", alarm ? "True" : "False");
	}
}
