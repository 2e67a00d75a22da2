// Stand-in (test scope) for the app's user service (/service/User.asmx) and the price reminder operations of the stock
// service: users, my stocks, reminders, push flags, feedback, and simulated stock/option trading with strategy orders.
// State lives in memory for the server's run; positions, cash and P/L are computed from the recorded trades and the
// current prices of standin.Market.
package standin;

import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.Market.Quote;
import standin.Market.Sec;

public class UserOps extends Ops {
	static final double INITIAL_CASH = 1000000, LENDING_RATE = 0.086;
	static final String[] STOCK_TYPES = { "", "普通买入", "普通卖出", "融资买入", "卖券还款", "融券卖出", "买券还券" };
	static final String[] OPTION_TYPES = { "", "买入开仓", "卖出平仓", "卖出开仓", "买入平仓" };
	/** The step whose closing leg completes an order, by strategy code (T+0 低开否 closes at its third and fourth step). */
	static final int[] LAST_STEP = { 0, 0, 0, 0, 3, 4, 3, 3, 3, 3, 3, 2, 2, 2, 2, 2 };
	static final String[] STRATEGIES = { "", "", "", "", "T+0交易", "T+0交易", "T+0交易", "T+0交易", "重仓股票取现", "打新股", "打新股", "购买非标的股",
			"个股对冲", "个股套利", "绝对收益", "可转移阿尔法" };

	static class User {
		String id, phone, pwd, nick, type, openId, addDate, clientId = "", recvGongGao = "YES", recvGongGaoAll = "1", remindAll = "1";
		byte[] head;
		final Map<String, String> my = new LinkedHashMap<>(); // my stocks in order: code -> type
		final Map<String, String> gongGao = new LinkedHashMap<>(); // per-code announcement alert flag
	}

	static class Remind {
		int id, type, state = 1;
		String user, code, value;
	}

	static class Trade {
		int id, type, step;
		boolean option;
		String user, code, date, order;
		double price;
		long qty;
	}

	static class Order {
		String num, user;
		int strategy, step;
		boolean closed;
		final List<Trade> legs = new ArrayList<>();
	}

	/** A position folded from trades: long qty/cost, financed qty/cost/debt, short qty/proceeds. */
	static class Pos {
		double lq, lc, fq, fc, fd, sq, sp;
	}

	class Account {
		double cash = INITIAL_CASH;
		final Map<String, Pos> stocks = new LinkedHashMap<>(), options = new LinkedHashMap<>();

		double price(String code) {
			return mk.quote(mk.any(code)).price;
		}

		double sum(boolean option, int what) {
			double t = 0;
			for (Map.Entry<String, Pos> e : (option ? options : stocks).entrySet()) {
				Pos p = e.getValue();
				double pr = price(e.getKey());
				t += what == 0 ? p.lq * pr : what == 1 ? p.sq * pr : what == 2 ? p.fd
						: p.sq * (0.12 * mk.quote(mk.any(e.getKey()).und).price + pr);
			}
			return t;
		}

		double margin() {
			return sum(true, 3);
		}

		double credit() {
			return (cash + 0.7 * sum(false, 0)) / 0.5 - sum(false, 2) - sum(false, 1);
		}

		/** Why a new trade is refused, or null. */
		String refuse(Trade t) {
			Pos p = (t.option ? options : stocks).getOrDefault(t.code, new Pos());
			double v = t.price * t.qty, q = t.qty, free = cash - margin();
			if (t.option) {
				Sec o = mk.any(t.code);
				if (t.type == 1 && v > free || t.type == 4 && v > cash)
					return "资金不足";
				if (t.type == 3 && q * (0.12 * mk.quote(o.und).price + t.price) > free + v)
					return "保证金不足";
				return t.type == 2 && p.lq < q || t.type == 4 && p.sq < q ? "持仓不足" : null;
			}
			if ((t.type == 1 || t.type == 6) && v > free)
				return "资金不足";
			if ((t.type == 2 || t.type == 4) && p.lq < q || t.type == 6 && p.sq < q)
				return "持仓不足";
			return (t.type == 3 || t.type == 5) && v > credit() ? (t.type == 3 ? "融资额度不足" : "融券额度不足") : null;
		}

