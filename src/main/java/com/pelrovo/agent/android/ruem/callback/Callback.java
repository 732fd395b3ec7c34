package com.pelrovo.agent.android.ruem.callback;

import android.app.Activity;
import android.app.Application;
import android.location.Location;
import android.net.http.AndroidHttpClient;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;

import com.pelrovo.agent.android.ruem.agent.AdkSettings;
import com.pelrovo.agent.android.ruem.agent.AgentConfig;
import com.pelrovo.agent.android.ruem.agent.JsNativeBridge;
import com.pelrovo.agent.android.ruem.agent.lifecycle.ActivityHooks;
import com.pelrovo.agent.android.ruem.agent.support.AgentLog;
import com.pelrovo.agent.android.ruem.agent.crash.CrashCatcher;
import com.pelrovo.agent.android.ruem.app.AgentController;
import com.pelrovo.agent.android.ruem.util.RuemUtil;
import com.pelrovo.agent.android.ruem.util.ScriptInjector;
import com.pelrovo.agent.android.ruem.util.SharedPreferenceUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URLConnection;

import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

public final class Callback {
	// ***************************************************************
	// *****************for capturing network traffic*****************
	// ***************************************************************
	/**
	 * Wraps the HttpClient.execute(HttpHost, HttpRequest, ResponseHandler)
	 * method to record the http request.
	 *
	 * @param httpClient
	 *            The HttpClient instance handling the request.
	 * @param target
	 *            The target host of the http request.
	 * @param req
	 *            The request object that's being executed.
	 * @param resp
	 *            The handler that processes the http response.
	 * @return The ResponseHandler result.
	 */
	public static Object execute(HttpClient httpClient, HttpHost target, HttpRequest req, ResponseHandler<?> resp) throws Exception {
		// Clients of the known types are traced through the overload taking a
		// context.
		if (!useHttpBytesFeature(httpClient)) {
			// Only DefaultHttpClient and AndroidHttpClient reach the delegating path; every other
			// client is traced here without a context.
			RequestTrace requestTrace = new RequestTrace(httpClient, target, req, null, HttpOperation.execute, Config.PRE_EXEC, 0, false);
			try {
				updateRequest(requestTrace, resp);
				Object response = httpClient.execute(target, req, resp);
				requestTrace.state = Config.POST_EXEC_OK;
				updateRequest(requestTrace, null);
				return response;
			} catch (Exception e) {
				// A status code of 0 marks a request that ended without an HTTP response; the
				// exception text takes the place of the reason phrase.
				requestTrace.statusCode = 0;
				requestTrace.statusMessage = e.toString();
				requestTrace.recordError(e);
				requestTrace.state = Config.POST_EXEC_ERR;
				updateRequest(requestTrace, null);
				// Rethrowing the same exception leaves the caller's error handling exactly as it
				// would be without the trace.
				throw e;
			}
		}

		// The delegated overload recomputes the flag, which is true here, so the request is traced
		// with byte counting on a fresh context.
		return execute(httpClient, target, req, resp, new BasicHttpContext());
	}

	/**
	 * Wraps the HttpClient.execute(HttpHost, HttpRequest, ResponseHandler,
	 * HttpContext) method to record the http request.
	 *
	 * @param httpClient
	 *            The HttpClient instance handling the request.
	 * @param target
	 *            The target host of the http request.
	 * @param req
	 *            The request object that's being executed.
	 * @param resp
	 *            The handler that processes the http response.
	 * @param ctx
	 *            Custom context to execute the request.
	 * @return The ResponseHandler result.
	 */
	public static Object execute(HttpClient httpClient, HttpHost target, HttpRequest req, ResponseHandler<?> resp, HttpContext ctx) throws Exception {
		boolean useHttpBytesFeature = useHttpBytesFeature(httpClient);

		// A missing context is created only when bytes are counted; for other clients a null
		// context is passed on to the client unchanged.
		if (ctx == null && useHttpBytesFeature) {
			ctx = new BasicHttpContext();
		}

		RequestTrace requestTrace = new RequestTrace(httpClient, target, req, ctx, HttpOperation.execute, Config.PRE_EXEC, 0, useHttpBytesFeature);

		try {
			// Only the pre-exec update passes the handler; handleResponse_ENTER later looks the
			// trace up by this handler in AgentCore.requestTraces, and the post-exec updates pass
			// null.
			updateRequest(requestTrace, resp);
			Object hijacked = httpClient.execute(target, req, resp, ctx);
			requestTrace.state = Config.POST_EXEC_OK;
			updateRequest(requestTrace, null);
			return hijacked;
		} catch (Exception e) {
			requestTrace.statusCode = 0;
			requestTrace.recordError(e);
			requestTrace.statusMessage = e.toString();
			requestTrace.state = Config.POST_EXEC_ERR;
			updateRequest(requestTrace, null);
			throw e;
		}
	}

