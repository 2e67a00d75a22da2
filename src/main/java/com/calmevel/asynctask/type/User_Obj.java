/*
 * Holds one record decoded from an interface response as a flat, serializable bag of values,
 * almost all Strings, with a getter and setter per field and no logic between them. User_ObjResult
 * can carry one instance as its R1. The only constructor fixes code, type, rzrq and ggqq; every
 * other String field starts null and the two int fields start at 0 until a setter runs. Setters
 * store what they receive unchanged, so nulls, empty strings or non-numeric text pass through, and
 * any parsing of prices or amounts is left to whoever reads the getter.
 */
package com.calmevel.asynctask.type;

import java.io.Serializable;

/**
 * 类型：接口返回数据类型
 */
public class User_Obj implements Serializable {

	/**
	 * Declared explicitly so that instances serialized earlier still deserialize after compatible
	 * changes such as added fields; without it Java computes a value from the class shape, and a
	 * field change would make old streams fail with InvalidClassException.
	 */
	private static final long serialVersionUID = -5264269104160290956L;
	private String isOnline;
	private String id;
	private String name;
	/**
	 * Distinct from chiCang declared further down: the two names differ only in letter case, have
	 * separate getters and setters, and setting one leaves the other unchanged, so a caller must
	 * use the accessor whose field the response actually filled.
	 */
	private String chicang;//,持仓
	private String currentPrice;
	private String price;
	private String stockId;
	private String stockCode;
	private String stockName;

	private String body;
	private String count;
	private String detailUrl;
	private String ggqqRelizhishu;
	private String head;
	private String headImg;
	private String imgUrl;
	private String rzrqRelizhishu;
	private String isRZRQ;
	private String zichan;
	private String kaiPan;
	private String shizhi;
	private String zhangDie;
	private String zhangFu;
	private String zhangSu;
	private String qqName;
	private String qqType;
	private String xianjin;//现金
	private String chiCang;//，持仓
	private String buyChicang;
	private String saleChicang;
	private String buyTanbochenbeng;

	private String xianjia;

	private String nickName;
	private String addDate;
	private String tradeType;
	private String positionType;
	private String tradingPrice;
	private String buyYinkui;
	private String buyOrSale;
	private String buyYinkuier;
	/**
	 * Spelled differently from tanbochengbeng below; each has its own accessor pair, and they
	 * never share a value.
	 */
	private String tanbochenbeng;

	private String phone;
	private String ggqq;
	private String rzrq;
	private String type;
	private String code;
	/**
	 * yinKui and yinKuier here are separate from the lower-case yinkui and yinkuier declared
	 * later; case matters in Java field and method names, so getYinKui and getYinkui read
	 * different storage.
	 */
	private String yinKui;
	private String yinKuier;
	/**
	 * Starts with capitals, so its accessors are getQQbaoZhengjin and setQQbaoZhengjin, and the
	 * setter's parameter name qQbaoZhengjin differs from the field, so no this prefix is needed.
	 */
	private String QQbaoZhengjin;
	private String taoxian;

	/**
	 * Kept apart from price, currentPrice, tradingPrice and xianjia; the class never copies or
	 * derives one of these from another, so each is only as current as the last setter call that
	 * wrote it.
	 */
	private String stockPrice;// 股票价格
	private String msg;
	private String result;
	private String remark;

	private String orderNum;
	private String gujiaTixing;
	private String tradeFrom;

	private String newRegistUser;

	private String pwd;

	private String riyinkui;
	private String fuzhai;
	private String rongquanfuzhai;//,融券负债
	private String rongzifuzhai;//,融资负债
	private String rongzi;//,融资
	private String rongziyinkui;//,融资盈亏

	private String tradingAmount;
	/**
	 * One of only two primitive fields; as an int it cannot be null and reads 0 until setTradeStep
	 * is called, so a stored 0 cannot be told apart from never set.
	 */
	private int tradeStep;

	private String rqmc;

	private String tanbochengbeng;
	private String lixi;

	private String rongquancount;
	private String rongquan;
	private String rongquanyinkui;
	private String saleTanbochenbeng;
	private String saleYinkui;
	private String saleYinkuier;
	private String rzmr;// 融资买入

	private String yinkuiPersent;// ,盈亏比列
	/**
	 * An int, unlike the String NUM in YingYeTing_Bin; it defaults to 0, as tradeStep does.
	 */
	private int NUM;

