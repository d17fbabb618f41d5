/*
 * Sends JSON requests to one host over a separate HttpClient per port, parses each UTF-8 reply
 * into a Response subtype and hands it to the caller's callback. Each public verb builds an
 * HttpMethod, runs it through decorate, which logs in if no session is active and adds the session
 * cookie and query string, and then through send. Login state (sessionId and active) is shared by
 * every caller. Any IO failure, including a non-200 status, clears active so that the next request
 * logs in again.
 */
package cn.pelronia.facehunter;

import cn.pelronia.facehunter.packet.LoginRequest;
import cn.pelronia.facehunter.packet.LoginResponse;
import cn.pelronia.facehunter.packet.Packet;
import cn.pelronia.facehunter.packet.Response;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import org.apache.commons.codec.binary.Hex;
import org.apache.commons.httpclient.HostConfiguration;
import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpConnectionManager;
import org.apache.commons.httpclient.HttpException;
import org.apache.commons.httpclient.HttpMethod;
import org.apache.commons.httpclient.HttpStatus;
import org.apache.commons.httpclient.MultiThreadedHttpConnectionManager;
import org.apache.commons.httpclient.NameValuePair;
import org.apache.commons.httpclient.methods.DeleteMethod;
import org.apache.commons.httpclient.methods.GetMethod;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.methods.PutMethod;
import org.apache.commons.httpclient.methods.RequestEntity;
import org.apache.commons.httpclient.methods.StringRequestEntity;
import org.apache.commons.io.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Connector{

	private static Logger logger = LoggerFactory.getLogger(Connector.class);

	/**
	 * Holds one client per port given to the constructor. Requests must name one of those ports,
	 * because send looks the client up here.
	 */
	private Map<Integer,HttpClient> clients = new HashMap<>();

	private String username;

	/**
	 * Lower-case hex MD5 of the password, which is sent at login in place of the plain password.
	 */
	private String passwordMd5;

	private String sessionId;

	/**
	 * Set by a successful login and cleared by send on an IO failure. It is read under the lock
	 * but written in send without it, so it is volatile.
	 */
	private volatile boolean active;


	// ==============================================================================
	// 公共方法

	public Connector(String username,String password,String host,int[] ports){

		this.username = username;

		try {
			// password.getBytes() uses the platform default charset. For "abc" the hex digest is
			// 900150983cd24fb0d6963f7d28e17f72.
			MessageDigest digest = MessageDigest.getInstance("MD5");
			byte[] md5Bytes = digest.digest(password.getBytes());
			this.passwordMd5 = Hex.encodeHexString(md5Bytes);

		} catch (NoSuchAlgorithmException e) {
			logger.error("不支持MD5摘要算法",e);
		}

		Arrays.stream(ports).forEach(port->{
			// Each port gets its own multithreaded connection manager, so its client can serve
			// several threads and the ports keep separate pools.
			HttpConnectionManager connManager = new MultiThreadedHttpConnectionManager();
			HttpClient client = new HttpClient(connManager);
			HostConfiguration config = new HostConfiguration();
			config.setHost(host, port);
			client.setHostConfiguration(config);
			clients.put(port, client);
		});
	}


	public <T extends Response,R> R get(int port, String url, Map<String,Object> params, Class<T> clazz, Function<T,R> callback) {

		GetMethod method = new GetMethod(url);
		decorate(method,params);

		return send(port,method,clazz,callback);
	}


	public <T extends Response,R> R delete(int port, String url, Map<String,Object> params, Class<T> clazz, Function<T,R> callback) {

		DeleteMethod method = new DeleteMethod(url);
		decorate(method,params);

		return send(port,method,clazz,callback);
	}


	public <T extends Response,R> R post(int port, String url, Packet body, Class<T> clazz, Function<T,R> callback) {

		return post(port,url,null,body,clazz,callback);
	}


	public <T extends Response,R> R post(int port, String url, Map<String,Object> params, Packet body,
										 Class<T> clazz, Function<T,R> callback) {

		PostMethod method = new PostMethod(url);
		decorate(method,params);

		try {

			// The body is the packet's toString() output, sent as UTF-8 JSON. Every Java platform
			// must support UTF-8.
			RequestEntity requestEntity = new StringRequestEntity(body.toString(), "application/json", "UTF-8");
			method.setRequestEntity(requestEntity);

		} catch (UnsupportedEncodingException e) {

		}

		return send(port,method,clazz,callback);
	}


	public <T extends Response,R> R put(int port, String url, Packet body, Class<T> clazz, Function<T,R> callback) {

		return  put(port,url,null,body,clazz,callback);
	}


	public <T extends Response,R> R put(int port, String url, Map<String,Object> params, Packet body,
										Class<T> clazz, Function<T,R> callback) {

		PutMethod method = new PutMethod(url);
		decorate(method,params);

		try {

			RequestEntity requestEntity = new StringRequestEntity(body.toString(), "application/json", "UTF-8");
			method.setRequestEntity(requestEntity);

		} catch (UnsupportedEncodingException e) {

		}

		logger.debug("REQ:{}\r\n\t{}",method.getName(),body);

		return send(port,method,clazz,callback);
	}


	// =====================================================================================
	// 内部接口

	private void decorate(HttpMethod method,Map<String,Object> params){

		// The instance lock lets one thread log in while the others wait. login is synchronized as
		// well, and the reentrant lock allows this nested entry.
		synchronized (this){
			if (!login()){
				throw new AuthException("登录失败");
			}
		}

		method.addRequestHeader("Content-Type","application/json");

		if (sessionId != null)
			method.addRequestHeader("Cookie", "session_id="+sessionId);

		if (params != null && !params.isEmpty()){
			List<NameValuePair> pairList = new LinkedList<>();
			// Each value becomes text through String.valueOf, so a map of {id=5} gives the query
			// id=5 and a null value is sent as "null".
			params.entrySet().forEach(e-> pairList.add(new NameValuePair(e.getKey(),String.valueOf(e.getValue()))));
			NameValuePair[] pairs = pairList.toArray(new NameValuePair[pairList.size()]);
			method.setQueryString(pairs);
		}

	}


	private <T extends Response,R> R send(int port,HttpMethod method,Class<T> clazz,Function<T,R> callback){

		HttpClient client = clients.get(port);

		try {

			int status = client.executeMethod(method);

			// In this client library HttpException extends IOException, so a non-200 status
			// reaches the catch below just as a socket error does.
			if (status != HttpStatus.SC_OK)
				throw new HttpException("HTTP异常:"+status);

			InputStream is = method.getResponseBodyAsStream();
			String response = IOUtils.toString(is, Charset.forName("UTF-8"));

			logger.debug("response:\r\n\t{}",response);

			// fastjson parse errors are not IOExceptions, so they pass up to the caller after the
			// finally block releases the connection.
			T t = JSON.parseObject(response,clazz);

			return callback.apply(t);

		} catch (IOException e) {
			active = false;
			logger.error("TCP异常", e);
		} finally {
			method.releaseConnection();
		}
		// Reached only after an IOException. The callback still runs, on an instance parsed from
		// "{}", so the caller gets whatever its callback builds from an empty reply.
		return callback.apply(JSON.parseObject("{}", clazz));
	}



	private synchronized boolean login(){

		if (active) {
			logger.debug("检测到已激活");
			return true;
        }

        logger.debug("开始登陆");

		LoginRequest request = new LoginRequest(username, passwordMd5);
		// login calls send directly rather than decorate, which keeps it from recursing into
		// itself.
		PostMethod method = new PostMethod(URLs.LOGIN);

		method.addRequestHeader("Content-Type","application/json");

		try {

			RequestEntity requestEntity = new StringRequestEntity(request.toString(), "application/json", "UTF-8");
			method.setRequestEntity(requestEntity);

		} catch (UnsupportedEncodingException e) {

		}

		// Login always goes to port 11180, so that port must be one of the constructor's ports.
		// The callback returns active as the login result, and a failed attempt leaves sessionId
		// at its earlier value.
		return send(Ports.P_11180, method, LoginResponse.class, r -> {
			if (r.isSuccess()) {
				sessionId = r.getSessionId();
				active = true;
				logger.debug("登陆成功");
			}else{
				logger.error("登录失败",r);
			}
			return active;
		});
	}
}
