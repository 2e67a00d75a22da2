/*
 * Client for one SOAP web service: each public method sends one named remote operation with its
 * arguments and returns the reply's JSON mapped by Gson to a result class. The constructor builds
 * a header shared by all requests. It then probes ENDPOINT_ARR[0] over plain HTTP and swaps in
 * ENDPOINT_ARR[1] if the probe fails, so every later call goes to whatever sits at index 0. Each
 * call builds a new SoapObject into the rpc field, wraps it with getEnvelope, posts it through a
 * new HttpTransportSE, reads the "<operation>Result" primitive, parses it as a JSON object and
 * hands the text to Gson. Every failure is printed and turned into a null return, so callers must
 * null-check and must run these blocking calls where waiting up to a minute is acceptable.
 */
package com.calmevel.asynctask.api;

import com.calmevel.asynctask.type.Stock_ObjArrayYingYeTing;
import com.calmevel.asynctask.type.User_ObjArrayResult;
import com.calmevel.asynctask.type.User_ObjBanBen;
import com.calmevel.asynctask.type.User_ObjChi;
import com.calmevel.asynctask.type.User_ObjFenXiang;
import com.calmevel.asynctask.type.User_ObjGai;
import com.calmevel.asynctask.type.User_ObjResult;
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
 * Instances hold state: the header array and the endpoint order are fixed once in the constructor,
 * while rpc is overwritten by every public method before its request is sent.
 */
public class ApiCaller_User {
    /**
     * Used twice per request: as the namespace of the header and operation elements, and as the
     * prefix of the SOAPAction, which is NAMESPACE followed directly by the operation name.
     * Changing it changes both at once.
     */
    private static final String NAMESPACE    = "http://soap.example/";
    /**
     * Holds the request of the most recent call; each public method assigns a new SoapObject here
     * and passes it straight to getEnvelope, so no method reads a value left by an earlier call.
     */
    private SoapObject rpc;
    /**
     * web service 连接地址
     */
    private String[] ENDPOINT_ARR = {
    		Const.url("http://203.0.113.10/service/User.asmx"),
    		Const.url("http://203.0.113.10/service/User.asmx") };
    /**
     * web service 方法(验证手机号码)
     */
    private final String VALIDATEPHONENUM = "ValidatePhoneNum";
    /**
     * web service 方法(验证手机号码是否已经被注册)
     */
    private final String ISUSERPHONEEXIT = "IsUserPhoneExit";
    /**
     * web service 方法(验证昵称是否已经存在)
     */
    private final String ISUSERNICKNAMEEXIT = "IsUserNickNameExit";
    /**
     * web service 方法(注册帐号信息)
     */
    private final String USERREGIST = "UserRegist";
    /**
     * web service 方法(注册帐号信息(第三方))
     */
    private final String USERREGISTOTHER = "UserRegistOther";
    /**
     * web service 方法(登录帐号信息)
     */
    private final String USERLOGIN = "UserLogin";
    /**
     * web service 方法(登录帐号信息(第三方))
     */
    private final String USERLOGINOTHER = "UserLoginOther";
    /**
     * web service 方法(获得帐号资料信息)
     */
    private final String GETUSERINFO = "GetUserInfo";
    /**
     * web service 方法(添加自选股)
     */
    private final String ADDMYSTOCKS = "AddMyStocks";
    /**
     * web service 方法(获得自选股列表（指数信息）))
     */
    private final String GETMYSTOCKS = "GetMyStocks";
    /**
     * web service 方法(获得自选股列表（股票信息）))
     */
    private final String GETMYSTOCKS2 = "GetMyStocks2";
    /**
     * web service 方法(删除自选股)
     */
    private final String DELMYSTOCKS = "DelMyStocks";
    /**
     * web service 方法(增加交易记录)
     */
    private final String ADDSTOCKTRADE = "AddStockTrade";
    /**
     * web service 方法(获取持仓股票盈亏情况)
     */
    private final String GETALLSTOCKCHICHANGYINKUI = "GetAllStockChichangyinkui";
    /**
     * web service 方法(获取持仓股票盈亏情况（列表）)
     */
    private final String GETALLSTOCKCHICHANGYINKUILIST = "GetAllStockChichangyinkuiList";
    /**
     * web service 方法(绑定个推客户端ID)
     */
    private final String BINDGETUICLIENTID = "BindGetuiClientId";

    /**
     * web service 方法(获取单支股票持仓盈亏情况)
     */
    private final String GETONESTOCKCHICHANGYINKUI = "GetOneStockChichangyinkui";
    /**
     * web service 方法(获取单支股票交易记录)
     */
    private final String GETONESTOCKTRADELIST = "GetOneStockTradeList";
    /**
     * web service 方法(获取股票信息（无登录）)
     */
    private final String GETNOLOGINSTOCKS = "GetNoLoginStocks";

    /**
     * web service 方法(获取虚拟股票持仓盈亏情况（列表）)
     */
    private final String QQGETALLQQCHICHANGYINKUILIST = "QqGetAllQqChichangyinkuiList";
    /**
     * web service 方法(虚拟股票买卖)
     */
    private final String QQBUYANDSALE = "QqBuyAndSale";
    /**
     * web service 方法(密码修改)
     */
    private final String EDITPWD = "EditPWD";
    /**
     * web service 方法(修改用户资料信息)
     */
    private final String UPDATEUSERINFO = "UpdateUserInfo";
    /**
     * web service 方法(获得单支股票持仓)
     */
    private final String GETONESTOCKCHICANG = "GetOneStockChicang";
    /**
     * web service 方法(获得单支虚拟股票盈亏详情)
     */
    private final String QQGETONEQQCHICHANGYINKUI = "QqGetOneQqChichangyinkui";
    /**
     * web service 方法(GetVersion_Android)
     */
    private final String GETVERSION_Android = "GetVersion_Android";
    /**
     * web service 方法(GetVersion_AndroidGubao)
     */
    private final String GETVERSION_AndroidGubao = "GetVersion_AndroidGubao";
    /**
     * web service 方法(意见反馈)
     */
    private final String ADDFEEDBACK = "AddFeedBack";
    /**
     * web service 方法(忘记密码，重置密码)
     */
    private final String EDITPWDBYPHONENUM = "EditPwdByPhoneNum";
    /**
     * web service 方法(删除交易记录)
     */
    private final String DELSTOCKTRADE = "DelStockTrade";
    /**
     * web service 方法(设置是否接受公告推送)
     */
    private final String SETISRECEIVEGongGao = "SetIsReceiveGongGao";
    /**
     * web service 方法(修改所有公告提醒)
     */
    private final String SETISRECEIVEGongGaoAll = "SetIsReceiveGongGaoAll";
    /**
     * web service 方法(修改单个公告提醒)
     */
    private final String SETISRECEIVEGongGaoONE = "SetIsReceiveGongGaoOne";
    /**
     * web service 方法(分享信息接口)
     */
    private final String GETSHAREINFO = "GetShareInfo";
    /**
     * web service 方法(获得单支虚拟股票交易记录)
     */
    private final String QQGETONEQQTRADELIST = "QqGetOneQqTradeList";
    /**
     * web service 方法(获得单支虚拟股票持仓)
     */
    private final String QQGETONEQQCHICANG = "QqGetOneQqChicang";
    /**
     * web service 方法(获得每日快讯)
     */
    private final String GETDAILYNEWS = "GetDailyNews";
    /**
     * web service 方法(获得每日快讯列表)
     */
    private final String GETDAILYNEWSLIST = "GetDailyNewsList";
    /**
     * web service 方法(股票提取)
     */
    private final String ZHONGCANGGUPIAOQUXIAN1 = "ZhongCangGuPiaoQuxian1";
    /**
     * web service 方法(股票提取)
     */
    private final String ZHONGCANGGUPIAOQUXIAN2 = "ZhongCangGuPiaoQuxian2";
    /**
     * web service 方法(股票提取)
     */
    private final String ZHONGCANGGUPIAOQUXIAN3 = "ZhongCangGuPiaoQuxian3";
    /**
     * web service 方法(股票提取)
     */
    private final String ZHONGCANGGUPIAOQUXIAN4 = "ZhongCangGuPiaoQuxian4";
    /**
     * web service 方法(增加策略交易记录)
     */
    private final String ADDCELVESTOCKTRADE = "AddCelveStockTrade";
    /**
     * web service 方法(虚拟策略买卖)
     */
    private final String QQCELVEBUYANDSALE = "QqCelveBuyAndSale";
    /**
     * web service 方法(获取交易记录)
     */
    private final String GETSTOCKTRADELIST = "GetStockTradeList";
    /**
     * web service 方法(单边T+0交易结束)
     */
    private final String TPLUS0END = "TPlus0End";
    /**
     * web service 方法(购买非标的股)
     */
    private final String GOUMAIFEIBIAOdiGu = "GouMaiFeiBiaodiGu";
    /**
     * SOAP 消息头
     */
    private Element[] header;

    /**
     * Construction ends with a blocking HTTP probe, so creating an instance can take as long as
     * the probe's connect and read timeouts. The endpoint chosen then stays in force for the life
     * of the instance.
     */
    public ApiCaller_User() {
        // A one-element array because envelope.headerOut takes an Element array; every envelope
        // built by getEnvelope points at this same array rather than a copy made here.
        header = new Element[1];
        // createElement on a throwaway Element just produces a new element with the given
        // namespace and name. It is the returned element that is stored and later filled with
        // children.
        header[0] = new Element().createElement(NAMESPACE, "MySoapHeader");
        // 3、添加SOAP消息头部的属性（2 为元素节点，4 为文本节点）
        Element headerUserName = new Element().createElement(NAMESPACE, "UserName");
        // The credential strings are fixed literals, so every request from every instance carries
        // the same UserName and PassWord pair inside MySoapHeader.
        headerUserName.addChild(Node.TEXT, "YOUR_SOAP_USERNAME");
        // Children are appended in call order, so UserName is serialized before PassWord inside
        // the header element.
        header[0].addChild(Node.ELEMENT, headerUserName);
        // 4、添加SOAP消息头部的属性
        Element headerPassWord = new Element()
                .createElement(NAMESPACE, "PassWord");
        headerPassWord.addChild(Node.TEXT, "YOUR_SOAP_PASSWORD");
        header[0].addChild(Node.ELEMENT, headerPassWord);
        // Runs after the header is complete, though the probe does not use it: ServiceConnectionSE
        // sends an ordinary HTTP request with no SOAP envelope.
        ConnectionURL();
    }

