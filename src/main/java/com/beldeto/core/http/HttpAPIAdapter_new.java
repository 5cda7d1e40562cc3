/*
 * Sends HTTP GET and POST requests through the inherited get and post calls and turns the response
 * text into objects or lists with fastjson. The target class is the runtime class of a sample
 * callBack object. Every network method first checks connectivity through AppUtil. Most methods
 * rethrow any failure while building parameters or sending as NetworkUnavailableException, and any
 * parse failure as HttpParseException carrying the raw text. Every request carries a "d" header
 * taken from the application's digest, and subclasses supply getAppNewVersion.
 */
package com.beldeto.core.http;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.beldeto.core.application.BaseApplication;
import com.beldeto.core.bean.VersionInfo;
import com.beldeto.core.http.HttpApiException.HttpParseException;
import com.beldeto.core.http.HttpApiException.NetworkUnavailableException;
import com.beldeto.core.util.AppUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.ParseException;
import org.apache.http.message.AbstractHttpMessage;
import org.apache.http.message.BasicNameValuePair;

/**
 * Request API adapter: sends requests and parses the JSON responses
 * 请求Api类接口适配器,发送请求并进行JSON解析
 */
public abstract class HttpAPIAdapter_new extends BaseHttpAPI {

	/**
	 * Used for every connectivity check and also cast to BaseApplication when headers are set, so
	 * it must be the application instance.
	 */
	private Context context;
	
	public HttpAPIAdapter_new(Context context) {
		this.context = context;
	}

	
	@Override
	protected void setDeaultRequestHeader(AbstractHttpMessage request) {
		// Calls super first so the base headers are kept and "d" is added on top of them.
		super.setDeaultRequestHeader(request);
		// Throws ClassCastException on every request unless the constructor received a
		// BaseApplication (or subclass).
		BaseApplication baseApplication = ((BaseApplication)context);
		String digest = baseApplication.getDigest();
		request.addHeader("d", digest);
	}
	
	@Override
	public int setConnectTimeOut() {
		// 10 * 1000 gives 10000, i.e. ten seconds.
		return 10 * 1000;// 毫秒
	}

	@Override
	public String setCharEncode() {
		return "UTF-8";
	}

	@Override
	public boolean setUSEGIZP() {
		return true;
	}

	@Override
	public int setHttpPort() {
		return 80;
	}

	@Override
	public int setHttpsPort() {
		return 443;
	}

	/**
	 * 编码
	 */
	public void setEncode(String encode){
		// Writes the inherited CHARENCODE field directly; it does not change what setCharEncode
		// returns.
		CHARENCODE = encode;
	}
	
	/**
	 * Left to subclasses, which decide how version information is fetched and built.
	 */
	public abstract VersionInfo getAppNewVersion();

	/**
	 * callBack is used only for its runtime class, because generic T is erased. Passing new
	 * VersionInfo() parses the body into a VersionInfo. A null callBack makes getClass throw
	 * inside the parse try, which surfaces as HttpParseException.
	 */
	public <T> T postWithObject(String url, List<NameValuePair> req, T callBack)
			throws NetworkUnavailableException, HttpParseException {
		// The check runs before any request, so being offline fails fast with the same exception
		// type as a failed send.
		if (!AppUtil.isNetConnect(context)) {
			throw new NetworkUnavailableException("网络连接失败");
		}
		String textString = null;
		try {
			// If post fails, the catch reports it as NetworkUnavailableException.
			textString = post(url, req);
		} catch (Exception e) {
			throw new NetworkUnavailableException("网络连接失败");
		}
		try {
			// Logs the full response at error level. The numeric prefix differs per method, which
			// shows in the log which method handled the response.
			Log.e("MUSIC", "666"+textString);
			return (T) JSON.parseObject(textString,
					callBack.getClass());
		} catch (Exception e) {
			throw new HttpParseException("数据解析失败" + textString, e);
		}
	}


