/*
 * Fetches a location JSON document over HTTP, stores the raw text in shared preferences along with
 * the time it was saved, and later parses that stored text into the shared LocationBean.
 * refreshLocation runs each fetch-and-save under one static lock. It either respects a six-hour
 * cache window or fetches unconditionally and then notifies AgentState. getLocation reads only the
 * cache, so it fills the bean only from a stored response whose code is 0. SharedPreferenceUtil
 * must already hold a context for either path to read or write.
 */
package com.pelrovo.agent.android.ruem.util;

import android.content.Context;
import android.text.TextUtils;

import com.pelrovo.agent.android.ruem.agent.AdkSettings;
import com.pelrovo.agent.android.ruem.agent.AgentState;
import com.pelrovo.agent.android.ruem.agent.support.AgentLog;
import com.pelrovo.agent.android.ruem.bean.LocationBean;
import com.pelrovo.agent.android.ruem.callback.AgentCore;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONObject;

public class LocationHelper {
    /**
     * Static lock shared by every refreshLocation call, so two refreshes never fetch and write the
     * cache at the same time.
     */
    private static final ReentrantLock locationLock = new ReentrantLock();
    private static final String TAG = "LocationUtil";
    /**
     * Fallback endpoint; fetchLocationData writes whichever configured host it picks back into
     * this field, so once a host is chosen it becomes the later fallback.
     */
    private static String locationUrl = "http://collector.example/services/ip?ip=myip";

    public LocationHelper() {
    }

    /**
     * Blocking GET that returns the whole body, or "" when the stream is null or anything throws;
     * callers treat "" as failure.
     */
    private static String fetchLocationData() {
        String result = "";
        URL url = null;
        BufferedReader reader = null;
        try {
            // Priority is AdkSettings appGeoHost, then AgentCore.geoHost, then the stored
            // locationUrl.
            url = new URL(!TextUtils.isEmpty(AdkSettings.getInstance().appGeoHost)
                    ? (locationUrl = AdkSettings
                    .getInstance().appGeoHost)
                    : (!TextUtils.isEmpty(AgentCore.geoHost) ? (locationUrl = AgentCore.geoHost)
                    : locationUrl));
            URLConnection connection = url.openConnection();
            connection.connect();
            InputStream is = connection.getInputStream();
            if (is != null) {
                // readLine strips line terminators, so a multi-line body is joined onto one line,
                // which JSON parsing accepts.
                reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
                StringBuilder stringBuilder = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    stringBuilder.append(line);
                }
                result = stringBuilder.toString();
            }
        } catch (Throwable t) {
            t.printStackTrace();
        } finally {
            // reader is still null if the stream never opened.
            RuemUtil.closeQuietly(reader);
        }
        return result;
    }

    /**
     * 缓存 location 信息到xml文件里
     */
    private static void saveLocation(Context context, String result) {
        // The save time goes into its own file; refreshLocation compares against it for the
        // six-hour window.
        SharedPreferenceUtil.putString2("_locationPelroVo","location", result);
        SharedPreferenceUtil.putLong2("_locationOneAPMcacheTime","locationcacheTime",System.currentTimeMillis());
    }

    /**
     * 获取并缓存 location 信息
     *
     * @param final_reSend 为 true 时仅在缓存超过 6 小时后才重新获取
     */
    public static void refreshLocation(boolean final_reSend) {
        // Without an application context the refresh is skipped before the lock is taken.
        Context context = AdkSettings.getInstance().getContext();
        if (context == null) {
            return;
        }
        locationLock.lock();
        try {
            if (final_reSend) {
                // A missing timestamp reads as 0, so the elapsed time is huge and the first call
                // always fetches.
                long locationCacheTime = SharedPreferenceUtil.getLong2("_locationOneAPMcacheTime","locationcacheTime", 0);
                // The window is 6*60*60*1000 = 21,600,000 ms; a cache saved 5 hours ago
                // (18,000,000 ms) is kept and no request is made.
                if (System.currentTimeMillis() - locationCacheTime > 6 * 60 * 60 * 1000) {
                    String result = fetchLocationData();
                    // On an empty result the old body and old timestamp stay, so the next call
                    // retries the fetch.
                    if (!"".equals(result)) {
                        saveLocation(context, result);
                    }
                } else {
                    AgentLog.info(TAG, " location service cache time < 6 hours ,donothing");
                }
            } else {
                // This forced path ignores cache age, and only it calls
                // AgentState.onLocationRefreshed, and only after a non-empty save.
                String result = fetchLocationData();
                if (!"".equals(result)) {
                    saveLocation(context, result);
                    AgentState.onLocationRefreshed();
                }
            }
        } finally {
            // Unlocking in finally keeps the lock from staying held if the save or the callback
            // throws.
            locationLock.unlock();
        }
    }

    /**
     * Updates the singleton bean in place; an empty cache, unparsable text, a code other than 0 or
     * a missing data object leaves the bean's earlier values.
     */
    public static LocationBean getLocation() {
        LocationBean locationBean = LocationBean.getInstance();
        try {
            AdkSettings.getInstance().getContext();
            String result = SharedPreferenceUtil.getString2("_locationPelroVo","location", "");
            if (!"".equals(result)) {
                JSONObject jsonObject = new JSONObject(result);
                AgentLog.info(TAG, "read location message from SharedPreferences  :" + jsonObject.toString());
                // A missing code reads as -1, so only an explicit 0 counts as success.
                int code = jsonObject.optInt("code", -1);
                if (code == 0) {
                    JSONObject data = jsonObject.optJSONObject("data");
                    if (null != data) {
                        // Absent keys become "" rather than null.
                        locationBean.setCountryCode(data.optString("country_id",""));
                        locationBean.setRegionCode(data.optString("region_id",""));
                        locationBean.setCityCode(data.optString("city_id",""));
                        locationBean.setCountryName(data.optString("country",""));
                        locationBean.setRegionName(data.optString("region",""));
                        locationBean.setCityName(data.optString("city",""));
                        locationBean.setPostalCode(data.optString("ip",""));
                    }
                }
            }
        } catch (Throwable ee) {
            ee.printStackTrace();
        }
        return locationBean;
    }
}
