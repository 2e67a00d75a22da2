/*
 * Wraps the operations of one SOAP stock service behind Java methods. Each method returns a
 * Gson-mapped result object, or null on any failure. The constructor builds one shared SOAP header
 * with UserName and PassWord children, then probes the first endpoint and swaps the two endpoint
 * slots if the probe does not get HTTP 200. Every public method then replaces the shared rpc body,
 * adds named parameters, wraps it with getEnvelope and posts it to ENDPOINT_ARR[0] through
 * HttpTransportSE. It reads the property named after the operation plus Result, parses that text
 * as a JSON object and maps it with Gson. All calls block the calling thread, and failures only
 * print a stack trace, so callers must check every return for null.
 */
package com.calmevel.asynctask.api;

import com.calmevel.asynctask.type.Stock_ObjArrayAerfa;
import com.calmevel.asynctask.type.Stock_ObjArrayGongGao;
import com.calmevel.asynctask.type.Stock_ObjArrayResult;
import com.calmevel.asynctask.type.Stock_ObjResult;
import com.calmevel.asynctask.type.User_ObjGai;
import com.calmevel.util.Const;
import com.calmevel.util.L;
import com.google.gson.Gson;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.kxml2.kdom.Element;
import org.kxml2.kdom.Node;

/**
 * Nothing here is static, so each new instance builds its own header and repeats the endpoint
 * probe. Two instances can therefore end up with different endpoints in slot 0.
 */
public class ApiCaller_Stock {
	/**
	 * Serves three roles: the namespace of the header elements, the namespace of every body
	 * SoapObject, and the prefix of each SOAPAction. The SOAPAction is formed by plain
	 * concatenation with the operation name, so the trailing slash in this constant is the only
	 * separator between the two parts.
	 */
	private static final String NAMESPACE = "http://stockservice.example/";
	/**
	 * Slot 0 is the only endpoint any request uses. Slot 1 is read only by ConnectionURL, which
	 * exchanges the slots when slot 0 fails its probe. The array is probed once per instance, at
	 * construction, so a slot 0 that stops answering later is not swapped again.
	 */
	private String[] ENDPOINT_ARR = {Const.url("http://203.0.113.23/stockapp/stocks.asmx"), Const.url("http://203.0.113.23/stockapp/stocks.asmx")};

	/**
	 * Holds the request body of the operation in progress. Every public method assigns a new
	 * SoapObject here before adding parameters, so two overlapping calls on one instance would
	 * write into the same field.
	 */
	private SoapObject rpc;
	/**
	 * Built once by the constructor and handed by reference to every envelope as headerOut, so
	 * every request carries this same element. Changing it after construction changes all later
	 * requests.
	 */
	private Element[] header;

	/**
	 * Each constant is the exact operation name the service expects, and a method uses it three
	 * ways: as the body element name, as the SOAPAction suffix, and, with Result appended, as the
	 * response property to read. A misspelling here shows up only as a null return, because the
	 * failure is caught inside the method.
	 */
	private final String GETSTOCKDETAIL = "GetStockDetail";
	private final String GETHOTSTOCKS = "GetHotStocks";
	private final String GETSTOCKYESTODAYDATA = "GetStockYestodayData";
	private final String GETSTOCKTODAYDATA = "GetStockTodayData";
	private final String GETSTOCKREMIND = "GetStockRemind";
	private final String SETSTOCKREMINDSTATE = "SetStockRemindState";
	private final String UPDATESTOCKREMIND = "UpdateStockRemind";
	private final String ADDSTOCKREMIND = "AddStockRemind";
	private final String GETSTOCKSEARCH = "GetStockSearch";
	private final String GETHUZHI = "GetHuzhi";
	private final String GETHOTINDUSTRY = "GetHotIndustry";
	private final String RZRQDUOKONGBANKUAI = "RZRQDuokongBankuai";
	private final String RZRQGAOGUANMAIMAI = "RZRQGaoguanMaimai";
	private final String RZRQGETGAOGMAIMDETAILBYSTOCKID = "RZRQGetGaoGMaiMDetailByStockId";
	private final String RZRQZOUSHIPAIHANG = "RZRQZoushiPaihang";
	private final String GETHUANQIU = "GetHuanqiu";
	private final String USGETZHISHU = "USGetZhishu";
	private final String HKGETZHISHU = "HKGetZhishu";
	private final String HKGETHOTSTOCKS = "HKGetHotStocks";
	private final String USGETHOTSTOCKS = "USGetHotStocks";
	private final String RZRQTREND = "RZRQTrend";

	/**
	 * These operation names follow the same three uses. The mixed case of a few constant names,
	 * such as SETSTOCKREMINDStateALL or GetRZRQStockPY, has no effect, because only the string
	 * values reach the wire.
	 */
	private final String QQGETSTOCKRIGHTLIST = "QqGetStockRightList";
	private final String QQGETSTOCKRIGHTINFOBYSTOCKMONTHTYPE = "QqGetStockRightInfoByStockMonthType";
	private final String QQGETSTOCKRIGHTINFOBYSTOCKANDMONTH = "QqGetStockRightInfoByStockAndMonth";
	private final String QQGETSTOCKRIGHTINFOBYID = "QqGetStockRightInfoById";
	private final String QQGETGGQQHANGING = "QqGetGGQQHanging";
	private final String GETHOTSTOCKSBYINDUSTRYNAME = "GetHotStocksByIndustryName";
	private final String GETSTOCKPY = "GetStockPY";
	private final String GETHKSTOCKTODAYDATA = "GetHKStockTodayData";
	private final String GETHKSTOCKYESTODAYDATA = "GetHKStockYestodayData";
	private final String GETUSSTOCKTODAYDATA = "GetUSStockTodayData";
	private final String GETUSSTOCKYESTODAYDATA = "GetUSStockYestodayData";
	private final String GETCAIWUJIANKANGLIST = "GetCaiWuJianKangList";
	private final String GETANQUANBIANJIELIST = "GetAnQuanBianJieList";
	private final String GETFENGXIANZHISHULIST = "GetFengXianZhiShuList";    //风险指数
	private final String GETRZRQRELIZHISHULIST = "GetRZRQRelizhishuList";    //融资融券热力指数
	private final String GETSTOCKGONGGAOBYSTOCKID = "GetStockGongGaoByStockId";
	private final String GETGGQQZHENGGULIST = "GetGGQQZhengguList";
	private final String GETCOLDINDUSTRY = "GetColdIndustry";
	private final String GETAERFATOP10STOCK = "GetAerfaTop10Stock";
	private final String GETQQSTOCKTODAYDATA = "GetQQStockTodayData";
	private final String GETQQSTOCKYESTODAYDATA = "GetQQStockYestodayData";
	private final String GETQQDETAILBYQQCODE = "GetQQDetailByqqCode";
	private final String GETSTOCKSEARCH2 = "GetStockSearch2";
	private final String GETSTOCKSEARCH3 = "GetStockSearch3";
	private final String GETTUIJIANQQ = "GetTuijianQQ";
	private final String GETSTOCKDETAIL2 = "GetStockDetail2";
	private final String GETHKSTOCKVALUE = "GetHKStockValue";
	private final String GETHKSTOCKGONGGAOBYSTOCKID = "GetHKStockGongGaoByStockId";
	private final String GETHKSTOCKDETAIL = "GetHKStockDetail";
	private final String GETHKSTOCKGONGGAODETAILBYURL = "GetHKStockGongGaoDetailByUrl";
	private final String GETUSSTOCKDETAIL = "GetUSStockDetail";
	private final String GETUSSTOCKGONGGAOBYSTOCKID = "GetUSStockGongGaoByStockId";
	private final String GETUSSTOCKGONGGAODETAILBYURL = "GetUSStockGongGaoDetailByUrl";
	private final String RZRQJiSuanQiJinChangStep1 = "RZRQJiSuanQiJinChangStep1";
	private final String RZRQJiSuanQiJinChangStep2 = "RZRQJiSuanQiJinChangStep2";
	private final String RZRQJiSuanQiPingChang = "RZRQJiSuanQiPingChang";
	private final String SETSTOCKREMINDStateALL = "SetStockRemindStateAll";
	private final String SETSTOCKREMINDStateONE = "SetStockRemindStateOne";
	private final String GETHIGH52LIST = "GetHigh52List";
	private final String GETLOW52LIST = "GetLow52List";  //52周最低股票
	private final String GETSHIYINLVLIST = "GetShiYinLvList";  //市盈率
	private final String GETMEIGUSHOUYILIST = "GetMeiGuShouYiList";  //每股收益
	private final String GETSTOCKPY_ALL = "GetStockPY_All";        //全部拼音
	private final String GETLIUDONGXINGLIST = "GetLiuDongXingList";   //流动性
	private final String GETFUZHAILIST = "GetFuZhaiList";         //负债比率
	private final String GETYUNYINNENGLILIST = "GetYunYinNengLiList";   //运营能力
	private final String GETYINLINENGLILIST = "GetYinLiNengLiList";   //赢利能力
	private final String GetRZRQStockPY = "GetRZRQStockPY";           //融资拼音
	private final String GetGGQQStockPY = "GetGGQQStockPY";
	private final String GETRZRQHOTSTOCKSBYINDUSTRYNAME = "GetRZRQHotStocksByIndustryName"; //板块分类 -详情 (融资股票）

	public ApiCaller_Stock() {
		// The header is a single MySoapHeader element in NAMESPACE. UserName and PassWord
		// children, each holding a text node, are added in that order, and getEnvelope later
		// attaches the array unchanged.
		header = new Element[1];
		header[0] = new Element().createElement(NAMESPACE, "MySoapHeader");
		Element userNameElement = new Element().createElement(NAMESPACE, "UserName");
		userNameElement.addChild(Node.TEXT, "YOUR_USERNAME");
		header[0].addChild(Node.ELEMENT, userNameElement);
		Element passWordElement = new Element().createElement(NAMESPACE, "PassWord");
		passWordElement.addChild(Node.TEXT, "YOUR_PASSWORD");
		header[0].addChild(Node.ELEMENT, passWordElement);

		// The probe runs last and synchronously, so construction waits on a network round trip.
		// With the 60000 ms connect and read timeouts that ConnectionURL passes, it can take
		// roughly two minutes before the object is usable.
		ConnectionURL();
	}

    // Swap to the second endpoint when the first one does not answer with HTTP 200
    private void ConnectionURL() {
        // Only slot 0 is probed, and a single failure such as a 500 status or a timeout is enough
        // to swap. Slot 1 is never probed, so after a swap the calls go to slot 1 whether or not
        // it answers.
        if (!ServiceConnectionSE(ENDPOINT_ARR[0],60000)) {
            String strTemp;
            // Exchanges the two slots through a temporary so that neither value is lost. Later
            // calls then read the former slot 1 as ENDPOINT_ARR[0].
            strTemp = ENDPOINT_ARR[0];
            ENDPOINT_ARR[0] = ENDPOINT_ARR[1];
            ENDPOINT_ARR[1] = strTemp;
        }
    }