	/**
	 * Wraps the HttpClient.execute(HttpUriRequest, ResponseHandler) method to
	 * record the http request.
	 *
	 * @param httpClient
	 *            The HttpClient instance handling the request.
	 * @param request
	 *            The request object that's being executed.
	 * @param resp
	 *            The handler that processes the http response.
	 * @return The ResponseHandler result.
	 */
	public static Object execute(HttpClient httpClient, HttpUriRequest request, ResponseHandler<?> resp) throws Exception {
		// Clients of the known types are traced through the overload taking a
		// context.
		if (!useHttpBytesFeature(httpClient)) {
			RequestTrace requestTrace = new RequestTrace(httpClient, null, request, null, HttpOperation.execute, Config.PRE_EXEC, 0, false);
			try {
				updateRequest(requestTrace, resp);
				Object obj = httpClient.execute(request, resp);
				requestTrace.state = Config.POST_EXEC_OK;
				updateRequest(requestTrace, null);
				return obj;
			} catch (Exception e) {
				requestTrace.statusCode = 0;
				requestTrace.recordError(e);
				requestTrace.statusMessage = e.toString();
				requestTrace.state = Config.POST_EXEC_ERR;
				updateRequest(requestTrace, null);
				throw e;
			}
		}

		return execute(httpClient, request, resp, new BasicHttpContext());
	}

	/**
	 * Wraps the HttpClient.execute(HttpUriRequest, ResponseHandler, HttpContext)
	 * method to record the http request.
	 *
	 * @param httpClient
	 *            The HttpClient instance handling the request.
	 * @param request
	 *            The request object that's being executed.
	 * @param resp
	 *            The handler that processes the http response.
	 * @param ctx
	 *            Custom context to execute the request.
	 * @return The ResponseHandler result.
	 */
	public static Object execute(HttpClient httpClient, HttpUriRequest request, ResponseHandler<?> resp, HttpContext ctx) throws Exception {
		boolean useHttpBytesFeature = useHttpBytesFeature(httpClient);

		if (ctx == null && useHttpBytesFeature) {
			ctx = new BasicHttpContext();
		}

		RequestTrace requestTrace = new RequestTrace(httpClient, null, request, ctx, HttpOperation.execute, Config.PRE_EXEC, 0, useHttpBytesFeature);

		try {
			updateRequest(requestTrace, resp);
			Object obj = httpClient.execute(request, resp, ctx);
			requestTrace.state = Config.POST_EXEC_OK;
			updateRequest(requestTrace, null);
			return obj;
		} catch (Exception e) {
			requestTrace.statusCode = 0;
			requestTrace.recordError(e);
			requestTrace.statusMessage = e.toString();
			requestTrace.state = Config.POST_EXEC_ERR;
			updateRequest(requestTrace, null);
			throw e;
		}
	}