		void apply(Trade t) {
			Pos p = (t.option ? options : stocks).computeIfAbsent(t.code, k -> new Pos());
			double v = t.price * t.qty, q = t.qty;
			if (t.option) {
				cash += t.type == 1 || t.type == 4 ? -v : v;
				p.lq += t.type == 1 ? q : t.type == 2 ? -q : 0;
				p.lc += t.type == 1 ? v : t.type == 2 ? -v : 0;
				p.sq += t.type == 3 ? q : t.type == 4 ? -q : 0;
				p.sp += t.type == 3 ? v : t.type == 4 ? -v : 0;
			} else {
				if (t.type == 1 || t.type == 3) {
					p.lq += q;
					p.lc += v;
					cash -= t.type == 1 ? v : 0;
					p.fq += t.type == 3 ? q : 0;
					p.fc += t.type == 3 ? v : 0;
					p.fd += t.type == 3 ? v : 0;
				} else if (t.type == 2 || t.type == 4) {
					p.lq -= q;
					p.lc -= v;
					double repay = t.type == 4 ? Math.min(p.fd, v) : 0, fq = Math.max(t.type == 4 ? Math.min(p.fq, q) : 0, p.fq - p.lq);
					p.fd -= repay;
					cash += v - repay;
					p.fc -= p.fq > 0 ? p.fc * fq / p.fq : 0;
					p.fq -= fq;
				} else if (t.type == 5) {
					p.sq += q;
					p.sp += v;
					cash += v;
				} else {
					p.sp -= p.sp * q / p.sq;
					p.sq -= q;
					cash -= v;
				}
			}
			if (p.lq == 0)
				p.lc = 0;
			if (p.sq == 0)
				p.sp = 0;
		}
	}

	final List<User> users = new ArrayList<>();
	final List<Remind> reminds = new ArrayList<>();
	final List<Trade> trades = new ArrayList<>();
	final List<Order> orders = new ArrayList<>();
	/** SMS codes sent {phone, code, time} and feedback {userId, content, phone, time}, for tests to inspect. */
	final List<String[]> sms = new ArrayList<>(), feedback = new ArrayList<>();
	private int seq;

	UserOps(Market mk, String base) {
		super(mk, base);
	}

	User user(String id) {
		for (User u : users)
			if (id != null && id.equals(u.id))
				return u;
		return null;
	}

	User byPhone(String phone) {
		for (User u : users)
			if (phone != null && phone.equals(u.phone))
				return u;
		return null;
	}

	Map<String, Object> userRow(User u) {
		return m("id", u.id, "phone", u.phone == null ? "" : u.phone, "pwd", u.pwd == null ? "" : u.pwd, "nickName", u.nick, "type", u.type,
				"isOnline", "1", "addDate", u.addDate, "headImg", base + "/img/head/" + u.id + ".png");
	}

	User newUser(String phone, String pwd, String nick, String type, String openId) {
		User u = new User();
		u.id = String.valueOf(10001 + users.size()); // from 10001: the app keeps a user's stocks in Stock<id>.db, beside its name database Stock3.db
		u.phone = phone;
		u.pwd = pwd;
		u.nick = nick == null || nick.isEmpty() ? "用户" + u.id : nick;
		u.type = type;
		u.openId = openId;
		u.addDate = now();
		users.add(u);
		return u;
	}

	static boolean phoneOk(String phone) {
		return phone != null && phone.matches("1\\d{10}");
	}

	// ---- accounts, registration, login

	public Object ValidatePhoneNum(P p) {
		if (!phoneOk(p.s("phone")))
			return one(m("result", "0", "msg", "手机号码格式不正确"));
		if (p.s("code") == null || !p.s("code").matches("\\d{4,8}"))
			return one(m("result", "0", "msg", "验证码格式不正确"));
		sms.add(new String[] { p.s("phone"), p.s("code"), now() });
		return one(m("result", "1", "msg", "验证码已发送"));
	}

	public Object IsUserPhoneExit(P p) {
		return ack(byPhone(p.s("phone")) != null, "");
	}

	public Object IsUserNickNameExit(P p) {
		return ack(users.stream().anyMatch(u -> u.nick.equals(p.s("nickName"))), "");
	}

	public Object UserRegist(P p) {
		if (!phoneOk(p.s("phone")))
			return ack(false, "手机号码格式不正确");
		if (p.s("pwd") == null || p.s("pwd").isEmpty())
			return ack(false, "密码不能为空");
		if (byPhone(p.s("phone")) != null)
			return ack(false, "该手机号已注册");
		newUser(p.s("phone"), p.s("pwd"), p.s("nickName"), "0", null);
		return ack(true, "注册成功");
	}

	User byOpenId(String openId) {
		for (User u : users)
			if (openId != null && openId.equals(u.openId))
				return u;
		return null;
	}

	public Object UserRegistOther(P p) {
		String openId = p.s("pwdChar"), type = p.s("type");
		if (openId == null || openId.isEmpty() || !("1".equals(type) || "2".equals(type)))
			return ack(false, "参数错误");
		if (byOpenId(openId) == null)
			newUser(null, null, p.s("nickName"), type, openId);
		return ack(true, "注册成功");
	}

	public Object UserLogin(P p) {
		User u = byPhone(p.s("phone"));
		return list(u != null && u.pwd.equals(p.s("pwd")) ? List.of(userRow(u)) : List.of());
	}

	public Object UserLoginOther(P p) {
		User u = byOpenId(p.s("pwdChar"));
		return list(List.of(u != null ? userRow(u) : m("newRegistUser", "新注册用户")));
	}

