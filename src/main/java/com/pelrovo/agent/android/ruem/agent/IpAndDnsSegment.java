/*
 * Builds one JSON object for a socket connect or a DNS lookup, from either an ip, domain and port
 * or a host with its list of addresses. Both constructors end in the shared put step, and describe
 * turns the object into text.
 */
package com.pelrovo.agent.android.ruem.agent;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One socket connect or DNS lookup reported by the native hook.
 */
public class IpAndDnsSegment {
    private final JSONObject data = new JSONObject();

    public IpAndDnsSegment(String type, String ip, String domain, String port, Double time, int errorNum, String tip) {
        // A JSONException, such as a NaN or infinite time, is swallowed and leaves only the keys
        // already put.
        try {
            data.put("type", type);
            data.put("ip", ip);
            data.put("domain", domain);
            data.put("port", port);
            put(time, errorNum, tip);
        } catch (JSONException ignored) {
        }
    }

    public IpAndDnsSegment(String type, String host, JSONArray ips, Double time, int errorNum, String tip) {
        try {
            data.put("type", type);
            data.put("host", host);
            data.put("ips", ips);
            put(time, errorNum, tip);
        } catch (JSONException ignored) {
        }
    }

    /**
     * Time is left out when null, while errno and err_desc are always written; in org.json a null
     * tip removes the err_desc key instead of storing it.
     */
    private void put(Double time, int errorNum, String tip) throws JSONException {
        if (time != null) {
            data.put("time", time.doubleValue());
        }
        data.put("errno", errorNum);
        data.put("err_desc", tip);
    }

    /**
     * @return the segment as JSON text
     */
    public String describe() {
        return data.toString();
    }
}