	/**
	 * Wraps the HttpClient.execute(HttpHost, HttpRequest) method to record the
	 * http request.
	 *
	 * @param httpClient
	 *            The HttpClient instance handling the request.
	 * @param target
	 *            The target host of the http request.
	 * @param req
	 *            The request object that's being executed.
	 * @return The HttpResponse.
	 */
	public static HttpResponse execute(HttpClient httpClient, HttpHost target, HttpRequest req) throws Exception {
		// Clients of the known types are traced through the overload taking a
		// context.
		if (!useHttpBytesFeature(httpClient)) {
			RequestTrace requestTrace = new RequestTrace(httpClient, target, req, null, HttpOperation.execute, Config.PRE_EXEC, 0, false);
			try {
				updateRequest(requestTrace, null);
				HttpResponse response = httpClient.execute(target, req);
				// The code is read before the state becomes POST_EXEC_OK, so the final update
				// already carries it. The ResponseHandler overloads get their code through
				// handleResponse_ENTER instead.
				getRespCodeFromResp(response, requestTrace);
				requestTrace.state = Config.POST_EXEC_OK;

				updateRequest(requestTrace, null);
				return response;
			} catch (Exception e) {
				requestTrace.statusCode = 0;
				requestTrace.recordError(e);
				requestTrace.statusMessage = e.toString();
				requestTrace.state = Config.POST_EXEC_ERR;
				updateRequest(requestTrace, null);
				throw e;
			}
		}

		return execute(httpClient, target, req, new BasicHttpContext());
	}

	/**
	 * Wraps the HttpClient.execute(HttpHost, HttpRequest, HttpContext) method to
	 * record the http request.
	 *
	 * @param httpClient
	 *            The HttpClient instance handling the request.
	 * @param target
	 *            The target host of the http request.
	 * @param req
	 *            The request object that's being executed.
	 * @param ctx
	 *            Custom context to execute the request.
	 * @return The HttpResponse.
	 */
	public static HttpResponse execute(HttpClient httpClient, HttpHost target, HttpRequest req, HttpContext ctx) throws Exception {
		boolean useHttpBytesFeature = useHttpBytesFeature(httpClient);

		if (ctx == null && useHttpBytesFeature) {
			ctx = new BasicHttpContext();
		}

		RequestTrace requestTrace = new RequestTrace(httpClient, target, req, ctx, HttpOperation.execute, Config.PRE_EXEC, 0, useHttpBytesFeature);

		try {
			updateRequest(requestTrace, null);
			HttpResponse response = httpClient.execute(target, req, ctx);
			getRespCodeFromResp(response, requestTrace);
			requestTrace.state = Config.POST_EXEC_OK;

			updateRequest(requestTrace, null);
			return response;
		} catch (Exception e) {
			requestTrace.statusCode = 0;
			requestTrace.recordError(e);
			requestTrace.statusMessage = e.toString();
			requestTrace.state = Config.POST_EXEC_ERR;
			updateRequest(requestTrace, null);
			throw e;
		}
	}

	/**
	 * Wraps the HttpClient.execute(HttpUriRequest) method to record the http
	 * request.
	 *
	 * @param httpClient
	 *            The HttpClient instance handling the request.
	 * @param request
	 *            The request object that's being executed.
	 * @return The HttpResponse.
	 */
	public static HttpResponse execute(HttpClient httpClient, HttpUriRequest request) throws Exception {
		// Clients of the known types are traced through the overload taking a
		// context.
		if (!useHttpBytesFeature(httpClient)) {
			RequestTrace requestTrace = new RequestTrace(httpClient, null, request, null, HttpOperation.execute, Config.PRE_EXEC, 0, false);
			try {
				updateRequest(requestTrace, null);
				HttpResponse response = httpClient.execute(request);
				getRespCodeFromResp(response, requestTrace);
				requestTrace.state = Config.POST_EXEC_OK;

				updateRequest(requestTrace, null);
				return response;
			} catch (Exception e) {
				requestTrace.statusCode = 0;
				requestTrace.statusMessage = e.toString();
				requestTrace.state = Config.POST_EXEC_ERR;
				updateRequest(requestTrace, null);
				requestTrace.recordError(e);
				throw e;
			}
		}

		return execute(httpClient, request, new BasicHttpContext());
	}