    /**
     * 检测服务器地址是否可用，不可用时与备用地址交换
     */
    private void ConnectionURL() {
        // Probes with 60000 ms for both connect and read. A non-200 status or any IO failure
        // counts as unavailable, and the two entries then swap so index 0 holds what was index 1.
        // The second entry is not probed, so after a swap calls go to it whether it answers or
        // not.
        if (!ServiceConnectionSE(ENDPOINT_ARR[0], 60000)) {
            // The swap goes through temp so both addresses stay in the array; ConnectionURL is
            // private and called only from the constructor, so this happens at most once per
            // instance.
            String temp = ENDPOINT_ARR[0];
            ENDPOINT_ARR[0] = ENDPOINT_ARR[1];
            ENDPOINT_ARR[1] = temp;
        }
    }

    /**
     * Returns true only when the endpoint answers with status 200 (HTTP_OK); any other status, an
     * unparsable address or a network error yields false. For example, an endpoint that answers
     * 500 gives false and causes the swap in ConnectionURL.
     */
    private boolean ServiceConnectionSE(String url, int timeout) {
        HttpURLConnection con;
        boolean flag = false;
        try {
            // openConnection does not contact the server yet; the request goes out when
            // getResponseCode is first called below, and that is where the two timeouts apply.
            con = (HttpURLConnection) new URL(url).openConnection();
            // Both timeouts are in milliseconds, so with 60000 the connect may take up to a minute
            // and the wait for the answer up to another minute: roughly two minutes in the worst
            // case before the constructor can continue.
            con.setConnectTimeout(timeout);
            con.setReadTimeout(timeout);
            // getResponseCode throws IOException when the host cannot be reached or the read times
            // out; control then jumps to the catch below with flag still false.
            if (HttpURLConnection.HTTP_OK == con.getResponseCode()) {
                flag = true;
            }
            // Runs only when the first getResponseCode returned normally; it prints the status to
            // standard output and does not affect the returned flag.
            System.out.println(con.getResponseCode());
        } catch (MalformedURLException ex) {
            // MalformedURLException is thrown by new URL when the address string cannot be parsed;
            // it is handled separately but with the same result, a printed trace and false.
            ex.printStackTrace();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return flag;
    }
    /**
     * 获取Envelope
     * 
     * @param rpc
     * @return
     */
    private SoapSerializationEnvelope getEnvelope(SoapObject rpc) {
        // 1、创建SOAP对象
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope();

        // 2、设置SOAP消息头部
        envelope.headerOut = header;

        // 3、设置SOAP消息内容
        envelope.bodyOut = rpc;
        // dotNet is ksoap2's switch for .NET-style serialization, which matches the asmx endpoints
        // in ENDPOINT_ARR. Removing it changes how the operation and its properties are written on
        // the wire.
        envelope.dotNet = true;
        envelope.bodyOut = rpc;
        // Every call gets a fresh envelope, so a bodyIn from one reply never carries over into the
        // next call; only the header array is shared between envelopes.
        return envelope;
    }

    /**
     * 验证手机号码
     * 
     * @param code
     * @param phone
     * @return
     */
    public User_ObjResult ValidatePhoneNum(String code, String phone) {
    	// Stays null unless every step in the try block succeeds. Null is therefore the only
    	// failure signal, whether the cause was the network, an unexpected reply type or JSON that
    	// would not parse.
    	User_ObjResult result = null;
    	// The operation name must match the server method exactly. The same string also builds the
    	// SOAPAction and the name of the result property read after the call, so renaming the
    	// constant changes all three.
    	rpc = new SoapObject(NAMESPACE, VALIDATEPHONENUM);
        // Property names must match the server's parameter names, since XML element names are
        // case-sensitive. Values are sent as given, with no checking of format or length here.
        rpc.addProperty("code", code);
        rpc.addProperty("phone", phone);

        // 1、创建SOAP对象
        SoapSerializationEnvelope envelope = getEnvelope(rpc);
        // A new transport for each call, pointed at whichever endpoint ConnectionURL left at index
        // 0, with a 60000 ms timeout.
        HttpTransportSE androidHttpTransport = new HttpTransportSE(ENDPOINT_ARR[0], 60000);

        try {
            // Blocks until the reply arrives or the timeout passes. The SOAPAction is NAMESPACE +
            // "ValidatePhoneNum", the same concatenation every method in this class uses.
            androidHttpTransport.call(NAMESPACE + VALIDATEPHONENUM, envelope);
            // The reply body is read as a SoapObject with one property named after the operation
            // plus Result, here ValidatePhoneNumResult, whose value is a primitive holding JSON
            // text. If either cast fails, the ClassCastException branch below returns null.
            SoapPrimitive detail = (SoapPrimitive) ((SoapObject) envelope.bodyIn).getProperty(VALIDATEPHONENUM + "Result");
            // JSONObject accepts only text that starts with an object, so a JSON array or a bare
            // string throws and the method returns null. The parsed object is turned back into
            // text just to feed Gson.
            JSONObject jsonobj = new JSONObject(detail.toString());
            // Gson fills User_ObjResult by matching JSON keys to field names; keys with no
            // matching field are ignored, and fields with no key keep their defaults.
            result = new Gson().fromJson(jsonobj.toString(), User_ObjResult.class);
            L.i(VALIDATEPHONENUM + "Result", jsonobj.toString());
        } catch (ClassCastException e) {
            e.printStackTrace();
        } catch (Exception e) {
            // Catches transport errors, a missing result property (whether getProperty throws or
            // returns null, the next line fails), and JSON or Gson parse failures; none of them is
            // rethrown to the caller.
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 验证手机号码是否已经被注册
     * 
     * @param phone
     * @return
     */
    public User_ObjResult IsUserPhoneExit(String phone) {
    	User_ObjResult result = null;
    	rpc = new SoapObject(NAMESPACE, ISUSERPHONEEXIT);
        // Only the phone is sent. The server's yes-or-no answer sits inside the User_ObjResult
        // fields; a null return means only that the call itself failed, not that the number is
        // absent.
        rpc.addProperty("phone", phone);

        // 1、创建SOAP对象
        SoapSerializationEnvelope envelope = getEnvelope(rpc);
        // Same 60000 ms transport as the other calls; a slow server makes this check wait up to
        // that limit before returning null.
        HttpTransportSE androidHttpTransport = new HttpTransportSE(ENDPOINT_ARR[0], 60000);

        try {
            androidHttpTransport.call(NAMESPACE + ISUSERPHONEEXIT, envelope);
            SoapPrimitive detail = (SoapPrimitive) ((SoapObject) envelope.bodyIn).getProperty(ISUSERPHONEEXIT + "Result");
            JSONObject jsonobj = new JSONObject(detail.toString());
            result = new Gson().fromJson(jsonobj.toString(), User_ObjResult.class);
            L.i(ISUSERPHONEEXIT + "Result", jsonobj.toString());
        } catch (ClassCastException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 验证昵称是否已经存在
     * 
     * @param nickName
     * @return
     */
    public User_ObjResult IsUserNickNameExit(String nickName) {
    	User_ObjResult result = null;
    	rpc = new SoapObject(NAMESPACE, ISUSERNICKNAMEEXIT);
        // The nickname is sent exactly as passed, so any trimming or case folding has to happen
        // before this call; nothing here alters it.
        rpc.addProperty("nickName", nickName);

        // 1、创建SOAP对象
        SoapSerializationEnvelope envelope = getEnvelope(rpc);
        HttpTransportSE androidHttpTransport = new HttpTransportSE(ENDPOINT_ARR[0], 60000);

        try {
            androidHttpTransport.call(NAMESPACE + ISUSERNICKNAMEEXIT, envelope);
            // Reads IsUserNickNameExitResult; the spelling of the operation constant, including
            // Exit, has to match the server for this property name to be found.
            SoapPrimitive detail = (SoapPrimitive) ((SoapObject) envelope.bodyIn).getProperty(ISUSERNICKNAMEEXIT + "Result");
            JSONObject jsonobj = new JSONObject(detail.toString());
            result = new Gson().fromJson(jsonobj.toString(), User_ObjResult.class);
            L.i(ISUSERNICKNAMEEXIT + "Result", jsonobj.toString());
        } catch (ClassCastException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 注册帐号信息
     * 
     * @param phone
     * @param nickName
     * @param pwd
     * @return
     */
    public User_ObjResult UserRegist(String phone, String nickName, String pwd) {
    	User_ObjResult resultResult = null;
    	rpc = new SoapObject(NAMESPACE, USERREGIST);
        rpc.addProperty("phone", phone);
        rpc.addProperty("nickName", nickName);
        // The password goes into the body as a plain property value. No hashing or encoding is
        // applied here, so the server receives whatever form the caller passes.
        rpc.addProperty("pwd", pwd);
        

        // 1、创建SOAP对象
        SoapSerializationEnvelope envelope = getEnvelope(rpc);
        HttpTransportSE androidHttpTransport = new HttpTransportSE(ENDPOINT_ARR[0], 60000);

        try {
            androidHttpTransport.call(NAMESPACE + USERREGIST, envelope);
            SoapPrimitive detail = (SoapPrimitive) ((SoapObject) envelope.bodyIn).getProperty(USERREGIST + "Result");
            JSONObject jsonobj = new JSONObject(detail.toString());
            // The reply is mapped to the same User_ObjResult shape as the phone and nickname
            // checks, so callers read success or failure from the same fields.
            resultResult = new Gson().fromJson(jsonobj.toString(), User_ObjResult.class);
            L.i(USERREGIST + "Result", jsonobj.toString());
        } catch (ClassCastException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultResult;
    }

    /**
     * 注册帐号信息（第三方登录）
     * 
     * @param pwdChar
     * @param type
     * @param nickName
     * @return
     */
    public User_ObjResult UserRegistOther(String pwdChar, String type, String nickName) {
    	User_ObjResult resultResult = null;
    	rpc = new SoapObject(NAMESPACE, USERREGISTOTHER);
        // pwdChar and type describe the third-party account. UserLoginOther later sends pwdChar
        // alone, so that string is the only value the login request carries for this account.
        rpc.addProperty("pwdChar", pwdChar);
        rpc.addProperty("type", type);
        rpc.addProperty("nickName", nickName);

        // 1、创建SOAP对象
        SoapSerializationEnvelope envelope = getEnvelope(rpc);
        HttpTransportSE androidHttpTransport = new HttpTransportSE(ENDPOINT_ARR[0], 60000);

        try {
            androidHttpTransport.call(NAMESPACE + USERREGISTOTHER, envelope);
            // Reads UserRegistOtherResult; apart from the operation name and the three properties,
            // the exchange is identical to UserRegist.
            SoapPrimitive detail = (SoapPrimitive) ((SoapObject) envelope.bodyIn).getProperty(USERREGISTOTHER + "Result");
            JSONObject jsonobj = new JSONObject(detail.toString());
            resultResult = new Gson().fromJson(jsonobj.toString(), User_ObjResult.class);
            L.i(USERREGISTOTHER + "Result", jsonobj.toString());
        } catch (ClassCastException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultResult;
    }

    /**
     * 登录帐号信息
     * 
     * @param phone
     * @param pwd
     * @return
     */
    public User_ObjArrayResult UserLogin(String phone, String pwd) {
    	// Returns User_ObjArrayResult rather than User_ObjResult, so the login reply is parsed
    	// into a different shape. Mapping it into the other class would make Gson drop every field
    	// it cannot place.
    	User_ObjArrayResult arrayResult = null;
    	rpc = new SoapObject(NAMESPACE, USERLOGIN);
        rpc.addProperty("phone", phone);
        // phone and pwd travel in the body alongside the fixed header credentials; the header is
        // the same for every user, so these two properties are what distinguish one login from
        // another.
        rpc.addProperty("pwd", pwd);

        // 1、创建SOAP对象
        SoapSerializationEnvelope envelope = getEnvelope(rpc);
        HttpTransportSE androidHttpTransport = new HttpTransportSE(ENDPOINT_ARR[0], 60000);

        try {
            androidHttpTransport.call(NAMESPACE + USERLOGIN, envelope);
            SoapPrimitive detail = (SoapPrimitive) ((SoapObject) envelope.bodyIn).getProperty(USERLOGIN + "Result");
            JSONObject jsonobj = new JSONObject(detail.toString());
            // Gson mapping into User_ObjArrayResult; fields the reply does not contain keep their
            // defaults, so callers must check the payload as well as the null return.
            arrayResult = new Gson().fromJson(jsonobj.toString(), User_ObjArrayResult.class);
            L.i(USERLOGIN + "Result", jsonobj.toString());
        } catch (ClassCastException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arrayResult;
    }

    /**
     * 登录帐号信息(第三方)
     * 
     * @param pwdChar
     * @return
     */
    public User_ObjArrayResult UserLoginOther(String pwdChar) {
    	User_ObjArrayResult arrayResult = null;
    	rpc = new SoapObject(NAMESPACE, USERLOGINOTHER);
        // Unlike UserRegistOther, no type is sent here, so pwdChar is the only data in this
        // request that identifies the account.
        rpc.addProperty("pwdChar", pwdChar);

        // 1、创建SOAP对象
        SoapSerializationEnvelope envelope = getEnvelope(rpc);
        HttpTransportSE androidHttpTransport = new HttpTransportSE(ENDPOINT_ARR[0], 60000);

        try {
            androidHttpTransport.call(NAMESPACE + USERLOGINOTHER, envelope);
            SoapPrimitive detail = (SoapPrimitive) ((SoapObject) envelope.bodyIn).getProperty(USERLOGINOTHER + "Result");
            JSONObject jsonobj = new JSONObject(detail.toString());
            arrayResult = new Gson().fromJson(jsonobj.toString(), User_ObjArrayResult.class);
            L.i(USERLOGINOTHER + "Result", jsonobj.toString());
        } catch (ClassCastException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arrayResult;
    }

    /**
     * 获得帐号资料信息
     * 
     * @param id
     * @return
     */
    public User_ObjArrayResult GetUserInfo(String id) {
    	User_ObjArrayResult arrayResult = null;
    	rpc = new SoapObject(NAMESPACE, GETUSERINFO);
        // The property is named id, while most other calls use userId; the name on the wire must
        // follow the server's parameter, not the local convention.
        rpc.addProperty("id", id);

        // 1、创建SOAP对象
        SoapSerializationEnvelope envelope = getEnvelope(rpc);
        HttpTransportSE androidHttpTransport = new HttpTransportSE(ENDPOINT_ARR[0], 60000);

        try {
            androidHttpTransport.call(NAMESPACE + GETUSERINFO, envelope);
            SoapPrimitive detail = (SoapPrimitive) ((SoapObject) envelope.bodyIn).getProperty(GETUSERINFO + "Result");
            JSONObject jsonobj = new JSONObject(detail.toString());
            // Same array result type as the login calls, so account data from login and from this
            // call can be read through the same class.
            arrayResult = new Gson().fromJson(jsonobj.toString(), User_ObjArrayResult.class);
            L.i(GETUSERINFO + "Result", jsonobj.toString());
        } catch (ClassCastException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arrayResult;
    }

    /**
     * 添加自选股
     * @param userId
     * @param code
     * @param type
     * @return
     */
    public User_ObjResult AddMyStocks(String userId, String code, String type) {
    	User_ObjResult result = null;
    	rpc = new SoapObject(NAMESPACE, ADDMYSTOCKS);
        rpc.addProperty("userId", userId);
        rpc.addProperty("code", code);
        // type is a String here, while GetMyStocks sends type as an int. ksoap2 serializes a
        // String and an Integer differently, so each must keep the type the server method
        // declares.
        rpc.addProperty("type", type);

        // 1、创建SOAP对象
        SoapSerializationEnvelope envelope = getEnvelope(rpc);
        HttpTransportSE androidHttpTransport = new HttpTransportSE( ENDPOINT_ARR[0], 60000);

        try {
            androidHttpTransport.call(NAMESPACE + ADDMYSTOCKS, envelope);
            SoapPrimitive detail = (SoapPrimitive) ((SoapObject) envelope.bodyIn).getProperty(ADDMYSTOCKS + "Result");
            JSONObject jsonobj = new JSONObject(detail.toString());
            // Mapped to User_ObjResult: adding an entry returns a status-style object, not a list,
            // so callers re-fetch with GetMyStocks or GetMyStocks2 to see the new watchlist.
            result = new Gson().fromJson(jsonobj.toString(), User_ObjResult.class);
            L.i(ADDMYSTOCKS + "Result", jsonobj.toString());
        } catch (ClassCastException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获得自选股列表（指数信息）
     * @param userId
     * @param type
     * @return
     */
    public User_ObjArrayResult GetMyStocks(String userId, int type) {
    	User_ObjArrayResult arrayResult = null;
    	rpc = new SoapObject(NAMESPACE, GETMYSTOCKS);
        rpc.addProperty("userId", userId);
        // addProperty boxes the int to Integer, and ksoap2 writes it as a numeric value rather
        // than text.
        rpc.addProperty("type", type);

        // 1、创建SOAP对象
        SoapSerializationEnvelope envelope = getEnvelope(rpc);
        HttpTransportSE androidHttpTransport = new HttpTransportSE(ENDPOINT_ARR[0], 60000);

        try {
            androidHttpTransport.call(NAMESPACE + GETMYSTOCKS, envelope);
            SoapPrimitive detail = (SoapPrimitive) ((SoapObject) envelope.bodyIn).getProperty(GETMYSTOCKS + "Result");
            JSONObject jsonobj = new JSONObject(detail.toString());
            // Parsed into User_ObjArrayResult; an empty watchlist still comes back as a non-null
            // object as long as the server answers valid JSON.
            arrayResult = new Gson().fromJson(jsonobj.toString(), User_ObjArrayResult.class);
            L.i(GETMYSTOCKS + "Result", jsonobj.toString());
        } catch (ClassCastException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arrayResult;
    }

    /**
     * 获取自选股票列表（股票信息）
     * @param userId
     * @param PageSize
     * @param PageIndex
     * @return
     */
    public User_ObjArrayResult GetMyStocks2(String userId, int PageSize, int PageIndex) {
    	User_ObjArrayResult arrayResult = null;
    	rpc = new SoapObject(NAMESPACE, GETMYSTOCKS2);
        rpc.addProperty("userId", userId);
        // PageSize and PageIndex are capitalized to match the server's parameters. Whether
        // PageIndex starts at 0 or 1 is decided by the server; nothing here adjusts it.
        rpc.addProperty("PageSize", PageSize);
        rpc.addProperty("PageIndex", PageIndex);

        // 1、创建SOAP对象
        SoapSerializationEnvelope envelope = getEnvelope(rpc);
        HttpTransportSE androidHttpTransport = new HttpTransportSE(ENDPOINT_ARR[0], 60000);

        try {
            androidHttpTransport.call(NAMESPACE + GETMYSTOCKS2, envelope);
            SoapPrimitive detail = (SoapPrimitive) ((SoapObject) envelope.bodyIn).getProperty(GETMYSTOCKS2 + "Result");
            JSONObject jsonobj = new JSONObject(detail.toString());
            // One page per call; to walk the whole list a caller repeats the call with a growing
            // PageIndex until a page comes back short or empty.
            arrayResult = new Gson().fromJson(jsonobj.toString(), User_ObjArrayResult.class);
            L.i(GETMYSTOCKS2 + "Result", jsonobj.toString());
        } catch (ClassCastException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arrayResult;
    }

    /**
     * 删除自选股
     * @param userId
     * @param code
     * @return
     */
    public User_ObjResult DelMyStocks(String userId, String code) {
    	User_ObjResult result = null;
    	rpc = new SoapObject(NAMESPACE, DELMYSTOCKS);
        rpc.addProperty("userId", userId);
        // Unlike AddMyStocks, no type is sent, so the removal request is keyed only by userId and
        // code.
        rpc.addProperty("code", code);

        // 1、创建SOAP对象
        SoapSerializationEnvelope envelope = getEnvelope(rpc);
        HttpTransportSE androidHttpTransport = new HttpTransportSE(ENDPOINT_ARR[0], 60000);

        try {
            androidHttpTransport.call(NAMESPACE + DELMYSTOCKS, envelope);
            SoapPrimitive detail = (SoapPrimitive) ((SoapObject) envelope.bodyIn).getProperty(DELMYSTOCKS + "Result");
            JSONObject jsonobj = new JSONObject(detail.toString());
            // The answer is a User_ObjResult, matching AddMyStocks, so add and delete results are
            // read the same way.
            result = new Gson().fromJson(jsonobj.toString(), User_ObjResult.class);
            L.i(DELMYSTOCKS + "Result", jsonobj.toString());
        } catch (ClassCastException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 添加交易记录
     * @param userId
     * @param code
     * @param type
     * @param tradingPrice
     * @param tradingAmount
     * @param addDate
     * @return
     */
    public User_ObjResult AddStockTrade(String userId, String code,String type,String tradingPrice,String tradingAmount,String addDate) {
    	User_ObjResult result = null;
    	rpc = new SoapObject(NAMESPACE, ADDSTOCKTRADE);
        rpc.addProperty("userId", userId);
        rpc.addProperty("code", code);
        rpc.addProperty("type", type);
        // Price, amount and date travel as strings. No parsing or range check happens here, so
        // number and date formatting, such as the decimal separator or the date pattern, is up to
        // the caller.
        rpc.addProperty("tradingPrice", tradingPrice);
        rpc.addProperty("tradingAmount", tradingAmount);
        rpc.addProperty("addDate", addDate);

        // 1、创建SOAP对象
        SoapSerializationEnvelope envelope = getEnvelope(rpc);
        HttpTransportSE androidHttpTransport = new HttpTransportSE(ENDPOINT_ARR[0], 60000);

        try {
            androidHttpTransport.call(NAMESPACE + ADDSTOCKTRADE, envelope);
            SoapPrimitive detail = (SoapPrimitive) ((SoapObject) envelope.bodyIn).getProperty(ADDSTOCKTRADE + "Result");
            JSONObject jsonobj = new JSONObject(detail.toString());
            // A failed add returns null just like a network error, so a caller cannot tell from
            // the return value alone whether the trade was stored.
            result = new Gson().fromJson(jsonobj.toString(), User_ObjResult.class);
            L.i(ADDSTOCKTRADE + "Result", jsonobj.toString());
        } catch (ClassCastException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获取持仓股票盈亏情况
     * @param userId
     * @return
     */
    public User_ObjResult GetAllStockChichangyinkui(String userId) {
    	User_ObjResult result = null;
    	rpc = new SoapObject(NAMESPACE, GETALLSTOCKCHICHANGYINKUI);
        rpc.addProperty("userId", userId);

        // 1、创建SOAP对象
        SoapSerializationEnvelope envelope = getEnvelope(rpc);
        // Uses a 40000 ms timeout, 20 seconds shorter than the 60000 ms every other call uses, so
        // a slow reply gives up sooner and the method returns null.
        HttpTransportSE androidHttpTransport = new HttpTransportSE(ENDPOINT_ARR[0], 40000);

        try {
            androidHttpTransport.call(NAMESPACE + GETALLSTOCKCHICHANGYINKUI, envelope);
            SoapPrimitive detail = (SoapPrimitive) ((SoapObject) envelope.bodyIn).getProperty(GETALLSTOCKCHICHANGYINKUI + "Result");
            JSONObject jsonobj = new JSONObject(detail.toString());
            // Mapped to User_ObjResult, while GetAllStockChichangyinkuiList maps its reply to
            // User_ObjArrayResult; the two calls expect differently shaped JSON.
            result = new Gson().fromJson(jsonobj.toString(), User_ObjResult.class);
            L.i(GETALLSTOCKCHICHANGYINKUI + "Result", jsonobj.toString());
        } catch (ClassCastException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获取持仓股票盈亏情况（列表）
     * @param userId
     * @return
     */
    public User_ObjArrayResult GetAllStockChichangyinkuiList(String userId) {
    	User_ObjArrayResult arrayResult = null;
    	rpc = new SoapObject(NAMESPACE, GETALLSTOCKCHICHANGYINKUILIST);
        rpc.addProperty("userId", userId);

        // 1、创建SOAP对象
        SoapSerializationEnvelope envelope = getEnvelope(rpc);
        // Back to the 60000 ms timeout used everywhere except GetAllStockChichangyinkui.
        HttpTransportSE androidHttpTransport = new HttpTransportSE(ENDPOINT_ARR[0], 60000);

        try {
            androidHttpTransport.call(NAMESPACE + GETALLSTOCKCHICHANGYINKUILIST, envelope);
            SoapPrimitive detail = (SoapPrimitive) ((SoapObject) envelope.bodyIn).getProperty(GETALLSTOCKCHICHANGYINKUILIST + "Result");
            JSONObject jsonobj = new JSONObject(detail.toString());
            // Parsed into User_ObjArrayResult, so an empty list still gives a non-null object when
            // the reply is valid JSON.
            arrayResult = new Gson().fromJson(jsonobj.toString(), User_ObjArrayResult.class);
            L.i(GETALLSTOCKCHICHANGYINKUILIST + "Result", jsonobj.toString());
        } catch (ClassCastException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arrayResult;
    }

    /**
     * 获取单支股票持仓盈亏情况
     * @param userId
     * @param code
     * @return
     */
    public User_ObjResult GetOneStockChichangyinkui(String userId, String code) {
    	User_ObjResult result = null;
    	rpc = new SoapObject(NAMESPACE, GETONESTOCKCHICHANGYINKUI);
        rpc.addProperty("userId", userId);
        // code picks one stock within the user's holdings; it is sent as given, so the code format
        // must match what AddStockTrade stored.
        rpc.addProperty("code", code);

        // 1、创建SOAP对象
        SoapSerializationEnvelope envelope = getEnvelope(rpc);
        HttpTransportSE androidHttpTransport = new HttpTransportSE(ENDPOINT_ARR[0], 60000);

        try {
            androidHttpTransport.call(NAMESPACE + GETONESTOCKCHICHANGYINKUI, envelope);
            SoapPrimitive detail = (SoapPrimitive) ((SoapObject) envelope.bodyIn).getProperty(GETONESTOCKCHICHANGYINKUI + "Result");
            JSONObject jsonobj = new JSONObject(detail.toString());
            // Single result mapped to User_ObjResult, unlike the list variant above it.
            result = new Gson().fromJson(jsonobj.toString(), User_ObjResult.class);
            L.i(GETONESTOCKCHICHANGYINKUI + "Result", jsonobj.toString());

        } catch (ClassCastException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获取单支股票交易记录
     * 
     * @param userId
     * @param code
     * @return
     */
    public User_ObjArrayResult GetOneStockTradeList(String userId, String code) {
    	User_ObjArrayResult arrayResult = null;
    	rpc = new SoapObject(NAMESPACE, GETONESTOCKTRADELIST);
        rpc.addProperty("userId", userId);
        rpc.addProperty("code", code);

        // 1、创建SOAP对象
        SoapSerializationEnvelope envelope = getEnvelope(rpc);
        HttpTransportSE androidHttpTransport = new HttpTransportSE(ENDPOINT_ARR[0], 60000);

        try {
            androidHttpTransport.call(NAMESPACE + GETONESTOCKTRADELIST, envelope);
            // The result name is still built from the operation constant even when split over two
            // lines; GetOneStockTradeListResult is what gets looked up.
            SoapPrimitive detail = (SoapPrimitive) ((SoapObject) envelope.bodyIn).getProperty(GETONESTOCKTRADELIST
                    + "Result");
            JSONObject jsonobj = new JSONObject(detail.toString());
            // Returns all trade records for the stock in one reply; unlike GetStockTradeList there
            // are no paging parameters.
            arrayResult = new Gson().fromJson(jsonobj.toString(), User_ObjArrayResult.class);
            L.i(GETONESTOCKTRADELIST + "Result", jsonobj.toString());
        } catch (ClassCastException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arrayResult;
    }

    /**
     * 获取股票信息（无登录）
     * 
     * @param codeList
     * @return
     */
    public User_ObjArrayResult GetNoLoginStocks(String codeList) {
    	User_ObjArrayResult arrayResult = null;
    	rpc = new SoapObject(NAMESPACE, GETNOLOGINSTOCKS);
        // All codes go in a single string property, so the list format, such as the separator and
        // the order, is set by the caller. No userId is sent with this request.
        rpc.addProperty("codeList", codeList);
        

        // 1、创建SOAP对象
        SoapSerializationEnvelope envelope = getEnvelope(rpc);
        HttpTransportSE androidHttpTransport = new HttpTransportSE(ENDPOINT_ARR[0], 60000);

        try {
            androidHttpTransport.call(NAMESPACE + GETNOLOGINSTOCKS, envelope);
            SoapPrimitive detail = (SoapPrimitive) ((SoapObject) envelope.bodyIn).getProperty(GETNOLOGINSTOCKS + "Result");
            JSONObject jsonobj = new JSONObject(detail.toString());
            // Parsed into the same User_ObjArrayResult as the logged-in watchlist calls, so
            // callers can render both through one path.
            arrayResult = new Gson().fromJson(jsonobj.toString(), User_ObjArrayResult.class);
            L.i(GETNOLOGINSTOCKS + "Result", jsonobj.toString());
        } catch (ClassCastException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arrayResult;
    }

    /**
     * 获取模拟股票持仓盈亏情况（列表）
     * 
     * @param userId
     * @return
     */
    public User_ObjArrayResult QqGetAllQqChichangyinkuiList(String userId) {
    	User_ObjArrayResult arrayResult = null;
    	rpc = new SoapObject(NAMESPACE, QQGETALLQQCHICHANGYINKUILIST);
        // The only property; the request asks for every Qq holding of the user in one reply, with
        // no paging.
        rpc.addProperty("userId", userId);
        // 1、创建SOAP对象
        SoapSerializationEnvelope envelope = getEnvelope(rpc);
        HttpTransportSE androidHttpTransport = new HttpTransportSE(ENDPOINT_ARR[0], 60000);

        try {
            androidHttpTransport.call(NAMESPACE + QQGETALLQQCHICHANGYINKUILIST, envelope);
            SoapPrimitive detail = (SoapPrimitive) ((SoapObject) envelope.bodyIn).getProperty(QQGETALLQQCHICHANGYINKUILIST + "Result");
            JSONObject jsonobj = new JSONObject(detail.toString());
            arrayResult = new Gson().fromJson(jsonobj.toString(), User_ObjArrayResult.class);
            L.i(QQGETALLQQCHICHANGYINKUILIST + "Result", jsonobj.toString());
        } catch (ClassCastException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arrayResult;
    }

    /**
     * 模拟股票买卖
     * 
     * @param userId
     * @param qqCode
     * @param positionType
     * @param tradingPrice
     * @param tradingAmount
     * @param addDate
     * @return
     */
    public User_ObjResult QqBuyAndSale(String userId, String qqCode,String positionType,String tradingPrice,String tradingAmount,String addDate) {
    	User_ObjResult result = null;
    	rpc = new SoapObject(NAMESPACE, QQBUYANDSALE);
        rpc.addProperty("userId", userId);
        rpc.addProperty("qqCode", qqCode);
        // The trade properties switch to PositionType, TradingPrice, TradingAmount and AddDate
        // with capitals, unlike AddStockTrade's camelCase names. XML element names are
        // case-sensitive, so each method must keep its own spelling.
        rpc.addProperty("PositionType", positionType);
        rpc.addProperty("TradingPrice", tradingPrice);
        rpc.addProperty("TradingAmount", tradingAmount);
        rpc.addProperty("AddDate", addDate);

        // 1、创建SOAP对象
        SoapSerializationEnvelope envelope = getEnvelope(rpc);
        HttpTransportSE androidHttpTransport = new HttpTransportSE( ENDPOINT_ARR[0], 60000);

        try {
            androidHttpTransport.call(NAMESPACE + QQBUYANDSALE, envelope);
            SoapPrimitive detail = (SoapPrimitive) ((SoapObject) envelope.bodyIn).getProperty(QQBUYANDSALE + "Result");
            JSONObject jsonobj = new JSONObject(detail.toString());
            // The result mapping matches AddStockTrade, so both trade calls report status through
            // User_ObjResult.
            result = new Gson().fromJson(jsonobj.toString(), User_ObjResult.class);
            L.i(QQBUYANDSALE + "Result", jsonobj.toString());

        } catch (ClassCastException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 密码修改
     * 
     * @param UserId
     * @param OldPwd
     * @param NewPwd
     * @return
     */
    public User_ObjGai EditPWD(String UserId, String OldPwd,String NewPwd) {
    	User_ObjGai resultGai = null;
    	rpc = new SoapObject(NAMESPACE, EDITPWD);
        // The Java parameters are capitalized, but the wire names are userId, oldPwd and newPwd;
        // only the wire names matter to the server.
        rpc.addProperty("userId", UserId);
        rpc.addProperty("oldPwd", OldPwd);
        rpc.addProperty("newPwd", NewPwd);

        // 1、创建SOAP对象
        SoapSerializationEnvelope envelope = getEnvelope(rpc);
        HttpTransportSE androidHttpTransport = new HttpTransportSE( ENDPOINT_ARR[0], 60000);

        try {
            androidHttpTransport.call(NAMESPACE + EDITPWD, envelope);
            SoapPrimitive detail = (SoapPrimitive) ((SoapObject) envelope.bodyIn).getProperty(EDITPWD + "Result");
            JSONObject jsonobj = new JSONObject(detail.toString());
            // Mapped to User_ObjGai, the result class shared with the feedback, password reset,
            // trade delete and notice-setting calls.
            resultGai = new Gson().fromJson(jsonobj.toString(), User_ObjGai.class);
            L.i(EDITPWD + "Result", jsonobj.toString());
        } catch (ClassCastException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultGai;
    }

    /**
     * 修改用户资料信息
     * 
     * @param userName
     * @param imgBase64String
     * @param imgName
     * @param userid
     * @return
     */
    public User_ObjResult UpdateUserInfo(String userName, String imgBase64String,String imgName,String userid) {
    	User_ObjResult result = null;
    	rpc = new SoapObject(NAMESPACE, UPDATEUSERINFO);
        rpc.addProperty("userName", userName);
        // The image travels inline as one Base64 string property, so the request grows with the
        // image size: about four bytes of text for every three bytes of image.
        rpc.addProperty("imgBase64String", imgBase64String);
        rpc.addProperty("imgName", imgName);
        rpc.addProperty("userId", userid);

        // 1、创建SOAP对象
        SoapSerializationEnvelope envelope = getEnvelope(rpc);
        HttpTransportSE androidHttpTransport = new HttpTransportSE( ENDPOINT_ARR[0], 60000);

        try {
            androidHttpTransport.call(NAMESPACE + UPDATEUSERINFO, envelope);
            SoapPrimitive detail = (SoapPrimitive) ((SoapObject) envelope.bodyIn).getProperty(UPDATEUSERINFO + "Result");
            JSONObject jsonobj = new JSONObject(detail.toString());
            // The reply is a User_ObjResult status; the updated profile is not returned here, so
            // callers fetch it again with GetUserInfo if they need it.
            result = new Gson().fromJson(jsonobj.toString(), User_ObjResult.class);
            L.i(UPDATEUSERINFO + "Result", jsonobj.toString());

        } catch (ClassCastException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获得单支股票持仓
     * 
     * @param userId
     * @param code
     * @return
     */
    public User_ObjChi GetOneStockChicang(String userId, String code) {
    	User_ObjChi resultArray = null;
    	rpc = new SoapObject(NAMESPACE,GETONESTOCKCHICANG);
        rpc.addProperty("userId", userId);
        // Keyed by userId and code, as GetOneStockChichangyinkui is.
        rpc.addProperty("code", code);

        // 1、创建SOAP对象
        SoapSerializationEnvelope envelope = getEnvelope(rpc);
        HttpTransportSE androidHttpTransport = new HttpTransportSE( ENDPOINT_ARR[0], 60000);

        try {
            androidHttpTransport.call(NAMESPACE + GETONESTOCKCHICANG, envelope);
            SoapPrimitive detail = (SoapPrimitive) ((SoapObject) envelope.bodyIn).getProperty(GETONESTOCKCHICANG + "Result");
            JSONObject jsonobj = new JSONObject(detail.toString());
            // The only call in this class whose reply is mapped to User_ObjChi; the local name
            // resultArray does not reflect the class.
            resultArray = new Gson().fromJson(jsonobj.toString(), User_ObjChi.class);
            L.i(GETONESTOCKCHICANG + "Result", jsonobj.toString());

        } catch (ClassCastException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultArray;
    }

    /**
     * 获得单支模拟股票盈亏详情
     * 
     * @param userId
     * @param qqCode
     * @param type
     * @return
     */
    public User_ObjArrayResult QqGetOneQqChichangyinkui(String userId, String qqCode,int type) {
    	User_ObjArrayResult resultArray = null;
    	rpc = new SoapObject(NAMESPACE,QQGETONEQQCHICHANGYINKUI);
        rpc.addProperty("userId", userId);
        rpc.addProperty("qqCode", qqCode);
        // type is an int here, boxed and written as a number, while the Qq buy-and-sell calls send
        // their fields as strings.
        rpc.addProperty("type", type);

        // 1、创建SOAP对象
        SoapSerializationEnvelope envelope = getEnvelope(rpc);
        HttpTransportSE androidHttpTransport = new HttpTransportSE( ENDPOINT_ARR[0], 60000);

        try {
            androidHttpTransport.call(NAMESPACE + QQGETONEQQCHICHANGYINKUI, envelope);
            SoapPrimitive detail = (SoapPrimitive) ((SoapObject) envelope.bodyIn).getProperty(QQGETONEQQCHICHANGYINKUI + "Result");
            JSONObject jsonobj = new JSONObject(detail.toString());
            // Parsed into User_ObjArrayResult; a null return still means only that the call
            // failed, not that there is no data.
            resultArray = new Gson().fromJson(jsonobj.toString(), User_ObjArrayResult.class);
            L.i(QQGETONEQQCHICHANGYINKUI + "Result", jsonobj.toString());
        } catch (ClassCastException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultArray;
    }

    /**
     * 获得单支模拟股票交易记录
     * 
     * @param userId
     * @param qqCode
     * @param type
     * @return
     */
    public User_ObjArrayResult QqGetOneQqTradeList(String userId, String qqCode,int type) {
    	User_ObjArrayResult resultArray = null;
    	rpc = new SoapObject(NAMESPACE,QQGETONEQQTRADELIST);
        rpc.addProperty("userId", userId);
        rpc.addProperty("qqCode", qqCode);
        // Same three properties as QqGetOneQqChichangyinkui, in the same order, so both requests
        // are built the same way and differ only in the operation.
        rpc.addProperty("type", type);

        // 1、创建SOAP对象
        SoapSerializationEnvelope envelope = getEnvelope(rpc);
        HttpTransportSE androidHttpTransport = new HttpTransportSE( ENDPOINT_ARR[0], 60000);

        try {
            androidHttpTransport.call(NAMESPACE + QQGETONEQQTRADELIST, envelope);
            SoapPrimitive detail = (SoapPrimitive) ((SoapObject) envelope.bodyIn).getProperty(QQGETONEQQTRADELIST + "Result");
            JSONObject jsonobj = new JSONObject(detail.toString());
            // Result name is QqGetOneQqTradeListResult, derived from the constant like every other
            // call.
            resultArray = new Gson().fromJson(jsonobj.toString(), User_ObjArrayResult.class);
            L.i(QQGETONEQQTRADELIST + "Result", jsonobj.toString());
        } catch (ClassCastException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultArray;
    }

    /**
     * 获得单支模拟股票持仓
     * 
     * @param userId
     * @param code
     * @return
     */
    public User_ObjArrayResult QqGetOneQqChicang(String userId, String code) {
    	User_ObjArrayResult resultArray = null;
    	rpc = new SoapObject(NAMESPACE,QQGETONEQQCHICANG);
        rpc.addProperty("userId", userId);
        // The second property is named code here, while the other single-stock Qq calls send
        // qqCode; the server method defines which name it reads.
        rpc.addProperty("code", code);

        // 1、创建SOAP对象
        SoapSerializationEnvelope envelope = getEnvelope(rpc);
        HttpTransportSE androidHttpTransport = new HttpTransportSE( ENDPOINT_ARR[0], 60000);

        try {
            androidHttpTransport.call(
            		NAMESPACE + QQGETONEQQCHICANG, envelope);
            SoapPrimitive detail = (SoapPrimitive) ((SoapObject) envelope.bodyIn).getProperty(QQGETONEQQCHICANG + "Result");
            JSONObject jsonobj = new JSONObject(detail.toString());
            // Parsed into User_ObjArrayResult, as are the other single-stock Qq calls.
            resultArray = new Gson().fromJson(jsonobj.toString(), User_ObjArrayResult.class);
            L.i(QQGETONEQQCHICANG + "Result", jsonobj.toString());
        } catch (ClassCastException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultArray;
    }

    /**
     * 获取版本信息
     * @return
     */
    public User_ObjBanBen GetVersion_Android() {
    	User_ObjBanBen resultBBB = null;
    	// No properties are added; the request carries only the header and an empty operation
    	// element.
    	rpc = new SoapObject(NAMESPACE, GETVERSION_Android);
    	// 1、创建SOAP对象
        SoapSerializationEnvelope envelope = getEnvelope(rpc);
        HttpTransportSE androidHttpTransport = new HttpTransportSE( ENDPOINT_ARR[0],  60000);

        try {
            androidHttpTransport.call(NAMESPACE + GETVERSION_Android, envelope);
            SoapPrimitive detail = (SoapPrimitive) ((SoapObject) envelope.bodyIn).getProperty(GETVERSION_Android + "Result");
            JSONObject jsonobj = new JSONObject(detail.toString());
            // User_ObjBanBen is shared with GetVersion_AndroidGubao; the two methods differ only
            // in the operation name and therefore in the result property read.
            resultBBB = new Gson().fromJson(jsonobj.toString(), User_ObjBanBen.class);
            L.i(GETVERSION_Android + "Result", jsonobj.toString());
        } catch (ClassCastException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultBBB;
    }

    /**
     * 获取版本信息（股宝）
     * @return
     */
    public User_ObjBanBen GetVersion_AndroidGubao() {
    	User_ObjBanBen resultBBB = null;
    	// Identical to GetVersion_Android apart from the operation constant, which also selects
    	// GetVersion_AndroidGubaoResult as the property to read.
    	rpc = new SoapObject(NAMESPACE, GETVERSION_AndroidGubao);
    	// 1、创建SOAP对象
        SoapSerializationEnvelope envelope = getEnvelope(rpc);
        HttpTransportSE androidHttpTransport = new HttpTransportSE( ENDPOINT_ARR[0], 60000);

        try {
            androidHttpTransport.call(NAMESPACE + GETVERSION_AndroidGubao, envelope);
            SoapPrimitive detail = (SoapPrimitive) ((SoapObject) envelope.bodyIn).getProperty(GETVERSION_AndroidGubao + "Result");
            JSONObject jsonobj = new JSONObject(detail.toString());
            // Mapped to the same User_ObjBanBen class, so one caller path can handle either
            // version reply.
            resultBBB = new Gson().fromJson(jsonobj.toString(), User_ObjBanBen.class);
            L.i(GETVERSION_AndroidGubao + "Result", jsonobj.toString());
        } catch (ClassCastException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultBBB;
    }

    /**
     * 意见反馈
     * 
     * @param userId
     * @param feedBackContent
     * @param phone
     * @param addDate 未发送
     * @return
     */
    public User_ObjGai AddFeedBack(String userId, String feedBackContent,String phone,String addDate) {
    	User_ObjGai resultGai = null;
    	rpc = new SoapObject(NAMESPACE,ADDFEEDBACK);
        rpc.addProperty("userId", userId);
        rpc.addProperty("feedBackContent", feedBackContent);
        // The request ends with phone; userId, feedBackContent and phone are sent as given, with
        // no length check on the content.
        rpc.addProperty("phone", phone);

        // 1、创建SOAP对象
        SoapSerializationEnvelope envelope = getEnvelope(rpc);
        HttpTransportSE androidHttpTransport = new HttpTransportSE( ENDPOINT_ARR[0], 60000);

        try {
            // The SOAPAction is NAMESPACE + "AddFeedBack"; the line break inside the call has no
            // effect on the string.
            androidHttpTransport.call(
            		NAMESPACE +ADDFEEDBACK, envelope);
            SoapPrimitive detail = (SoapPrimitive) ((SoapObject) envelope.bodyIn).getProperty(
            		ADDFEEDBACK + "Result");
            JSONObject jsonobj = new JSONObject(detail.toString());
            // A User_ObjGai status is the only answer; no identifier for the stored feedback is
            // exposed beyond what that class holds.
            resultGai = new Gson().fromJson(jsonobj.toString(), User_ObjGai.class);
            L.i(ADDFEEDBACK + "Result", jsonobj.toString());
        } catch (ClassCastException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultGai;
    }

    /**
     * 忘记密码，重置密码
     * 
     * @param phoneNum
     * @param pwd
     * @return
     */
    public User_ObjGai EditPwdByPhoneNum(
    		String phoneNum,String pwd) {
    	User_ObjGai resultGai = null;
    	rpc = new SoapObject(NAMESPACE,
    			EDITPWDBYPHONENUM);
        // The Java parameter phoneNum is sent as phone, the same wire name used by registration
        // and login. The request holds no old password or verification code, only the phone and
        // the new password.
        rpc.addProperty("phone", phoneNum);
        rpc.addProperty("pwd", pwd);

        // 1、创建SOAP对象
        SoapSerializationEnvelope envelope = getEnvelope(rpc);
        HttpTransportSE androidHttpTransport = new HttpTransportSE( ENDPOINT_ARR[0], 60000);

        try {
            androidHttpTransport.call(
            		NAMESPACE +EDITPWDBYPHONENUM, envelope);
            SoapPrimitive detail = (SoapPrimitive) ((SoapObject) envelope.bodyIn).getProperty(
            		EDITPWDBYPHONENUM + "Result");
            JSONObject jsonobj = new JSONObject(detail.toString());
            // Mapped to User_ObjGai, as EditPWD is, so both password paths report the outcome
            // through the same class.
            resultGai = new Gson().fromJson(jsonobj.toString(), User_ObjGai.class);
            L.i(EDITPWDBYPHONENUM + "Result", jsonobj.toString());
        } catch (ClassCastException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultGai;
    }

    /**
     * 删除记录
     * 
     * @param userId
     * @param orderNum 以 code 参数发送
     * @param type
     * @return
     */
    public User_ObjGai DelStockTrade(String userId, String orderNum,
    		String type) {
    	User_ObjGai resultArray = null;
    	rpc = new SoapObject(NAMESPACE,DELSTOCKTRADE);
        rpc.addProperty("userId", userId);
        rpc.addProperty("code", orderNum);
        // type is sent as a String alongside userId and code.
        rpc.addProperty("type", type);
        

        // 1、创建SOAP对象
        SoapSerializationEnvelope envelope = getEnvelope(rpc);
        HttpTransportSE androidHttpTransport = new HttpTransportSE( ENDPOINT_ARR[0], 60000);

        try {
            androidHttpTransport.call(
            		NAMESPACE + DELSTOCKTRADE, envelope);
            SoapPrimitive detail = (SoapPrimitive) ((SoapObject) envelope.bodyIn).getProperty(
            		DELSTOCKTRADE + "Result");
            JSONObject jsonobj = new JSONObject(detail.toString());
            // The local is called resultArray but holds a single User_ObjGai, not an array result.
            resultArray = new Gson().fromJson(jsonobj.toString(), User_ObjGai.class);
            L.i(DELSTOCKTRADE + "Result", jsonobj.toString());
        } catch (ClassCastException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultArray;
    }

    /**
     * 设置是否接受公告推送
     * 
     * @param userId
     * @param orderType
     * @return
     */
    public User_ObjGai SetIsReceiveGongGao(String userId, String orderType) {
    	User_ObjGai resultGai = null;
    	rpc = new SoapObject(NAMESPACE,SETISRECEIVEGongGao);
        rpc.addProperty("userId", userId);
        // orderType is sent under the name value. All three notice-setting calls carry their
        // setting as value, and SetIsReceiveGongGaoOne adds code to narrow it.
        rpc.addProperty("value", orderType);

        // 1、创建SOAP对象
        SoapSerializationEnvelope envelope = getEnvelope(rpc);
        HttpTransportSE androidHttpTransport = new HttpTransportSE( ENDPOINT_ARR[0], 60000);

        try {
            androidHttpTransport.call(
            		NAMESPACE + SETISRECEIVEGongGao, envelope);
            SoapPrimitive detail = (SoapPrimitive) ((SoapObject) envelope.bodyIn).getProperty(
            		SETISRECEIVEGongGao + "Result");
            JSONObject jsonobj = new JSONObject(detail.toString());
            // Returns the same User_ObjGai status class as the other setting calls.
            resultGai = new Gson().fromJson(jsonobj.toString(), User_ObjGai.class);
            L.i(SETISRECEIVEGongGao + "Result", jsonobj.toString());
        } catch (ClassCastException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultGai;
    }

    /**
     * 修改所有公告提醒
     * 
     * @param userId
     * @param orderType
     * @return
     */
    public User_ObjGai SetIsReceiveGongGaoAll(String userId, String orderType) {
    	User_ObjGai resultGai = null;
    	rpc = new SoapObject(NAMESPACE,SETISRECEIVEGongGaoAll);
        rpc.addProperty("userId", userId);
        // Same two properties as SetIsReceiveGongGao; only the operation name differs, so the
        // server decides what the setting covers.
        rpc.addProperty("value", orderType);

        // 1、创建SOAP对象
        SoapSerializationEnvelope envelope = getEnvelope(rpc);
        HttpTransportSE androidHttpTransport = new HttpTransportSE( ENDPOINT_ARR[0], 60000);

        try {
            androidHttpTransport.call(
            		NAMESPACE + SETISRECEIVEGongGaoAll, envelope);
            SoapPrimitive detail = (SoapPrimitive) ((SoapObject) envelope.bodyIn).getProperty(
            		SETISRECEIVEGongGaoAll + "Result");
            JSONObject jsonobj = new JSONObject(detail.toString());
            // The reply text must be a JSON object; anything else ends in the generic catch with a
            // null return.
            resultGai = new Gson().fromJson(jsonobj.toString(), User_ObjGai.class);
            L.i(SETISRECEIVEGongGaoAll + "Result", jsonobj.toString());
            
        } catch (ClassCastException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultGai;
    }

    /**
     * 修改单个公告提醒
     * 
     * @param userId
     * @param code
     * @param orderType
     * @return
     */
    public User_ObjGai SetIsReceiveGongGaoOne(String userId, String code,
    		String orderType) {
    	User_ObjGai resultGai = null;
    	rpc = new SoapObject(NAMESPACE,SETISRECEIVEGongGaoONE);
        rpc.addProperty("userId", userId);
        // code is added between userId and value, making this the only notice-setting call that
        // sends three properties.
        rpc.addProperty("code", code);
        rpc.addProperty("value", orderType);

        // 1、创建SOAP对象
        SoapSerializationEnvelope envelope = getEnvelope(rpc);
        HttpTransportSE androidHttpTransport = 
        new HttpTransportSE(ENDPOINT_ARR[0], 60000);

        try {
            androidHttpTransport.call(
            		NAMESPACE + SETISRECEIVEGongGaoONE, envelope);
            SoapPrimitive detail = (SoapPrimitive) ((SoapObject) envelope.bodyIn).getProperty(
            		SETISRECEIVEGongGaoONE + "Result");
            JSONObject jsonobj = new JSONObject(detail.toString());
            // Status reply in User_ObjGai, matching the other two notice-setting calls.
            resultGai = new Gson().fromJson(jsonobj.toString(), User_ObjGai.class);
            L.i(SETISRECEIVEGongGaoONE + "Result", jsonobj.toString());
        } catch (ClassCastException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultGai;
    }

    /**
     * 分享信息接口
     * 
     * @return
     */
    public User_ObjFenXiang GetShareInfo() {
        // The envelope is declared before the request is built, but the order of work is
        // unchanged: build rpc, wrap it in getEnvelope, then call.
        SoapSerializationEnvelope envelope;
        User_ObjFenXiang resultFenXiang = null;
        // 3、添加SOAP消息内容
        rpc = new SoapObject(NAMESPACE,
        		GETSHAREINFO);
        // 1、创建SOAP对象
        envelope = getEnvelope(rpc);
        // Same endpoint and 60000 ms timeout as the others; the request carries no properties.
        HttpTransportSE androidHttpTransport = new HttpTransportSE( ENDPOINT_ARR[0], 60000);

        try {
            androidHttpTransport.call(
            		NAMESPACE + GETSHAREINFO, envelope);
            SoapPrimitive detail = (SoapPrimitive) ((SoapObject) envelope.bodyIn).getProperty(
            		GETSHAREINFO + "Result");
            JSONObject jsonobj = new JSONObject(detail.toString());
            // The only call mapped to User_ObjFenXiang.
            resultFenXiang = new Gson().fromJson(jsonobj.toString(), User_ObjFenXiang.class);
            L.i(GETSHAREINFO + "Result", jsonobj.toString());
        } catch (ClassCastException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultFenXiang;
    }

    /**
     * 获得每日快讯
     * @return
     */
    public User_ObjArrayResult GetDailyNews() {
    	User_ObjArrayResult arrayResult = null;
    	// A request with no properties, like the version checks; the operation name alone selects
    	// what the server returns.
    	rpc = new SoapObject(NAMESPACE, GETDAILYNEWS);
    	// 1、创建SOAP对象
        SoapSerializationEnvelope envelope = getEnvelope(rpc);
        HttpTransportSE androidHttpTransport = new HttpTransportSE( ENDPOINT_ARR[0],  60000);

        try {
            androidHttpTransport.call(NAMESPACE + GETDAILYNEWS, envelope);
            SoapPrimitive detail = (SoapPrimitive) ((SoapObject) envelope.bodyIn).getProperty(GETDAILYNEWS + "Result");
            JSONObject jsonobj = new JSONObject(detail.toString());
            // Parsed into User_ObjArrayResult, the same class GetDailyNewsList uses.
            arrayResult = new Gson().fromJson(jsonobj.toString(), User_ObjArrayResult.class);
            L.i(GETDAILYNEWS + "Result", jsonobj.toString());
        } catch (ClassCastException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arrayResult;
    }

    /**
     * 获得每日快讯列表
     * @param PageSize
     * @param PageIndex
     * @return
     */
    public User_ObjArrayResult GetDailyNewsList(int PageSize,int PageIndex) {
    	User_ObjArrayResult arrayResult = null;
    	rpc = new SoapObject(NAMESPACE, GETDAILYNEWSLIST);
    	// PageSize and PageIndex are sent as ints; the paging rules are the server's, as in
    	// GetMyStocks2.
    	rpc.addProperty("PageSize", PageSize);
    	rpc.addProperty("PageIndex", PageIndex);
    	// 1、创建SOAP对象
        SoapSerializationEnvelope envelope = getEnvelope(rpc);
        HttpTransportSE androidHttpTransport = new HttpTransportSE( ENDPOINT_ARR[0],  60000);

        try {
            androidHttpTransport.call(NAMESPACE + GETDAILYNEWSLIST, envelope);
            SoapPrimitive detail = (SoapPrimitive) ((SoapObject) envelope.bodyIn).getProperty(GETDAILYNEWSLIST + "Result");
            JSONObject jsonobj = new JSONObject(detail.toString());
            // One page per call; callers advance PageIndex to load more.
            arrayResult = new Gson().fromJson(jsonobj.toString(), User_ObjArrayResult.class);
            L.i(GETDAILYNEWSLIST + "Result", jsonobj.toString());
        } catch (ClassCastException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arrayResult;
    }

    /**
     * 获得股票提取信息
     * @param userId
     * @return
     */
    public User_ObjResult ZhongCangGuPiaoQuxian1(String userId) {
    	User_ObjResult result = null;
    	rpc = new SoapObject(NAMESPACE, ZHONGCANGGUPIAOQUXIAN1);
    	// Only userId is sent; the reply is a User_ObjResult, unlike the next two calls, which
    	// return User_ObjArrayResult.
    	rpc.addProperty("userId", userId);
    	// 1、创建SOAP对象
        SoapSerializationEnvelope envelope = getEnvelope(rpc);
        HttpTransportSE androidHttpTransport = new HttpTransportSE( ENDPOINT_ARR[0],  60000);

        try {
            androidHttpTransport.call(NAMESPACE + ZHONGCANGGUPIAOQUXIAN1, envelope);
            SoapPrimitive detail = (SoapPrimitive) ((SoapObject) envelope.bodyIn).getProperty(ZHONGCANGGUPIAOQUXIAN1 + "Result");
            JSONObject jsonobj = new JSONObject(detail.toString());
            result = new Gson().fromJson(jsonobj.toString(), User_ObjResult.class);
            L.i(ZHONGCANGGUPIAOQUXIAN1 + "Result", jsonobj.toString());
        } catch (ClassCastException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获得股票提取信息（调用 ZhongCangGuPiaoQuxian2）
     * @param ZhongCangGupiaoId 以 taoXianJinE 参数发送
     * @return
     */
    public User_ObjArrayResult ZhongCangGuPiaoQuxian(String ZhongCangGupiaoId) {
    	User_ObjArrayResult array = null;
    	// The operation constant used is ZHONGCANGGUPIAOQUXIAN2, so the result property read is
    	// ZhongCangGuPiaoQuxian2Result even though the method name carries no digit.
    	rpc = new SoapObject(NAMESPACE, ZHONGCANGGUPIAOQUXIAN2);
    	rpc.addProperty("taoXianJinE", ZhongCangGupiaoId);
    	// 1、创建SOAP对象
        SoapSerializationEnvelope envelope = getEnvelope(rpc);
        HttpTransportSE androidHttpTransport = new HttpTransportSE( ENDPOINT_ARR[0],  60000);

        try {
            androidHttpTransport.call(NAMESPACE + ZHONGCANGGUPIAOQUXIAN2, envelope);
            SoapPrimitive detail = (SoapPrimitive) ((SoapObject) envelope.bodyIn).getProperty(ZHONGCANGGUPIAOQUXIAN2 + "Result");
            JSONObject jsonobj = new JSONObject(detail.toString());
            // Mapped to User_ObjArrayResult into a local named array.
            array = new Gson().fromJson(jsonobj.toString(), User_ObjArrayResult.class);
            L.i(ZHONGCANGGUPIAOQUXIAN2 + "Result", jsonobj.toString());
        } catch (ClassCastException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return array;
    }

    /**
     * 获得股票提取信息(查看)
     * @param ZhongCangGupiaoId 以 orderNum 参数发送
     * @return
     */
    public User_ObjArrayResult ZhongCangGuPiaoQuxian3(String ZhongCangGupiaoId) {
    	User_ObjArrayResult array = null;
    	rpc = new SoapObject(NAMESPACE, ZHONGCANGGUPIAOQUXIAN3);
    	// The id is sent as orderNum, the same wire name that ZhongCangGuPiaoQuxian4 and TPlus0End
    	// use.
    	rpc.addProperty("orderNum", ZhongCangGupiaoId);
    	// 1、创建SOAP对象
        SoapSerializationEnvelope envelope = getEnvelope(rpc);
        HttpTransportSE androidHttpTransport = new HttpTransportSE( ENDPOINT_ARR[0],  60000);

        try {
            androidHttpTransport.call(NAMESPACE + ZHONGCANGGUPIAOQUXIAN3, envelope);
            SoapPrimitive detail = (SoapPrimitive) ((SoapObject) envelope.bodyIn).getProperty(ZHONGCANGGUPIAOQUXIAN3 + "Result");
            JSONObject jsonobj = new JSONObject(detail.toString());
            // Returns the same array result class as ZhongCangGuPiaoQuxian.
            array = new Gson().fromJson(jsonobj.toString(), User_ObjArrayResult.class);
            L.i(ZHONGCANGGUPIAOQUXIAN3 + "Result", jsonobj.toString());
        } catch (ClassCastException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return array;
    }

    /**
     * 获得股票提取信息(撤销)
     * @param userId
     * @param ZhongCangGupiaoId 以 orderNum 参数发送
     * @return
     */
    public User_ObjResult ZhongCangGuPiaoQuxian4(String userId,String ZhongCangGupiaoId) {
    	User_ObjResult result = null;
    	rpc = new SoapObject(NAMESPACE, ZHONGCANGGUPIAOQUXIAN4);
    	rpc.addProperty("userId", userId);
    	// userId and orderNum together identify the order sent to ZhongCangGuPiaoQuxian4.
    	rpc.addProperty("orderNum", ZhongCangGupiaoId);
    	// 1、创建SOAP对象
        SoapSerializationEnvelope envelope = getEnvelope(rpc);
        HttpTransportSE androidHttpTransport = new HttpTransportSE( ENDPOINT_ARR[0],  60000);

        try {
            androidHttpTransport.call(NAMESPACE + ZHONGCANGGUPIAOQUXIAN4, envelope);
            SoapPrimitive detail = (SoapPrimitive) ((SoapObject) envelope.bodyIn).getProperty(ZHONGCANGGUPIAOQUXIAN4 + "Result");
            JSONObject jsonobj = new JSONObject(detail.toString());
            // Status-style reply in User_ObjResult, like ZhongCangGuPiaoQuxian1.
            result = new Gson().fromJson(jsonobj.toString(), User_ObjResult.class);
            L.i(ZHONGCANGGUPIAOQUXIAN4 + "Result", jsonobj.toString());
        } catch (ClassCastException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 增加策略交易记录
     * 
     * @param userId
     * @param code
     * @param type
     * @param tradingPrice
     * @param tradingAmount
     * @param addDate
     * @param tradeType
     * @param tradeStep
     * @param isClose
     * @param celvOrderNum
     * @return
     */
    public User_ObjResult AddCelveStockTrade(
    		String userId, String code, String type, String tradingPrice,
            String tradingAmount, String addDate, String tradeType, String tradeStep,
            String isClose, String celvOrderNum) {
    	User_ObjResult result = null;
    	rpc = new SoapObject(NAMESPACE, ADDCELVESTOCKTRADE);
        rpc.addProperty("userId", userId);
        rpc.addProperty("code", code);
        rpc.addProperty("type", type);
        rpc.addProperty("tradingPrice", tradingPrice);
        rpc.addProperty("tradingAmount", tradingAmount);
        rpc.addProperty("addDate", addDate);
        
        // The first six properties match AddStockTrade exactly; tradeType, tradeStep, isClose and
        // celvOrderNum follow, all as strings.
        rpc.addProperty("tradeType", tradeType);
        rpc.addProperty("tradeStep", tradeStep);
        rpc.addProperty("isClose", isClose);
        rpc.addProperty("celvOrderNum", celvOrderNum);

        // 1、创建SOAP对象
        SoapSerializationEnvelope envelope = getEnvelope(rpc);
        HttpTransportSE androidHttpTransport = 
        		new HttpTransportSE( ENDPOINT_ARR[0], 60000);

        try {
            androidHttpTransport.call(
            		NAMESPACE + ADDCELVESTOCKTRADE, envelope);
            SoapPrimitive detail = (SoapPrimitive) ((SoapObject) envelope.bodyIn).getProperty(
            		ADDCELVESTOCKTRADE + "Result");
            JSONObject jsonobj = new JSONObject(detail.toString());
            // Mapped to User_ObjResult, so it reports in the same form as AddStockTrade.
            result = new Gson().fromJson(jsonobj.toString(), User_ObjResult.class);
            L.i(ADDCELVESTOCKTRADE + "Result", jsonobj.toString());
        } catch (ClassCastException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

	/**
     * 虚拟策略买卖
     * 
     * @param userId
     * @param qqCode
     * @param positionType
     * @param tradingPrice
     * @param tradingAmount
     * @param addDate
     * @param tradeType
     * @param tradeStep
     * @param isClose
     * @param codeId 以 celvOrderNum 参数发送
     * @return
     */
    public User_ObjResult QqCelveBuyAndSale(
    		String userId, String qqCode,String positionType,String tradingPrice,
            String tradingAmount,String addDate,String tradeType,String tradeStep,String isClose,String codeId) {
    	User_ObjResult result = null;
    	rpc = new SoapObject(NAMESPACE, QQCELVEBUYANDSALE);
        rpc.addProperty("userId", userId);
        rpc.addProperty("qqCode", qqCode);
        // Trade fields use QqBuyAndSale's capitalized names, while the strategy fields that follow
        // use camelCase; each name must stay as the server spells it.
        rpc.addProperty("PositionType", positionType);
        rpc.addProperty("TradingPrice", tradingPrice);
        rpc.addProperty("TradingAmount", tradingAmount);
        rpc.addProperty("AddDate", addDate);
        
        rpc.addProperty("tradeType", tradeType);
        rpc.addProperty("tradeStep", tradeStep);
        rpc.addProperty("isClose", isClose);
        // codeId is sent as celvOrderNum, the same wire name AddCelveStockTrade uses.
        rpc.addProperty("celvOrderNum", codeId);
        // 1、创建SOAP对象
        SoapSerializationEnvelope envelope = getEnvelope(rpc);
        HttpTransportSE androidHttpTransport = 
        		new HttpTransportSE(ENDPOINT_ARR[0], 60000);

        try {
            androidHttpTransport.call(NAMESPACE + QQCELVEBUYANDSALE, envelope);
            SoapPrimitive detail = (SoapPrimitive) ((SoapObject) envelope.bodyIn).getProperty(QQCELVEBUYANDSALE + "Result");
            JSONObject jsonobj = new JSONObject(detail.toString());
            result = new Gson().fromJson(jsonobj.toString(), User_ObjResult.class);
            L.i(QQCELVEBUYANDSALE + "Result", jsonobj.toString());

        } catch (ClassCastException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获取交易记录
     * @param userId
     * @param isClose
     * @param PageSize
     * @param PageIndex
     * @return
     */
    public User_ObjArrayResult GetStockTradeList(String userId, int isClose, 
    		int PageSize, int PageIndex) {
    	User_ObjArrayResult arrayResult = null;
    	rpc = new SoapObject(NAMESPACE, GETSTOCKTRADELIST);
        rpc.addProperty("userId", userId);
        // isClose is an int here but a String in the two strategy trade calls, so the two
        // serialize differently.
        rpc.addProperty("isClose", isClose);
        rpc.addProperty("PageSize", PageSize);
        rpc.addProperty("PageIndex", PageIndex);

        // 1、创建SOAP对象
        SoapSerializationEnvelope envelope = getEnvelope(rpc);
        HttpTransportSE androidHttpTransport = new HttpTransportSE( ENDPOINT_ARR[0], 60000);

        try {
            androidHttpTransport.call(NAMESPACE + GETSTOCKTRADELIST, envelope);
            SoapPrimitive detail = (SoapPrimitive) ((SoapObject) envelope.bodyIn).getProperty(GETSTOCKTRADELIST + "Result");
            JSONObject jsonobj = new JSONObject(detail.toString());
            // One page of trade records mapped to User_ObjArrayResult.
            arrayResult = new Gson().fromJson(jsonobj.toString(), User_ObjArrayResult.class);
            L.i(GETSTOCKTRADELIST + "Result", jsonobj.toString());
        } catch (ClassCastException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arrayResult;
    }

    /**
     * 单边T+0记录结束
     * @param orderNum
     * @return
     */
    public User_ObjResult TPlus0End(String orderNum) {
    	User_ObjResult result = null;
    	rpc = new SoapObject(NAMESPACE, TPLUS0END);
        // The single property is orderNum; no userId is sent, so the order number alone identifies
        // the record.
        rpc.addProperty("orderNum", orderNum);

        // 1、创建SOAP对象
        SoapSerializationEnvelope envelope = getEnvelope(rpc);
        HttpTransportSE androidHttpTransport = new HttpTransportSE( ENDPOINT_ARR[0], 60000);

        try {
            androidHttpTransport.call(NAMESPACE + TPLUS0END, envelope);
            SoapPrimitive detail = (SoapPrimitive) ((SoapObject) envelope.bodyIn).getProperty(TPLUS0END + "Result");
            JSONObject jsonobj = new JSONObject(detail.toString());
            // The answer is a User_ObjResult status.
            result = new Gson().fromJson(jsonobj.toString(), User_ObjResult.class);
            L.i(TPLUS0END + "Result", jsonobj.toString());
        } catch (ClassCastException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 购买非标的股
     * @param orderNum
     * @return
     */
    public User_ObjArrayResult GouMaiFeiBiaodiGu(String orderNum) {
    	User_ObjArrayResult arrayResult = null;
    	rpc = new SoapObject(NAMESPACE, GOUMAIFEIBIAOdiGu);
        // Only orderNum is sent, like TPlus0End, but the reply is parsed into User_ObjArrayResult.
        rpc.addProperty("orderNum", orderNum);

        // 1、创建SOAP对象
        SoapSerializationEnvelope envelope = getEnvelope(rpc);
        HttpTransportSE androidHttpTransport = new HttpTransportSE( ENDPOINT_ARR[0], 60000);

        try {
            androidHttpTransport.call(NAMESPACE + GOUMAIFEIBIAOdiGu, envelope);
            SoapPrimitive detail = (SoapPrimitive) ((SoapObject) envelope.bodyIn).getProperty(GOUMAIFEIBIAOdiGu + "Result");
            JSONObject jsonobj = new JSONObject(detail.toString());
            // Array result mapping; a null return still means only a failed call.
            arrayResult = new Gson().fromJson(jsonobj.toString(), User_ObjArrayResult.class);
            L.i(GOUMAIFEIBIAOdiGu + "Result", jsonobj.toString());
        } catch (ClassCastException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arrayResult;
    }

    /**
     * 获取营业厅列表（调用 DelMyStocks 服务方法）
     * 
     * @param chang
     * @param diji
     * @return
     */
    public Stock_ObjArrayYingYeTing ListMyYingYeTing(String chang, String diji) {
        Stock_ObjArrayYingYeTing arrayYingYeTing = null;
        rpc = new SoapObject(NAMESPACE,
                DELMYSTOCKS);
        // chang and diji are the properties sent; they take the place of the userId and code that
        // DelMyStocks sends under the same operation.
        rpc.addProperty("chang", chang);
        rpc.addProperty("diji", diji);

        // 1、创建SOAP对象
        SoapSerializationEnvelope envelope = getEnvelope(rpc);
        HttpTransportSE androidHttpTransport = new HttpTransportSE( ENDPOINT_ARR[0], 60000);

        try {
            androidHttpTransport.call(NAMESPACE + DELMYSTOCKS, envelope);
            SoapPrimitive detail = (SoapPrimitive) ((SoapObject) envelope.bodyIn).getProperty(DELMYSTOCKS + "Result");
            JSONObject jsonobj = new JSONObject(detail.toString());
            // The reply is parsed into Stock_ObjArrayYingYeTing, the only use of that class here.
            arrayYingYeTing = new Gson().fromJson(jsonobj.toString(), Stock_ObjArrayYingYeTing.class);
            L.i("DelMyStocksResult", jsonobj.toString());
        } catch (ClassCastException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arrayYingYeTing;
    }
    
    
    /**
     * 绑定推送服务
     * @param userId
     * @param clientId
     * @return
     */
    public User_ObjResult BindGetuiClientId(String userId,String clientId) {
    	User_ObjResult arrayResult = null;
    	// The operation constant and the result property both derive from BINDGETUICLIENTID.
    	rpc = new SoapObject(NAMESPACE, BINDGETUICLIENTID);
        rpc.addProperty("userId", userId);
        // clientId is sent as given; the server stores the userId and clientId pair.
        rpc.addProperty("clientId", clientId);

        // 1、创建SOAP对象
        SoapSerializationEnvelope envelope = getEnvelope(rpc);
        HttpTransportSE androidHttpTransport = new HttpTransportSE( ENDPOINT_ARR[0], 60000);

        try {
            androidHttpTransport.call(NAMESPACE + BINDGETUICLIENTID, envelope);
            SoapPrimitive detail = (SoapPrimitive) ((SoapObject) envelope.bodyIn).getProperty(BINDGETUICLIENTID + "Result");
            JSONObject jsonobj = new JSONObject(detail.toString());
            // Status reply mapped to User_ObjResult, even though the local is named arrayResult.
            arrayResult = new Gson().fromJson(jsonobj.toString(), User_ObjResult.class);
            L.i(BINDGETUICLIENTID + "Result", jsonobj.toString());
        } catch (ClassCastException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arrayResult;
    }
}