	public Object GetUserInfo(P p) {
		User u = user(p.s("id"));
		return list(u != null ? List.of(userRow(u)) : List.of());
	}

	public Object EditPWD(P p) {
		User u = user(p.s("userId"));
		if (u == null || u.pwd == null || !u.pwd.equals(p.s("oldPwd")))
			return ack(false, "旧密码不正确");
		if (p.s("newPwd") == null || p.s("newPwd").isEmpty())
			return ack(false, "新密码不能为空");
		u.pwd = p.s("newPwd");
		return ack(true, "修改成功");
	}

	public Object EditPwdByPhoneNum(P p) {
		User u = byPhone(p.s("phone"));
		if (u == null)
			return ack(false, "该手机号未注册");
		if (p.s("pwd") == null || p.s("pwd").isEmpty())
			return ack(false, "密码不能为空");
		u.pwd = p.s("pwd");
		return ack(true, "密码已重置");
	}

	public Object UpdateUserInfo(P p) {
		User u = user(p.s("userId"));
		String name = p.s("userName"), img = p.s("imgBase64String");
		if (u == null)
			return ack(false, "用户不存在");
		if (name != null && users.stream().anyMatch(o -> o != u && o.nick.equals(name)))
			return ack(false, "昵称已存在");
		try {
			if (img != null && !img.isEmpty())
				u.head = Base64.getMimeDecoder().decode(img);
		} catch (IllegalArgumentException e) {
			return ack(false, "图片格式不正确");
		}
		if (name != null && !name.isEmpty())
			u.nick = name;
		return ack(true, "修改成功");
	}

	public Object BindGetuiClientId(P p) {
		User u = user(p.s("userId"));
		if (u == null || p.s("clientId") == null)
			return ack(false, "用户不存在");
		u.clientId = p.s("clientId");
		return ack(true, "绑定成功");
	}

	// ---- my stocks

	/** The stock or contract a my-stocks entry of this type names (1 A, 2 HK, 3 US, 4 option contract), or null. */
	Sec entry(String code, String type) {
		Sec s = mk.any(code);
		return s != null && String.valueOf(s.mkt).equals(type) ? s : null;
	}

	boolean alarm(User u, String code) {
		return "1".equals(u.remindAll) && reminds.stream().anyMatch(r -> r.user.equals(u.id) && r.code.equals(code) && r.state == 1);
	}

	public Object AddMyStocks(P p) {
		User u = user(p.s("userId"));
		if (p.s("userId") == null || p.s("code") == null)
			return ack(false, "参数错误");
		Sec s = entry(p.s("code"), p.s("type"));
		if (u == null)
			return ack(false, "用户不存在");
		if (s == null)
			return ack(false, "代码不存在");
		boolean had = u.my.containsKey(s.code);
		u.my.put(s.code, p.s("type"));
		Sec x = s.mkt == 4 ? s.und : s;
		Map<String, Object> r = m("result", "True", "msg", had ? "已在自选股中" : "添加成功", "rzrq", x.has('R') ? "YES" : "NO", "ggqq",
				x.has('Q') ? "YES" : "NO");
		return m("R1", r, "code", List.of("0"));
	}

	public Object DelMyStocks(P p) {
		User u = user(p.s("userId"));
		if (p.s("userId") == null || p.s("code") == null)
			return ack(false, "参数错误");
		if (u == null || u.my.remove(p.s("code")) == null)
			return ack(false, "该股票不在自选股中");
		return ack(true, "删除成功");
	}

	List<Map<String, Object>> myRows(User u, int type) {
		List<Map<String, Object>> rows = new ArrayList<>();
		if (u != null)
			for (Map.Entry<String, String> e : u.my.entrySet())
				if (type == 0 || e.getValue().equals(String.valueOf(type)))
					rows.add(myRow(mk.any(e.getKey()), e.getValue(), alarm(u, e.getKey())));
		return rows;
	}

	public Object GetMyStocks(P p) {
		return list(myRows(user(p.s("userId")), p.i("type", 0)));
	}

	public Object GetMyStocks2(P p) {
		List<Map<String, Object>> rows = myRows(user(p.s("userId")), 0);
		rows.removeIf(r -> r.get("type").equals("4"));
		return paged(rows, p);
	}

	public Object GetNoLoginStocks(P p) {
		List<Map<String, Object>> rows = new ArrayList<>();
		for (String item : String.valueOf(p.s("codeList")).split(",")) {
			String[] ct = item.trim().split("#");
			Sec s = ct.length == 2 ? entry(ct[0], ct[1]) : null;
			if (s != null)
				rows.add(myRow(s, ct[1], false));
		}
		return list(rows);
	}

	// ---- push / notification flags

	public Object SetIsReceiveGongGao(P p) {
		User u = user(p.s("userId"));
		if (u == null || p.s("value") == null)
			return ack(false, "设置失败");
		u.recvGongGao = p.s("value");
		return ack(true, "设置成功");
	}