	/**
	 * Works like the list-based postWithObject, except a body that is exactly "0" is first
	 * replaced by a default JSON object. The caller then gets a parsed object rather than a parse
	 * error.
	 */
	public <T> T postWithObjectforasknewdingdan(String url,
			List<NameValuePair> req, T callBack)
			throws NetworkUnavailableException, HttpParseException {
		if (!AppUtil.isNetConnect(context)) {
			throw new NetworkUnavailableException("网络连接失败");
		}
		String textString = null;
		try {
			textString = post(url, req);
		} catch (Exception e) {
			throw new NetworkUnavailableException("网络连接失败");
		}
		T t = null;
		try {
			Log.e("MUSIC", "777"+textString);
			// A null response makes equals throw, and the catch below reports it as
			// HttpParseException.
			if(textString.equals("0")){
				// Only the exact text "0" is replaced. A body such as "0\n" or " 0" is parsed as
				// is and fails as HttpParseException.
				textString="{\"daijienum\": \"0\",\"dingdanid\": \"\",\"weizhipai\": \"0\"}";
			}
			t = (T) JSON.parseObject(textString, callBack.getClass());
		} catch (Exception e) {
			throw new HttpParseException("数据解析失败" + textString, e);
		}
		return t;
	}


	/**
	 * Multipart overload: the entity is passed straight to post, with the same connectivity check
	 * and exception mapping as the other POST methods.
	 */
	public <T> T postWithObject(String url,
			org.apache.http.entity.mime.MultipartEntity req, T callBack)
			throws NetworkUnavailableException, HttpParseException {
		if (!AppUtil.isNetConnect(context)) {
			throw new NetworkUnavailableException("网络连接失败");
		}
		String textString = null;
		try {
			textString = post(url, req);
		} catch (Exception e) {
			throw new NetworkUnavailableException("网络连接失败");
		}
		try {
			Log.e("MUSIC", "555"+textString);
			return (T) JSON.parseObject(textString,
					callBack.getClass());
		} catch (Exception e) {
			throw new HttpParseException("数据解析失败" + textString, e);
		}
	}
	
