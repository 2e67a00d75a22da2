/*
 * Builds prefixed stock symbols and request URLs from stock codes, and fetches a URL's body as
 * text. formatNumber and getSinaUrl apply the same first-digit rule: a code starting with 6 or 5
 * gets "sh", and one starting with 0, 3 or 1 gets "sz". getSinaUrl appends the result to the base
 * address in sinaUrl. posturl returns message text instead of throwing, so callers get a string on
 * every path.
 */
package com.calmevel.util.sina;

import com.calmevel.util.Const;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;

public class SinaDataStock {
	private static String sinaUrl = Const.url("http://hq.sinajs.cn/list=");

	//股票号码 数字补全,主要用于新浪URL
	public static String formatNumber(String param){
		StringBuilder priUrl = new StringBuilder();
		// Only the first character decides, so "600519" becomes "sh600519"; other codes come back
		// unchanged, and an empty string throws.
		if(param.subSequence(0, 1).equals("6")||param.subSequence(0, 1).equals("5")) {
			priUrl.append("sh").append(param);
			return priUrl.toString();
		} else if(param.subSequence(0, 1).equals("0") || param.subSequence(0,1).equals("3") || param.subSequence(0,1).equals("1")){
			priUrl.append("sz").append(param);
			return priUrl.toString();
		}		
		return param;		
	}
	
	//获取新浪URL
	public static String getSinaUrl(String param){		
		StringBuilder priUrl = new StringBuilder(sinaUrl);
		
		if(param.substring(0, 1).equals("6") || param.substring(0, 1).equals("5")){
			priUrl.append("sh").append(param);
			return priUrl.toString();
		} else if(param.substring(0, 1).equals("0") || param.substring(0, 1).equals("3") || param.substring(0, 1).equals("1")) {
			priUrl.append("sz").append(param);
			return priUrl.toString();
		} else if(param.equals("sh000001") || param.equals("sz399001") || param.equals("sz399005") || param.equals("sz399006") || param.equals("sz399300")) {
			priUrl.append(param);			
			return priUrl.toString();
		}
		return null;
	}
                       	
	//新浪HTTP Post请求	
		public static String posturl(String url){
			// This stays the result if reading the body fails.
			String strResult="Fail to convert net stream!";
			InputStream in=null;
			try {
				DefaultHttpClient httpClient=new DefaultHttpClient();
				HttpPost httppost = new HttpPost(url); 
				

				HttpResponse response = httpClient.execute(httppost);
				HttpEntity entity = response.getEntity();
		        in = entity.getContent();
			} catch (Exception e) {
				// A request failure returns this message with the exception text appended.
				return "Fail to establish http connection!"+e.toString();
			}
		    
			//Convert Inputstream to string
			try {
				  // The body is decoded as GB2312, and each line gets a trailing newline.
				  BufferedReader reader=new BufferedReader(new InputStreamReader(in,"GB2312"));
		          StringBuilder stng= new StringBuilder();
		          String read;
		          while ((read = reader.readLine()) != null) { 
		        	  stng.append(read+"\n");
		          }
		          in.close();
		          // The text is re-encoded with the platform default charset and then decoded as
		          // UTF-8.
		          strResult = new String(stng.toString().getBytes(), "utf-8");
		    } catch(Exception e) {

			}
			return strResult;
		}

}