	public Object SetIsReceiveGongGaoAll(P p) {
		User u = user(p.s("userId"));
		if (u == null || !("1".equals(p.s("value")) || "0".equals(p.s("value"))))
			return ack(false, "设置失败");
		u.recvGongGaoAll = p.s("value");
		for (String c : u.my.keySet())
			u.gongGao.put(c, p.s("value"));
		return ack(true, "设置成功");
	}

	public Object SetIsReceiveGongGaoOne(P p) {
		User u = user(p.s("userId"));
		if (u == null || mk.any(p.s("code")) == null || !("1".equals(p.s("value")) || "0".equals(p.s("value"))))
			return ack(false, "设置失败");
		u.gongGao.put(mk.any(p.s("code")).code, p.s("value"));
		return ack(true, "设置成功");
	}

	// ---- price reminders (stock service)

	public Object GetStockRemind(P p) {
		List<Map<String, Object>> rows = new ArrayList<>();
		for (Remind r : reminds)
			if (r.user.equals(p.s("userId")) && r.code.equals(p.s("stockId")))
				rows.add(m("id", r.id, "type", r.type, "compareValue", r.value, "state", r.state, "stockId", r.code));
		return list(rows);
	}

	public Object AddStockRemind(P p) {
		Sec s = mk.any(p.s("stockId"));
		int type = p.i("type", 0);
		if (user(p.s("userId")) == null || s == null)
			return ack(false, user(p.s("userId")) == null ? "用户不存在" : "代码不存在");
		if (type < 1 || type > 3 || !(p.d("comparePrice") > 0 || type == 3 && !Double.isNaN(p.d("comparePrice"))))
			return ack(false, "提醒条件不正确");
		Remind r = new Remind();
		r.id = reminds.size() + 1;
		r.user = p.s("userId");
		r.code = s.code;
		r.type = type;
		r.value = p.s("comparePrice");
		reminds.add(r);
		return one(m("id", r.id, "result", "True", "msg", "提交成功"));
	}

	Remind remind(int id) {
		return id >= 1 && id <= reminds.size() ? reminds.get(id - 1) : null;
	}

	public Object UpdateStockRemind(P p) {
		Remind r = remind(p.i("id", 0));
		if (r == null || Double.isNaN(p.d("comparePrice")))
			return ack(false, "提醒不存在");
		r.value = p.s("comparePrice");
		r.state = 1;
		return one(m("id", r.id, "result", "True", "msg", "修改成功"));
	}

	public Object SetStockRemindState(P p) {
		Remind r = remind(p.i("id", 0));
		int state = p.i("state", -1);
		if (r == null || state < 0 || state > 1)
			return ack(false, "设置失败");
		r.state = state;
		return one(m("id", r.id, "result", "True", "msg", "设置成功"));
	}

	public Object SetStockRemindStateAll(P p) {
		User u = user(p.s("userId"));
		if (u == null || !("1".equals(p.s("state")) || "0".equals(p.s("state"))))
			return ack(false, "设置失败");
		u.remindAll = p.s("state");
		for (Remind r : reminds)
			if (r.user.equals(u.id))
				r.state = Integer.parseInt(u.remindAll);
		return ack(true, "设置成功");
	}

	/** The app sends a user id here (Remind_Activity): a reminder id sets that reminder, a user id all of the user's. */
	public Object SetStockRemindStateOne(P p) {
		int state = p.i("state", -1);
		if (state < 0 || state > 1)
			return ack(false, "设置失败");
		boolean hit = false;
		for (Remind r : reminds)
			if (r.user.equals(p.s("id"))) {
				r.state = state;
				hit = true;
			}
		if (!hit && remind(p.i("id", 0)) != null)
			remind(p.i("id", 0)).state = state;
		boolean ok = hit || remind(p.i("id", 0)) != null || user(p.s("id")) != null;
		return ack(ok, ok ? "设置成功" : "设置失败");
	}

	// ---- content

	public Object GetShareInfo(P p) {
		return one(List.of(m("msg", mk.shareMsg, "url", base + "/share")));
	}

	List<Map<String, Object>> news() {
		List<Map<String, Object>> rows = new ArrayList<>();
		for (String[] n : mk.news)
			rows.add(m("id", n[0], "addDate", n[1], "head", n[2], "body", n[3], "detailUrl", base + "/pages/news/" + n[0] + ".html", "imgUrl",
					base + "/img/news/" + n[0] + ".png"));
		rows.sort((a, b) -> java.time.LocalDateTime.parse((String) b.get("addDate"), Market.NET)
				.compareTo(java.time.LocalDateTime.parse((String) a.get("addDate"), Market.NET)));
		return rows;
	}

	public Object GetDailyNews(P p) {
		List<Map<String, Object>> rows = news();
		return list(rows.size(), rows.subList(0, Math.min(1, rows.size())));
	}

	public Object GetDailyNewsList(P p) {
		return paged(news(), p);
	}

