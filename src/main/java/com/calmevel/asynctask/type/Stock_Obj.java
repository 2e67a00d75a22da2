/*
 * Holds one record of stock-related values as a mutable Serializable bean. Most values are kept as
 * text in String fields, with a handful of int and float fields, and each instance field is read
 * and written through a plain getter and setter that does no checking, conversion or derivation.
 * The three constructors fill code and type, and optionally name, id and stockPY. Every other
 * field starts at null, 0 or 0.0f until its setter runs, and calls can come in any order. A record
 * can nest further Stock_Obj items in qqList and hold one Stock_OJ in celve, so a serialized
 * instance carries both along with it.
 */
package com.calmevel.asynctask.type;

import java.io.Serializable;
import java.util.List;

/**
 * Default Java serialization writes every non-static, non-transient field, including qqList and
 * celve. Adding a field keeps older streams readable under the fixed serialVersionUID, but
 * renaming or retyping a field does not carry its old value over.
 */
public class Stock_Obj implements Serializable {
    /**
     * Kept constant so that streams written before a compatible change still deserialize; changing
     * it makes reading any earlier stream fail with InvalidClassException.
     */
    private static final long serialVersionUID = -7428464913509619292L;
    private String stockId;
    private String userId;
    private String infoDate;
    private String result;
    private String compareValue;
    private String compareType;
    private String yearMonth;
    private String price;
    private String todayOpen;
    private String addDate;
    /**
     * state is an int, so an object whose setState was never called reports 0, which cannot be
     * told apart from an explicit 0.
     */
    private int state;
    private String star;
    private String tingPan;//停牌
    private String fuZhai;//负债
    private String stockName;
    private String buyOrsale;//买进卖出
    private String volAmount;//金额
    private String pushTime;//时间

    private String meiGuShouYi;
    private String fengXianZhiShu;//风险指数


    private String buyjia;
    private String salejia;

    /**
     * These all-caps fields, like RZYE, DFRYScore, B and NUM further down, are assigned in their
     * setters without this. That works only because each parameter starts with a lower-case
     * letter, e.g. setZJE(String zJE). A parameter renamed to match its field would assign to
     * itself and leave the field unchanged.
     */
    private String ZJE;
    private String ZJEPer;
    private String DRRQ;
    private String DRRQPer;
    private String DRRZ;
    private String DRRZPer;

    private String RZYE;
    private String RQYE;
    private String RQCHL;
    private String RQMCL;
    private String RZRQReliZhiShu;
    private String GGQQReliZhiShu;
    private String yinhanbodonglv;
    private String anquanBianji;//安全边际
    private String liuDongXing;//流动性
    private String caiWuZhishu;
    private String isRZRQ;//是否可融资融券
    private String isGGQQ;
    private String DFRYScore;
    private String gaoGuanMaimai;
    private String RZMRE;
    private String RZCHE;
    private String ccl;
    private String xj;
    private String zl;
    private String jk;
    private String zj;
    private String zdf;
    /**
     * zje is a separate field from ZJE: Java names are case-sensitive, so getZje/setZje and
     * getZJE/setZJE never see each other's value.
     */
    private String zje;
    private String yestodayClose;

    private String code;
    private String name;
    private String stockPY;

    /**
     * id is set only by the five-argument constructor or by setId; objects built with the other
     * two constructors start with id 0.
     */
    private int id;

    /**
     * type is the one field that every constructor assigns.
     */
    private int type;

    /**
     * num (int) and NUM (String, further down) are unrelated fields: after setNum(3), getNUM()
     * still returns null.
     */
    private int num;//个数
    private int celveRZRQ;//融资融券
    private int celveGGQQ;
    private String codeZhangfu;
    /**
     * zhangDie and zhangdie, like zhangFu and zhangfu below, are four independent fields. A writer
     * and a reader must use the same capitalisation, or the reader gets null.
     */
    private String zhangDie;
    private String zhangdie;
    private String zhangFu; // 涨幅
    private String zhangfu;
    private String tianqi;
    private String zd;
    //用于行业
    private String leixing;
    private String industryZhangfu;
    private String industryName;
    /**
     * Bean introspection lower-cases a single-letter name, so getB/setB describe a property named
     * b while the field itself is B. Code that matches properties to fields by name treats them as
     * different.
     */
    private String B;
    private String xingquanjiage;// 行权价格
    private String NUM;
    private String mingcheng;
    private String yinLiNengLi;//盈利能力
    private String caiWuJianKang;//财务健康
    /**
     * closePrice is a float, unlike the String price fields, so an unset value reads 0.0f rather
     * than null and gives no sign that it was never filled.
     */
    private float closePrice;//收盘价
    private String xianjia;
    private String shiYinLv;//市盈率
    private String yeJiYugao;//业绩预告
    /**
     * anQuanBianJi is a different field from anquanBianji above; the two differ only in letter
     * case and hold separate values.
     */
    private String anQuanBianJi;//安全边际
    private String high;
    private String low;
    private String huoyuedu;// 活跃度
    private String betaXishu;//beta系数
    private String shiZhi;//市值
    private String zuojie;//昨结
    private String yunYinNengLi;
    private String fengxianDengji;
    private String xl;
    private String jinkai;