	/**
	 * Separate from shizhi above; getShiZhi and getShizhi return different fields.
	 */
	private String shiZhi;
	private String weichidanbaobi;
	/**
	 * Lower-case yinkui and yinkuier are independent of yinKui and yinKuier above, and also of
	 * buyYinkui, saleYinkui and rongquanyinkui; nothing in the class sums or links them.
	 */
	private String yinkui;
	private String yinkuier;

	private String qqCode;

	/**
	 * The only constructor, so every instance built in code must supply these four values in this
	 * order: code, type, rzrq, ggqq. All are Strings, so swapped arguments compile without
	 * complaint. Java deserialization does not need a no-arg constructor here, because the first
	 * non-serializable superclass, Object, provides one.
	 */
	public User_Obj(String code,String type,String rzrq,String ggqq){
		this.code = code;
		this.type = type;
		this.rzrq = rzrq;
		this.ggqq = ggqq;
	}

	/**
	 * Getters return the stored reference as is; a field never set yields null, except getNUM and
	 * getTradeStep, which yield 0.
	 */
	public String getAddDate() {
		return addDate;
	}

	public String getBody() {
		return body;
	}

	public String getBuyChicang() {
		return buyChicang;
	}

	public String getBuyOrSale() {
		return buyOrSale;
	}

	public String getBuyTanbochenbeng() {
		return buyTanbochenbeng;
	}

	public String getBuyYinkui() {
		return buyYinkui;
	}

	public String getBuyYinkuier() {
		return buyYinkuier;
	}

	/**
	 * Reads the mixed-case chiCang field; getChicang just below reads the separate chicang field.
	 */
	public String getChiCang() {
		return chiCang;
	}

	public String getChicang() {
		return chicang;
	}

	public String getCode() {
		return code;
	}

	public String getCount() {
		return count;
	}

	public String getCurrentPrice() {
		return currentPrice;
	}

	public String getDetailUrl() {
		return detailUrl;
	}

	public String getFuzhai() {
		return fuzhai;
	}

	public String getGgqq() {
		return ggqq;
	}

	public String getGgqqRelizhishu() {
		return ggqqRelizhishu;
	}

	public String getGujiaTixing() {
		return gujiaTixing;
	}

	public String getHead() {
		return head;
	}

	public String getHeadImg() {
		return headImg;
	}