	/**
	 * Copies each map entry into a BasicNameValuePair before posting. Pair order follows the map's
	 * iteration order, and an empty map posts no parameters.
	 */
	public <T> T postWithObject(String url, Map<String, String> param,
			T callBack) throws NetworkUnavailableException, HttpParseException {
		if (!AppUtil.isNetConnect(context)) {
			throw new NetworkUnavailableException("网络连接失败");
		}
		String textString = null;
		try {
			List<NameValuePair> nvps = new ArrayList<NameValuePair>();
			// A null key or value throws here, and the catch reports it like a failed request.
			Iterator it = param.entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry entry = (Map.Entry) it.next();
				nvps.add(new BasicNameValuePair(entry.getKey().toString(), entry
						.getValue().toString()));
			}
			textString = post(url, nvps);
		} catch (Exception e) {
			throw new NetworkUnavailableException("网络连接失败");
		}
		try {
			Log.e("MUSIC", "444"+textString);
			return (T) JSON.parseObject(textString,
					callBack.getClass());
		} catch (Exception e) {
			throw new HttpParseException("数据解析失败" + textString, e);
		}
	}

	/**
	 * Parses the body as a JSON array whose elements are of callBack's runtime class, e.g. a
	 * "[{...},{...}]" body gives a two-element list.
	 */
	public <T> List<T> postWithList(String url, List<NameValuePair> req,
			T callBack) throws NetworkUnavailableException, HttpParseException {
		if (!AppUtil.isNetConnect(context)) {
			throw new NetworkUnavailableException("网络连接失败");
		}
		String textString = null;
		try {
			
			textString = post(url, req);
			// This log call sits inside the send try, so an exception thrown by it is also
			// reported as NetworkUnavailableException.
			Log.e("MUSIC", textString);
		} catch (Exception e) {
			throw new NetworkUnavailableException("网络连接失败");
		}
		// The empty list is replaced by the parse result or abandoned when parsing throws, so it
		// is never returned as created.
		List<T> list = new ArrayList<T>();
		try {
			Log.e("MUSIC", "333"+textString);
			list = (List<T>) JSON.parseArray(textString, callBack.getClass());
		} catch (Exception e) {
			throw new HttpParseException("数据解析失败" + textString, e);
		}
		return list;
	}

	/**
	 * Multipart variant of postWithList, with the same checks and exception mapping.
	 */
	public <T> List<T> postWithList(String url,
			org.apache.http.entity.mime.MultipartEntity req, T callBack)
			throws NetworkUnavailableException, HttpParseException {
		if (!AppUtil.isNetConnect(context)) {
			throw new NetworkUnavailableException("网络连接失败");
		}
		String textString = null;
		try {
			textString = post(url, req);
		} catch (Exception e) {
			throw new NetworkUnavailableException("网络连接失败");
		}
		List<T> list = new ArrayList<T>();
		try {
			Log.e("MUSIC", "222"+textString);
			list = (List<T>) JSON.parseArray(textString, callBack.getClass());
		} catch (Exception e) {
			throw new HttpParseException("数据解析失败" + textString, e);
		}
		return list;
	}

	/**
	 * Behaves the same as the multipart postWithObject apart from the log prefix.
	 */
	public <T> T postWith_Object(String url,
			org.apache.http.entity.mime.MultipartEntity req, T callBack) throws NetworkUnavailableException, HttpParseException{
		if (!AppUtil.isNetConnect(context)) {
			throw new NetworkUnavailableException("网络连接失败");
		}
		String textString = null;
		try{
			textString = post(url, req);
		}catch(Exception e){
			throw new NetworkUnavailableException("网络连接失败");
		}

		T ret = null;
		try{
			Log.e("MUSIC", "111"+textString);
			ret = (T) JSON.parseObject(textString, callBack.getClass());
		}catch(Exception e){
			throw new HttpParseException("数据解析失败"+textString,e);
		}
		return ret;
	}
	  /**
	   * 获取字符串数据
	   * @throws NetworkUnavailableException 
	   * @throws ParseException 
	   * @throws IOException 
	   */
	  public String getWithString(String url, Map<String, String> param) throws NetworkUnavailableException, ParseException, IOException{
			// Unlike the POST methods, exceptions from building pairs or from get reach the caller
			// unwrapped, including a NullPointerException for a null key or value.
			if(!AppUtil.isNetConnect(context)){
				throw new NetworkUnavailableException("网络连接失败");
			}	
	      List<NameValuePair> nvps = new ArrayList<NameValuePair>(); 
	      Iterator it=param.entrySet().iterator();   
	      while(it.hasNext()){   
	           Map.Entry entry=(Map.Entry)it.next();   
	           nvps.add(new BasicNameValuePair(entry.getKey().toString(), entry.getValue().toString())); 
	       } 
		  return get(url, nvps);
	  }
	  
	  /**
	   * 获取字符串数据
	   * @throws NetworkUnavailableException 
	   * @throws ParseException 
	   * @throws IOException 
	   */
	  public String getWithString(String url, Map<String, String> param, int timeOut) throws NetworkUnavailableException, ParseException, IOException{
			if(!AppUtil.isNetConnect(context)){
				throw new NetworkUnavailableException("网络连接失败");
			}	
	      List<NameValuePair> nvps = new ArrayList<NameValuePair>(); 
	      Iterator it=param.entrySet().iterator();   
	      while(it.hasNext()){   
	           Map.Entry entry=(Map.Entry)it.next();   
	           nvps.add(new BasicNameValuePair(entry.getKey().toString(), entry.getValue().toString())); 
	       } 
		  return get(url, nvps, timeOut);
	  }
	  
	  
	  
	  /**
	   * Passes the caller's pair list to get unchanged after the connectivity check.
	   */
	  public String getWithString(String url, List<NameValuePair> param) throws NetworkUnavailableException, ParseException, IOException{
			if(!AppUtil.isNetConnect(context)){
				throw new NetworkUnavailableException("网络连接失败");
			}	
		  return get(url, param);
	  }
	  
	  /**
	   * List overload with a caller-supplied timeout handed to get.
	   */
	  public String getWithString(String url, List<NameValuePair> param, int timeOut) throws NetworkUnavailableException, ParseException, IOException{
			if(!AppUtil.isNetConnect(context)){
				throw new NetworkUnavailableException("网络连接失败");
			}	
		  return get(url, param,timeOut);
	  }
	  
	
	    /**
	     * Wraps send and parse failures like the POST methods, but does not log the response.
	     */
	    public <T>T getWithObject(String url,List<NameValuePair> param,T callBack,int timeOut) throws NetworkUnavailableException, HttpParseException {
			if(!AppUtil.isNetConnect(context)){
				throw new NetworkUnavailableException("网络连接失败");
			}	
			String textString = null;
			try{
				textString = get(url, param,timeOut);
			}catch(Exception e){
				throw new NetworkUnavailableException("网络连接失败");
			}
			try{
				return (T) JSON.parseObject(textString, callBack.getClass());
			}catch(Exception e){
				throw new HttpParseException("数据解析失败"+textString,e);
			}
	    }
	
	    /**
	     * Same as the timeout overload, using get without a timeout argument.
	     */
	    public <T>T getWithObject(String url,List<NameValuePair> param,T callBack) throws NetworkUnavailableException, HttpParseException {
			if(!AppUtil.isNetConnect(context)){
				throw new NetworkUnavailableException("网络连接失败");
			}	
			String textString = null;
			try{
				textString = get(url, param);
			}catch(Exception e){
				throw new NetworkUnavailableException("网络连接失败");
			}
			try{
				return (T) JSON.parseObject(textString, callBack.getClass());
			}catch(Exception e){
				throw new HttpParseException("数据解析失败"+textString,e);
			}
	    }
	    
		  /**
		   * Builds the pair list inside the send try, so a null map entry is reported as
		   * NetworkUnavailableException.
		   */
		  public <T>T getWithObject(String url, Map<String, String> param,T callBack) throws NetworkUnavailableException, HttpParseException{
				if(!AppUtil.isNetConnect(context)){
					throw new NetworkUnavailableException("网络连接失败");
				}	
				String textString = null;
				try{
					List<NameValuePair> nvps = new ArrayList<NameValuePair>(); 
				    Iterator it=param.entrySet().iterator();   
				    while(it.hasNext()){   
				         Map.Entry entry=(Map.Entry)it.next();   
				         nvps.add(new BasicNameValuePair(entry.getKey().toString(), entry.getValue().toString())); 
				     } 
					textString = get(url, nvps);
				}catch(Exception e){
					throw new NetworkUnavailableException("网络连接失败");
				}
				try{
					return (T) JSON.parseObject(textString, callBack.getClass());
				}catch(Exception e){
					throw new HttpParseException("数据解析失败"+textString,e);
				}
		  }
	
	    /**
	     * Only the send step is wrapped. An exception from parseArray reaches the caller as
	     * fastjson's own exception, not HttpParseException.
	     */
	    public <T>List<T> getWithList(String url,List<NameValuePair> param,T callBack) throws NetworkUnavailableException, HttpParseException {
			if(!AppUtil.isNetConnect(context)){
				throw new NetworkUnavailableException("网络连接失败");
			}	
			String textString = null;
			try{
				textString = get(url, param);
			}catch(Exception e){
				throw new NetworkUnavailableException("网络连接失败");
			}
			List<T> list = new ArrayList<T>();
			list = (List<T>) JSON.parseArray(textString,callBack.getClass());
			return list;
	    }
	    
	    
	    /**
	     * Makes no request and does no connectivity check. It parses the given string as a JSON
	     * array of callBack's runtime class, and parse errors are not wrapped.
	     */
	    public <T>List<T> getListWithString(String param,T callBack) throws HttpParseException {
			List<T> list = new ArrayList<T>();
			list = (List<T>) JSON.parseArray(param,callBack.getClass());
			return list;
	    }
	    
	      /**
	       * Map overload of getWithList. Pair building and sending are wrapped as
	       * NetworkUnavailableException, while parsing is unwrapped, as in the list overload.
	       */
	      public <T>List<T> getWithList(String url, Map<String, String> param,T callBack) throws NetworkUnavailableException, HttpParseException{
				if(!AppUtil.isNetConnect(context)){
					throw new NetworkUnavailableException("网络连接失败");
				}	
				String textString = null;
				try{
					List<NameValuePair> nvps = new ArrayList<NameValuePair>(); 
				    Iterator it=param.entrySet().iterator();   
				    while(it.hasNext()){   
				         Map.Entry entry=(Map.Entry)it.next();   
				         nvps.add(new BasicNameValuePair(entry.getKey().toString(), entry.getValue().toString())); 
				     } 
					textString = get(url, nvps);
				}catch(Exception e){
					throw new NetworkUnavailableException("网络连接失败");
				}
				List<T> list = new ArrayList<T>();
				list = (List<T>) JSON.parseArray(textString,callBack.getClass());
				return list;
		    }

}