	/**
	 * Wraps the HttpClient.execute(HttpUriRequest, HttpContext) method to record
	 * the http request.
	 *
	 * @param httpClient
	 *            The HttpClient instance handling the request.
	 * @param request
	 *            The request object that's being executed.
	 * @param ctx
	 *            Custom context to execute the request.
	 * @return The HttpResponse.
	 */
	public static HttpResponse execute(HttpClient httpClient, HttpUriRequest request, HttpContext ctx) throws Exception {
		boolean useHttpBytesFeature = useHttpBytesFeature(httpClient);

		if (ctx == null && useHttpBytesFeature) {
			ctx = new BasicHttpContext();
		}
		RequestTrace requestTrace = new RequestTrace(httpClient, null, request, ctx, HttpOperation.execute, Config.PRE_EXEC, 0, useHttpBytesFeature);

		try {
			updateRequest(requestTrace, null);
			HttpResponse response = httpClient.execute(request, ctx);
			getRespCodeFromResp(response, requestTrace);
			requestTrace.state = Config.POST_EXEC_OK;

			updateRequest(requestTrace, null);
			return response;
		} catch (Exception e) {
			requestTrace.statusCode = 0;
			requestTrace.statusMessage = e.toString();
			requestTrace.state = Config.POST_EXEC_ERR;
			updateRequest(requestTrace, null);

			requestTrace.recordError(e);
			throw e;
		}
	}

	// HttpURLConnection.
	public static InputStream getErrorStream(final HttpURLConnection conn) {
		return null;
	}

	public static InputStream getInputStream(final HttpURLConnection conn) throws Exception {

		final HttpUrlConnectionTransaction huct = new HttpUrlConnectionTransaction(conn, HttpOperation.getInputStream, Config.PRE_EXEC, 0);
		try {
			updateConnection(huct);
			// getResponseCodeFromConn sets these headers again once the response code is known.
			huct.responseHeaders = RuemUtil.responseHeadersToJsonMap(conn);
			// Reads the response code and wraps the response stream in an
			// Entry.
			getResponseCodeFromConn(conn, huct);
			// Return the wrapped stream when one was created, otherwise the
			// connection's own stream.
			if (huct.entry != null) {
				// Reads through the wrapped stream reach the StatusCallback built in
				// getResponseCodeFromConn.
				return huct.entry;
			} else {
				// Reached when opening the connection's stream failed inside
				// getResponseCodeFromConn; this call then throws to the caller in the same way.
				return conn.getInputStream();
			}
		} catch (Exception e) {
			huct.statusMessage = e.toString();
			huct.errorMessage = e.toString();
			huct.recordError(e);
			throw e;
		} finally {
			// The finally block also runs on success; because the Entry is created only while
			// huct.entry is null, this second pass never wraps the stream twice.
			getResponseCodeFromConn(conn, huct);
			updateConnection(huct);
		}
	}

	public static OutputStream getOutputStream(final HttpURLConnection conn) throws Exception {
		final HttpUrlConnectionTransaction huct = new HttpUrlConnectionTransaction(conn, HttpOperation.getOutputStream, Config.PRE_EXEC, 0);
		try {
			updateConnection(huct);
			OutputStream out = conn.getOutputStream();
			huct.state = Config.POST_EXEC_OK;
			updateConnection(huct);
			return out;
		} catch (Exception e) {
			huct.statusMessage = e.toString();
			huct.recordError(e);
			throw e;
		} finally {
			huct.state = Config.POST_EXEC_ERR;
			updateConnection(huct);
		}
	}

	/**
	 * Gather the HTTP response code from an HttpResponse instance.
	 *
	 * @param resp
	 *            The HttpResponse instance.
	 * @param requestTrace
	 *            The RequestTrace instance associated with an HTTP request.
	 */
	private static int getRespCodeFromResp(HttpResponse resp, RequestTrace requestTrace) {

		// Stays 0 when the response or trace is null or the response has no status line.
		int statusCode = 0;
		if (resp != null && requestTrace != null) {
			try {
				final StatusLine statusLine = resp.getStatusLine();

				if (statusLine != null) {
					statusCode = statusLine.getStatusCode();
					requestTrace.statusMessage = statusLine.getReasonPhrase();
				}

				requestTrace.activityName = ActivityHooks.getInstance().getCurrentActivityName();
				requestTrace.responseHeaders = RuemUtil.responseHeadersToJson(resp);

				if (requestTrace.captureResponse) {
					requestTrace.recordResponse(resp);
				}
			} catch (Exception e) {
				// A failure after the status line was read keeps its reason phrase and is not
				// recorded as an error.
				if (requestTrace.statusMessage == null) {
					requestTrace.recordError(e);
					requestTrace.statusMessage = e.getMessage();
				}
			}
			// Written even after an exception, so a code read before the failure is kept.
			requestTrace.statusCode = statusCode;
		}

		return statusCode;
	}