    private String value;
    private String value1;
    private String value2;

    private String qqType;
    /**
     * qqList holds further Stock_Obj instances, so records can nest. Serialization writes the
     * whole nested list, and a list that leads back to its owner is written as a back-reference
     * instead of looping.
     */
    private List<Stock_Obj> qqList;
    /**
     * Like closePrice, a float that reads 0.0f until setCurrentPrice is called.
     */
    private float currentPrice;//当前价格

    public String getXianjia() {
        return xianjia;
    }

    public void setXianjia(String xianjia) {
        this.xianjia = xianjia;
    }

    /**
     * Returns celve, which is declared further down; Java lets instance methods use fields
     * declared after them.
     */
    public Stock_OJ getCelve() {
        return celve;
    }

    /**
     * Sets only code, name and type. For example, new Stock_Obj(code, name, 1) leaves id at 0,
     * stockPY null and qqList null, so callers of getQqList() must handle null.
     */
    public Stock_Obj(String code, String name, int type) {
        this.code = code;
        this.name = name;
        this.type = type;
    }

    /**
     * When celve holds a non-null Stock_OJ, serializing this object also serializes that value,
     * which throws NotSerializableException unless Stock_OJ is Serializable.
     */
    public void setCelve(Stock_OJ celve) {
        this.celve = celve;
    }

    /**
     * Separate from celveRZRQ and celveGGQQ: those are ints and this is an object reference, so
     * setting one never changes the others.
     */
    private Stock_OJ celve;

    /**
     * The only constructor that sets id and stockPY; the explicit super() runs Object's
     * constructor, exactly as leaving it out would.
     */
    public Stock_Obj(int id, String code, String name, String stockPY,
                     int type) {
        super();
        this.id = id;
        this.code = code;
        this.name = name;
        this.stockPY = stockPY;
        this.type = type;
    }

    /**
     * Minimal constructor: name stays null, so code that displays getName() must handle objects
     * built this way.
     */
    public Stock_Obj(String code, int type) {
        this.code = code;
        this.type = type;
    }

    public String getXingquanjiage() {
        return xingquanjiage;
    }

    public void setXingquanjiage(String xingquanjiage) {
        this.xingquanjiage = xingquanjiage;
    }

    public String getCodeZhangfu() {
        return codeZhangfu;
    }

    public void setCodeZhangfu(String codeZhangfu) {
        this.codeZhangfu = codeZhangfu;
    }

    public String getZhangDie() {
        return zhangDie;
    }

    public void setZhangDie(String zhangDie) {
        this.zhangDie = zhangDie;
    }

    public String getZhangFu() {
        return zhangFu;
    }

    public void setZhangFu(String zhangFu) {
        this.zhangFu = zhangFu;
    }

    public String getZhangdie() {
        return zhangdie;
    }

    public void setZhangdie(String zhangdie) {
        this.zhangdie = zhangdie;
    }

    /**
     * Reads the lower-case zhangfu field; its setter appears further down, after getZd and setZd.
     */
    public String getZhangfu() {
        return zhangfu;
    }

    public String getZd() {
        return zd;
    }

    public void setZd(String zd) {
        this.zd = zd;
    }

    public void setZhangfu(String zhangfu) {
        this.zhangfu = zhangfu;
    }

    public String getTianqi() {
        return tianqi;
    }

    public void setTianqi(String tianqi) {
        this.tianqi = tianqi;
    }

    public String getCompareValue() {
        return compareValue;
    }

    public void setCompareValue(String compareValue) {
        this.compareValue = compareValue;
    }

    public String getCompareType() {
        return compareType;
    }

    public void setCompareType(String compareType) {
        this.compareType = compareType;
    }