	Object version(String flavour) {
		for (String[] v : mk.versions)
			if (v[0].equals(flavour))
				return one(List.of(m("id", flavour, "version", v[1], "versionInfo", v[2], "alertDate", v[3], "downUrl",
						base + "/apk/" + flavour + "-" + v[1] + ".apk", "mustUpdate", v[4])));
		return one(List.of());
	}

	public Object GetVersion_Android(P p) {
		return version("Android");
	}

	public Object GetVersion_AndroidGubao(P p) {
		return version("AndroidGubao");
	}

	public Object AddFeedBack(P p) {
		String text = p.s("feedBackContent");
		if (text == null || text.isEmpty())
			return ack(false, "反馈内容不能为空");
		feedback.add(new String[] { p.s("userId"), text, p.s("phone"), now() });
		return ack(true, "提交意见成功");
	}

	// ---- simulated trading

	Account account(String user) {
		Account a = new Account();
		for (Trade t : trades)
			if (t.user.equals(user))
				a.apply(t);
		return a;
	}

	/** Records a stock (option=false) or option trade after checking it; returns the refusal or the trade. */
	Object trade(String userId, String code, String type, String price, String amount, String date, boolean option) {
		Trade t = new Trade();
		Sec s = mk.any(code);
		t.type = type == null || !type.matches("\\d") ? 0 : Integer.parseInt(type);
		try {
			t.price = Double.parseDouble(price);
			t.qty = Math.round(Double.parseDouble(amount));
		} catch (RuntimeException e) {
			return "价格或数量不正确";
		}
		if (user(userId) == null)
			return "用户不存在";
		if (s == null || (s.mkt == 4) != option || s.index)
			return option ? "合约不存在" : "代码不存在";
		if (t.type < 1 || t.type > (option ? 4 : 6))
			return "交易类型不正确";
		if (!(t.price > 0) || t.qty <= 0)
			return "价格或数量不正确";
		if (s.has('S'))
			return "该股票停牌";
		t.user = userId;
		t.code = s.code;
		t.option = option;
		t.date = date == null || date.isEmpty() ? Market.now().toLocalDate().toString() : date;
		Account a = account(userId);
		String why = a.refuse(t);
		if (why != null)
			return why;
		t.id = ++seq;
		trades.add(t);
		return t;
	}

	public Object AddStockTrade(P p) {
		Object t = trade(p.s("userId"), p.s("code"), p.s("type"), p.s("tradingPrice"), p.s("tradingAmount"), p.s("addDate"), false);
		return t instanceof String ? ack(false, (String) t) : ack(true, "交易成功");
	}

	public Object QqBuyAndSale(P p) {
		Object t = trade(p.s("userId"), p.s("qqCode"), p.s("PositionType"), p.s("TradingPrice"), p.s("TradingAmount"), p.s("AddDate"), true);
		return t instanceof String ? ack(false, (String) t) : ack(true, "交易成功");
	}

	/** A call for nobody (userId sent as i:null, logged out) fails as a server error, so the app gets no result. */
	static void noUser(P p) {
		if (p.s("userId") == null)
			throw new IllegalArgumentException("userId is required");
	}

	public Object GetAllStockChichangyinkui(P p) {
		User u = user(p.s("userId"));
		noUser(p);
		Account a = u == null ? new Account() : account(u.id);
		double lv = a.sum(false, 0), sv = a.sum(false, 1), debt = a.sum(false, 2), olv = a.sum(true, 0), osv = a.sum(true, 1), today = 0;
		double shortQty = 0;
		for (boolean opt : new boolean[] { false, true })
			for (Map.Entry<String, Pos> e : (opt ? a.options : a.stocks).entrySet()) {
				Quote q = mk.quote(mk.any(e.getKey()));
				today += (e.getValue().lq - e.getValue().sq) * (q.price - q.prev);
				shortQty += opt ? 0 : e.getValue().sq;
			}
		double assets = a.cash + lv + olv - debt - sv - osv;
		return one(m("result", u == null ? "False" : "True", "shizhi", f2(lv), "xianjin", f2(a.cash), "rongzi", f2(debt), "rongquan",
				String.valueOf((long) shortQty), "zichan", f2(assets), "yinkui", f2(today), "yinkuiPersent",
				f2(assets - today == 0 ? 0 : today / (assets - today) * 100), "weichidanbaobi", debt + sv > 0 ? f2((a.cash + lv) / (debt + sv) * 100) : "",
				"QQbaoZhengjin", f2(a.margin())));
	}