	/**
	 * Get the response code from an HttpURLConnection instance.
	 *
	 * @param conn
	 *            An HttpURLConnection instance being instrumented.
	 * @return The HTTP Response code
	 */
	public static int getResponseCode(final HttpURLConnection conn) throws Exception {

		// -1 is kept if conn.getResponseCode() throws, and the finally block writes it to the
		// transaction.
		int responseCode = -1;
		final HttpUrlConnectionTransaction huct = new HttpUrlConnectionTransaction(conn, HttpOperation.getResponseCode, Config.PRE_EXEC, 0);
		try {
			updateConnection(huct);
			responseCode = conn.getResponseCode();
			getResponseCodeFromConn(conn, huct);
			huct.state = Config.POST_EXEC_OK;
			updateConnection(huct);
			return responseCode;
		} catch (Exception e) {
			huct.recordError(e);
			huct.statusMessage = e.getMessage();
			throw e;
		} finally {
			huct.statusCode = responseCode;
			huct.state = Config.POST_EXEC_ERR;
			updateConnection(huct);
		}
	}

	/**
	 * Read the status code from an HttpURLConnection and set the associated
	 * transaction.
	 *
	 * @param conn
	 *            The instance of the HttpUrlConnection being instrumented.
	 * @param huct
	 *            An associated HttpUrlConnectionTransaction instance.
	 * @return The HttpResponse code assigned to the request.
	 */
	private static int getResponseCodeFromConn(HttpURLConnection conn, HttpUrlConnectionTransaction huct) {
		// Stays -1 when the connection cannot produce a response code; the catch below keeps any
		// message already set.
		int respCode = -1;
		try {
			respCode = conn.getResponseCode();
			huct.statusMessage = conn.getResponseMessage();

			huct.activityName = ActivityHooks.getInstance().getCurrentActivityName();
			huct.responseHeaders = RuemUtil.responseHeadersToJsonMap(conn);

			try {
				// The stream is wrapped at most once per transaction. HttpURLConnection throws
				// from getInputStream() for error statuses such as 404, which leaves entry null.
				if (huct.entry == null) {
					huct.entry = new Entry(conn.getInputStream(), new StatusCallback(huct, respCode), true);
				}
			} catch (Exception e) {
				// ignore this exception
				e.printStackTrace();
			}
			// Sizes are calculated after the Entry exists, so they cover the wrapped stream.
			huct.calculateDataSizes();
			huct.state = Config.POST_EXEC_OK;
			updateConnection(huct);

		} catch (Exception e) {
			if (huct.statusMessage == null) {
				huct.recordError(e);
				huct.statusMessage = e.getMessage();
			}
		}

		huct.statusCode = respCode;
		return respCode;
	}

	// For extracting titles in UI events.
	private static Method sh_menuItem_getTitle;

