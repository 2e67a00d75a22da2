/*
 * Calls a SOAP service for a paged branch list and turns its JSON reply into a
 * Stock_ObjArrayYingYeTing. The constructor builds a MySoapHeader with UserName and PassWord
 * elements, then probes the first endpoint and swaps the pair if the probe fails. Each call wraps
 * its request in an envelope that carries that header and posts it to ENDPOINT_ARR[0].
 */
package com.calmevel.asynctask.api;

import com.calmevel.asynctask.type.Stock_ObjArrayYingYeTing;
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

public class ApiCaller_YingYeBu {

	private static final String	NAMESPACE		= "http://soap-ns.example/";
	/**
	 * Only index 0 is ever called, and ConnectionURL may swap the pair once per instance.
	 */
	private String[]			ENDPOINT_ARR	= { Const.url("http://203.0.113.10/valuesvc/Branch.asmx"), Const.url("http://203.0.113.10/valuesvc/Branch.asmx") };
	// 营业部接口
	private final String		YYBGetBranchList	= "YYBGetBranchList";

	private SoapObject				rpc;
	private Element[]			header;

	public ApiCaller_YingYeBu() {
		header = new Element[1];
		header[0] = new Element().createElement(NAMESPACE, "MySoapHeader");
		Element username = new Element().createElement(NAMESPACE, "UserName");
		username.addChild(Node.TEXT, "YOUR_SOAP_USERNAME");
		header[0].addChild(Node.ELEMENT, username);
		Element password = new Element().createElement(NAMESPACE, "PassWord");
		password.addChild(Node.TEXT, "YOUR_SOAP_PASSWORD");
		header[0].addChild(Node.ELEMENT, password);
		ConnectionURL();
	}

	private void ConnectionURL() {
		// A timeout, an exception or any code other than 200 swaps the entries, so later calls use
		// the second URL without probing it first.
		if (!ServiceConnectionSE(ENDPOINT_ARR[0], 60000)) {
			String temp = ENDPOINT_ARR[0];
			ENDPOINT_ARR[0] = ENDPOINT_ARR[1];
			ENDPOINT_ARR[1] = temp;
		}
	}

	// 判断当前连接是否是可用连接。
	private boolean ServiceConnectionSE(final String serviceURL, final int timeout) {

		// Stays false unless the response code is exactly 200, so a 204 also counts as unusable;
		// exceptions are printed and leave it false.
		boolean tag = false;
		int temp = 0;
		try {
			URL url = new URL(serviceURL);
			HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
			urlConnection.setConnectTimeout(timeout);
			urlConnection.setReadTimeout(timeout);
			temp = urlConnection.getResponseCode();
			if (HttpURLConnection.HTTP_OK == temp) {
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

	private SoapSerializationEnvelope getEnvelope(SoapObject request) {
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope();
		envelope.headerOut = header;

		envelope.bodyOut = request;
		envelope.dotNet = true;
		envelope.bodyOut = request;
		return envelope;
	}

	/**
	 * Sends PageSize and PageIndex as integer properties. Returns null if the call, a cast or the
	 * JSON parsing fails, because every exception is caught and printed.
	 */
	public Stock_ObjArrayYingYeTing YYBGetBranchList(int PageSize, int PageIndex) {

		rpc = new SoapObject(NAMESPACE, YYBGetBranchList);
		rpc.addProperty("PageSize", Integer.valueOf(PageSize));
		rpc.addProperty("PageIndex", Integer.valueOf(PageIndex));
		Stock_ObjArrayYingYeTing stock_ObjResult = null;
		SoapSerializationEnvelope envelope = getEnvelope(rpc);
		HttpTransportSE ht = new HttpTransportSE(ENDPOINT_ARR[0], 60000);
		try {
			ht.call(NAMESPACE + YYBGetBranchList, envelope);
			SoapObject resultsRequestSOAP = (SoapObject) envelope.bodyIn;
			// The reply must be a primitive named YYBGetBranchListResult that holds JSON text; a
			// reply of any other shape throws here and leaves the result null.
			SoapPrimitive result = (SoapPrimitive) resultsRequestSOAP.getProperty("YYBGetBranchListResult");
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