    public String getIndustryName() {
        return industryName;
    }

    public void setIndustryName(String industryName) {
        this.industryName = industryName;
    }

    public String getIndustryZhangfu() {
        return industryZhangfu;
    }

    public void setIndustryZhangfu(String industryZhangfu) {
        this.industryZhangfu = industryZhangfu;
    }

    public String getLeixing() {
        return leixing;
    }

    public void setLeixing(String leixing) {
        this.leixing = leixing;
    }

    /**
     * zongliang is declared after this getter and setter; where a field sits inside the class does
     * not affect which field the accessors use.
     */
    public String getZongliang() {
        return zongliang;
    }

    public void setZongliang(String zongliang) {
        this.zongliang = zongliang;
    }

    public String getZuojie() {
        return zuojie;
    }

    public void setZuojie(String zuojie) {
        this.zuojie = zuojie;
    }

    private String zongliang;

    public String getHigh() {
        return high;
    }

    public void setHigh(String high) {
        this.high = high;
    }

    public String getLow() {
        return low;
    }

    public void setLow(String low) {
        this.low = low;
    }

    public String getJinkai() {
        return jinkai;
    }

    public void setJinkai(String jinkai) {
        this.jinkai = jinkai;
    }

    public String getXj() {
        return xj;
    }

    public void setXj(String xj) {
        this.xj = xj;
    }

    public String getZl() {
        return zl;
    }

    public void setZl(String zl) {
        this.zl = zl;
    }

    public String getJk() {
        return jk;
    }

    public void setJk(String jk) {
        this.jk = jk;
    }

    public String getZj() {
        return zj;
    }

    public void setZj(String zj) {
        this.zj = zj;
    }

    public String getZdf() {
        return zdf;
    }

    public void setZdf(String zdf) {
        this.zdf = zdf;
    }

    public String getZje() {
        return zje;
    }

    public void setZje(String zje) {
        this.zje = zje;
    }

    public String getYestodayClose() {
        return yestodayClose;
    }

    public void setYestodayClose(String yestodayClose) {
        this.yestodayClose = yestodayClose;
    }

    /**
     * zf and zg are declared after their accessors, the same as zongliang.
     */
    public String getZf() {
        return zf;
    }

    public void setZf(String zf) {
        this.zf = zf;
    }

    public String getZg() {
        return zg;
    }

    public void setZg(String zg) {
        this.zg = zg;
    }

    private String zf;
    private String zg;

    public String getDRRQPer() {
        return DRRQPer;
    }

    public void setDRRQPer(String dRRQPer) {
        DRRQPer = dRRQPer;
    }

    public String getDRRZ() {
        return DRRZ;
    }

    public void setQqType(String qqType) {
        this.qqType = qqType;
    }

    /**
     * Stores the caller's list reference as given, so later changes the caller makes to that list
     * show up in this object and in any later serialization.
     */
    public void setQqList(List<Stock_Obj> qqList) {
        this.qqList = qqList;
    }

    public void setDRRZ(String dRRZ) {
        DRRZ = dRRZ;
    }

    public String getDRRZPer() {
        return DRRZPer;
    }

    public void setDRRZPer(String dRRZPer) {
        DRRZPer = dRRZPer;
    }

    public float getCurrentPrice() {
        return currentPrice;
    }

    public void setCurrentPrice(float currentPrice) {
        this.currentPrice = currentPrice;
    }

    public String getDRRQ() {
        return DRRQ;
    }

    public void setDRRQ(String dRRQ) {
        DRRQ = dRRQ;
    }

    public String getB() {
        return B;
    }

    public void setB(String b) {
        B = b;
    }

    public float getClosePrice() {
        return closePrice;
    }