	public String getId() {
		return id;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public String getIsOnline() {
		return isOnline;
	}

	public String getIsRZRQ() {
		return isRZRQ;
	}

	public String getKaiPan() {
		return kaiPan;
	}

	public String getLixi() {
		return lixi;
	}

	public String getMsg() {
		return msg;
	}

	public int getNUM() {
		return NUM;
	}

	public String getName() {
		return name;
	}

	public String getNewRegistUser() {
		return newRegistUser;
	}

	public String getNickName() {
		return nickName;
	}

	public String getOrderNum() {
		return orderNum;
	}

	public String getPhone() {
		return phone;
	}

	public String getPositionType() {
		return positionType;
	}

	public String getPrice() {
		return price;
	}

	public String getPwd() {
		return pwd;
	}

	public String getQQbaoZhengjin() {
		return QQbaoZhengjin;
	}

	public String getQqCode() {
		return qqCode;
	}

	public String getQqName() {
		return qqName;
	}

	public String getQqType() {
		return qqType;
	}

	public String getRemark() {
		return remark;
	}

	public String getResult() {
		return result;
	}

	public String getRiyinkui() {
		return riyinkui;
	}

	public String getRongquan() {
		return rongquan;
	}

	public String getRongquancount() {
		return rongquancount;
	}

	public String getRongquanfuzhai() {
		return rongquanfuzhai;
	}

	public String getRongquanyinkui() {
		return rongquanyinkui;
	}

	public String getRongzi() {
		return rongzi;
	}

	public String getRongzifuzhai() {
		return rongzifuzhai;
	}

	public String getRongziyinkui() {
		return rongziyinkui;
	}

	public String getRqmc() {
		return rqmc;
	}

	public String getRzmr() {
		return rzmr;
	}

	public String getRzrq() {
		return rzrq;
	}

	public String getRzrqRelizhishu() {
		return rzrqRelizhishu;
	}

	public String getSaleChicang() {
		return saleChicang;
	}

	public String getSaleTanbochenbeng() {
		return saleTanbochenbeng;
	}

	public String getSaleYinkui() {
		return saleYinkui;
	}

	public String getSaleYinkuier() {
		return saleYinkuier;
	}

	public String getShiZhi() {
		return shiZhi;
	}

	public String getShizhi() {
		return shizhi;
	}

	public String getStockCode() {
		return stockCode;
	}

	public String getStockId() {
		return stockId;
	}

	public String getStockName() {
		return stockName;
	}

	public String getStockPrice() {
		return stockPrice;
	}

	public String getTanbochenbeng() {
		return tanbochenbeng;
	}

	/**
	 * Returns tanbochengbeng, not tanbochenbeng, which getTanbochenbeng above returns.
	 */
	public String getTanbochengbeng() {
		return tanbochengbeng;
	}

	public String getTaoxian() {
		return taoxian;
	}

	public String getTradeFrom() {
		return tradeFrom;
	}

	public int getTradeStep() {
		return tradeStep;
	}

	public String getTradeType() {
		return tradeType;
	}

	public String getTradingAmount() {
		return tradingAmount;
	}

	public String getTradingPrice() {
		return tradingPrice;
	}

	public String getType() {
		return type;
	}

	public String getWeichidanbaobi() {
		return weichidanbaobi;
	}

	public String getXianjia() {
		return xianjia;
	}

	public String getXianjin() {
		return xianjin;
	}

	public String getYinKui() {
		return yinKui;
	}

	public String getYinKuier() {
		return yinKuier;
	}

	public String getYinkui() {
		return yinkui;
	}

	public String getYinkuiPersent() {
		return yinkuiPersent;
	}

	public String getYinkuier() {
		return yinkuier;
	}

	public String getZhangDie() {
		return zhangDie;
	}

	public String getZhangFu() {
		return zhangFu;
	}

	public String getZhangSu() {
		return zhangSu;
	}

	public String getZichan() {
		return zichan;
	}

	/**
	 * Setters from here down assign the argument directly, with no copy, trim or check, and are
	 * not synchronized, so an instance shared across threads needs outside coordination.
	 */
	public void setAddDate(String addDate) {
		this.addDate = addDate;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public void setBuyChicang(String buyChicang) {
		this.buyChicang = buyChicang;
	}

	public void setBuyOrSale(String buyOrSale) {
		this.buyOrSale = buyOrSale;
	}

	public void setBuyTanbochenbeng(String buyTanbochenbeng) {
		this.buyTanbochenbeng = buyTanbochenbeng;
	}

	public void setBuyYinkui(String buyYinkui) {
		this.buyYinkui = buyYinkui;
	}

	public void setBuyYinkuier(String buyYinkuier) {
		this.buyYinkuier = buyYinkuier;
	}

	public void setChiCang(String chiCang) {
		this.chiCang = chiCang;
	}

	public void setChicang(String chicang) {
		this.chicang = chicang;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public void setCurrentPrice(String currentPrice) {
		this.currentPrice = currentPrice;
	}

	public void setDetailUrl(String detailUrl) {
		this.detailUrl = detailUrl;
	}

	public void setFuzhai(String fuzhai) {
		this.fuzhai = fuzhai;
	}

	public void setGgqq(String ggqq) {
		this.ggqq = ggqq;
	}

	public void setGgqqRelizhishu(String ggqqRelizhishu) {
		this.ggqqRelizhishu = ggqqRelizhishu;
	}

	public void setGujiaTixing(String gujiaTixing) {
		this.gujiaTixing = gujiaTixing;
	}

	public void setHead(String head) {
		this.head = head;
	}

	/**
	 * Both this setter and setHeadimg below write the single headImg field, so whichever runs last
	 * wins; getHeadImg is the only reader.
	 */
	public void setHeadImg(String headImg) {
		this.headImg = headImg;
	}

	public void setHeadimg(String headImg) {
		this.headImg = headImg;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public void setIsOnline(String isOnline) {
		this.isOnline = isOnline;
	}

	public void setIsRZRQ(String isRZRQ) {
		this.isRZRQ = isRZRQ;
	}

	public void setKaiPan(String kaiPan) {
		this.kaiPan = kaiPan;
	}

	public void setLixi(String lixi) {
		this.lixi = lixi;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	/**
	 * The parameter is named num, so the bare NUM on the left refers to the field; no range check
	 * is made, and any int, including a negative one, is stored.
	 */
	public void setNUM(int num) {
		NUM = num;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNewRegistUser(String newRegistUser) {
		this.newRegistUser = newRegistUser;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setOrderNum(String orderNum) {
		this.orderNum = orderNum;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setPositionType(String positionType) {
		this.positionType = positionType;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setPwd(String pwd) {
		this.pwd = pwd;
	}

	public void setQQbaoZhengjin(String qQbaoZhengjin) {
		QQbaoZhengjin = qQbaoZhengjin;
	}

	public void setQqCode(String qqCode) {
		this.qqCode = qqCode;
	}

	public void setQqName(String qqName) {
		this.qqName = qqName;
	}

	public void setQqType(String qqType) {
		this.qqType = qqType;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public void setRiyinkui(String riyinkui) {
		this.riyinkui = riyinkui;
	}

	/**
	 * Parameter names here and in the next setters shorten rongquan to rongq, but each still
	 * writes the fully named field.
	 */
	public void setRongquan(String rongq) {
		this.rongquan = rongq;
	}

	public void setRongquancount(String rongquancount) {
		this.rongquancount = rongquancount;
	}

	public void setRongquanfuzhai(String rongqFuzhai) {
		this.rongquanfuzhai = rongqFuzhai;
	}

	public void setRongquanyinkui(String rongqYinkui) {
		this.rongquanyinkui = rongqYinkui;
	}

	public void setRongzi(String rongzi) {
		this.rongzi = rongzi;
	}

	public void setRongzifuzhai(String rongzifuzhai) {
		this.rongzifuzhai = rongzifuzhai;
	}

	public void setRongziyinkui(String rongziyinkui) {
		this.rongziyinkui = rongziyinkui;
	}

	public void setRqmc(String rqmc) {
		this.rqmc = rqmc;
	}

	public void setRzmr(String rzmr) {
		this.rzmr = rzmr;
	}

	public void setRzrq(String rzrq) {
		this.rzrq = rzrq;
	}

	public void setRzrqRelizhishu(String rzrqRelizhishu) {
		this.rzrqRelizhishu = rzrqRelizhishu;
	}

	public void setSaleChicang(String saleChicang) {
		this.saleChicang = saleChicang;
	}

	public void setSaleTanbochenbeng(String saleTanbochenbeng) {
		this.saleTanbochenbeng = saleTanbochenbeng;
	}

	public void setSaleYinkui(String saleYinkui) {
		this.saleYinkui = saleYinkui;
	}

	public void setSaleYinkuier(String saleYinkuier) {
		this.saleYinkuier = saleYinkuier;
	}

	public void setShiZhi(String shiZhi) {
		this.shiZhi = shiZhi;
	}

	public void setShizhi(String shizhi) {
		this.shizhi = shizhi;
	}

	public void setStockCode(String stockCode) {
		this.stockCode = stockCode;
	}

	public void setStockId(String stockId) {
		this.stockId = stockId;
	}

	public void setStockName(String stockName) {
		this.stockName = stockName;
	}

	public void setStockPrice(String stockPrice) {
		this.stockPrice = stockPrice;
	}

	public void setTanbochenbeng(String tanbochenbeng) {
		this.tanbochenbeng = tanbochenbeng;
	}

	public void setTanbochengbeng(String tanbochengbeng) {
		this.tanbochengbeng = tanbochengbeng;
	}

	public void setTaoxian(String taoxian) {
		this.taoxian = taoxian;
	}

	public void setTradeFrom(String tradeFrom) {
		this.tradeFrom = tradeFrom;
	}

	public void setTradeStep(int tradeStep) {
		this.tradeStep = tradeStep;
	}

	public void setTradeType(String tradeType) {
		this.tradeType = tradeType;
	}

	public void setTradingAmount(String tradingAmount) {
		this.tradingAmount = tradingAmount;
	}

	public void setTradingPrice(String tradingPrice) {
		this.tradingPrice = tradingPrice;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setWeichidanbaobi(String weichidanbaobi) {
		this.weichidanbaobi = weichidanbaobi;
	}

	public void setXianjia(String xianjia) {
		this.xianjia = xianjia;
	}

	public void setXianjin(String xianjin) {
		this.xianjin = xianjin;
	}

	public void setYinKui(String yinKui) {
		this.yinKui = yinKui;
	}

	public void setYinKuier(String yinKuier) {
		this.yinKuier = yinKuier;
	}

	public void setYinkui(String yinkui) {
		this.yinkui = yinkui;
	}

	public void setYinkuiPersent(String yinkuiPersent) {
		this.yinkuiPersent = yinkuiPersent;
	}

	public void setYinkuier(String yinkuier) {
		this.yinkuier = yinkuier;
	}

	public void setZhangDie(String zhangDie) {
		this.zhangDie = zhangDie;
	}

	public void setZhangFu(String zhangFu) {
		this.zhangFu = zhangFu;
	}

	public void setZhangSu(String zhangSu) {
		this.zhangSu = zhangSu;
	}

	public void setZichan(String zichan) {
		this.zichan = zichan;
	}
}