	public Object GetAllStockChichangyinkuiList(P p) {
		noUser(p);
		List<Map<String, Object>> rows = new ArrayList<>();
		User u = user(p.s("userId"));
		if (u != null)
			for (Map.Entry<String, Pos> e : account(u.id).stocks.entrySet()) {
				Pos x = e.getValue();
				Sec s = mk.any(e.getKey());
				double pr = mk.quote(s).price, cost = x.lq > 0 ? x.lc : x.sp, pl = x.lq * pr - x.lc + x.sp - x.sq * pr;
				if (x.lq > 0 || x.sq > 0)
					rows.add(m("stockName", s.name, "stockCode", s.code, "chiCang", String.valueOf((long) (x.lq > 0 ? x.lq : -x.sq)),
							"tanbochenbeng", fp(s, cost / (x.lq > 0 ? x.lq : x.sq)), "yinKui", f2(pl), "yinKuier", f2(cost == 0 ? 0 : pl / Math.abs(cost) * 100),
							"currentPrice", fp(s, pr), "type", String.valueOf(s.mkt)));
			}
		return list(rows);
	}

	public Object GetOneStockChichangyinkui(P p) {
		Sec s = mk.any(p.s("code"));
		User u = user(p.s("userId"));
		if (s == null || s.mkt == 4)
			return ack(false, "代码不存在");
		Pos x = u == null ? new Pos() : account(u.id).stocks.getOrDefault(s.code, new Pos());
		double pr = mk.quote(s).price;
		return one(m("result", "True", "isRZRQ", s.has('R') ? "YES" : "NO", "currentPrice", fp(s, pr), "chiCang", String.valueOf((long) x.lq),
				"tanbochenbeng", fp(s, x.lq > 0 ? x.lc / x.lq : 0), "shiZhi", f2(x.lq * pr), "yinKui", f2(x.lq * pr - x.lc), "fuzhai",
				f2(x.fd + x.sq * pr), "rongzifuzhai", f2(x.fd), "rongquanfuzhai", f2(x.sq * pr), "rongziyinkui", f2(x.fq * pr - x.fc), "rongquanyinkui",
				f2(x.sp - x.sq * pr), "rongquancount", String.valueOf((long) x.sq)));
	}

	Map<String, Object> tradeRow(Trade t) {
		Sec s = mk.any(t.code);
		return m("addDate", t.date, "positionType", (t.option ? OPTION_TYPES : STOCK_TYPES)[t.type], "tradingPrice", fp(s, t.price),
				"tradingAmount", String.valueOf(t.qty), "code", t.code, "name", s.name);
	}

	public Object GetOneStockTradeList(P p) {
		List<Map<String, Object>> rows = new ArrayList<>();
		for (Trade t : trades)
			if (!t.option && t.user.equals(p.s("userId")) && t.code.equals(p.s("code")))
				rows.add(0, tradeRow(t));
		return list(rows);
	}

	public Object GetOneStockChicang(P p) {
		Sec s = mk.any(p.s("code"));
		User u = user(p.s("userId"));
		Account a = u == null ? new Account() : account(u.id);
		Pos x = s == null ? new Pos() : (s.mkt == 4 ? a.options : a.stocks).getOrDefault(s.code, new Pos());
		double pr = s == null ? 0 : mk.quote(s).price;
		return m("name", s == null ? "" : s.name, "xianjia", s == null ? "0" : fp(s, pr), "R1", m("xianjin", f2(u == null ? 0 : a.cash - a.margin()),
				"chicang", String.valueOf((long) x.lq), "chengbeng", f2(x.lq > 0 ? x.lc / x.lq : 0), "yinli", f2(x.lq * pr - x.lc),
				"qiquanbaozhengjin", f2(a.margin()), "xianyoufuzhai", f2(a.sum(false, 2) + a.sum(false, 1)), "shuLiang", String.valueOf((long) x.lq)));
	}

	public Object DelStockTrade(P p) {
		boolean option = "2".equals(p.s("type"));
		boolean hit = trades.removeIf(t -> t.user.equals(p.s("userId")) && t.option == option && t.code.equals(p.s("code")));
		return ack(hit, hit ? "删除完成" : "没有该持仓");
	}

	// ---- simulated option positions

	Map<String, Object> optRow(Sec o, Pos x, boolean longSide) {
		double pr = mk.quote(o).price, q = longSide ? x.lq : x.sq, cost = longSide ? x.lc : x.sp, pl = longSide ? q * pr - cost : cost - q * pr;
		return m("qqName", o.name, "qqCode", o.code, "qqType", (o.call ? "C认购" : "P认沽").substring(1), "buyOrSale", longSide ? "买入开仓" : "卖出开仓",
				"chicang", String.valueOf((long) q), "tanbochenbeng", fp(o, q > 0 ? cost / q : 0), "price", fp(o, q > 0 ? cost / q : 0), "yinkui", f2(pl),
				"yinkuier", f2(cost == 0 ? 0 : pl / cost * 100), "xianjia", fp(o, pr), "stockPrice", fp(o.und, mk.quote(o.und).price));
	}

	public Object QqGetAllQqChichangyinkuiList(P p) {
		noUser(p);
		List<Map<String, Object>> rows = new ArrayList<>();
		for (Map.Entry<String, Pos> e : account(String.valueOf(p.s("userId"))).options.entrySet())
			for (boolean side : new boolean[] { true, false })
				if ((side ? e.getValue().lq : e.getValue().sq) > 0)
					rows.add(optRow(mk.any(e.getKey()), e.getValue(), side));
		return list(rows);
	}