	/**
	 * Returns a detached View whose content description holds the item title, or null when there
	 * is no item, no AgentCore.context or no title.
	 */
	private static View getView(Object menuItem) {
		String text = null;
		View view = null;

		if (menuItem != null && AgentCore.context != null) {
			// Add protection in case a getTitle() method is not present in the
			// object that's passed in.
			if (menuItem instanceof MenuItem) {
				// MenuItem instances are read through toString(); only other types go through
				// reflection.
				text = menuItem.toString();
			} else {
				try {
					// The Method is looked up once and cached from the class of the first object
					// passed in.
					if (sh_menuItem_getTitle == null) {
						sh_menuItem_getTitle = menuItem.getClass().getMethod("getTitle");
					}
					if (sh_menuItem_getTitle != null) {
						CharSequence title = (CharSequence) sh_menuItem_getTitle.invoke(menuItem);
						if (title != null) {
							text = title.toString();
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			if (text != null) {
				view = new View(AgentCore.context);
				view.setContentDescription(text);
			}
		}

		return view;
	}

	/**
	 * Take the RequestTrace stored for the ResponseHandler and record the
	 * response code of the HttpResponse on it.
	 *
	 * @param handler
	 * @param response
	 */
	public static void handleResponse_ENTER(ResponseHandler<?> handler, HttpResponse response) {
		// remove() lets each trace be completed once; a second call for the same handler finds
		// nothing and does nothing.
		if (handler != null && response != null && AgentCore.requestTraces != null) {
			final RequestTrace requestTrace = AgentCore.requestTraces.remove(handler);
			if (requestTrace != null) {
				getRespCodeFromResp(response, requestTrace);
			}
		}
	}

	private static boolean ignoredWebRes(String url) {
		// The match is on the suffix and is case-sensitive, so "a.js" matches but "a.js?v=1" and
		// "A.PNG" do not. A null url throws.
		return (url.endsWith(".js") || url.endsWith(".css") || url.endsWith(".png") || url.endsWith(".svg") || url.endsWith(".jpg") || url.endsWith(".gif"));
	}

	/**
	 * Registers a newly created URLConnection.
	 *
	 * @param urlConnection
	 *            The new connection instance.
	 */
	public static void newInstance(final URLConnection urlConnection) {
		AgentCore.onConnection(urlConnection, false);
	}

	public static void newInstance(final HttpRequestBase base) {
		AgentCore.onHttpRequest(base);
	}

	// ****************************************************************
	// **********************for UI view instrumentation***************
	// ****************************************************************

	public static void onClick_ENTER(final View view) {
		AgentCore.onUiEvent(UiEvent.Clicked, view);
	}

	public static void onClick_EXIT() {
		AgentCore.onUiEvent(UiEvent.Clicked);
	}

	// ****************************************************************
	// ***********************for activity/fragment lifecycle**********
	// ****************************************************************
	private static final String LOG_TAG = "caa-a" + Callback.class.getSimpleName();

	public static void onCreate(Application application) {
		// Initialization runs once, guarded by AgentCore.initialized. SharedPreferenceUtil is
		// initialized before AgentCore.init.
		if (!AgentCore.initialized.get() && application != null) {
			if (AgentConfig.debug) {
				AgentLog.info(LOG_TAG, "Initializing from application onCreate");
			}
			SharedPreferenceUtil.init(application.getApplicationContext());
			AgentCore.init(application.getApplicationContext());
		}
	}

	public static void onCreate(Activity activity) {
		if (!AgentCore.initialized.get() && activity != null) {
			if (AgentConfig.debug) {
				AgentLog.info(LOG_TAG, "Initializing from activity onCreate");
			}
			AgentCore.init(activity.getApplicationContext());
		}
		// Lifecycle events are forwarded only after the controller is initialized. Throwable is
		// caught so agent failures never escape into the app's lifecycle method.
		if (AgentController.getInstance().isInitialized()) {
			try {
				AgentController.getInstance().getLifecycleManager().onCreate(activity);
			} catch (Throwable t) {
				AgentLog.error(LOG_TAG, t.toString(), t);
			}
		}
	}

	public static void onResume(Activity activity) {
		if (AgentController.getInstance().isInitialized()) {
			try {
				AgentController.getInstance().getLifecycleManager().onResume(activity);
			} catch (Throwable t) {
				AgentLog.error(LOG_TAG, t.toString(), t);
			}
		}
	}

	public static void onPause(Activity activity) {
		if (AgentController.getInstance().isInitialized()) {
			try {
				AgentController.getInstance().getLifecycleManager().onPause(activity);
			} catch (Throwable t) {
				AgentLog.error(LOG_TAG, t.toString(), t);
			}
		}
	}

	public static void onStart(Activity activity) {
		if (AgentController.getInstance().isInitialized()) {
			try {
				AgentController.getInstance().getLifecycleManager().onStart(activity);
			} catch (Throwable t) {
				AgentLog.error(LOG_TAG, t.toString(), t);
			}
		}
	}

	public static void onStop(Activity activity) {
		if (AgentController.getInstance().isInitialized()) {
			try {
				AgentController.getInstance().getLifecycleManager().onStop(activity);
			} catch (Throwable t) {
				AgentLog.error(LOG_TAG, t.toString(), t);
			}
		}
	}

	public static void onRestart(Activity activity) {
		if (AgentController.getInstance().isInitialized()) {
			try {
				AgentController.getInstance().getLifecycleManager().onRestart(activity);
			} catch (Throwable t) {
				AgentLog.error(LOG_TAG, t.toString(), t);
			}
		}
	}

	public static void onPostCreate(Activity activity, Bundle bundle) {
		if (AgentController.getInstance().isInitialized()) {
			try {
				AgentController.getInstance().getLifecycleManager().onPostCreate(activity);
			} catch (Throwable t) {
				AgentLog.error(LOG_TAG, t.toString(), t);
			}
		}
	}

	public static void onPostResume(Activity activity) {
		if (AgentController.getInstance().isInitialized()) {
			try {
				AgentController.getInstance().getLifecycleManager().onPostResume(activity);
			} catch (Throwable t) {
				AgentLog.error(LOG_TAG, t.toString(), t);
			}
		}
	}

	// ****************************************************************
	// *************for uncaught exceptions**************************
	// ****************************************************************

	/**
	 * Installs the agent's uncaught exception handler; the given handler is not
	 * used.
	 */
	public static void setDefaultUncaughtExceptionHandler(final Thread.UncaughtExceptionHandler eh) {
		CrashCatcher.installUncaughtExceptionHandler();
	}

	// ****************************************************************
	// *********************for WebView*******************************
	// ****************************************************************

	/**
	 * set webView instrumentation
	 *
	 * @param webView
	 *            wrappered WebView
	 * @param originalWebViewClient
	 */
	public static void setWebViewClient(final WebView webView, final WebViewClient originalWebViewClient) {
		// The app's client goes into the wrapper rather than straight onto the WebView, so the
		// app's own callbacks still run.
		boolean isWebView = JsNativeBridge.getInstance().registerWebView(webView);
		webView.setWebViewClient(new WebViewClientWrapper(isWebView, originalWebViewClient));
	}

	public static void setWebViewClient(com.tencent.smtt.sdk.WebView webView, com.tencent.smtt.sdk.WebViewClient originalWebViewClient) {
		boolean isWebView = JsNativeBridge.getInstance().registerX5WebView(webView);
		// The X5 wrapper takes its arguments in the opposite order, client first and then the
		// flag.
		webView.setWebViewClient(new X5WebViewClientWrapper(originalWebViewClient, isWebView));
	}

	/**
	 * Read the page from the stream and insert the agent script after its head
	 * tag.
	 *
	 * @param in
	 * @return The page with the script inserted, or null if nothing was inserted
	 */
	public static InputStream addBiAgent(final InputStream in) {
		String line;
		StringBuilder stringBuilder = new StringBuilder();

		// The whole page is read into memory before any insertion.
		byte[] buffer = new byte[4096];
		int temp;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();

		try {
			// A read error ends the loop and keeps whatever bytes were read so far.
			while ((temp = in.read(buffer)) != -1) {
				bytes.write(buffer, 0, temp);
			}
		} catch (IOException x) {
			x.printStackTrace();
		} finally {
			try {
				if (in != null) {
					in.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// Decoding here and encoding with getBytes() below both use the platform default charset.
		line = bytes.toString();
		stringBuilder.append(line);
		try {
			String origStr = stringBuilder.toString();
			if (!TextUtils.isEmpty(origStr)) {
				int[] rangeHead = RuemUtil.findHeadTagRange(stringBuilder.toString());
				int startHead = rangeHead[0];
				int lenHead = rangeHead[1];
				// The script goes right after the head tag. Example: start 6 and length 6 give
				// index 12. A start of 0 or less inserts nothing.
				if (startHead > 0) {
					int index = startHead + lenHead;
					stringBuilder.insert(index, ScriptInjector.getScript());
					byte[] outPut = stringBuilder.toString().getBytes();
					InputStream reactInputStream = new ByteArrayInputStream(outPut);
					return reactInputStream;
				}
			}
		} catch (Exception ignored) {
		}
		// Null is returned for an empty page, no head tag or any failure. The input stream has
		// already been consumed and closed by then, so it cannot be read again.
		return null;
	}

	private static boolean useHttpBytesFeature(HttpClient httpClient) {
		final Class<? extends HttpClient> httpClientType = httpClient.getClass();

		// The exact class is compared, so a subclass of DefaultHttpClient returns false. A null
		// client throws here.
		if (httpClientType != DefaultHttpClient.class && httpClientType != AndroidHttpClient.class) {
			return false;
		}

		return true;
	}

	public static URLConnection openConnection(URLConnection connection) {

		// The true flag separates opened connections from newInstance, which passes false.
		AgentCore.onConnection(connection, true);
		return connection;
	}

	public static void retrieveCookies() {
	}

	public static void restoreCookies() {
	}

	/**
	 * Agent failures are recorded on the trace and never thrown into the app's request.
	 */
	static void updateRequest(RequestTrace requestTrace, ResponseHandler<?> handler) {
		try {
			AgentCore.onRequest(requestTrace, handler);
		} catch (Exception e) {
			requestTrace.recordError(e);
			if (AgentConfig.debug) {
				AgentLog.info(LOG_TAG, requestTrace.toString(), e);
			}
		}
	}

	private static void updateConnection(HttpUrlConnectionTransaction huct) {
		try {
			AgentCore.onTransaction(huct);
		} catch (Exception e) {
			huct.recordError(e);
			if (AgentConfig.debug) {
				AgentLog.info(LOG_TAG, huct.toString(), e);
			}
		}
	}

	public static void onMenuItemClick_ENTER(final Object object) {
		AgentCore.onUiEvent(UiEvent.MenuItemClick, getView(object));
	}

	public static void onMenuItemClick_EXIT() {
		AgentCore.onUiEvent(UiEvent.MenuItemClick);
	}

	public static void onOptionsItemSelected_ENTER(final MenuItem item) {
		AgentCore.onUiEvent(UiEvent.OptionsItemSelected, getView(item));
	}

	public static void onOptionsItemSelected_ENTER(final Object object) {
		AgentCore.onUiEvent(UiEvent.OptionsItemSelected, getView(object));
	}

	public static void onOptionsItemSelected_EXIT() {
		AgentCore.onUiEvent(UiEvent.OptionsItemSelected);
	}

	/* AdapterView */
	public static void onItemClick_ENTER(AdapterView parent, final View view, final int position, final long id) {
		AgentCore.onUiEvent(UiEvent.ItemClicked, view);
	}

	public static void onItemClick_EXIT() {
		AgentCore.onUiEvent(UiEvent.ItemClicked);
	}

	public static void onItemSelected_ENTER(AdapterView parent, final View view, final int position, final long id) {
		AgentCore.onUiEvent(UiEvent.ItemSelected, view);
	}

	public static void onItemSelected_EXIT() {
		AgentCore.onUiEvent(UiEvent.ItemSelected);
	}

	/* ViewPager */
	public static void onPageSelected_ENTER(final int position) {
		// The page position is not passed on.
		AgentCore.onUiEvent(UiEvent.PageSelected, null);
	}

	public static void onPageSelected_EXIT() {
		AgentCore.onUiEvent(UiEvent.PageSelected);
	}

	/* SwipeRefreshLayout */
	public static void onRefresh_ENTER() {
		AgentCore.onUiEvent(UiEvent.SwipeToRefresh, null);
	}

	public static void onRefresh_EXIT() {
		AgentCore.onUiEvent(UiEvent.SwipeToRefresh);
	}

	public static void onLocationChanged_EXIT() {
	}

	public static void onLocationChanged_ENTER(final Location location) {
	}

}