    public void setClosePrice(float closePrice) {
        this.closePrice = closePrice;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getCcl() {
        return ccl;
    }

    public void setCcl(String ccl) {
        this.ccl = ccl;
    }

    public String getNUM() {
        return NUM;
    }

    public void setNUM(String nUM) {
        NUM = nUM;
    }

    public String getShiYinLv() {
        return shiYinLv;
    }

    public void setShiYinLv(String shiYinLv) {
        this.shiYinLv = shiYinLv;
    }

    public String getAnQuanBianJi() {
        return anQuanBianJi;
    }

    public void setAnQuanBianJi(String anQuanBianJi) {
        this.anQuanBianJi = anQuanBianJi;
    }

    public String getYinhanbodonglv() {
        return yinhanbodonglv;
    }

    public void setYinhanbodonglv(String yinhanbodonglv) {
        this.yinhanbodonglv = yinhanbodonglv;
    }

    public String getGGQQReliZhiShu() {
        return GGQQReliZhiShu;
    }

    public void setGGQQReliZhiShu(String gGQQReliZhiShu) {
        GGQQReliZhiShu = gGQQReliZhiShu;
    }

    public String getRZRQReliZhiShu() {
        return RZRQReliZhiShu;
    }

    public void setRZRQReliZhiShu(String rZRQReliZhiShu) {
        RZRQReliZhiShu = rZRQReliZhiShu;
    }

    public String getRZMRE() {
        return RZMRE;
    }

    public void setRZMRE(String rZMRE) {
        RZMRE = rZMRE;
    }

    public String getStockName() {
        return stockName;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }

    public String getGaoGuanMaimai() {
        return gaoGuanMaimai;
    }

    public void setGaoGuanMaimai(String gaoGuanMaimai) {
        this.gaoGuanMaimai = gaoGuanMaimai;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public String getStar() {
        return star;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getCaiWuZhishu() {
        return caiWuZhishu;
    }

    public void setCaiWuZhishu(String caiWuZhishu) {
        this.caiWuZhishu = caiWuZhishu;
    }

    public String getLiuDongXing() {
        return liuDongXing;
    }

    public void setLiuDongXing(String liuDongXing) {
        this.liuDongXing = liuDongXing;
    }

    public String getAnquanBianji() {
        return anquanBianji;
    }

    public void setAnquanBianji(String anquanBianji) {
        this.anquanBianji = anquanBianji;
    }

    public String getFengXianZhiShu() {
        return fengXianZhiShu;
    }

    public void setFengXianZhiShu(String fengXianZhiShu) {
        this.fengXianZhiShu = fengXianZhiShu;
    }

    public String getAddDate() {
        return addDate;
    }

    public void setAddDate(String addDate) {
        this.addDate = addDate;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getBuyOrsale() {
        return buyOrsale;
    }

    public void setBuyOrsale(String buyOrsale) {
        this.buyOrsale = buyOrsale;
    }

    public String getVolAmount() {
        return volAmount;
    }

    public void setVolAmount(String volAmount) {
        this.volAmount = volAmount;
    }

    public String getPushTime() {
        return pushTime;
    }

    public void setPushTime(String pushTime) {
        this.pushTime = pushTime;
    }

    public String getTingPan() {
        return tingPan;
    }

    public void setTingPan(String tingPan) {
        this.tingPan = tingPan;
    }

    public String getFuZhai() {
        return fuZhai;
    }

    public void setFuZhai(String fuZhai) {
        this.fuZhai = fuZhai;
    }

    public String getInfoDate() {
        return infoDate;
    }

    public void setInfoDate(String infoDate) {
        this.infoDate = infoDate;
    }

    public String getDFRYScore() {
        return DFRYScore;
    }

    public void setDFRYScore(String dFRYScore) {
        DFRYScore = dFRYScore;
    }

    public String getYearMonth() {
        return yearMonth;
    }

    public void setYearMonth(String yearMonth) {
        this.yearMonth = yearMonth;
    }

    public String getCaiWuJianKang() {
        return caiWuJianKang;
    }

    public void setCaiWuJianKang(String caiWuJianKang) {
        this.caiWuJianKang = caiWuJianKang;
    }

    public String getZJE() {
        return ZJE;
    }

    public void setZJE(String zJE) {
        ZJE = zJE;
    }

    public String getIsRZRQ() {
        return isRZRQ;
    }

    public void setIsRZRQ(String isRZRQ) {
        this.isRZRQ = isRZRQ;
    }

    public String getIsGGQQ() {
        return isGGQQ;
    }

    public void setIsGGQQ(String isGGQQ) {
        this.isGGQQ = isGGQQ;
    }

    public String getTodayOpen() {
        return todayOpen;
    }

    public void setTodayOpen(String todayOpen) {
        this.todayOpen = todayOpen;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getZJEPer() {
        return ZJEPer;
    }

    public void setZJEPer(String zJEPer) {
        ZJEPer = zJEPer;
    }

    public String getRZYE() {
        return RZYE;
    }

    public void setRZYE(String rZYE) {
        RZYE = rZYE;
    }

    public String getRQYE() {
        return RQYE;
    }

    public void setRQYE(String rQYE) {
        RQYE = rQYE;
    }

    public String getRQCHL() {
        return RQCHL;
    }

    public void setRQCHL(String rQCHL) {
        RQCHL = rQCHL;
    }

    public String getRQMCL() {
        return RQMCL;
    }

    public void setRQMCL(String rQMCL) {
        RQMCL = rQMCL;
    }

    public String getStockId() {
        return stockId;
    }

    public void setStockId(String stockId) {
        this.stockId = stockId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getStockPY() {
        return stockPY;
    }

    public void setStockPY(String stockPY) {
        this.stockPY = stockPY;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * stockPrice and price are separate String fields; setting one leaves the other unchanged.
     */
    public String getStockPrice() {
        return stockPrice;
    }

    public void setStockPrice(String stockPrice) {
        this.stockPrice = stockPrice;
    }

    private String stockPrice;

    /**
     * userLoginId is separate from userId: each has its own getter and setter, and neither is
     * filled from the other.
     */
    public String getUserLoginId() {
        return userLoginId;
    }

    public void setUserLoginId(String userLoginId) {
        this.userLoginId = userLoginId;
    }

    private String userLoginId;

    public String getBetaXishu() {
        return betaXishu;
    }

    public void setBetaXishu(String betaXishu) {
        this.betaXishu = betaXishu;
    }

    public String getBuyjia() {
        return buyjia;
    }

    public void setBuyjia(String buyjia) {
        this.buyjia = buyjia;
    }

    public String getSalejia() {
        return salejia;
    }

    public void setSalejia(String salejia) {
        this.salejia = salejia;
    }

    /**
     * celveGGQQ and celveRZRQ are ints and read 0 when never set.
     */
    public int getCelveGGQQ() {
        return celveGGQQ;
    }

    public void setCelveGGQQ(int celveGGQQ) {
        this.celveGGQQ = celveGGQQ;
    }

    public int getCelveRZRQ() {
        return celveRZRQ;
    }

    public void setCelveRZRQ(int celveRZRQ) {
        this.celveRZRQ = celveRZRQ;
    }

    public String getFengxianDengji() {
        return fengxianDengji;
    }

    public void setFengxianDengji(String fengxianDengji) {
        this.fengxianDengji = fengxianDengji;
    }

    public String getHuoyuedu() {
        return huoyuedu;
    }

    public void setHuoyuedu(String huoyuedu) {
        this.huoyuedu = huoyuedu;
    }

    public String getMeiGuShouYi() {
        return meiGuShouYi;
    }

    public void setMeiGuShouYi(String meiGuShouYi) {
        this.meiGuShouYi = meiGuShouYi;
    }

    public String getMingcheng() {
        return mingcheng;
    }

    public void setMingcheng(String mingcheng) {
        this.mingcheng = mingcheng;
    }

    /**
     * Returns the stored reference, not a copy. It is null if setQqList was never called, and a
     * caller who modifies the returned list modifies this object's list.
     */
    public List<Stock_Obj> getQqList() {
        return qqList;
    }

    public String getQqType() {
        return qqType;
    }

    public String getRZCHE() {
        return RZCHE;
    }

    public void setRZCHE(String rZCHE) {
        RZCHE = rZCHE;
    }

    public String getShiZhi() {
        return shiZhi;
    }

    public void setShiZhi(String shiZhi) {
        this.shiZhi = shiZhi;
    }

    /**
     * value, value1 and value2 are plain Strings that all start null; nothing here sets one from
     * another.
     */
    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getValue1() {
        return value1;
    }

    public void setValue1(String value1) {
        this.value1 = value1;
    }

    public String getValue2() {
        return value2;
    }

    public void setValue2(String value2) {
        this.value2 = value2;
    }

    public String getXl() {
        return xl;
    }

    public void setXl(String xl) {
        this.xl = xl;
    }

    public String getYeJiYugao() {
        return yeJiYugao;
    }

    public void setYeJiYugao(String yeJiYugao) {
        this.yeJiYugao = yeJiYugao;
    }

    public String getYinLiNengLi() {
        return yinLiNengLi;
    }

    public void setYinLiNengLi(String yinLiNengLi) {
        this.yinLiNengLi = yinLiNengLi;
    }

    public String getYunYinNengLi() {
        return yunYinNengLi;
    }

    /**
     * As with every accessor here, the value is copied in and out unchanged, and none of them
     * parses or converts its String.
     */
    public void setYunYinNengLi(String yunYinNengLi) {
        this.yunYinNengLi = yunYinNengLi;
    }

}