	public Object QqGetOneQqChichangyinkui(P p) {
		Sec o = mk.any(p.s("qqCode"));
		if (o == null || o.mkt != 4)
			return list(List.of());
		Map<String, Object> r = optRow(o, account(String.valueOf(p.s("userId"))).options.getOrDefault(o.code, new Pos()), p.i("type", 1) != 2);
		r.put("qqType", (o.call ? "C认购" : "P认沽"));
		return list(List.of(r));
	}

	public Object QqGetOneQqTradeList(P p) {
		List<Map<String, Object>> rows = new ArrayList<>();
		int side = p.i("type", 1);
		for (Trade t : trades)
			if (t.option && t.user.equals(p.s("userId")) && t.code.equals(p.s("qqCode")) && (t.type <= 2) == (side != 2))
				rows.add(0, tradeRow(t));
		return list(rows);
	}

	public Object QqGetOneQqChicang(P p) {
		Sec o = mk.any(p.s("code"));
		if (o == null || o.mkt != 4)
			return m("count", 0, "R1", List.of(), "xianjia", "0");
		User u = user(p.s("userId"));
		Account a = u == null ? new Account() : account(u.id);
		Pos x = a.options.getOrDefault(o.code, new Pos());
		Map<String, Object> r = list(List.of(optRow(o, x, true), optRow(o, x, false)));
		r.putAll(m("xyxj", u == null ? "" : f2(a.cash - a.margin()), "name", o.name, "month", o.expiry.getMonthValue() + "月", "xianjia",
				fp(o, mk.quote(o).price)));
		return r;
	}

	// ---- strategy orders (策略交易)

	Order order(String num) {
		for (Order o : orders)
			if (o.num.equals(num))
				return o;
		return null;
	}

	Object strategyTrade(P p, boolean option) {
		String num = p.s("celvOrderNum");
		int strategy = p.i("tradeType", 0);
		Order o = num == null || num.isEmpty() || num.equals("0") ? null : order(num);
		if (o == null && !(num == null || num.isEmpty() || num.equals("0")) || o != null && !o.user.equals(p.s("userId")))
			return ack(false, "订单不存在");
		if (o != null && o.closed)
			return ack(false, "订单已结束");
		if (strategy < 4 || strategy >= STRATEGIES.length)
			return ack(false, "策略类型不正确");
		Object t = option ? trade(p.s("userId"), p.s("qqCode"), p.s("PositionType"), p.s("TradingPrice"), p.s("TradingAmount"), p.s("AddDate"), true)
				: trade(p.s("userId"), p.s("code"), p.s("type"), p.s("tradingPrice"), p.s("tradingAmount"), p.s("addDate"), false);
		if (t instanceof String)
			return ack(false, (String) t);
		if (o == null) {
			o = new Order();
			o.num = Market.now().toLocalDate().toString().replace("-", "") + String.format("%04d", orders.size() + 1);
			o.user = p.s("userId");
			o.strategy = strategy;
			orders.add(o);
		}
		Trade tr = (Trade) t;
		tr.order = o.num;
		tr.step = o.step = p.i("tradeStep", o.step + 1);
		o.legs.add(tr);
		o.closed = "1".equals(p.s("isClose")) && o.step >= LAST_STEP[strategy]; // a closing leg before the last step keeps it pending
		return one(m("result", "True", "msg", "交易成功", "orderNum", o.num));
	}

	public Object AddCelveStockTrade(P p) {
		return strategyTrade(p, false);
	}

	public Object QqCelveBuyAndSale(P p) {
		return strategyTrade(p, true);
	}

	public Object GetStockTradeList(P p) {
		int closed = p.i("isClose", 0);
		List<Object[]> found = new ArrayList<>(); // {last trade id, row}
		for (Order o : orders)
			if (o.user.equals(p.s("userId")) && o.closed == (closed == 1)) {
				Trade t = o.legs.get(o.legs.size() - 1);
				Map<String, Object> r = tradeRow(t);
				found.add(new Object[] { t.id, m("stockName", r.get("name"), "stockCode", t.code, "addDate", t.date, "tradingPrice", r.get("tradingPrice"),
						"tradingAmount", r.get("tradingAmount"), "tradeType", r.get("positionType"), "tradeFrom", STRATEGIES[o.strategy], "type",
						String.valueOf(o.strategy), "tradeStep", o.step, "orderNum", o.num, "remark", "第" + o.step + "步") });
			}
		for (Trade t : trades)
			if (closed == 1 && t.order == null && !t.option && t.user.equals(p.s("userId"))) {
				Map<String, Object> r = tradeRow(t);
				found.add(new Object[] { t.id, m("stockName", r.get("name"), "stockCode", t.code, "addDate", t.date, "tradingPrice", r.get("tradingPrice"),
						"tradingAmount", r.get("tradingAmount"), "tradeType", r.get("positionType"), "tradeFrom", "模拟交易", "type",
						String.valueOf(mk.any(t.code).mkt), "tradeStep", 0, "orderNum", String.valueOf(t.id), "remark", "") });
			}
		found.sort((a, b) -> (Integer) b[0] - (Integer) a[0]);
		List<Object> rows = new ArrayList<>();
		for (Object[] f : found)
			rows.add(f[1]);
		return paged(rows, p);
	}

