package com.calmevel.asynctask.api;

import com.calmevel.asynctask.type.Stock_ObjArrayYingYeTing;
import com.calmevel.util.L;
import com.google.gson.Gson;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.a.b.a;
import org.json.JSONObject;
import org.ksoap2.serialization.f;
import org.ksoap2.serialization.g;
import org.ksoap2.serialization.h;

public class ApiCaller_YingYeBu {

	private static final String	NAMESPACE		= "http://soap-ns.example/";
	private String[]			ENDPOINT_ARR	= { "http://203.0.113.10/valuesvc/Branch.asmx", "http://203.0.113.10/valuesvc/Branch.asmx" };
	// 营业部接口
	private final String		YYBGetBranchList	= "YYBGetBranchList";

	private f				rpc;
	private a[]			header;

	public ApiCaller_YingYeBu() {
		header = new a[1];
		header[0] = new a().a(NAMESPACE, "MySoapHeader");
		a username = new a().a(NAMESPACE, "UserName");
		username.a(4, "YOUR_SOAP_USERNAME");
		header[0].a(2, username);
		a password = new a().a(NAMESPACE, "PassWord");
		password.a(4, "YOUR_SOAP_PASSWORD");
		header[0].a(2, password);
		ConnectionURL();
	}

	private void ConnectionURL() {
		if (!ServiceConnectionSE(ENDPOINT_ARR[0], 60000)) {
			String temp = ENDPOINT_ARR[0];
			ENDPOINT_ARR[0] = ENDPOINT_ARR[1];
			ENDPOINT_ARR[1] = temp;
		}
	}

	// 判断当前连接是否是可用连接。
	private boolean ServiceConnectionSE(final String serviceURL, final int timeout) {

		boolean tag = false;
		int temp = 0;
		try {
			URL url = new URL(serviceURL);
			HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
			temp = urlConnection.getResponseCode();
			if (200 == temp) {
				tag = true;
			}

			System.out.println(urlConnection.getResponseCode());
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return tag;
	}

	private h getEnvelope(f request) {
		h envelope = new h();
		envelope.d = header;

		envelope.b_3 = request;
		envelope.p = true;
		envelope.b_3 = request;
		return envelope;
	}

	public Stock_ObjArrayYingYeTing YYBGetBranchList(int PageSize, int PageIndex) {

		rpc = new f(NAMESPACE, YYBGetBranchList);
		rpc.b("PageSize", Integer.valueOf(PageSize));
		rpc.b("PageIndex", Integer.valueOf(PageIndex));
		Stock_ObjArrayYingYeTing stock_ObjResult = null;
		h envelope = getEnvelope(rpc);
		org.ksoap2.a.a ht = new org.ksoap2.a.a(ENDPOINT_ARR[0], 60000);
		try {
			ht.a(NAMESPACE + YYBGetBranchList, envelope);
			f resultsRequestSOAP = (f) envelope.a;
			g result = (g) resultsRequestSOAP.a("YYBGetBranchListResult");
			JSONObject jsonObject = new JSONObject(result.toString());
			stock_ObjResult = new Gson().fromJson(jsonObject.toString(), Stock_ObjArrayYingYeTing.class);
			L.i(YYBGetBranchList + "Result", jsonObject.toString());
		} catch (ClassCastException e) {
			e.printStackTrace();
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		return stock_ObjResult;
	}
}
