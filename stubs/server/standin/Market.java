// Stand-in (test scope) for the market side of the app's servers: reads the reference data in stubs/server/data and
// computes from it, under a simulated clock, quotes, minute and daily histories, option premiums and margin figures.
package standin;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class Market {
	static final DateTimeFormatter NET = DateTimeFormatter.ofPattern("yyyy/M/d H:mm:ss");
	/** Minute marks of one session per model (1 A-share and options, 2 HK, 3 US), as [first, last] minutes after midnight. */
	static final int[][][] SESSIONS = { {}, { { 571, 690 }, { 781, 900 } }, { { 570, 689 }, { 840, 959 } }, { { 1350, 1709 } } };

	/** A stock, fund, index or option contract. */
	static class Sec {
		String code, name, py, industry = "", flags = "", tabs = "";
		int mkt, model; // mkt: 1 A, 2 HK, 3 US, 4 option; model: session model
		boolean index;
		double prev, last, shares, beta = 1;
		final Map<String, String> x = new HashMap<>();
		Sec und; // option fields
		boolean call;
		double strike, iv;
		int heat;
		LocalDate expiry;
		double[] hist;

		boolean has(char f) {
			return flags.indexOf(f) >= 0;
		}
	}

	/** A quote at the simulated clock. */
	static class Quote {
		double price, prev, open, high, low, vol, amount;
		boolean trading;

		double zd() {
			return price - prev;
		}

		double zf() {
			return prev == 0 ? 0 : (price - prev) / prev * 100;
		}
	}

	final Map<String, Sec> secs = new LinkedHashMap<>();
	final List<Sec> stocks = new ArrayList<>(), indices = new ArrayList<>(), underlyings = new ArrayList<>();
	final List<String[]> execs, announcements, news, branches, versions;
	final String shareMsg;
	private final Map<String, String[]> chainSpec = new LinkedHashMap<>();
	private List<Sec> chain;
	private LocalDate chainDay;

	Market(Path dir) throws java.io.IOException {
		for (String[] r : read(dir, "stocks.txt")) {
			Sec s = new Sec();
			s.code = r[0];
			s.name = r[1];
			s.py = r[2];
			s.mkt = s.model = Integer.parseInt(r[3]);
			s.industry = r[4];
			s.flags = r[5];
			s.prev = Double.parseDouble(r[6]);
			s.last = Double.parseDouble(r[7]);
			s.shares = Double.parseDouble(r[8]);
			s.beta = Double.parseDouble(r[9]);
			for (String kv : r[10].split(","))
				if (kv.contains("="))
					s.x.put(kv.substring(0, kv.indexOf('=')), kv.substring(kv.indexOf('=') + 1));
			stocks.add(s);
			secs.put(s.code.toUpperCase(), s);
		}
		for (String[] r : read(dir, "indices.txt")) {
			Sec s = new Sec();
			s.index = true;
			s.code = r[0];
			s.name = r[1];
			s.py = "";
			s.model = s.mkt = Integer.parseInt(r[2]);
			s.tabs = r[3];
			s.prev = Double.parseDouble(r[4]);
			s.last = Double.parseDouble(r[5]);
			indices.add(s);
			secs.put(s.code.toUpperCase(), s);
			if (!r[6].isEmpty())
				secs.put(r[6].toUpperCase(), s);
		}
		for (String[] r : read(dir, "options.txt")) {
			chainSpec.put(r[0], r);
			underlyings.add(sec(r[0]));
		}
		execs = read(dir, "exectrades.txt");
		announcements = read(dir, "announcements.txt");
		news = read(dir, "news.txt");
		branches = read(dir, "branches.txt");
		versions = read(dir, "versions.txt");
		shareMsg = read(dir, "share.txt").get(0)[0];
	}

	static List<String[]> read(Path dir, String file) throws java.io.IOException {
		List<String[]> rows = new ArrayList<>();
		for (String line : Files.readAllLines(dir.resolve(file), StandardCharsets.UTF_8))
			if (!line.trim().isEmpty() && !line.startsWith("#"))
				rows.add(line.split("\\|", -1));
		return rows;
	}

	// ---- lookup

	/** A stock or index by code (any case, or a chart alias), also with a sh/sz/hk/gb_ prefix; null if unknown. */
	Sec sec(String code) {
		if (code == null)
			return null;
		String c = code.trim().toUpperCase();
		Sec s = secs.get(c);
		for (String p : new String[] { "SH", "SZ", "HK", "GB_" })
			if (s == null && c.startsWith(p))
				s = secs.get(c.substring(p.length()));
		return s;
	}

	/** A stock, index or option contract. */
	Sec any(String code) {
		Sec s = sec(code);
		if (s == null && code != null)
			for (Sec o : chain())
				if (o.code.equalsIgnoreCase(code.trim()))
					return o;
		return s;
	}

	/** The option contracts listed at the simulated clock: two nearest expiry months, call and put at each strike. */
	synchronized List<Sec> chain() {
		LocalDate today = now().toLocalDate();
		if (today.equals(chainDay))
			return chain;
		List<Sec> list = new ArrayList<>();
		for (String[] r : chainSpec.values()) {
			Sec u = sec(r[0]);
			LocalDate e = expiry(today.withDayOfMonth(1));
			if (e.isBefore(today))
				e = expiry(today.plusMonths(1).withDayOfMonth(1));
			for (int m = 0; m < 2; m++, e = expiry(e.plusMonths(1).withDayOfMonth(1)))
				for (boolean call : new boolean[] { true, false })
					for (String k : r[1].split(",")) {
						Sec o = new Sec();
						o.und = u;
						o.call = call;
						o.strike = Double.parseDouble(k);
						o.expiry = e;
						o.iv = Double.parseDouble(r[2]);
						o.heat = (int) Math.max(1, Integer.parseInt(r[3]) - Math.abs(o.strike / u.last - 1) * 200 - m * 15);
						o.mkt = 4;
						o.model = 1;
						o.code = u.code + (call ? "C" : "P") + e.format(DateTimeFormatter.ofPattern("yyMM")) + "M"
								+ String.format("%05d", Math.round(o.strike * 1000));
						o.name = u.name + (call ? "购" : "沽") + e.getMonthValue() + "月" + Math.round(o.strike * 1000);
						o.py = "";
						o.flags = u.flags.contains("S") ? "S" : "";
						list.add(o);
					}
		}
		chainDay = today;
		return chain = list;
	}

	/** Fourth Wednesday of the month. */
	static LocalDate expiry(LocalDate first) {
		return first.with(TemporalAdjusters.dayOfWeekInMonth(4, DayOfWeek.WEDNESDAY));
	}

	// ---- clock and sessions

	/** The simulated clock: system property standin.clock ("yyyy-MM-dd HH:mm"), else Beijing time now. */
	static LocalDateTime now() {
		String c = System.getProperty("standin.clock");
		return c == null || c.isEmpty() ? LocalDateTime.now(ZoneId.of("Asia/Shanghai")) : LocalDateTime.parse(c.trim().replace(' ', 'T'));
	}

	static int[] minutes(int model) {
		List<Integer> l = new ArrayList<>();
		for (int[] seg : SESSIONS[model])
			for (int m = seg[0]; m <= seg[1]; m++)
				l.add(m);
		return l.stream().mapToInt(Integer::intValue).toArray();
	}

	static LocalDate weekdayBefore(LocalDate d) {
		do
			d = d.minusDays(1);
		while (d.getDayOfWeek().getValue() > 5);
		return d;
	}

	/** Trading day k back from the current session day (the latest weekday whose first minute has passed). */
	static LocalDate day(int model, int k) {
		LocalDateTime now = now();
		LocalDate d = now.toLocalDate().plusDays(1);
		do
			d = weekdayBefore(d);
		while (d.atStartOfDay().plusMinutes(SESSIONS[model][0][0]).isAfter(now));
		for (int i = 0; i < k; i++)
			d = weekdayBefore(d);
		return d;
	}

	static String stamp(LocalDate d, int minute) {
		return d.atStartOfDay().plusMinutes(minute).format(NET);
	}

	/** Minute points of the current session day that have passed (0 for a suspended stock). */
	int passed(Sec s) {
		if (s.has('S'))
			return 0;
		LocalDateTime start = day(s.model, 0).atStartOfDay(), now = now();
		int n = 0;
		for (int m : minutes(s.model))
			if (!start.plusMinutes(m).isAfter(now))
				n++;
		return n;
	}

	// ---- prices

	static long seed(String s) {
		return s.hashCode() * 1000003L;
	}

	static double gauss(long seed, int k) {
		return new Random(seed + k * 7919L).nextGaussian();
	}

	static double round(double v, int dp) {
		double f = Math.pow(10, dp);
		return Math.round(v * f) / f;
	}

	static int dp(Sec s) {
		return s.mkt == 4 ? 4 : s.has('E') || s.mkt == 2 && s.last < 10 ? 3 : 2;
	}

	/** Daily closes: [0] the latest close, [1] the previous close, [k] k trading days back (a one-factor model). */
	synchronized double[] hist(Sec s) {
		if (s.hist == null) {
			double[] c = new double[301];
			c[0] = s.last;
			c[1] = s.prev;
			for (int k = 1; k < 300; k++) {
				double r = s.beta * 0.011 * gauss(seed("MARKET" + s.model), k) + (s.has('E') ? 0.002 : 0.01) * gauss(seed(s.code), k);
				c[k + 1] = round(c[k] / (1 + r), dp(s));
			}
			s.hist = c;
		}
		return s.hist;
	}

	/** Close of trading day k (0 = the current session day's close). */
	double close(Sec s, int k) {
		return s.mkt == 4 ? premium(s, close(s.und, k), k) : hist(s)[k];
	}

	double open(Sec s, int k) {
		if (s.mkt == 4)
			return premium(s, open(s.und, k), k);
		double[] c = hist(s);
		return round(c[k + 1] + (c[k] - c[k + 1]) * 0.3, dp(s));
	}

	/** The full minute path of trading day k: a Brownian bridge from its open to its close. */
	double[] path(Sec s, int k) {
		if (s.mkt == 4) {
			double[] u = path(s.und, k);
			for (int i = 0; i < u.length; i++)
				u[i] = premium(s, u[i], k);
			return u;
		}
		int n = minutes(s.model).length;
		double open = open(s, k), close = close(s, k), sig = close * 0.0008, w[] = new double[n + 1], p[] = new double[n];
		Random r = new Random(seed(s.code) + day(s.model, k).toEpochDay());
		for (int i = 1; i <= n; i++)
			w[i] = w[i - 1] + r.nextGaussian();
		for (int i = 1; i <= n; i++)
			p[i - 1] = round(Math.max(open + (close - open) * i / n + sig * (w[i] - w[n] * i / n), close * 0.5), dp(s));
		return p;
	}

	/** Minute points {pushTime, price} of day k; for the current day only those that have passed. */
	List<Object[]> points(Sec s, int k) {
		int[] mins = minutes(s.model);
		double[] p = path(s, k);
		int n = k == 0 ? passed(s) : p.length;
		LocalDate d = day(s.model, k);
		List<Object[]> l = new ArrayList<>();
		for (int i = 0; i < n; i++)
			l.add(new Object[] { stamp(d, mins[i]), p[i] });
		return l;
	}

	Quote quote(Sec s) {
		Quote q = new Quote();
		q.prev = close(s, 1);
		int n = passed(s);
		double[] p = path(s, 0);
		q.open = s.has('S') ? q.prev : open(s, 0);
		q.price = n == 0 ? q.prev : p[n - 1];
		q.high = q.low = q.open;
		for (int i = 0; i < n; i++) {
			q.high = Math.max(q.high, p[i]);
			q.low = Math.min(q.low, p[i]);
		}
		double turnover = s.mkt == 4 ? s.heat * 100 : s.index ? 2e8 : s.shares * 1e8 * (0.004 + Math.abs(seed(s.code) % 10) / 1000.0);
		q.vol = Math.round(turnover * n / p.length);
		q.amount = Math.round(q.vol * (q.price + q.open) / 2);
		q.trading = n > 0 && n < p.length;
		return q;
	}

	// ---- options

	double premium(Sec o, double s, int k) {
		double t = (o.expiry.toEpochDay() - day(1, k).toEpochDay()) / 365.0;
		return round(Math.max(0.0001, bs(o.call, s, o.strike, t, o.iv)), 4);
	}

	static double bs(boolean call, double s, double k, double t, double v) {
		if (t <= 0)
			return Math.max(0, call ? s - k : k - s);
		double r = 0.03, d1 = (Math.log(s / k) + (r + v * v / 2) * t) / (v * Math.sqrt(t)), d2 = d1 - v * Math.sqrt(t);
		return call ? s * cdf(d1) - k * Math.exp(-r * t) * cdf(d2) : k * Math.exp(-r * t) * cdf(-d2) - s * cdf(-d1);
	}

	static double cdf(double x) {
		double t = 1 / (1 + 0.2316419 * Math.abs(x));
		double y = 1 - Math.exp(-x * x / 2) / Math.sqrt(2 * Math.PI)
				* t * (0.319381530 + t * (-0.356563782 + t * (1.781477937 + t * (-1.821255978 + t * 1.330274429))));
		return x >= 0 ? y : 1 - y;
	}

	// ---- margin trading (融资融券) figures

	/** Day k (1 = the last completed trading day) of a margin stock: {RZYE, RZMRE, RZCHE, RQYE, RQMCL, RQCHL}. */
	double[] margin(Sec s, int k) {
		Random r = new Random(seed(s.code) * 17 + k);
		double rzye = s.shares * 1e8 * s.prev * 0.02 * (1 + 0.2 * Math.sin((k + Math.abs(seed(s.code) % 7)) / 5.0) + 0.02 * r.nextGaussian());
		double rzmre = rzye * (0.05 + 0.02 * r.nextDouble()), rqye = rzye * (0.01 + 0.01 * r.nextDouble());
		double rqmcl = Math.round(rqye / close(s, k) * (0.1 + 0.1 * r.nextDouble()));
		return new double[] { Math.round(rzye), Math.round(rzmre), Math.round(rzmre * (0.9 + 0.2 * r.nextDouble())), Math.round(rqye), rqmcl,
				Math.round(rqmcl * (0.8 + 0.4 * r.nextDouble())) };
	}

	/** Margin heat index 0-99: activity of the last day relative to the balance. */
	int rzrqHeat(Sec s) {
		if (!s.has('R'))
			return 0;
		double[] m = margin(s, 1), m2 = margin(s, 2);
		double chg = (m[0] + m[3]) / (m2[0] + m2[3]) - 1;
		return (int) Math.min(99, 30 + Math.abs(chg) * 800 + m[1] / m[0] * 500);
	}

	/** Option heat of an underlying: mean activity of its contracts. */
	int ggqqHeat(Sec s) {
		int n = 0, sum = 0;
		for (Sec o : chain())
			if (o.und == s) {
				n++;
				sum += o.heat;
			}
		return n == 0 ? 0 : sum / n;
	}

	// ---- statistics

	/** Daily return k days back (0 = today so far). */
	double ret(Sec s, int k) {
		return k == 0 ? quote(s).price / close(s, 1) - 1 : hist(s)[k] / hist(s)[k + 1] - 1;
	}

	/** Annualised Jensen alpha (%) of the last 60 daily returns against a benchmark. */
	double alpha(Sec s, Sec bench) {
		int n = 60;
		double mx = 0, my = 0, sxy = 0, sxx = 0;
		for (int k = 1; k <= n; k++) {
			mx += ret(bench, k) / n;
			my += ret(s, k) / n;
		}
		for (int k = 1; k <= n; k++) {
			sxy += (ret(bench, k) - mx) * (ret(s, k) - my);
			sxx += (ret(bench, k) - mx) * (ret(bench, k) - mx);
		}
		return (my - sxy / sxx * mx) * 250 * 100;
	}

	double high52(Sec s) {
		double h = quote(s).high;
		for (int k = 1; k <= 250; k++)
			h = Math.max(h, hist(s)[k]);
		return h;
	}

	double low52(Sec s) {
		double l = quote(s).low;
		for (int k = 1; k <= 250; k++)
			l = Math.min(l, hist(s)[k]);
		return l;
	}

	/** Net executives' trade direction from the data ("增持", "减持" or ""). */
	String execNet(Sec s) {
		long net = 0;
		for (String[] e : execs)
			if (e[0].equals(s.code))
				net += (e[3].equals("买入") ? 1 : -1) * Long.parseLong(e[4]);
		return net > 0 ? "增持" : net < 0 ? "减持" : "";
	}
}