	/** Net shares of the order's first stock: {qty, buy cost - sell proceeds, financing interest}. */
	double[] net(Order o) {
		double q = 0, cost = 0, interest = 0;
		for (Trade t : o.legs)
			if (t.code.equals(o.legs.get(0).code)) {
				int sign = t.option ? (t.type == 1 || t.type == 4 ? 1 : -1) : (t.type == 1 || t.type == 3 || t.type == 6 ? 1 : -1);
				q += sign * t.qty;
				cost += sign * t.qty * t.price;
				if (!t.option && (t.type == 3 || t.type == 5)) {
					long days = 1;
					try {
						days = Math.max(1, java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.parse(t.date), Market.now().toLocalDate()));
					} catch (RuntimeException e) {
						// a date the app did not send as yyyy-MM-dd counts as one day
					}
					interest += t.qty * t.price * LENDING_RATE / 360 * days;
				}
			}
		return new double[] { q, cost, interest };
	}

	public Object TPlus0End(P p) {
		Order o = order(String.valueOf(p.s("orderNum")));
		if (o == null)
			return ack(false, "订单不存在");
		o.closed = true;
		Sec s = mk.any(o.legs.get(0).code);
		double[] n = net(o);
		return one(m("result", "True", "name", s.name, "code", s.code, "count", String.valueOf((long) n[0]), "tanbochengbeng",
				fp(s, n[0] == 0 ? 0 : n[1] / n[0]), "lixi", f2(n[2])));
	}

	public Object GouMaiFeiBiaodiGu(P p) {
		Order o = order(String.valueOf(p.s("orderNum")));
		List<Map<String, Object>> rows = new ArrayList<>();
		for (int i = 0; o != null && i < Math.min(2, o.legs.size()); i++)
			rows.add(tradeRow(o.legs.get(i)));
		return list(rows);
	}

	public Object ZhongCangGuPiaoQuxian1(P p) {
		User u = user(p.s("userId"));
		return one(m("result", u == null ? "0" : f2(account(u.id).sum(false, 0)), "msg", u == null ? "用户不存在" : ""));
	}

	public Object ZhongCangGuPiaoQuxian2(P p) {
		Sec s = mk.sec("510300");
		double amount = p.d("taoXianJinE"), pr = mk.quote(s).price;
		if (!(amount > 0))
			return list(List.of());
		return list(List.of(m("count", String.valueOf((long) Math.ceil(amount / pr / 100) * 100), "stockName", s.name, "stockId", s.code,
				"currentPrice", fp(s, pr))));
	}

	public Object ZhongCangGuPiaoQuxian3(P p) {
		Order o = order(String.valueOf(p.s("orderNum")));
		if (o == null)
			return list(List.of());
		Sec s = mk.any(o.legs.get(0).code);
		double q = Math.abs(net(o)[0]);
		return list(List.of(m("count", String.valueOf((long) (q == 0 ? o.legs.get(0).qty : q)), "stockName", s.name, "stockId", s.code,
				"currentPrice", fp(s, mk.quote(s).price))));
	}

	public Object ZhongCangGuPiaoQuxian4(P p) {
		Order o = order(String.valueOf(p.s("orderNum")));
		if (o == null || !o.user.equals(p.s("userId")))
			return ack(false, "订单不存在");
		Sec s = mk.any(o.legs.get(0).code);
		double pr = mk.quote(s).price, rq = 0, rz = 0, cash = 0, debt = 0;
		for (Trade t : o.legs) {
			rq += t.type == 5 && !t.option ? t.qty : t.type == 6 && !t.option ? -t.qty : 0;
			rz += t.type == 3 && !t.option ? t.qty : 0;
			debt += t.type == 3 && !t.option ? t.qty * t.price : t.type == 4 && !t.option ? -t.qty * t.price : 0;
			cash += !t.option && (t.type == 2 || t.type == 4 || t.type == 5) ? t.qty * t.price : 0;
		}
		double[] n = net(o);
		return one(m("result", "True", "rqmc", String.valueOf((long) rq), "rzmr", String.valueOf((long) rz), "name", s.name, "code", s.code,
				"currentPrice", fp(s, pr), "shizhi", f2(Math.max(0, n[0]) * pr), "fuzhai", f2(Math.max(0, debt) + rq * pr), "lixi", f2(n[2]),
				"taoxian", f2(cash)));
	}
}