    /**
     * Returns true only when a request to baseUrl, using HttpURLConnection's default GET, answers
     * with status 200. Any other status, for example a 302 redirect or a 404, gives false. A
     * malformed URL returns false straight from its catch, and any other I/O failure falls through
     * to the final false.
     */
    private boolean ServiceConnectionSE(String baseUrl,int timeOutConnection) {

        URL url;
        try {
            url = new URL(baseUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            // The same value bounds both connecting and waiting for data, so the worst case is
            // roughly twice timeOutConnection. For example, 60000 gives about 120 seconds.
            connection.setConnectTimeout(timeOutConnection);
            connection.setReadTimeout(timeOutConnection);
            // getResponseCode is what actually sends the request and waits for the status line.
            // The connection is opened lazily, which is why both timeouts are set before this
            // line.
            int state = connection.getResponseCode();
            if (HttpURLConnection.HTTP_OK == state) {
                return true;
            }else {
                return false;
            }
        } catch (MalformedURLException e) {
            e.printStackTrace(); return false;
        }catch (IOException e) {
            // An IOException, which includes connect and read timeouts and refused connections, is
            // only printed. Control then reaches the last return false.
            e.printStackTrace();
        }
        return false;
    }

	/**
	 * Builds a fresh envelope for each request, holding the shared header and the given body. The
	 * header array is not copied, so all envelopes share one header element.
	 */
	private SoapSerializationEnvelope getEnvelope(SoapObject _rpc){
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope();
		envelope.headerOut = header;
		envelope.bodyOut = _rpc;
		// dotNet = true selects ksoap2's .NET-compatible encoding of the body elements. Every
		// request from this class is encoded that way, because every method goes through this
		// helper.
		envelope.dotNet = true;
		//为对象方法传递参数
        envelope.bodyOut = _rpc;
		// The envelope is returned unsent. The caller fills bodyIn by passing it to
		// HttpTransportSE.call and reads the response only from there.
		return envelope;
	}

	// AddStockRemind
	public Stock_ObjResult AddStockRemind(String userId, int type, String comparePrice, String stockId){
		// Sends userId, type, comparePrice and stockId as children of the AddStockRemind element,
		// in that order. type is the only int and goes out as a number. comparePrice stays a
		// string, so its formatting is whatever the caller passed.
		rpc = new SoapObject(NAMESPACE, ADDSTOCKREMIND);

		rpc.addProperty("userId", userId);
		rpc.addProperty("type", type);
		rpc.addProperty("comparePrice", comparePrice);
		rpc.addProperty("stockId", stockId);

		SoapSerializationEnvelope envelope = getEnvelope(rpc);
		// Each call builds a new transport bound to the current slot 0, so a swap made at
		// construction applies to every request. The second argument is the transport timeout in
		// milliseconds, 60000 here and in most methods.
		HttpTransportSE httpTransportSE = new HttpTransportSE(ENDPOINT_ARR[0], 60000);

		JSONObject jsonObject = null;
		Stock_ObjResult stock_ObjResult = null;
		try {
			// The SOAPAction is NAMESPACE followed directly by the operation name. The call fills
			// envelope.bodyIn with the parsed response body.
			httpTransportSE.call(NAMESPACE + ADDSTOCKREMIND, envelope);
			// The answer is expected as one primitive property named after the operation plus
			// Result, here AddStockRemindResult. If bodyIn is not a SoapObject, or that property
			// is not a SoapPrimitive, the cast throws ClassCastException and the method returns
			// null.
			SoapPrimitive soapPrimitive = (SoapPrimitive)( (SoapObject)envelope.bodyIn).getProperty(ADDSTOCKREMIND+"Result");
			// The primitive's text must be a JSON object. Text that is a JSON array, empty, or not
			// JSON at all makes the constructor throw JSONException, which the generic catch turns
			// into a null result.
			jsonObject = new JSONObject(soapPrimitive.toString());
			// Gson receives the re-serialized text of the JSONObject, so only input that already
			// passed the JSONObject parse reaches the mapping. Fields of Stock_ObjResult that are
			// absent from the JSON keep their default values.
			stock_ObjResult = new Gson().fromJson(jsonObject.toString(), Stock_ObjResult.class);
			// Logging happens only after the mapping succeeds, so a failed response never reaches
			// L. It appears only as a printed stack trace.
			L.i(ADDSTOCKREMIND+"Result", jsonObject.toString());

		} catch (ClassCastException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Null covers every failure along the chain: network error, an unexpected body type, a
		// wrong property type, bad JSON or a mapping error. Callers cannot tell these apart.
		return stock_ObjResult;
	}


	// GetAerfaTop10Stock
	public Stock_ObjArrayAerfa GetAerfaTop10Stock(){
		// Takes no parameters, so the body element is empty and the request differs from others
		// only in its operation name. The property read is GetAerfaTop10StockResult, and it is
		// mapped to Stock_ObjArrayAerfa rather than the generic array type.
		rpc = new SoapObject(NAMESPACE, GETAERFATOP10STOCK);

		SoapSerializationEnvelope envelope = getEnvelope(rpc);
		HttpTransportSE httpTransportSE = new HttpTransportSE(ENDPOINT_ARR[0], 60000);

		JSONObject jsonObject = null;
		Stock_ObjArrayAerfa stock_objArrayAerfa = null;
		try {
			httpTransportSE.call(NAMESPACE + GETAERFATOP10STOCK, envelope);
			SoapPrimitive soapPrimitive = (SoapPrimitive)( (SoapObject)envelope.bodyIn).getProperty(GETAERFATOP10STOCK+"Result");
			jsonObject = new JSONObject(soapPrimitive.toString());
			stock_objArrayAerfa = new Gson().fromJson(jsonObject.toString(), Stock_ObjArrayAerfa.class);
			L.i(GETAERFATOP10STOCK+"Result", jsonObject.toString());

		} catch (ClassCastException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return stock_objArrayAerfa;
	}

	// GetAnQuanBianJieList
	public Stock_ObjArrayResult GetAnQuanBianJieList(int PageSize, int PageIndex){
		// A paged list request: PageSize and PageIndex go out as two int properties in that order,
		// for example PageSize 20 with PageIndex 2. No range check is made, and whether pages
		// count from 0 or 1 is left entirely to the service.
		rpc = new SoapObject(NAMESPACE, GETANQUANBIANJIELIST);

		rpc.addProperty("PageSize", PageSize);
		rpc.addProperty("PageIndex", PageIndex);

		SoapSerializationEnvelope envelope = getEnvelope(rpc);
		HttpTransportSE httpTransportSE = new HttpTransportSE(ENDPOINT_ARR[0], 60000);

		JSONObject jsonObject = null;
		Stock_ObjArrayResult stock_ObjArrayResult = null;
		try {
			httpTransportSE.call(NAMESPACE + GETANQUANBIANJIELIST, envelope);
			SoapPrimitive soapPrimitive = (SoapPrimitive)( (SoapObject)envelope.bodyIn).getProperty(GETANQUANBIANJIELIST+"Result");
			jsonObject = new JSONObject(soapPrimitive.toString());
			stock_ObjArrayResult = new Gson().fromJson(jsonObject.toString(), Stock_ObjArrayResult.class);
			L.i(GETANQUANBIANJIELIST+"Result", jsonObject.toString());

		} catch (ClassCastException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return stock_ObjArrayResult;
	}

	// GetCaiWuJianKangList
	public Stock_ObjArrayResult GetCaiWuJianKangList(int PageSize, int PageIndex){
		// Same paged shape as GetAnQuanBianJieList and only the operation name differs. The
		// response key becomes GetCaiWuJianKangListResult, mapped to Stock_ObjArrayResult.
		rpc = new SoapObject(NAMESPACE, GETCAIWUJIANKANGLIST);

		rpc.addProperty("PageSize", PageSize);
		rpc.addProperty("PageIndex", PageIndex);

		SoapSerializationEnvelope envelope = getEnvelope(rpc);
		HttpTransportSE httpTransportSE = new HttpTransportSE(ENDPOINT_ARR[0], 60000);

		JSONObject jsonObject = null;
		Stock_ObjArrayResult stock_ObjArrayResult = null;
		try {
			httpTransportSE.call(NAMESPACE + GETCAIWUJIANKANGLIST, envelope);
			SoapPrimitive soapPrimitive = (SoapPrimitive)( (SoapObject)envelope.bodyIn).getProperty(GETCAIWUJIANKANGLIST+"Result");
			jsonObject = new JSONObject(soapPrimitive.toString());
			stock_ObjArrayResult = new Gson().fromJson(jsonObject.toString(), Stock_ObjArrayResult.class);
			L.i(GETCAIWUJIANKANGLIST+"Result", jsonObject.toString());

		} catch (ClassCastException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return stock_ObjArrayResult;
	}

	// GetColdIndustry
	public Stock_ObjArrayResult GetColdIndustry(){
		// A parameterless call mapped to Stock_ObjArrayResult. Any failure, including an empty or
		// non-object JSON reply, yields null rather than an empty result object.
		rpc = new SoapObject(NAMESPACE, GETCOLDINDUSTRY);

		SoapSerializationEnvelope envelope = getEnvelope(rpc);
		HttpTransportSE httpTransportSE = new HttpTransportSE(ENDPOINT_ARR[0], 60000);

		JSONObject jsonObject = null;
		Stock_ObjArrayResult stock_ObjArrayResult = null;
		try {
			httpTransportSE.call(NAMESPACE + GETCOLDINDUSTRY, envelope);
			SoapPrimitive soapPrimitive = (SoapPrimitive)( (SoapObject)envelope.bodyIn).getProperty(GETCOLDINDUSTRY+"Result");
			jsonObject = new JSONObject(soapPrimitive.toString());
			stock_ObjArrayResult = new Gson().fromJson(jsonObject.toString(), Stock_ObjArrayResult.class);
			L.i(GETCOLDINDUSTRY+"Result", jsonObject.toString());

		} catch (ClassCastException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return stock_ObjArrayResult;
	}

	// GetFengXianZhiShuList
	public Stock_ObjArrayResult GetFengXianZhiShuList(int PageSize, int PageIndex){
		// A paged call whose two ints pass through untouched. Zero or negative values reach the
		// service as they are, and whatever it answers is mapped the same way.
		rpc = new SoapObject(NAMESPACE, GETFENGXIANZHISHULIST);

		rpc.addProperty("PageSize", PageSize);
		rpc.addProperty("PageIndex", PageIndex);

		SoapSerializationEnvelope envelope = getEnvelope(rpc);
		HttpTransportSE httpTransportSE = new HttpTransportSE(ENDPOINT_ARR[0], 60000);

		JSONObject jsonObject = null;
		Stock_ObjArrayResult stock_ObjArrayResult = null;
		try {
			httpTransportSE.call(NAMESPACE + GETFENGXIANZHISHULIST, envelope);
			SoapPrimitive soapPrimitive = (SoapPrimitive)( (SoapObject)envelope.bodyIn).getProperty(GETFENGXIANZHISHULIST+"Result");
			jsonObject = new JSONObject(soapPrimitive.toString());
			stock_ObjArrayResult = new Gson().fromJson(jsonObject.toString(), Stock_ObjArrayResult.class);
			L.i(GETFENGXIANZHISHULIST+"Result", jsonObject.toString());

		} catch (ClassCastException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return stock_ObjArrayResult;
	}

	// GetFuZhaiList
	public Stock_ObjArrayResult GetFuZhaiList(int PageSize, int PageIndex){
		// Paged like the other list calls. Its result key is GetFuZhaiListResult, and a reply
		// whose text is a JSON array rather than an object ends as null.
		rpc = new SoapObject(NAMESPACE, GETFUZHAILIST);

		rpc.addProperty("PageSize", PageSize);
		rpc.addProperty("PageIndex", PageIndex);

		SoapSerializationEnvelope envelope = getEnvelope(rpc);
		HttpTransportSE httpTransportSE = new HttpTransportSE(ENDPOINT_ARR[0], 60000);

		JSONObject jsonObject = null;
		Stock_ObjArrayResult stock_ObjArrayResult = null;
		try {
			httpTransportSE.call(NAMESPACE + GETFUZHAILIST, envelope);
			SoapPrimitive soapPrimitive = (SoapPrimitive)( (SoapObject)envelope.bodyIn).getProperty(GETFUZHAILIST+"Result");
			jsonObject = new JSONObject(soapPrimitive.toString());
			stock_ObjArrayResult = new Gson().fromJson(jsonObject.toString(), Stock_ObjArrayResult.class);
			L.i(GETFUZHAILIST+"Result", jsonObject.toString());

		} catch (ClassCastException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return stock_ObjArrayResult;
	}

	// GetGGQQStockPY
	public Stock_ObjArrayResult GetGGQQStockPY(int count){
		// Sends a single int, count. Unlike most methods here, it checks the response body for
		// properties before reading the result.
		rpc = new SoapObject(NAMESPACE, GetGGQQStockPY);

		rpc.addProperty("count", count);

		SoapSerializationEnvelope envelope = getEnvelope(rpc);
		HttpTransportSE httpTransportSE = new HttpTransportSE(ENDPOINT_ARR[0], 60000);

		JSONObject jsonObject = null;
		Stock_ObjArrayResult stock_ObjArrayResult = null;
		try {
			httpTransportSE.call(NAMESPACE + GetGGQQStockPY, envelope);
			// A response body with no properties skips parsing and leaves the result null without
			// an exception. An empty answer and a failure therefore look the same to the caller.
			if(( (SoapObject)envelope.bodyIn).getPropertyCount() != 0){
				SoapPrimitive soapPrimitive = (SoapPrimitive)( (SoapObject)envelope.bodyIn).getProperty(GetGGQQStockPY+"Result");
				jsonObject = new JSONObject(soapPrimitive.toString());
				stock_ObjArrayResult = new Gson().fromJson(jsonObject.toString(), Stock_ObjArrayResult.class);
				L.i(GetGGQQStockPY+"Result", jsonObject.toString());
			}
		} catch (ClassCastException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
			// This reset matters only when the L.i call after the mapping throws. In that case the
			// already-mapped object is discarded here, whereas methods without the reset return
			// it.
			stock_ObjArrayResult = null;
		}
		return stock_ObjArrayResult;
	}

	// GetGGQQZhengguList
	public Stock_ObjArrayResult GetGGQQZhengguList(){
		// Parameterless. It reads GetGGQQZhengguListResult without the property-count guard used
		// by GetGGQQStockPY, so an empty response body is not short-circuited and goes through the
		// normal cast and lookup path.
		rpc = new SoapObject(NAMESPACE, GETGGQQZHENGGULIST);

		SoapSerializationEnvelope envelope = getEnvelope(rpc);
		HttpTransportSE httpTransportSE = new HttpTransportSE(ENDPOINT_ARR[0], 60000);

		JSONObject jsonObject = null;
		Stock_ObjArrayResult stock_ObjArrayResult = null;
		try {
			httpTransportSE.call(NAMESPACE + GETGGQQZHENGGULIST, envelope);
			SoapPrimitive soapPrimitive = (SoapPrimitive)( (SoapObject)envelope.bodyIn).getProperty(GETGGQQZHENGGULIST+"Result");
			jsonObject = new JSONObject(soapPrimitive.toString());
			stock_ObjArrayResult = new Gson().fromJson(jsonObject.toString(), Stock_ObjArrayResult.class);
			L.i(GETGGQQZHENGGULIST+"Result", jsonObject.toString());

		} catch (ClassCastException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return stock_ObjArrayResult;
	}

	// GetHKStockDetail
	public Stock_ObjResult GetHKStockDetail(String code){
		// A single-item lookup: the code string is sent exactly as given. The reply is mapped to
		// Stock_ObjResult, the single-object result type, rather than an array type.
		rpc = new SoapObject(NAMESPACE, GETHKSTOCKDETAIL);

		rpc.addProperty("code", code);

		SoapSerializationEnvelope envelope = getEnvelope(rpc);
		HttpTransportSE httpTransportSE = new HttpTransportSE(ENDPOINT_ARR[0], 60000);

		JSONObject jsonObject = null;
		Stock_ObjResult stock_ObjResult = null;
		try {
			httpTransportSE.call(NAMESPACE + GETHKSTOCKDETAIL, envelope);
			SoapPrimitive soapPrimitive = (SoapPrimitive)( (SoapObject)envelope.bodyIn).getProperty(GETHKSTOCKDETAIL+"Result");
			jsonObject = new JSONObject(soapPrimitive.toString());
			stock_ObjResult = new Gson().fromJson(jsonObject.toString(), Stock_ObjResult.class);
			L.i(GETHKSTOCKDETAIL+"Result", jsonObject.toString());

		} catch (ClassCastException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return stock_ObjResult;
	}

	// GetHKStockGongGaoByStockId
	public Stock_ObjArrayGongGao GetHKStockGongGaoByStockId(int PageSize, int PageIndex, String code){
		// A paged request with a code filter, sending properties in the order PageSize, PageIndex,
		// code. The reply is mapped to Stock_ObjArrayGongGao, so callers receive a different type
		// than from the other paged lists.
		rpc = new SoapObject(NAMESPACE, GETHKSTOCKGONGGAOBYSTOCKID);

		rpc.addProperty("PageSize", PageSize);
		rpc.addProperty("PageIndex", PageIndex);
		rpc.addProperty("code", code);

		SoapSerializationEnvelope envelope = getEnvelope(rpc);
		HttpTransportSE httpTransportSE = new HttpTransportSE(ENDPOINT_ARR[0], 60000);

		JSONObject jsonObject = null;
		Stock_ObjArrayGongGao stock_ObjArrayGongGao = null;
		try {
			httpTransportSE.call(NAMESPACE + GETHKSTOCKGONGGAOBYSTOCKID, envelope);
			SoapPrimitive soapPrimitive = (SoapPrimitive)( (SoapObject)envelope.bodyIn).getProperty(GETHKSTOCKGONGGAOBYSTOCKID+"Result");
			jsonObject = new JSONObject(soapPrimitive.toString());
			stock_ObjArrayGongGao = new Gson().fromJson(jsonObject.toString(), Stock_ObjArrayGongGao.class);
			L.i(GETHKSTOCKGONGGAOBYSTOCKID+"Result", jsonObject.toString());

		} catch (ClassCastException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return stock_ObjArrayGongGao;
	}

	// GetHKStockGongGaoDetailByUrl
	public Stock_ObjResult GetHKStockGongGaoDetailByUrl(String Url){
		// The Java parameter is Url, but the property written to the request is the lower-case
		// name url. That wire name is what must stay in step with the service if the parameter is
		// ever renamed.
		rpc = new SoapObject(NAMESPACE, GETHKSTOCKGONGGAODETAILBYURL);

		rpc.addProperty("url", Url);

		SoapSerializationEnvelope envelope = getEnvelope(rpc);
		HttpTransportSE httpTransportSE = new HttpTransportSE(ENDPOINT_ARR[0], 60000);

		JSONObject jsonObject = null;
		Stock_ObjResult stock_ObjResult = null;
		try {
			httpTransportSE.call(NAMESPACE + GETHKSTOCKGONGGAODETAILBYURL, envelope);
			SoapPrimitive soapPrimitive = (SoapPrimitive)( (SoapObject)envelope.bodyIn).getProperty(GETHKSTOCKGONGGAODETAILBYURL+"Result");
			jsonObject = new JSONObject(soapPrimitive.toString());
			stock_ObjResult = new Gson().fromJson(jsonObject.toString(), Stock_ObjResult.class);
			L.i(GETHKSTOCKGONGGAODETAILBYURL+"Result", jsonObject.toString());

		} catch (ClassCastException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return stock_ObjResult;
	}

	// GetHKStockTodayData
	public Stock_ObjArrayResult GetHKStockTodayData(String code){
		// Sends one code property and maps the reply to Stock_ObjArrayResult.
		// GetHKStockYestodayData sends the same single property to a different operation.
		rpc = new SoapObject(NAMESPACE, GETHKSTOCKTODAYDATA);

		rpc.addProperty("code", code);

		SoapSerializationEnvelope envelope = getEnvelope(rpc);
		HttpTransportSE httpTransportSE = new HttpTransportSE(ENDPOINT_ARR[0], 60000);

		JSONObject jsonObject = null;
		Stock_ObjArrayResult stock_ObjArrayResult = null;
		try {
			httpTransportSE.call(NAMESPACE + GETHKSTOCKTODAYDATA, envelope);
			SoapPrimitive soapPrimitive = (SoapPrimitive)( (SoapObject)envelope.bodyIn).getProperty(GETHKSTOCKTODAYDATA+"Result");
			jsonObject = new JSONObject(soapPrimitive.toString());
			stock_ObjArrayResult = new Gson().fromJson(jsonObject.toString(), Stock_ObjArrayResult.class);
			L.i(GETHKSTOCKTODAYDATA+"Result", jsonObject.toString());

		} catch (ClassCastException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return stock_ObjArrayResult;
	}

	// GetHKStockValue
	public Stock_ObjArrayResult GetHKStockValue(String code){
		// The same single-code request shape as the HK today-data call. The key read back is
		// GetHKStockValueResult, and an unknown code cannot be told apart from a network failure.
		rpc = new SoapObject(NAMESPACE, GETHKSTOCKVALUE);
		rpc.addProperty("code", code);

		SoapSerializationEnvelope envelope = getEnvelope(rpc);
		HttpTransportSE httpTransportSE = new HttpTransportSE(ENDPOINT_ARR[0], 60000);

		JSONObject jsonObject = null;
		Stock_ObjArrayResult stock_ObjArrayResult = null;
		try {
			httpTransportSE.call(NAMESPACE + GETHKSTOCKVALUE, envelope);
			SoapPrimitive soapPrimitive = (SoapPrimitive)( (SoapObject)envelope.bodyIn).getProperty(GETHKSTOCKVALUE+"Result");
			jsonObject = new JSONObject(soapPrimitive.toString());
			stock_ObjArrayResult = new Gson().fromJson(jsonObject.toString(), Stock_ObjArrayResult.class);
			L.i(GETHKSTOCKVALUE +"Result", jsonObject.toString());

		} catch (ClassCastException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return stock_ObjArrayResult;
	}

	// GetHKStockYestodayData
	public Stock_ObjArrayResult GetHKStockYestodayData(String code){
		// Counterpart of GetHKStockTodayData and differs only in the operation constant. A null
		// return is possible for the same reasons as in every other method.
		rpc = new SoapObject(NAMESPACE, GETHKSTOCKYESTODAYDATA);

		rpc.addProperty("code", code);

		SoapSerializationEnvelope envelope = getEnvelope(rpc);
		HttpTransportSE httpTransportSE = new HttpTransportSE(ENDPOINT_ARR[0], 60000);

		JSONObject jsonObject = null;
		Stock_ObjArrayResult stock_ObjArrayResult = null;
		try {
			httpTransportSE.call(NAMESPACE + GETHKSTOCKYESTODAYDATA, envelope);
			SoapPrimitive soapPrimitive = (SoapPrimitive)( (SoapObject)envelope.bodyIn).getProperty(GETHKSTOCKYESTODAYDATA+"Result");
			jsonObject = new JSONObject(soapPrimitive.toString());
			stock_ObjArrayResult = new Gson().fromJson(jsonObject.toString(), Stock_ObjArrayResult.class);
			L.i(GETHKSTOCKYESTODAYDATA +"Result", jsonObject.toString());

		} catch (ClassCastException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return stock_ObjArrayResult;
	}

	// GetHigh52List
	public Stock_ObjArrayResult GetHigh52List(int PageSize, int PageIndex){
		// Paged list. For example, PageSize 10 and PageIndex 1 produce a body with two int
		// children, and the reply is mapped to the generic array result type.
		rpc = new SoapObject(NAMESPACE, GETHIGH52LIST);

		rpc.addProperty("PageSize", PageSize);
		rpc.addProperty("PageIndex", PageIndex);

		SoapSerializationEnvelope envelope = getEnvelope(rpc);
		HttpTransportSE httpTransportSE = new HttpTransportSE(ENDPOINT_ARR[0], 60000);

		JSONObject jsonObject = null;
		Stock_ObjArrayResult stock_ObjArrayResult = null;
		try {
			httpTransportSE.call(NAMESPACE + GETHIGH52LIST, envelope);
			SoapPrimitive soapPrimitive = (SoapPrimitive)( (SoapObject)envelope.bodyIn).getProperty(GETHIGH52LIST+"Result");
			jsonObject = new JSONObject(soapPrimitive.toString());
			stock_ObjArrayResult = new Gson().fromJson(jsonObject.toString(), Stock_ObjArrayResult.class);
			L.i(GETHIGH52LIST+"Result", jsonObject.toString());

		} catch (ClassCastException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return stock_ObjArrayResult;
	}

	// GetHotIndustry
	public Stock_ObjArrayResult GetHotIndustry(){
		// A parameterless request with the same shape as GetColdIndustry. Both replies are mapped
		// to Stock_ObjArrayResult, and neither method checks whether the body has properties.
		rpc = new SoapObject(NAMESPACE, GETHOTINDUSTRY);

		SoapSerializationEnvelope envelope = getEnvelope(rpc);
		HttpTransportSE httpTransportSE = new HttpTransportSE(ENDPOINT_ARR[0], 60000);

		JSONObject jsonObject = null;
		Stock_ObjArrayResult stock_ObjArrayResult = null;
		try {
			httpTransportSE.call(NAMESPACE + GETHOTINDUSTRY, envelope);
			SoapPrimitive soapPrimitive = (SoapPrimitive)( (SoapObject)envelope.bodyIn).getProperty(GETHOTINDUSTRY+"Result");
			jsonObject = new JSONObject(soapPrimitive.toString());
			stock_ObjArrayResult = new Gson().fromJson(jsonObject.toString(), Stock_ObjArrayResult.class);
			L.i(GETHOTINDUSTRY+"Result", jsonObject.toString());

		} catch (ClassCastException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return stock_ObjArrayResult;
	}

	// GetHotStocks
	public Stock_ObjArrayResult GetHotStocks(int PageSize, int PageIndex, int trend){
		// A paged request with a third int, trend, appended after the paging values. The value is
		// passed through unchanged, so its meaning is defined only by the service.
		rpc = new SoapObject(NAMESPACE, GETHOTSTOCKS);

		rpc.addProperty("PageSize", PageSize);
		rpc.addProperty("PageIndex", PageIndex);
		rpc.addProperty("trend", trend);

		SoapSerializationEnvelope envelope = getEnvelope(rpc);
		HttpTransportSE httpTransportSE = new HttpTransportSE(ENDPOINT_ARR[0], 60000);

		JSONObject jsonObject = null;
		Stock_ObjArrayResult stock_ObjArrayResult = null;
		try {
			httpTransportSE.call(NAMESPACE + GETHOTSTOCKS, envelope);
			SoapPrimitive soapPrimitive = (SoapPrimitive)( (SoapObject)envelope.bodyIn).getProperty(GETHOTSTOCKS+"Result");
			jsonObject = new JSONObject(soapPrimitive.toString());
			stock_ObjArrayResult = new Gson().fromJson(jsonObject.toString(), Stock_ObjArrayResult.class);
			L.i(GETHOTSTOCKS+"Result", jsonObject.toString());

		} catch (ClassCastException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return stock_ObjArrayResult;
	}

	// GetHotStocksByIndustryName
	public Stock_ObjArrayResult GetHotStocksByIndustryName(int PageSize, int PageIndex, String industryName){
		// A paged request filtered by an industryName string placed after the paging values. The
		// name is handed to addProperty as is, with no trimming or null check in this method.
		rpc = new SoapObject(NAMESPACE, GETHOTSTOCKSBYINDUSTRYNAME);

		rpc.addProperty("PageSize", PageSize);
		rpc.addProperty("PageIndex", PageIndex);
		rpc.addProperty("industryName", industryName);

		SoapSerializationEnvelope envelope = getEnvelope(rpc);
		HttpTransportSE httpTransportSE = new HttpTransportSE(ENDPOINT_ARR[0], 60000);

		JSONObject jsonObject = null;
		Stock_ObjArrayResult stock_ObjArrayResult = null;
		try {
			httpTransportSE.call(NAMESPACE + GETHOTSTOCKSBYINDUSTRYNAME, envelope);
			SoapPrimitive soapPrimitive = (SoapPrimitive)( (SoapObject)envelope.bodyIn).getProperty(GETHOTSTOCKSBYINDUSTRYNAME+"Result");
			jsonObject = new JSONObject(soapPrimitive.toString());
			stock_ObjArrayResult = new Gson().fromJson(jsonObject.toString(), Stock_ObjArrayResult.class);
			L.i(GETHOTSTOCKSBYINDUSTRYNAME+"Result", jsonObject.toString());

		} catch (ClassCastException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return stock_ObjArrayResult;
	}

	// GetHuanqiu
	public Stock_ObjArrayResult GetHuanqiu(){
		// Parameterless; only the operation constant selects what the service returns. The result
		// key is GetHuanqiuResult.
		rpc = new SoapObject(NAMESPACE, GETHUANQIU);

		SoapSerializationEnvelope envelope = getEnvelope(rpc);
		HttpTransportSE httpTransportSE = new HttpTransportSE(ENDPOINT_ARR[0], 60000);

		JSONObject jsonObject = null;
		Stock_ObjArrayResult stock_ObjArrayResult = null;
		try {
			httpTransportSE.call(NAMESPACE + GETHUANQIU, envelope);
			SoapPrimitive soapPrimitive = (SoapPrimitive)( (SoapObject)envelope.bodyIn).getProperty(GETHUANQIU+"Result");
			jsonObject = new JSONObject(soapPrimitive.toString());
			stock_ObjArrayResult = new Gson().fromJson(jsonObject.toString(), Stock_ObjArrayResult.class);
			L.i(GETHUANQIU+"Result", jsonObject.toString());

		} catch (ClassCastException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return stock_ObjArrayResult;
	}

	// GetHuzhi
	public Stock_ObjArrayResult GetHuzhi(){
		// Parameterless with the same flow as GetHuanqiu. Only the operation name and therefore
		// the result key, GetHuzhiResult, differ.
		rpc = new SoapObject(NAMESPACE, GETHUZHI);

		SoapSerializationEnvelope envelope = getEnvelope(rpc);
		HttpTransportSE httpTransportSE = new HttpTransportSE(ENDPOINT_ARR[0], 60000);

		JSONObject jsonObject = null;
		Stock_ObjArrayResult stock_ObjArrayResult = null;
		try {
			httpTransportSE.call(NAMESPACE + GETHUZHI, envelope);
			SoapPrimitive soapPrimitive = (SoapPrimitive)( (SoapObject)envelope.bodyIn).getProperty(GETHUZHI+"Result");
			jsonObject = new JSONObject(soapPrimitive.toString());
			stock_ObjArrayResult = new Gson().fromJson(jsonObject.toString(), Stock_ObjArrayResult.class);
			L.i(GETHUZHI+"Result", jsonObject.toString());

		} catch (ClassCastException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return stock_ObjArrayResult;
	}

	// GetLiuDongXingList  流动性
	public Stock_ObjArrayResult GetLiuDongXingList(int PageSize, int PageIndex){
		// A paged list with the standard PageSize then PageIndex order. A reply that is not a JSON
		// object yields null, not an empty list.
		rpc = new SoapObject(NAMESPACE, GETLIUDONGXINGLIST);

		rpc.addProperty("PageSize", PageSize);
		rpc.addProperty("PageIndex", PageIndex);

		SoapSerializationEnvelope envelope = getEnvelope(rpc);
		HttpTransportSE httpTransportSE = new HttpTransportSE(ENDPOINT_ARR[0], 60000);

		JSONObject jsonObject = null;
		Stock_ObjArrayResult stock_ObjArrayResult = null;
		try {
			httpTransportSE.call(NAMESPACE + GETLIUDONGXINGLIST, envelope);
			SoapPrimitive soapPrimitive = (SoapPrimitive)( (SoapObject)envelope.bodyIn).getProperty(GETLIUDONGXINGLIST+"Result");
			jsonObject = new JSONObject(soapPrimitive.toString());
			stock_ObjArrayResult = new Gson().fromJson(jsonObject.toString(), Stock_ObjArrayResult.class);
			L.i(GETLIUDONGXINGLIST+"Result", jsonObject.toString());

		} catch (ClassCastException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return stock_ObjArrayResult;
	}

	// GetLow52List
	public Stock_ObjArrayResult GetLow52List(int PageSize, int PageIndex){
		// A paged list shaped exactly like GetHigh52List. The two differ only in the operation
		// constant and the result key read.
		rpc = new SoapObject(NAMESPACE, GETLOW52LIST);

		rpc.addProperty("PageSize", PageSize);
		rpc.addProperty("PageIndex", PageIndex);

		SoapSerializationEnvelope envelope = getEnvelope(rpc);
		HttpTransportSE httpTransportSE = new HttpTransportSE(ENDPOINT_ARR[0], 60000);

		JSONObject jsonObject = null;
		Stock_ObjArrayResult stock_ObjArrayResult = null;
		try {
			httpTransportSE.call(NAMESPACE + GETLOW52LIST, envelope);
			SoapPrimitive soapPrimitive = (SoapPrimitive)( (SoapObject)envelope.bodyIn).getProperty(GETLOW52LIST+"Result");
			jsonObject = new JSONObject(soapPrimitive.toString());
			stock_ObjArrayResult = new Gson().fromJson(jsonObject.toString(), Stock_ObjArrayResult.class);
			L.i(GETLOW52LIST +"Result", jsonObject.toString());

		} catch (ClassCastException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return stock_ObjArrayResult;
	}

	// GetMeiGuShouYiList            每股收益
	public Stock_ObjArrayResult GetMeiGuShouYiList(int PageSize, int PageIndex){
		// A paged list. Like every call here, it waits up to the 60000 ms transport timeout before
		// failing with null.
		rpc = new SoapObject(NAMESPACE, GETMEIGUSHOUYILIST);

		rpc.addProperty("PageSize", PageSize);
		rpc.addProperty("PageIndex", PageIndex);

		SoapSerializationEnvelope envelope = getEnvelope(rpc);
		HttpTransportSE httpTransportSE = new HttpTransportSE(ENDPOINT_ARR[0], 60000);

		JSONObject jsonObject = null;
		Stock_ObjArrayResult stock_ObjArrayResult = null;
		try {
			httpTransportSE.call(NAMESPACE + GETMEIGUSHOUYILIST, envelope);
			SoapPrimitive soapPrimitive = (SoapPrimitive)( (SoapObject)envelope.bodyIn).getProperty(GETMEIGUSHOUYILIST+"Result");
			jsonObject = new JSONObject(soapPrimitive.toString());
			stock_ObjArrayResult = new Gson().fromJson(jsonObject.toString(), Stock_ObjArrayResult.class);
			L.i(GETMEIGUSHOUYILIST+"Result", jsonObject.toString());

		} catch (ClassCastException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return stock_ObjArrayResult;
	}

	// GetQQDetailByqqCode
	public Stock_ObjArrayResult GetQQDetailByqqCode(String qqCode){
		// Sends the property name qqCode rather than code. The three qqCode-based methods share
		// that property name and differ only in the operation they call.
		rpc = new SoapObject(NAMESPACE, GETQQDETAILBYQQCODE);

		rpc.addProperty("qqCode", qqCode);

		SoapSerializationEnvelope envelope = getEnvelope(rpc);
		HttpTransportSE httpTransportSE = new HttpTransportSE(ENDPOINT_ARR[0], 60000);

		JSONObject jsonObject = null;
		Stock_ObjArrayResult stock_ObjArrayResult = null;
		try {
			httpTransportSE.call(NAMESPACE + GETQQDETAILBYQQCODE, envelope);
			SoapPrimitive soapPrimitive = (SoapPrimitive)( (SoapObject)envelope.bodyIn).getProperty(GETQQDETAILBYQQCODE+"Result");
			jsonObject = new JSONObject(soapPrimitive.toString());
			stock_ObjArrayResult = new Gson().fromJson(jsonObject.toString(), Stock_ObjArrayResult.class);
			L.i(GETQQDETAILBYQQCODE+"Result", jsonObject.toString());

		} catch (ClassCastException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return stock_ObjArrayResult;
	}

	// GetQQStockTodayData
	public Stock_ObjArrayResult GetQQStockTodayData(String qqCode){
		// Sends a single qqCode string. The reply is mapped to Stock_ObjArrayResult under the key
		// GetQQStockTodayDataResult.
		rpc = new SoapObject(NAMESPACE, GETQQSTOCKTODAYDATA);

		rpc.addProperty("qqCode", qqCode);

		SoapSerializationEnvelope envelope = getEnvelope(rpc);
		HttpTransportSE httpTransportSE = new HttpTransportSE(ENDPOINT_ARR[0], 60000);

		JSONObject jsonObject = null;
		Stock_ObjArrayResult stock_ObjArrayResult = null;
		try {
			httpTransportSE.call(NAMESPACE + GETQQSTOCKTODAYDATA, envelope);
			SoapPrimitive soapPrimitive = (SoapPrimitive)( (SoapObject)envelope.bodyIn).getProperty(GETQQSTOCKTODAYDATA+"Result");
			jsonObject = new JSONObject(soapPrimitive.toString());
			stock_ObjArrayResult = new Gson().fromJson(jsonObject.toString(), Stock_ObjArrayResult.class);
			L.i(GETQQSTOCKTODAYDATA+"Result", jsonObject.toString());

		} catch (ClassCastException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return stock_ObjArrayResult;
	}

	// GetQQStockYestodayData
	public Stock_ObjArrayResult GetQQStockYestodayData(String qqCode){
		// The same request as GetQQStockTodayData aimed at a different operation. Both return null
		// on any failure.
		rpc = new SoapObject(NAMESPACE, GETQQSTOCKYESTODAYDATA);

		rpc.addProperty("qqCode", qqCode);

		SoapSerializationEnvelope envelope = getEnvelope(rpc);
		HttpTransportSE httpTransportSE = new HttpTransportSE(ENDPOINT_ARR[0], 60000);

		JSONObject jsonObject = null;
		Stock_ObjArrayResult stock_ObjArrayResult = null;
		try {
			httpTransportSE.call(NAMESPACE + GETQQSTOCKYESTODAYDATA, envelope);
			SoapPrimitive soapPrimitive = (SoapPrimitive)( (SoapObject)envelope.bodyIn).getProperty(GETQQSTOCKYESTODAYDATA+"Result");
			jsonObject = new JSONObject(soapPrimitive.toString());
			stock_ObjArrayResult = new Gson().fromJson(jsonObject.toString(), Stock_ObjArrayResult.class);
			L.i(GETQQSTOCKYESTODAYDATA+"Result", jsonObject.toString());

		} catch (ClassCastException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return stock_ObjArrayResult;
	}

	// GetRZRQHotStocksByIndustryName        板块分类 -- 详情 （融资融券）
	public Stock_ObjArrayResult GetRZRQHotStocksByIndustryName (int PageSize, int PageIndex, String industryName){
		// Same parameters and property order as GetHotStocksByIndustryName, but a different
		// operation. The two are therefore not interchangeable even though their requests look
		// alike.
		rpc = new SoapObject(NAMESPACE, GETRZRQHOTSTOCKSBYINDUSTRYNAME);

		rpc.addProperty("PageSize", PageSize);
		rpc.addProperty("PageIndex", PageIndex);
		rpc.addProperty("industryName", industryName);

		SoapSerializationEnvelope envelope = getEnvelope(rpc);
		HttpTransportSE httpTransportSE = new HttpTransportSE(ENDPOINT_ARR[0], 60000);

		JSONObject jsonObject = null;
		Stock_ObjArrayResult stock_ObjArrayResult = null;
		try {
			httpTransportSE.call(NAMESPACE + GETRZRQHOTSTOCKSBYINDUSTRYNAME, envelope);
			SoapPrimitive soapPrimitive = (SoapPrimitive)( (SoapObject)envelope.bodyIn).getProperty(GETRZRQHOTSTOCKSBYINDUSTRYNAME+"Result");
			jsonObject = new JSONObject(soapPrimitive.toString());
			stock_ObjArrayResult = new Gson().fromJson(jsonObject.toString(), Stock_ObjArrayResult.class);
			L.i(GETRZRQHOTSTOCKSBYINDUSTRYNAME+"Result", jsonObject.toString());

		} catch (ClassCastException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return stock_ObjArrayResult;
	}

	// GetRZRQRelizhishuList
	public Stock_ObjArrayResult GetRZRQRelizhishuList(int PageSize, int PageIndex){
		// A paged list whose result is read from GetRZRQRelizhishuListResult.
		rpc = new SoapObject(NAMESPACE, GETRZRQRELIZHISHULIST);

		rpc.addProperty("PageSize", PageSize);
		rpc.addProperty("PageIndex", PageIndex);

		SoapSerializationEnvelope envelope = getEnvelope(rpc);
		HttpTransportSE httpTransportSE = new HttpTransportSE(ENDPOINT_ARR[0], 60000);

		JSONObject jsonObject = null;
		Stock_ObjArrayResult stock_ObjArrayResult = null;
		try {
			httpTransportSE.call(NAMESPACE + GETRZRQRELIZHISHULIST, envelope);
			SoapPrimitive soapPrimitive = (SoapPrimitive)( (SoapObject)envelope.bodyIn).getProperty(GETRZRQRELIZHISHULIST+"Result");
			jsonObject = new JSONObject(soapPrimitive.toString());
			stock_ObjArrayResult = new Gson().fromJson(jsonObject.toString(), Stock_ObjArrayResult.class);
			L.i(GETRZRQRELIZHISHULIST+"Result", jsonObject.toString());

		} catch (ClassCastException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return stock_ObjArrayResult;
	}

	// GetRZRQStockPY
	public Stock_ObjArrayResult GetRZRQStockPY(int count){
		// Sends one int, count, and guards the response body the same way GetGGQQStockPY does.
		rpc = new SoapObject(NAMESPACE, GetRZRQStockPY);

		rpc.addProperty("count", count);

		SoapSerializationEnvelope envelope = getEnvelope(rpc);
		HttpTransportSE httpTransportSE = new HttpTransportSE(ENDPOINT_ARR[0], 60000);

		JSONObject jsonObject = null;
		Stock_ObjArrayResult stock_ObjArrayResult = null;
		try {
			httpTransportSE.call(NAMESPACE + GetRZRQStockPY, envelope);
			// A body with zero properties returns null quietly. Only a body with at least one
			// property reaches the cast and the JSON parse.
			if(( (SoapObject)envelope.bodyIn).getPropertyCount() != 0){
				SoapPrimitive soapPrimitive = (SoapPrimitive)( (SoapObject)envelope.bodyIn).getProperty(GetRZRQStockPY+"Result");
				jsonObject = new JSONObject(soapPrimitive.toString());
				stock_ObjArrayResult = new Gson().fromJson(jsonObject.toString(), Stock_ObjArrayResult.class);
				L.i(GetRZRQStockPY+"Result", jsonObject.toString());
			}
		} catch (ClassCastException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
			stock_ObjArrayResult = null;
		}
		return stock_ObjArrayResult;
	}

	// GetShiYinLvList
	public Stock_ObjArrayResult GetShiYinLvList(int PageSize, int PageIndex){
		// A paged list following the standard request and parse path, keyed by
		// GetShiYinLvListResult.
		rpc = new SoapObject(NAMESPACE, GETSHIYINLVLIST);

		rpc.addProperty("PageSize", PageSize);
		rpc.addProperty("PageIndex", PageIndex);

		SoapSerializationEnvelope envelope = getEnvelope(rpc);
		HttpTransportSE httpTransportSE = new HttpTransportSE(ENDPOINT_ARR[0], 60000);

		JSONObject jsonObject = null;
		Stock_ObjArrayResult stock_ObjArrayResult = null;
		try {
			httpTransportSE.call(NAMESPACE + GETSHIYINLVLIST, envelope);
			SoapPrimitive soapPrimitive = (SoapPrimitive)( (SoapObject)envelope.bodyIn).getProperty(GETSHIYINLVLIST+"Result");
			jsonObject = new JSONObject(soapPrimitive.toString());
			stock_ObjArrayResult = new Gson().fromJson(jsonObject.toString(), Stock_ObjArrayResult.class);
			L.i(GETSHIYINLVLIST+"Result", jsonObject.toString());

		} catch (ClassCastException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return stock_ObjArrayResult;
	}

	// GetStockDetail
	public Stock_ObjResult GetStockDetail(String code){
		// A single-code lookup. The SOAPAction is NAMESPACE plus GetStockDetail, the key read is
		// GetStockDetailResult, and the reply maps to one Stock_ObjResult.
		rpc = new SoapObject(NAMESPACE, GETSTOCKDETAIL);

		rpc.addProperty("code", code);

		SoapSerializationEnvelope envelope = getEnvelope(rpc);
		HttpTransportSE httpTransportSE = new HttpTransportSE(ENDPOINT_ARR[0], 60000);

		JSONObject jsonObject = null;
		Stock_ObjResult stock_ObjResult = null;
		try {
			httpTransportSE.call(NAMESPACE + GETSTOCKDETAIL, envelope);
			SoapPrimitive soapPrimitive = (SoapPrimitive)( (SoapObject)envelope.bodyIn).getProperty(GETSTOCKDETAIL+"Result");
			jsonObject = new JSONObject(soapPrimitive.toString());
			stock_ObjResult = new Gson().fromJson(jsonObject.toString(), Stock_ObjResult.class);
			L.i(GETSTOCKDETAIL+"Result", jsonObject.toString());

		} catch (ClassCastException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return stock_ObjResult;
	}

	// GetStockDetail2
	public Stock_ObjResult GetStockDetail2(String code){
		// Identical in shape to GetStockDetail. Only the operation name differs, so the service
		// decides how the two answers differ.
		rpc = new SoapObject(NAMESPACE, GETSTOCKDETAIL2);

		rpc.addProperty("code", code);

		SoapSerializationEnvelope envelope = getEnvelope(rpc);
		HttpTransportSE httpTransportSE = new HttpTransportSE(ENDPOINT_ARR[0], 60000);

		JSONObject jsonObject = null;
		Stock_ObjResult stock_ObjResult = null;
		try {
			httpTransportSE.call(NAMESPACE + GETSTOCKDETAIL2, envelope);
			SoapPrimitive soapPrimitive = (SoapPrimitive)( (SoapObject)envelope.bodyIn).getProperty(GETSTOCKDETAIL2+"Result");
			jsonObject = new JSONObject(soapPrimitive.toString());
			stock_ObjResult = new Gson().fromJson(jsonObject.toString(), Stock_ObjResult.class);
			L.i(GETSTOCKDETAIL2+"Result", jsonObject.toString());

		} catch (ClassCastException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return stock_ObjResult;
	}

	// GetStockGongGaoByStockId
	public Stock_ObjArrayGongGao GetStockGongGaoByStockId(int PageSize, int PageIndex, String code){
		// A paged request with a code filter, mapped to Stock_ObjArrayGongGao. It has the same
		// property order as the HK and US variants.
		rpc = new SoapObject(NAMESPACE, GETSTOCKGONGGAOBYSTOCKID);

		rpc.addProperty("PageSize", PageSize);
		rpc.addProperty("PageIndex", PageIndex);
		rpc.addProperty("code", code);

		SoapSerializationEnvelope envelope = getEnvelope(rpc);
		HttpTransportSE httpTransportSE = new HttpTransportSE(ENDPOINT_ARR[0], 60000);

		JSONObject jsonObject = null;
		Stock_ObjArrayGongGao stock_ObjArrayGongGao = null;
		try {
			httpTransportSE.call(NAMESPACE + GETSTOCKGONGGAOBYSTOCKID, envelope);
			SoapPrimitive soapPrimitive = (SoapPrimitive)( (SoapObject)envelope.bodyIn).getProperty(GETSTOCKGONGGAOBYSTOCKID+"Result");
			jsonObject = new JSONObject(soapPrimitive.toString());
			stock_ObjArrayGongGao = new Gson().fromJson(jsonObject.toString(), Stock_ObjArrayGongGao.class);
			L.i(GETSTOCKGONGGAOBYSTOCKID+"Result", jsonObject.toString());

		} catch (ClassCastException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return stock_ObjArrayGongGao;
	}

	// GetStockPY
	public Stock_ObjArrayResult GetStockPY(int count){
		// Sends count without the property-count guard used by GetStockPY_All. An empty response
		// body therefore goes down the normal cast path.
		rpc = new SoapObject(NAMESPACE, GETSTOCKPY);

		rpc.addProperty("count", count);

		SoapSerializationEnvelope envelope = getEnvelope(rpc);
		HttpTransportSE httpTransportSE = new HttpTransportSE(ENDPOINT_ARR[0], 60000);

		JSONObject jsonObject = null;
		Stock_ObjArrayResult stock_ObjArrayResult = null;
		try {
			httpTransportSE.call(NAMESPACE + GETSTOCKPY, envelope);
			SoapPrimitive soapPrimitive = (SoapPrimitive)( (SoapObject)envelope.bodyIn).getProperty(GETSTOCKPY+"Result");
			jsonObject = new JSONObject(soapPrimitive.toString());
			stock_ObjArrayResult = new Gson().fromJson(jsonObject.toString(), Stock_ObjArrayResult.class);
			L.i(GETSTOCKPY+"Result", jsonObject.toString());

		} catch (ClassCastException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return stock_ObjArrayResult;
	}

	// GetStockPY_All
	public Stock_ObjArrayResult GetStockPY_All(int count){
		// Sends count and is the one call here with both the empty-body guard and a longer
		// timeout.
		rpc = new SoapObject(NAMESPACE, GETSTOCKPY_ALL);

		rpc.addProperty("count", count);

		SoapSerializationEnvelope envelope = getEnvelope(rpc);
		// 600000 ms is ten times the 60000 used elsewhere: ten minutes instead of one. A slow
		// reply to this call can block its thread that long.
		HttpTransportSE httpTransportSE = new HttpTransportSE(ENDPOINT_ARR[0], 600000);

		JSONObject jsonObject = null;
		Stock_ObjArrayResult stock_ObjArrayResult = null;
		try {
			httpTransportSE.call(NAMESPACE + GETSTOCKPY_ALL, envelope);
			// A body with no properties ends the call with a null result before any cast or parse
			// is attempted.
			if(( (SoapObject)envelope.bodyIn).getPropertyCount() != 0) {
				SoapPrimitive soapPrimitive = (SoapPrimitive)( (SoapObject)envelope.bodyIn).getProperty(GETSTOCKPY_ALL+"Result");
				jsonObject = new JSONObject(soapPrimitive.toString());
				stock_ObjArrayResult = new Gson().fromJson(jsonObject.toString(), Stock_ObjArrayResult.class);
				L.i(GETSTOCKPY_ALL+"Result", jsonObject.toString());
			}
		} catch (ClassCastException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
			// Clears the result when the L.i call after the mapping throws, so a logging failure
			// also yields null here.
			stock_ObjArrayResult = null;
		}
		return stock_ObjArrayResult;
	}

	// GetStockRemind
	public Stock_ObjArrayResult GetStockRemind(String userId, String stockId){
		// Sends userId then stockId, both as strings, and maps the reply to the array result type.
		rpc = new SoapObject(NAMESPACE, GETSTOCKREMIND);

		rpc.addProperty("userId", userId);
		rpc.addProperty("stockId", stockId);

		SoapSerializationEnvelope envelope = getEnvelope(rpc);
		HttpTransportSE httpTransportSE = new HttpTransportSE(ENDPOINT_ARR[0], 60000);

		JSONObject jsonObject = null;
		Stock_ObjArrayResult stock_ObjArrayResult = null;
		try {
			httpTransportSE.call(NAMESPACE + GETSTOCKREMIND, envelope);
			SoapPrimitive soapPrimitive = (SoapPrimitive)( (SoapObject)envelope.bodyIn).getProperty(GETSTOCKREMIND+"Result");
			jsonObject = new JSONObject(soapPrimitive.toString());
			stock_ObjArrayResult = new Gson().fromJson(jsonObject.toString(), Stock_ObjArrayResult.class);
			L.i(GETSTOCKREMIND+"Result", jsonObject.toString());

		} catch (ClassCastException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return stock_ObjArrayResult;
	}

	// GetStockSearch
	public Stock_ObjArrayResult GetStockSearch(int PageSize, int PageIndex, int stockType, int searchType){
		// Sends four ints: the paging pair followed by stockType and searchType. Their allowed
		// values are defined by the service, since they pass through unchanged.
		rpc = new SoapObject(NAMESPACE, GETSTOCKSEARCH);

		rpc.addProperty("PageSize", PageSize);
		rpc.addProperty("PageIndex", PageIndex);
		rpc.addProperty("stockType", stockType);
		rpc.addProperty("searchType", searchType);

		SoapSerializationEnvelope envelope = getEnvelope(rpc);
		HttpTransportSE httpTransportSE = new HttpTransportSE(ENDPOINT_ARR[0], 60000);

		JSONObject jsonObject = null;
		Stock_ObjArrayResult stock_ObjArrayResult = null;
		try {
			httpTransportSE.call(NAMESPACE + GETSTOCKSEARCH, envelope);
			SoapPrimitive soapPrimitive = (SoapPrimitive)( (SoapObject)envelope.bodyIn).getProperty(GETSTOCKSEARCH+"Result");
			jsonObject = new JSONObject(soapPrimitive.toString());
			stock_ObjArrayResult = new Gson().fromJson(jsonObject.toString(), Stock_ObjArrayResult.class);
			L.i(GETSTOCKSEARCH+"Result", jsonObject.toString());

		} catch (ClassCastException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return stock_ObjArrayResult;
	}

	// GetStockSearch2
	public Stock_ObjArrayResult GetStockSearch2(int PageSize, int PageIndex, int stockType,
                                                int searchType, int caiWuJiankang, int anQuanBianjie,
                                                int fengXianZhishu, int beta) {
        // Extends GetStockSearch: the first four properties are the same, followed by four more
        // ints. The property order matches the parameter order exactly.
        rpc = new SoapObject(NAMESPACE, GETSTOCKSEARCH2);

        rpc.addProperty("PageSize", PageSize);
        rpc.addProperty("PageIndex", PageIndex);
        rpc.addProperty("stockType", stockType);
        rpc.addProperty("searchType", searchType);
        rpc.addProperty("caiWuJiankang", caiWuJiankang);
        rpc.addProperty("anQuanBianjie", anQuanBianjie);
        rpc.addProperty("fengXianZhishu", fengXianZhishu);
        rpc.addProperty("beta", beta);

        SoapSerializationEnvelope envelope = getEnvelope(rpc);
        HttpTransportSE httpTransportSE = new HttpTransportSE(ENDPOINT_ARR[0], 60000);

        JSONObject jsonObject = null;
        Stock_ObjArrayResult stock_ObjArrayResult = null;
        try {
            httpTransportSE.call(NAMESPACE + GETSTOCKSEARCH2, envelope);
            SoapPrimitive soapPrimitive = (SoapPrimitive) ((SoapObject) envelope.bodyIn).getProperty(GETSTOCKSEARCH2 + "Result");
            jsonObject = new JSONObject(soapPrimitive.toString());
            stock_ObjArrayResult = new Gson().fromJson(jsonObject.toString(), Stock_ObjArrayResult.class);
            L.i(GETSTOCKSEARCH2 + "Result", jsonObject.toString());

        } catch (ClassCastException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return stock_ObjArrayResult;
    }

	// GetStockSearch3
	public Stock_ObjArrayResult GetStockSearch3(int PageSize, int PageIndex, int stockType,
                                                int searchType, int caiWuJiankang, int anQuanBianjie,
                                                int fengXianZhishu, int beta, int shizhi, int gaoguanmaimai, int yejiyugao) {
        // Extends GetStockSearch2 with three further ints after beta, giving eleven properties in
        // all. All eleven are always sent, so there is no way to omit one.
        rpc = new SoapObject(NAMESPACE, GETSTOCKSEARCH3);

        rpc.addProperty("PageSize", PageSize);
        rpc.addProperty("PageIndex", PageIndex);
        rpc.addProperty("stockType", stockType);
        rpc.addProperty("searchType", searchType);
        rpc.addProperty("caiWuJiankang", caiWuJiankang);
        rpc.addProperty("anQuanBianjie", anQuanBianjie);
        rpc.addProperty("fengXianZhishu", fengXianZhishu);
        rpc.addProperty("beta", beta);

        rpc.addProperty("shizhi", shizhi);
        rpc.addProperty("gaoguanmaimai", gaoguanmaimai);
        rpc.addProperty("yejiyugao", yejiyugao);

        SoapSerializationEnvelope envelope = getEnvelope(rpc);
        HttpTransportSE httpTransportSE = new HttpTransportSE(ENDPOINT_ARR[0], 60000);

        JSONObject jsonObject = null;
        Stock_ObjArrayResult stock_ObjArrayResult = null;
        try {
            httpTransportSE.call(NAMESPACE + GETSTOCKSEARCH3, envelope);
            SoapPrimitive soapPrimitive = (SoapPrimitive) ((SoapObject) envelope.bodyIn).getProperty(GETSTOCKSEARCH3 + "Result");
            jsonObject = new JSONObject(soapPrimitive.toString());
            stock_ObjArrayResult = new Gson().fromJson(jsonObject.toString(), Stock_ObjArrayResult.class);
            L.i(GETSTOCKSEARCH3 + "Result", jsonObject.toString());

        } catch (ClassCastException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return stock_ObjArrayResult;
    }

	// GetStockTodayData
	public Stock_ObjArrayResult GetStockTodayData(String code){
		// Sends one code string. The answer is read from GetStockTodayDataResult and mapped to
		// Stock_ObjArrayResult.
		rpc = new SoapObject(NAMESPACE, GETSTOCKTODAYDATA);

		rpc.addProperty("code", code);

		SoapSerializationEnvelope envelope = getEnvelope(rpc);
		HttpTransportSE httpTransportSE = new HttpTransportSE(ENDPOINT_ARR[0], 60000);

		JSONObject jsonObject = null;
		Stock_ObjArrayResult stock_ObjArrayResult = null;
		try {
			httpTransportSE.call(NAMESPACE + GETSTOCKTODAYDATA, envelope);
			SoapPrimitive soapPrimitive = (SoapPrimitive)( (SoapObject)envelope.bodyIn).getProperty(GETSTOCKTODAYDATA+"Result");
			jsonObject = new JSONObject(soapPrimitive.toString());
			stock_ObjArrayResult = new Gson().fromJson(jsonObject.toString(), Stock_ObjArrayResult.class);
			L.i(GETSTOCKTODAYDATA+"Result", jsonObject.toString());

		} catch (ClassCastException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return stock_ObjArrayResult;
	}

	// GetStockYestodayData
	public Stock_ObjArrayResult GetStockYestodayData(String code){
		// The same request as GetStockTodayData against the yesterday-data operation.
		rpc = new SoapObject(NAMESPACE, GETSTOCKYESTODAYDATA);

		rpc.addProperty("code", code);

		SoapSerializationEnvelope envelope = getEnvelope(rpc);
		HttpTransportSE httpTransportSE = new HttpTransportSE(ENDPOINT_ARR[0], 60000);

		JSONObject jsonObject = null;
		Stock_ObjArrayResult stock_ObjArrayResult = null;
		try {
			httpTransportSE.call(NAMESPACE + GETSTOCKYESTODAYDATA, envelope);
			SoapPrimitive soapPrimitive = (SoapPrimitive)( (SoapObject)envelope.bodyIn).getProperty(GETSTOCKYESTODAYDATA+"Result");
			jsonObject = new JSONObject(soapPrimitive.toString());
			stock_ObjArrayResult = new Gson().fromJson(jsonObject.toString(), Stock_ObjArrayResult.class);
			L.i(GETSTOCKYESTODAYDATA+"Result", jsonObject.toString());

		} catch (ClassCastException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return stock_ObjArrayResult;
	}

	// GetTuijianQQ
	public Stock_ObjArrayResult GetTuijianQQ(String code, String type){
		// Sends code and type, both as strings. Because type goes out as text here, a numeric
		// value must be formatted by the caller.
		rpc = new SoapObject(NAMESPACE, GETTUIJIANQQ);

		rpc.addProperty("code", code);
		rpc.addProperty("type", type);

		SoapSerializationEnvelope envelope = getEnvelope(rpc);
		HttpTransportSE httpTransportSE = new HttpTransportSE(ENDPOINT_ARR[0], 60000);

		JSONObject jsonObject = null;
		Stock_ObjArrayResult stock_ObjArrayResult = null;
		try {
			httpTransportSE.call(NAMESPACE + GETTUIJIANQQ, envelope);
			SoapPrimitive soapPrimitive = (SoapPrimitive)( (SoapObject)envelope.bodyIn).getProperty(GETTUIJIANQQ+"Result");
			jsonObject = new JSONObject(soapPrimitive.toString());
			stock_ObjArrayResult = new Gson().fromJson(jsonObject.toString(), Stock_ObjArrayResult.class);
			L.i(GETTUIJIANQQ+"Result", jsonObject.toString());

		} catch (ClassCastException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return stock_ObjArrayResult;
	}

	// GetUSStockDetail
	public Stock_ObjResult GetUSStockDetail(String code){
		// A single-code lookup mapped to one Stock_ObjResult, the US counterpart of
		// GetHKStockDetail.
		rpc = new SoapObject(NAMESPACE, GETUSSTOCKDETAIL);

		rpc.addProperty("code", code);

		SoapSerializationEnvelope envelope = getEnvelope(rpc);
		HttpTransportSE httpTransportSE = new HttpTransportSE(ENDPOINT_ARR[0], 60000);

		JSONObject jsonObject = null;
		Stock_ObjResult stock_ObjResult = null;
		try {
			httpTransportSE.call(NAMESPACE + GETUSSTOCKDETAIL, envelope);
			SoapPrimitive soapPrimitive = (SoapPrimitive)( (SoapObject)envelope.bodyIn).getProperty(GETUSSTOCKDETAIL+"Result");
			jsonObject = new JSONObject(soapPrimitive.toString());
			stock_ObjResult = new Gson().fromJson(jsonObject.toString(), Stock_ObjResult.class);
			L.i(GETUSSTOCKDETAIL+"Result", jsonObject.toString());

		} catch (ClassCastException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return stock_ObjResult;
	}

	// GetUSStockGongGaoByStockId
	public Stock_ObjArrayGongGao GetUSStockGongGaoByStockId(int PageSize, int PageIndex, String code){
		// A paged request with a code filter, mapped to Stock_ObjArrayGongGao like the other
		// announcement-list calls.
		rpc = new SoapObject(NAMESPACE, GETUSSTOCKGONGGAOBYSTOCKID);

		rpc.addProperty("PageSize", PageSize);
		rpc.addProperty("PageIndex", PageIndex);
		rpc.addProperty("code", code);

		SoapSerializationEnvelope envelope = getEnvelope(rpc);
		HttpTransportSE httpTransportSE = new HttpTransportSE(ENDPOINT_ARR[0], 60000);

		JSONObject jsonObject = null;
		Stock_ObjArrayGongGao stock_ObjArrayGongGao = null;
		try {
			httpTransportSE.call(NAMESPACE + GETUSSTOCKGONGGAOBYSTOCKID, envelope);
			SoapPrimitive soapPrimitive = (SoapPrimitive)( (SoapObject)envelope.bodyIn).getProperty(GETUSSTOCKGONGGAOBYSTOCKID+"Result");
			jsonObject = new JSONObject(soapPrimitive.toString());
			stock_ObjArrayGongGao = new Gson().fromJson(jsonObject.toString(), Stock_ObjArrayGongGao.class);
			L.i(GETUSSTOCKGONGGAOBYSTOCKID+"Result", jsonObject.toString());

		} catch (ClassCastException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return stock_ObjArrayGongGao;
	}

	// GetUSStockGongGaoDetailByUrl
	public Stock_ObjResult GetUSStockGongGaoDetailByUrl(String Url){
		// As in the HK variant, the wire property is the lower-case url even though the Java
		// parameter is Url.
		rpc = new SoapObject(NAMESPACE, GETUSSTOCKGONGGAODETAILBYURL);

		rpc.addProperty("url", Url);

		SoapSerializationEnvelope envelope = getEnvelope(rpc);
		HttpTransportSE httpTransportSE = new HttpTransportSE(ENDPOINT_ARR[0], 60000);

		JSONObject jsonObject = null;
		Stock_ObjResult stock_ObjResult = null;
		try {
			httpTransportSE.call(NAMESPACE + GETUSSTOCKGONGGAODETAILBYURL, envelope);
			SoapPrimitive soapPrimitive = (SoapPrimitive)( (SoapObject)envelope.bodyIn).getProperty(GETUSSTOCKGONGGAODETAILBYURL+"Result");
			jsonObject = new JSONObject(soapPrimitive.toString());
			stock_ObjResult = new Gson().fromJson(jsonObject.toString(), Stock_ObjResult.class);
			L.i(GETUSSTOCKGONGGAODETAILBYURL+"Result", jsonObject.toString());

		} catch (ClassCastException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return stock_ObjResult;
	}

	// GetUSStockTodayData
	public Stock_ObjArrayResult GetUSStockTodayData(String code){
		// Sends one code string. The reply key is GetUSStockTodayDataResult, and a failure returns
		// null.
		rpc = new SoapObject(NAMESPACE, GETUSSTOCKTODAYDATA);

		rpc.addProperty("code", code);

		SoapSerializationEnvelope envelope = getEnvelope(rpc);
		HttpTransportSE httpTransportSE = new HttpTransportSE(ENDPOINT_ARR[0], 60000);

		JSONObject jsonObject = null;
		Stock_ObjArrayResult stock_ObjArrayResult = null;
		try {
			httpTransportSE.call(NAMESPACE + GETUSSTOCKTODAYDATA, envelope);
			SoapPrimitive soapPrimitive = (SoapPrimitive)( (SoapObject)envelope.bodyIn).getProperty(GETUSSTOCKTODAYDATA+"Result");
			jsonObject = new JSONObject(soapPrimitive.toString());
			stock_ObjArrayResult = new Gson().fromJson(jsonObject.toString(), Stock_ObjArrayResult.class);
			L.i(GETUSSTOCKTODAYDATA+"Result", jsonObject.toString());

		} catch (ClassCastException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return stock_ObjArrayResult;
	}

	// GetUSStockYestodayData
	public Stock_ObjArrayResult GetUSStockYestodayData(String code){
		// The same single-code request as the US today-data call, aimed at the yesterday
		// operation.
		rpc = new SoapObject(NAMESPACE, GETUSSTOCKYESTODAYDATA);

		rpc.addProperty("code", code);

		SoapSerializationEnvelope envelope = getEnvelope(rpc);
		HttpTransportSE httpTransportSE = new HttpTransportSE(ENDPOINT_ARR[0], 60000);

		JSONObject jsonObject = null;
		Stock_ObjArrayResult stock_ObjArrayResult = null;
		try {
			httpTransportSE.call(NAMESPACE + GETUSSTOCKYESTODAYDATA, envelope);
			SoapPrimitive soapPrimitive = (SoapPrimitive)( (SoapObject)envelope.bodyIn).getProperty(GETUSSTOCKYESTODAYDATA+"Result");
			jsonObject = new JSONObject(soapPrimitive.toString());
			stock_ObjArrayResult = new Gson().fromJson(jsonObject.toString(), Stock_ObjArrayResult.class);
			L.i(GETUSSTOCKYESTODAYDATA+"Result", jsonObject.toString());

		} catch (ClassCastException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return stock_ObjArrayResult;
	}

	// GetYinLiNengLiList           赢利能力
	public Stock_ObjArrayResult GetYinLiNengLiList(int PageSize, int PageIndex){
		// A paged list using the standard two ints. The result is read from
		// GetYinLiNengLiListResult.
		rpc = new SoapObject(NAMESPACE, GETYINLINENGLILIST);

		rpc.addProperty("PageSize", PageSize);
		rpc.addProperty("PageIndex", PageIndex);

		SoapSerializationEnvelope envelope = getEnvelope(rpc);
		HttpTransportSE httpTransportSE = new HttpTransportSE(ENDPOINT_ARR[0], 60000);

		JSONObject jsonObject = null;
		Stock_ObjArrayResult stock_ObjArrayResult = null;
		try {
			httpTransportSE.call(NAMESPACE + GETYINLINENGLILIST, envelope);
			SoapPrimitive soapPrimitive = (SoapPrimitive)( (SoapObject)envelope.bodyIn).getProperty(GETYINLINENGLILIST+"Result");
			jsonObject = new JSONObject(soapPrimitive.toString());
			stock_ObjArrayResult = new Gson().fromJson(jsonObject.toString(), Stock_ObjArrayResult.class);
			L.i(GETYINLINENGLILIST+"Result", jsonObject.toString());

		} catch (ClassCastException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return stock_ObjArrayResult;
	}

	// GetYunYinNengLiList    运营能力
	public Stock_ObjArrayResult GetYunYinNengLiList(int PageSize, int PageIndex){
		// A paged list with the same flow as GetYinLiNengLiList and a different operation name.
		rpc = new SoapObject(NAMESPACE, GETYUNYINNENGLILIST);

		rpc.addProperty("PageSize", PageSize);
		rpc.addProperty("PageIndex", PageIndex);

		SoapSerializationEnvelope envelope = getEnvelope(rpc);
		HttpTransportSE httpTransportSE = new HttpTransportSE(ENDPOINT_ARR[0], 60000);

		JSONObject jsonObject = null;
		Stock_ObjArrayResult stock_ObjArrayResult = null;
		try {
			httpTransportSE.call(NAMESPACE + GETYUNYINNENGLILIST, envelope);
			SoapPrimitive soapPrimitive = (SoapPrimitive)( (SoapObject)envelope.bodyIn).getProperty(GETYUNYINNENGLILIST+"Result");
			jsonObject = new JSONObject(soapPrimitive.toString());
			stock_ObjArrayResult = new Gson().fromJson(jsonObject.toString(), Stock_ObjArrayResult.class);
			L.i(GETYUNYINNENGLILIST+"Result", jsonObject.toString());

		} catch (ClassCastException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return stock_ObjArrayResult;
	}

	// HKGetHotStocks
	public Stock_ObjArrayResult HKGetHotStocks(int PageSize, int PageIndex){
		// Sends only the paging pair, unlike GetHotStocks, which also sends trend. A trend value
		// cannot be passed to this operation.
		rpc = new SoapObject(NAMESPACE, HKGETHOTSTOCKS);

		rpc.addProperty("PageSize", PageSize);
		rpc.addProperty("PageIndex", PageIndex);

		SoapSerializationEnvelope envelope = getEnvelope(rpc);
		HttpTransportSE httpTransportSE = new HttpTransportSE(ENDPOINT_ARR[0], 60000);

		JSONObject jsonObject = null;
		Stock_ObjArrayResult stock_ObjArrayResult = null;
		try {
			httpTransportSE.call(NAMESPACE + HKGETHOTSTOCKS, envelope);
			SoapPrimitive soapPrimitive = (SoapPrimitive)( (SoapObject)envelope.bodyIn).getProperty(HKGETHOTSTOCKS+"Result");
			jsonObject = new JSONObject(soapPrimitive.toString());
			stock_ObjArrayResult = new Gson().fromJson(jsonObject.toString(), Stock_ObjArrayResult.class);
			L.i(HKGETHOTSTOCKS+"Result", jsonObject.toString());

		} catch (ClassCastException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return stock_ObjArrayResult;
	}

	// HKGetZhishu
	public Stock_ObjArrayResult HKGetZhishu(){
		// Parameterless. The reply is read from HKGetZhishuResult and mapped to the array result
		// type.
		rpc = new SoapObject(NAMESPACE, HKGETZHISHU);

		SoapSerializationEnvelope envelope = getEnvelope(rpc);
		HttpTransportSE httpTransportSE = new HttpTransportSE(ENDPOINT_ARR[0], 60000);

		JSONObject jsonObject = null;
		Stock_ObjArrayResult stock_ObjArrayResult = null;
		try {
			httpTransportSE.call(NAMESPACE + HKGETZHISHU, envelope);
			SoapPrimitive soapPrimitive = (SoapPrimitive)( (SoapObject)envelope.bodyIn).getProperty(HKGETZHISHU+"Result");
			jsonObject = new JSONObject(soapPrimitive.toString());
			stock_ObjArrayResult = new Gson().fromJson(jsonObject.toString(), Stock_ObjArrayResult.class);
			L.i(HKGETZHISHU+"Result", jsonObject.toString());

		} catch (ClassCastException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return stock_ObjArrayResult;
	}

	// QqGetGGQQHanging
	public Stock_ObjArrayResult QqGetGGQQHanging(int PageSize, int PageIndex){
		// A paged list using the standard PageSize then PageIndex order.
		rpc = new SoapObject(NAMESPACE, QQGETGGQQHANGING);

		rpc.addProperty("PageSize", PageSize);
		rpc.addProperty("PageIndex", PageIndex);

		SoapSerializationEnvelope envelope = getEnvelope(rpc);
		HttpTransportSE httpTransportSE = new HttpTransportSE(ENDPOINT_ARR[0], 60000);

		JSONObject jsonObject = null;
		Stock_ObjArrayResult stock_ObjArrayResult = null;
		try {
			httpTransportSE.call(NAMESPACE + QQGETGGQQHANGING, envelope);
			SoapPrimitive soapPrimitive = (SoapPrimitive)( (SoapObject)envelope.bodyIn).getProperty(QQGETGGQQHANGING+"Result");
			jsonObject = new JSONObject(soapPrimitive.toString());
			stock_ObjArrayResult = new Gson().fromJson(jsonObject.toString(), Stock_ObjArrayResult.class);
			L.i(QQGETGGQQHANGING+"Result", jsonObject.toString());

		} catch (ClassCastException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return stock_ObjArrayResult;
	}

	// QqGetStockRightInfoById
	public Stock_ObjArrayResult QqGetStockRightInfoById(String stockRightId){
		// Sends stockRightId as a string, so an id held as a number must be converted by the
		// caller.
		rpc = new SoapObject(NAMESPACE, QQGETSTOCKRIGHTINFOBYID);

		rpc.addProperty("stockRightId", stockRightId);

		SoapSerializationEnvelope envelope = getEnvelope(rpc);
		HttpTransportSE httpTransportSE = new HttpTransportSE(ENDPOINT_ARR[0], 60000);

		JSONObject jsonObject = null;
		Stock_ObjArrayResult stock_ObjArrayResult = null;
		try {
			httpTransportSE.call(NAMESPACE + QQGETSTOCKRIGHTINFOBYID, envelope);
			SoapPrimitive soapPrimitive = (SoapPrimitive)( (SoapObject)envelope.bodyIn).getProperty(QQGETSTOCKRIGHTINFOBYID+"Result");
			jsonObject = new JSONObject(soapPrimitive.toString());
			stock_ObjArrayResult = new Gson().fromJson(jsonObject.toString(), Stock_ObjArrayResult.class);
			L.i(QQGETSTOCKRIGHTINFOBYID+"Result", jsonObject.toString());

		} catch (ClassCastException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return stock_ObjArrayResult;
	}

	// QqGetStockRightInfoByStockAndMonth
	public Stock_ObjArrayResult QqGetStockRightInfoByStockAndMonth(String stockId, String month){
		// Sends stockId then month, both as strings. The month format is whatever the caller
		// passes, because nothing here formats dates.
		rpc = new SoapObject(NAMESPACE, QQGETSTOCKRIGHTINFOBYSTOCKANDMONTH);

		rpc.addProperty("stockId", stockId);
		rpc.addProperty("month", month);

		SoapSerializationEnvelope envelope = getEnvelope(rpc);
		HttpTransportSE httpTransportSE = new HttpTransportSE(ENDPOINT_ARR[0], 60000);

		JSONObject jsonObject = null;
		Stock_ObjArrayResult stock_ObjArrayResult = null;
		try {
			httpTransportSE.call(NAMESPACE + QQGETSTOCKRIGHTINFOBYSTOCKANDMONTH, envelope);
			SoapPrimitive soapPrimitive = (SoapPrimitive)( (SoapObject)envelope.bodyIn).getProperty(QQGETSTOCKRIGHTINFOBYSTOCKANDMONTH+"Result");
			jsonObject = new JSONObject(soapPrimitive.toString());
			stock_ObjArrayResult = new Gson().fromJson(jsonObject.toString(), Stock_ObjArrayResult.class);
			L.i(QQGETSTOCKRIGHTINFOBYSTOCKANDMONTH+"Result", jsonObject.toString());

		} catch (ClassCastException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return stock_ObjArrayResult;
	}

	// QqGetStockRightInfoByStockMonthType
	public Stock_ObjArrayResult QqGetStockRightInfoByStockMonthType(String stockId, String month, String type){
		// Extends QqGetStockRightInfoByStockAndMonth with a third string, type, appended last.
		rpc = new SoapObject(NAMESPACE, QQGETSTOCKRIGHTINFOBYSTOCKMONTHTYPE);

		rpc.addProperty("stockId", stockId);
		rpc.addProperty("month", month);
		rpc.addProperty("type", type);

		SoapSerializationEnvelope envelope = getEnvelope(rpc);
		HttpTransportSE httpTransportSE = new HttpTransportSE(ENDPOINT_ARR[0], 60000);

		JSONObject jsonObject = null;
		Stock_ObjArrayResult stock_ObjArrayResult = null;
		try {
			httpTransportSE.call(NAMESPACE + QQGETSTOCKRIGHTINFOBYSTOCKMONTHTYPE, envelope);
			SoapPrimitive soapPrimitive = (SoapPrimitive)( (SoapObject)envelope.bodyIn).getProperty(QQGETSTOCKRIGHTINFOBYSTOCKMONTHTYPE+"Result");
			jsonObject = new JSONObject(soapPrimitive.toString());
			stock_ObjArrayResult = new Gson().fromJson(jsonObject.toString(), Stock_ObjArrayResult.class);
			L.i(QQGETSTOCKRIGHTINFOBYSTOCKMONTHTYPE+"Result", jsonObject.toString());

		} catch (ClassCastException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return stock_ObjArrayResult;
	}

	// QqGetStockRightList
	public Stock_ObjArrayResult QqGetStockRightList(int PageSize, int PageIndex, String type, String code){
		// The paging ints come first, then type and code, in the reverse of the order used by
		// GetTuijianQQ. The property order is fixed by the addProperty calls, not by the parameter
		// list.
		rpc = new SoapObject(NAMESPACE, QQGETSTOCKRIGHTLIST);

		rpc.addProperty("PageSize", PageSize);
		rpc.addProperty("PageIndex", PageIndex);
		rpc.addProperty("type", type);
		rpc.addProperty("code", code);

		SoapSerializationEnvelope envelope = getEnvelope(rpc);
		HttpTransportSE httpTransportSE = new HttpTransportSE(ENDPOINT_ARR[0], 60000);

		JSONObject jsonObject = null;
		Stock_ObjArrayResult stock_ObjArrayResult = null;
		try {
			httpTransportSE.call(NAMESPACE + QQGETSTOCKRIGHTLIST, envelope);
			SoapPrimitive soapPrimitive = (SoapPrimitive)( (SoapObject)envelope.bodyIn).getProperty(QQGETSTOCKRIGHTLIST+"Result");
			jsonObject = new JSONObject(soapPrimitive.toString());
			stock_ObjArrayResult = new Gson().fromJson(jsonObject.toString(), Stock_ObjArrayResult.class);
			L.i(QQGETSTOCKRIGHTLIST+"Result", jsonObject.toString());

		} catch (ClassCastException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return stock_ObjArrayResult;
	}

	// RZRQDuokongBankuai
	public Stock_ObjArrayResult RZRQDuokongBankuai(String industryName, String orderBy){
		// Sends industryName and orderBy as strings. The orderBy text goes to the service
		// unchecked.
		rpc = new SoapObject(NAMESPACE, RZRQDUOKONGBANKUAI);

		rpc.addProperty("industryName", industryName);
		rpc.addProperty("orderBy", orderBy);

		SoapSerializationEnvelope envelope = getEnvelope(rpc);
		HttpTransportSE httpTransportSE = new HttpTransportSE(ENDPOINT_ARR[0], 60000);

		JSONObject jsonObject = null;
		Stock_ObjArrayResult stock_ObjArrayResult = null;
		try {
			httpTransportSE.call(NAMESPACE + RZRQDUOKONGBANKUAI, envelope);
			SoapPrimitive soapPrimitive = (SoapPrimitive)( (SoapObject)envelope.bodyIn).getProperty(RZRQDUOKONGBANKUAI+"Result");
			jsonObject = new JSONObject(soapPrimitive.toString());
			stock_ObjArrayResult = new Gson().fromJson(jsonObject.toString(), Stock_ObjArrayResult.class);
			L.i(RZRQDUOKONGBANKUAI+"Result", jsonObject.toString());

		} catch (ClassCastException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return stock_ObjArrayResult;
	}

	// RZRQGaoguanMaimai
	public Stock_ObjArrayResult RZRQGaoguanMaimai(String orderBy){
		// Sends a single orderBy string, and the reply maps to the array result type.
		rpc = new SoapObject(NAMESPACE, RZRQGAOGUANMAIMAI);

		rpc.addProperty("orderBy", orderBy);

		SoapSerializationEnvelope envelope = getEnvelope(rpc);
		HttpTransportSE httpTransportSE = new HttpTransportSE(ENDPOINT_ARR[0], 60000);

		JSONObject jsonObject = null;
		Stock_ObjArrayResult stock_ObjArrayResult = null;
		try {
			httpTransportSE.call(NAMESPACE + RZRQGAOGUANMAIMAI, envelope);
			SoapPrimitive soapPrimitive = (SoapPrimitive)( (SoapObject)envelope.bodyIn).getProperty(RZRQGAOGUANMAIMAI+"Result");
			jsonObject = new JSONObject(soapPrimitive.toString());
			stock_ObjArrayResult = new Gson().fromJson(jsonObject.toString(), Stock_ObjArrayResult.class);
			L.i(RZRQGAOGUANMAIMAI+"Result", jsonObject.toString());

		} catch (ClassCastException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return stock_ObjArrayResult;
	}

	// RZRQGetGaoGMaiMDetailByStockId
	public Stock_ObjResult RZRQGetGaoGMaiMDetailByStockId(String stockId){
		// Sends one stockId. Unlike most list-style RZRQ calls, the reply is mapped to a single
		// Stock_ObjResult.
		rpc = new SoapObject(NAMESPACE, RZRQGETGAOGMAIMDETAILBYSTOCKID);

		rpc.addProperty("stockId", stockId);

		SoapSerializationEnvelope envelope = getEnvelope(rpc);
		HttpTransportSE httpTransportSE = new HttpTransportSE(ENDPOINT_ARR[0], 60000);

		JSONObject jsonObject = null;
		Stock_ObjResult stock_ObjResult = null;
		try {
			httpTransportSE.call(NAMESPACE + RZRQGETGAOGMAIMDETAILBYSTOCKID, envelope);
			SoapPrimitive soapPrimitive = (SoapPrimitive)( (SoapObject)envelope.bodyIn).getProperty(RZRQGETGAOGMAIMDETAILBYSTOCKID+"Result");
			jsonObject = new JSONObject(soapPrimitive.toString());
			stock_ObjResult = new Gson().fromJson(jsonObject.toString(), Stock_ObjResult.class);
			L.i(RZRQGETGAOGMAIMDETAILBYSTOCKID+"Result", jsonObject.toString());

		} catch (ClassCastException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return stock_ObjResult;
	}

	// RZRQJiSuanQiJinChangStep1
	public Stock_ObjResult RZRQJiSuanQiJinChangStep1(String shizhi, String xianjin, String code){
		// Sends shizhi, xianjin and code as strings. Numeric inputs must be formatted by the
		// caller, since nothing here converts them.
		rpc = new SoapObject(NAMESPACE, RZRQJiSuanQiJinChangStep1);

		rpc.addProperty("shizhi", shizhi);
		rpc.addProperty("xianjin", xianjin);
		rpc.addProperty("code", code);

		SoapSerializationEnvelope envelope = getEnvelope(rpc);
		HttpTransportSE httpTransportSE = new HttpTransportSE(ENDPOINT_ARR[0], 60000);

		JSONObject jsonObject = null;
		Stock_ObjResult stock_ObjResult = null;
		try {
			httpTransportSE.call(NAMESPACE + RZRQJiSuanQiJinChangStep1, envelope);
			SoapPrimitive soapPrimitive = (SoapPrimitive)( (SoapObject)envelope.bodyIn).getProperty(RZRQJiSuanQiJinChangStep1+"Result");
			jsonObject = new JSONObject(soapPrimitive.toString());
			stock_ObjResult = new Gson().fromJson(jsonObject.toString(), Stock_ObjResult.class);
			L.i(RZRQJiSuanQiJinChangStep1+"Result", jsonObject.toString());

		} catch (ClassCastException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return stock_ObjResult;
	}

	// RZRQJiSuanQiJinChangStep2
	public Stock_ObjResult RZRQJiSuanQiJinChangStep2(String shizhi, String xianjin, String code, String buyOrSaleCount, String lilv, String buyOrSale){
		// Repeats Step1's three properties, then adds buyOrSaleCount, lilv and buyOrSale. No state
		// passes from Step1 to this call inside the class, so the caller must resend every value.
		rpc = new SoapObject(NAMESPACE, RZRQJiSuanQiJinChangStep2);

		rpc.addProperty("shizhi", shizhi);
		rpc.addProperty("xianjin", xianjin);
		rpc.addProperty("code", code);
		rpc.addProperty("buyOrSaleCount", buyOrSaleCount);
		rpc.addProperty("lilv", lilv);
		rpc.addProperty("buyOrSale", buyOrSale);

		SoapSerializationEnvelope envelope = getEnvelope(rpc);
		HttpTransportSE httpTransportSE = new HttpTransportSE(ENDPOINT_ARR[0], 60000);

		JSONObject jsonObject = null;
		Stock_ObjResult stock_ObjResult = null;
		try {
			httpTransportSE.call(NAMESPACE + RZRQJiSuanQiJinChangStep2, envelope);
			SoapPrimitive soapPrimitive = (SoapPrimitive)( (SoapObject)envelope.bodyIn).getProperty(RZRQJiSuanQiJinChangStep2+"Result");
			jsonObject = new JSONObject(soapPrimitive.toString());
			stock_ObjResult = new Gson().fromJson(jsonObject.toString(), Stock_ObjResult.class);
			L.i(RZRQJiSuanQiJinChangStep2+"Result", jsonObject.toString());

		} catch (ClassCastException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return stock_ObjResult;
	}

	// RZRQJiSuanQiPingChang
	public Stock_ObjResult RZRQJiSuanQiPingChang(String shizhi, String xianjin, String fuzhai, String jihuaquxian, String code, int type){
		// The property order differs from the parameter order: code is added third, before fuzhai
		// and jihuaquxian. type is the only int.
		rpc = new SoapObject(NAMESPACE, RZRQJiSuanQiPingChang);

		rpc.addProperty("shizhi", shizhi);
		rpc.addProperty("xianjin", xianjin);
		rpc.addProperty("code", code);
		rpc.addProperty("fuzhai", fuzhai);
		rpc.addProperty("jihuaquxian", jihuaquxian);
		rpc.addProperty("type", type);

		SoapSerializationEnvelope envelope = getEnvelope(rpc);
		HttpTransportSE httpTransportSE = new HttpTransportSE(ENDPOINT_ARR[0], 60000);

		JSONObject jsonObject = null;
		Stock_ObjResult stock_ObjResult = null;
		try {
			httpTransportSE.call(NAMESPACE + RZRQJiSuanQiPingChang, envelope);
			SoapPrimitive soapPrimitive = (SoapPrimitive)( (SoapObject)envelope.bodyIn).getProperty(RZRQJiSuanQiPingChang+"Result");
			jsonObject = new JSONObject(soapPrimitive.toString());
			stock_ObjResult = new Gson().fromJson(jsonObject.toString(), Stock_ObjResult.class);
			L.i(RZRQJiSuanQiPingChang+"Result", jsonObject.toString());

		} catch (ClassCastException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return stock_ObjResult;
	}

	// RZRQTrend
	public Stock_ObjArrayResult RZRQTrend(String type, String stockIdOrIndustryName, String whatTrend, int count){
		// Sends type, stockIdOrIndustryName, whatTrend and an int count, in that order. One string
		// field carries either a stock id or an industry name, so the caller picks which by the
		// value passed.
		rpc = new SoapObject(NAMESPACE, RZRQTREND);

		rpc.addProperty("type", type);
		rpc.addProperty("stockIdOrIndustryName", stockIdOrIndustryName);
		rpc.addProperty("whatTrend", whatTrend);
		rpc.addProperty("count", count);

		SoapSerializationEnvelope envelope = getEnvelope(rpc);
		HttpTransportSE httpTransportSE = new HttpTransportSE(ENDPOINT_ARR[0], 60000);

		JSONObject jsonObject = null;
		Stock_ObjArrayResult stock_ObjArrayResult = null;
		try {
			httpTransportSE.call(NAMESPACE + RZRQTREND, envelope);
			SoapPrimitive soapPrimitive = (SoapPrimitive)( (SoapObject)envelope.bodyIn).getProperty(RZRQTREND+"Result");
			jsonObject = new JSONObject(soapPrimitive.toString());
			stock_ObjArrayResult = new Gson().fromJson(jsonObject.toString(), Stock_ObjArrayResult.class);
			L.i(RZRQTREND+"Result", jsonObject.toString());

		} catch (ClassCastException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return stock_ObjArrayResult;
	}

	// RZRQZoushiPaihang
	public Stock_ObjArrayResult RZRQZoushiPaihang(int PageSize, int PageIndex, String where, String orderBy){
		// Sends the paging pair, then where and orderBy strings that go to the service as given,
		// without escaping or checks in this method.
		rpc = new SoapObject(NAMESPACE, RZRQZOUSHIPAIHANG);

		rpc.addProperty("PageSize", PageSize);
		rpc.addProperty("PageIndex", PageIndex);
		rpc.addProperty("where", where);
		rpc.addProperty("orderBy", orderBy);

		SoapSerializationEnvelope envelope = getEnvelope(rpc);
		HttpTransportSE httpTransportSE = new HttpTransportSE(ENDPOINT_ARR[0], 60000);

		JSONObject jsonObject = null;
		Stock_ObjArrayResult stock_ObjArrayResult = null;
		try {
			httpTransportSE.call(NAMESPACE + RZRQZOUSHIPAIHANG, envelope);
			SoapPrimitive soapPrimitive = (SoapPrimitive)( (SoapObject)envelope.bodyIn).getProperty(RZRQZOUSHIPAIHANG+"Result");
			jsonObject = new JSONObject(soapPrimitive.toString());
			stock_ObjArrayResult = new Gson().fromJson(jsonObject.toString(), Stock_ObjArrayResult.class);
			L.i(RZRQZOUSHIPAIHANG+"Result", jsonObject.toString());

		} catch (ClassCastException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return stock_ObjArrayResult;
	}

	// SetStockRemindState
	public Stock_ObjResult SetStockRemindState(int id, int state){
		// Sends id and state as ints and maps the reply to Stock_ObjResult.
		rpc = new SoapObject(NAMESPACE, SETSTOCKREMINDSTATE);

		rpc.addProperty("id", id);
		rpc.addProperty("state", state);

		SoapSerializationEnvelope envelope = getEnvelope(rpc);
		HttpTransportSE httpTransportSE = new HttpTransportSE(ENDPOINT_ARR[0], 60000);

		JSONObject jsonObject = null;
		Stock_ObjResult stock_ObjResult = null;
		try {
			httpTransportSE.call(NAMESPACE + SETSTOCKREMINDSTATE, envelope);
			SoapPrimitive soapPrimitive = (SoapPrimitive)( (SoapObject)envelope.bodyIn).getProperty(SETSTOCKREMINDSTATE+"Result");
			jsonObject = new JSONObject(soapPrimitive.toString());
			stock_ObjResult = new Gson().fromJson(jsonObject.toString(), Stock_ObjResult.class);
			L.i(SETSTOCKREMINDSTATE+"Result", jsonObject.toString());

		} catch (ClassCastException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return stock_ObjResult;
	}

	// SetStockRemindStateAll
	public User_ObjGai SetStockRemindStateAll(String userId, String state){
		// Sends userId and state as strings. The reply is mapped to User_ObjGai, a different
		// result type from the other remind calls.
		rpc = new SoapObject(NAMESPACE, SETSTOCKREMINDStateALL);

		rpc.addProperty("userId", userId);
		rpc.addProperty("state", state);

		SoapSerializationEnvelope envelope = getEnvelope(rpc);
		HttpTransportSE httpTransportSE = new HttpTransportSE(ENDPOINT_ARR[0], 60000);

		JSONObject jsonObject = null;
		User_ObjGai user_ObjGai = null;
		try {
			httpTransportSE.call(NAMESPACE + SETSTOCKREMINDStateALL, envelope);
			SoapPrimitive soapPrimitive = (SoapPrimitive)( (SoapObject)envelope.bodyIn).getProperty(SETSTOCKREMINDStateALL+"Result");
			jsonObject = new JSONObject(soapPrimitive.toString());
			user_ObjGai = new Gson().fromJson(jsonObject.toString(), User_ObjGai.class);
			L.i(SETSTOCKREMINDStateALL+"Result", jsonObject.toString());

		} catch (ClassCastException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return user_ObjGai;
	}

	// SetStockRemindStateOne
	public User_ObjGai SetStockRemindStateOne(String id, String state){
		// Takes id and state as strings, whereas SetStockRemindState sends them as ints, so the
		// two operations get differently typed properties.
		rpc = new SoapObject(NAMESPACE, SETSTOCKREMINDStateONE);

		rpc.addProperty("id", id);
		rpc.addProperty("state", state);

		SoapSerializationEnvelope envelope = getEnvelope(rpc);
		HttpTransportSE httpTransportSE = new HttpTransportSE(ENDPOINT_ARR[0], 60000);

		JSONObject jsonObject = null;
		User_ObjGai user_ObjGai = null;
		try {
			httpTransportSE.call(NAMESPACE + SETSTOCKREMINDStateONE, envelope);
			SoapPrimitive soapPrimitive = (SoapPrimitive)( (SoapObject)envelope.bodyIn).getProperty(SETSTOCKREMINDStateONE+"Result");
			jsonObject = new JSONObject(soapPrimitive.toString());
			user_ObjGai = new Gson().fromJson(jsonObject.toString(), User_ObjGai.class);
			L.i(SETSTOCKREMINDStateONE+"Result", jsonObject.toString());

		} catch (ClassCastException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return user_ObjGai;
	}

	// UpdateStockRemind
	public Stock_ObjResult UpdateStockRemind(int id, String comparePrice){
		// Sends an int id with comparePrice as a string, mirroring how AddStockRemind sends its
		// price.
		rpc = new SoapObject(NAMESPACE, UPDATESTOCKREMIND);

		rpc.addProperty("id", id);
		rpc.addProperty("comparePrice", comparePrice);

		SoapSerializationEnvelope envelope = getEnvelope(rpc);
		HttpTransportSE httpTransportSE = new HttpTransportSE(ENDPOINT_ARR[0], 60000);

		JSONObject jsonObject = null;
		Stock_ObjResult stock_ObjResult = null;
		try {
			httpTransportSE.call(NAMESPACE + UPDATESTOCKREMIND, envelope);
			SoapPrimitive soapPrimitive = (SoapPrimitive)( (SoapObject)envelope.bodyIn).getProperty(UPDATESTOCKREMIND+"Result");
			jsonObject = new JSONObject(soapPrimitive.toString());
			stock_ObjResult = new Gson().fromJson(jsonObject.toString(), Stock_ObjResult.class);
			L.i(UPDATESTOCKREMIND+"Result", jsonObject.toString());

		} catch (ClassCastException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return stock_ObjResult;
	}

	// USGetHotStocks
	public Stock_ObjArrayResult USGetHotStocks(int PageSize, int PageIndex){
		// The US counterpart of HKGetHotStocks, sending only the paging pair.
		rpc = new SoapObject(NAMESPACE, USGETHOTSTOCKS);

		rpc.addProperty("PageSize", PageSize);
		rpc.addProperty("PageIndex", PageIndex);

		SoapSerializationEnvelope envelope = getEnvelope(rpc);
		HttpTransportSE httpTransportSE = new HttpTransportSE(ENDPOINT_ARR[0], 60000);

		JSONObject jsonObject = null;
		Stock_ObjArrayResult stock_ObjArrayResult = null;
		try {
			httpTransportSE.call(NAMESPACE + USGETHOTSTOCKS, envelope);
			SoapPrimitive soapPrimitive = (SoapPrimitive)( (SoapObject)envelope.bodyIn).getProperty(USGETHOTSTOCKS+"Result");
			jsonObject = new JSONObject(soapPrimitive.toString());
			stock_ObjArrayResult = new Gson().fromJson(jsonObject.toString(), Stock_ObjArrayResult.class);
			L.i(USGETHOTSTOCKS+"Result", jsonObject.toString());

		} catch (ClassCastException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return stock_ObjArrayResult;
	}

	// USGetZhishu
	public Stock_ObjArrayResult USGetZhishu(){
		// Parameterless. The reply is read from USGetZhishuResult and mapped to the array result
		// type.
		rpc = new SoapObject(NAMESPACE, USGETZHISHU);

		SoapSerializationEnvelope envelope = getEnvelope(rpc);
		HttpTransportSE httpTransportSE = new HttpTransportSE(ENDPOINT_ARR[0], 60000);

		JSONObject jsonObject = null;
		Stock_ObjArrayResult stock_ObjArrayResult = null;
		try {
			httpTransportSE.call(NAMESPACE + USGETZHISHU, envelope);
			SoapPrimitive soapPrimitive = (SoapPrimitive)( (SoapObject)envelope.bodyIn).getProperty(USGETZHISHU+"Result");
			jsonObject = new JSONObject(soapPrimitive.toString());
			stock_ObjArrayResult = new Gson().fromJson(jsonObject.toString(), Stock_ObjArrayResult.class);
			L.i(USGETZHISHU+"Result", jsonObject.toString());

		} catch (ClassCastException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return stock_ObjArrayResult;
	}

	// XdStrategy (小跌 strategy order)
	private final String XDSTRATEGY = "XdStrategy";
	/**
	 * XDSTRATEGY is declared just above, after the other methods. Field initializers still run
	 * before the constructor body, so its position changes nothing.
	 */
	public Stock_ObjResult XdStrategy(float strike, float strike2, float breakeven){
		rpc = new SoapObject(NAMESPACE, XDSTRATEGY);

		// Floats are sent as Float.toString text. For example, 2.5f becomes 2.5, but values of ten
		// million or more, or below one thousandth, switch to exponent form: 0.0005f becomes
		// 5.0E-4.
		rpc.addProperty("strike", String.valueOf(strike));
		rpc.addProperty("strike2", String.valueOf(strike2));
		rpc.addProperty("breakeven", String.valueOf(breakeven));

		SoapSerializationEnvelope envelope = getEnvelope(rpc);
		HttpTransportSE httpTransportSE = new HttpTransportSE(ENDPOINT_ARR[0], 60000);

		Stock_ObjResult stock_ObjResult = null;
		// A single catch for Exception also covers the ClassCastException that the other methods
		// catch separately. Every failure again ends with a null return.
		try {
			httpTransportSE.call(NAMESPACE + XDSTRATEGY, envelope);
			SoapPrimitive soapPrimitive = (SoapPrimitive)( (SoapObject)envelope.bodyIn).getProperty(XDSTRATEGY+"Result");
			// The JSONObject is a local here, not declared before the try. The parse rules are
			// unchanged: the text must be a JSON object, or the call returns null.
			JSONObject jsonObject = new JSONObject(soapPrimitive.toString());
			stock_ObjResult = new Gson().fromJson(jsonObject.toString(), Stock_ObjResult.class);
			L.i(XDSTRATEGY+"Result", jsonObject.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return stock_ObjResult;
	}

}
