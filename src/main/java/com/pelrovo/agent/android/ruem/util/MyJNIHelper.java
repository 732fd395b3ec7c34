/*
 * Loads the "hook" native library and takes JSON event strings from it through the static
 * onCallback. onCallback adds each string to a static queue and notifies callbackTask, which the
 * constructor submits to a one-thread executor. dispatch runs handleJsonMessage on a string, which
 * turns "dns" events into segments and records their IP lists in a static cache. It turns
 * "connect" events into segments only when that cache maps the connected IP back to a host name.
 * Segments go to AgentState.saveSegment, so a connect that arrives before any matching lookup is
 * dropped.
 */
package com.pelrovo.agent.android.ruem.util;

import android.text.TextUtils;

import com.pelrovo.agent.android.ruem.agent.AgentConfig;
import com.pelrovo.agent.android.ruem.agent.AgentState;
import com.pelrovo.agent.android.ruem.agent.IpAndDnsSegment;
import com.pelrovo.agent.android.ruem.agent.support.AgentLog;
import com.pelrovo.agent.android.ruem.agent.support.NamedThreadFactory;

import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class is a JNIHelper to load share library
 */
public class MyJNIHelper {
    public native void setCallback(String str);

    static {
        // Runs at class load; if the library cannot be found, loadLibrary throws
        // UnsatisfiedLinkError and the class fails to initialise.
        System.loadLibrary("hook");
    }

    private static final String logTag = AgentConfig.TAG_PREFIX + MyJNIHelper.class.getSimpleName();
    /**
     * Maps the JSON text of a dns event's IP array to its host; lookupDomain searches these keys
     * by substring, and the map grows with each distinct address list.
     */
    private static Map<String, String> dnsCache = new HashMap<>();
    private static final String threadFactoryName = "factory_name_my_jni_helper";
    /**
     * This one instance is also the monitor that onCallback synchronizes and notifies on, so the
     * worker must wait on this same object to be woken.
     */
    private static final CallbackWorker callbackTask = new CallbackWorker();
    private static volatile Queue<String> callbackQueue = new LinkedBlockingQueue<>();

    public MyJNIHelper() {
        NamedThreadFactory threadFactory = new NamedThreadFactory(threadFactoryName);
        // One thread and an unbounded queue; each MyJNIHelper constructed submits the shared
        // callbackTask to a fresh executor of its own.
        final ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(
                        1, 1, 0, TimeUnit.MILLISECONDS,
                        new LinkedBlockingQueue<Runnable>(),
                        threadFactory, new ThreadPoolExecutor.DiscardPolicy()
        );

        threadPoolExecutor.execute(callbackTask);
    }

    static Queue getCallbackQueue() {
        return callbackQueue;
    }

    /**
     * native lib 回调java 的方法
     *
     * @param str 回调的 JSON：type 为 dns 时含 ips、host，为 connect 时含 ip、port，
     *            两者都含 time、errno、err_desc
     */
    public static void onCallback(String str) {
        AgentLog.debug(logTag, "callback String: " + str);
        // When the switch is off the string is logged and discarded, never queued.
        if (AgentState.dnsCallbackEnabled.get()) {
            // notify must be called while holding callbackTask's monitor, or it throws
            // IllegalMonitorStateException.
            synchronized (callbackTask) {
                callbackQueue.add(str);
                callbackTask.notify();
            }
        } else {
            AgentLog.info(logTag, "callback dns Switch is false");
        }
    }

    static String getLogTag() {
        return logTag;
    }

    private static void handleJsonMessage(String str) {
        IpAndDnsSegment handleSocket = null;
        if (!TextUtils.isEmpty(str)) {
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(str);
                String type = jsonObject.optString("type");
                // getDouble, getInt and getString throw JSONException when time, errno or err_desc
                // is missing, so such messages yield no segment whatever their type.
                Double time = jsonObject.getDouble("time");
                int errorNum = jsonObject.getInt("errno");
                String tip = jsonObject.getString("err_desc");
                if ("connect".equals(type)) {
                    String port = jsonObject.optString("port");
                    String ip = jsonObject.optString("ip");
                    String realIp = ip;
                    // IPv4 映射的 IPv6 地址，取出其中的 IPv4 部分
                    if (ip.contains("::ffff:")&& ip.contains(".")) {
                        realIp = ip.split(":")[3];
                    }
                    // Needs an earlier dns event whose IP list contains this address; otherwise
                    // domain is "" and the event is only logged.
                    String domain = lookupDomain(realIp);
                    if (!TextUtils.isEmpty(domain)) {
                        handleSocket = new IpAndDnsSegment(
                                        type,
                                        realIp,
                                        domain,
                                        port,
                                        time,
                                        errorNum,
                                        tip
                        );
                    } else {
                        AgentLog.info(logTag, "  从缓存查询来的  dns domain 为空：" +domain);
                    }
                } else if ("dns".equals(type)) {
                    JSONArray jsonArray = jsonObject.getJSONArray("ips");
                    String urlHost = jsonObject.optString("host");

                    // Empty IP lists and hosts containing the collector host string are skipped,
                    // neither cached nor turned into a segment.
                    if ((jsonArray.length() > 0)
                            && !(urlHost.contains("collector.example"))) {
                        // A later lookup with an identical IP list replaces the host for that key.
                        dnsCache.put(jsonArray.toString(), urlHost);
                        handleSocket = new IpAndDnsSegment(type, urlHost, jsonArray, time, errorNum, tip);
                    } else {
                        AgentLog.info(logTag, " ip length:" + jsonArray.length()
                                + "  domain 是否包含 url："
                                + !(urlHost.contains("collector.example")));
                    }
                }
            } catch (JSONException jsonException) {
                AgentLog.info(logTag, "json error for native socket ip or dns...");
            }

        }
        // handleSocket stays null for empty input, JSON errors, unknown types and the skipped
        // cases above.
        if (handleSocket != null) {
            AgentLog.info(logTag, "保存的socket实体为：" + handleSocket.describe());
            AgentState.saveSegment(handleSocket);
        } else {
            AgentLog.info(logTag, "ipAndDNSSegment 为null 保存不了socket数据");
        }
    }

    private static String lookupDomain(String ip) {
        if (TextUtils.isEmpty(ip)) {
            return "";
        }
        String str= ip;
        // Repeats the IPv4-mapped stripping, so callers may pass either address form.
        if (ip.contains("::ffff:")&& ip.contains(".")) {
            str = ip.split(":")[3];
        }
        String domain = "";
        try {
            if (null != dnsCache && dnsCache.size() > 0) {
                for (Map.Entry<String, String> item : dnsCache.entrySet()) {
                    if (item.getKey().contains(str)) {
                        domain = item.getValue();
                        break;
                    }
                }
            }
        } catch (Exception e) {
            AgentLog.info(logTag, "get domain failed by dns cache...");
        }
        return domain;
    }

    /**
     * Package-level entry that parses one callback string and saves any segment it produces.
     */
    static void dispatch(String str) {
        handleJsonMessage(str);
    }
}
