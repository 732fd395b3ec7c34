/*
 * Static helpers for an Android monitoring agent. They cover process metrics (PSS memory from
 * ActivityManager, CPU ticks from /proc), conversion of HTTP request and response headers to JSON
 * with agent-specific header names removed, a visit-id lifecycle kept in shared preferences and
 * the event database, hex digests, and locating the head tag in an HTML page. regenerateUuid
 * records the start time that getVisitStartTime later reads, and cleanUuidCookie erases those
 * records. getRunningAppsInfo reshapes the map from getRunningAppsMap, which calls
 * getProcessTotalPss and getCpuTimeByPid once per process. The only shared state is the public
 * uuidValid flag, the excluded-name array, the lazily built SecureRandom and the UuidStore fields.
 */
package com.pelrovo.agent.android.ruem.util;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Debug;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.pelrovo.agent.android.ruem.agent.AgentConfig;
import com.pelrovo.agent.android.ruem.agent.support.AgentLog;
import com.pelrovo.agent.android.ruem.agent.storage.EventDatabase;
import com.pelrovo.agent.android.ruem.callback.AgentCore;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.http.Header;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no instance state, so every caller in the process shares the mutable statics declared
 * here.
 */
public class RuemUtil {
    private static final String TAG = "Util";

    /**
     * Set to false by getVisitStartTime when a visit id has no recorded start time; nothing in
     * this class sets it back to true.
     */
    public static boolean uuidValid = true;
    /**
     * Character buffer size given to the BufferedReader in getCpuTimeByPid.
     */
    public static final int DEFAULT_BUFFER_SIZE = 1000;
    /**
     * Created on first use by getSecureRandom under the class lock, then reused.
     */
    private static SecureRandom secureRandom;

    /**
     * Passes a one-element pid array to getProcessMemoryInfo and sums getTotalPss over the entries
     * returned, giving that process's proportional set size in kilobytes. Any exception is logged
     * and 0 is returned, so 0 means either failure or no data.
     */
    private static int getProcessTotalPss(int processId, ActivityManager activityManager) {
        int totalPassPss = 0;
        try {
            int[] memoryPids = new int[1];
            memoryPids[0] = processId;
            Debug.MemoryInfo[] memoryInfo = activityManager.getProcessMemoryInfo(memoryPids);
            for (Debug.MemoryInfo mi : memoryInfo) {
                totalPassPss += mi.getTotalPss();
            }
        } catch (Exception e) {
            AgentLog.error(TAG, e.getMessage());
        }
        return totalPassPss;
    }

    /**
     * Compares the first length chars of both arrays and returns 0 on a match or -1 at the first
     * difference. Both arrays must hold at least length chars or an ArrayIndexOutOfBoundsException
     * follows. In the case-insensitive branch only source is folded, by adding 32 to A to Z, so
     * target must already be lower case: source "<HEAD" matches target "<head".
     */
    static int regionMatches(char[] source, char[] target, int length, boolean caseSensitive) {
        if (caseSensitive) {
            for (int i = 0; i < length; i++) {
                char c1 = source[i];
                char c2 = target[i];
                if (c1 != c2)
                    return -1;
            }
        } else {
            for (int i = 0; i < length; i++) {
                char c1 = source[i];
                char c2 = target[i];
                // Only ASCII capitals are folded; every other char is compared as is.
                if (c1 >= 'A' && c1 <= 'Z') {
                    c1 += 32;
                }
                if (c1 != c2)
                    return -1;
            }
        }
        return 0;
    }

    /**
     * Caps how many leading characters findHeadTagRange examines, so a large page costs at most
     * 1000 loop steps.
     */
    public static final int MAX_HEAD_SCAN_LENGTH = 1000;
    /**
     * isExcludedHeader matches these as case-insensitive substrings, so a header such as
     * X-BlueWareID-Trace is dropped because it contains BLUEWARE. The array is public and mutable,
     * and a change affects every header conversion here.
     */
    public static String[] excludedHeaderNames = new String[]{"X-BlueWareID", "x-pelrovo", "X-BlueWare", "PelroVo", "BlueWare"};

    /**
     * Reads the single line of /proc/<pid>/stat and adds the split fields 13 to 16, which in that
     * file are utime, stime, cutime and cstime in clock ticks. The total is cumulative since the
     * process started, not a rate. It returns 0 when the file is missing, unreadable or empty.
     */
    public static long getCpuTimeByPid(int pid) {
        BufferedReader reader = null;
        String[] pidStats = null;
        long totlProcessCpuTime = 0L;
        try {
            File file = new File("/proc/" + pid + "/stat");
            if (!file.exists()) {
                return totlProcessCpuTime;
            }
            reader = new BufferedReader(new FileReader(file), DEFAULT_BUFFER_SIZE);
            String stateLine = reader.readLine();
            if (null != stateLine) {
                pidStats = stateLine.split(" ");
            }

        } catch (IOException e) {
            AgentLog.error(TAG + "#getCpuByPid", e.getMessage());
        } finally {
            // Runs on the early return above as well, where reader is still null; closeQuietly
            // ignores null.
            RuemUtil.closeQuietly(reader);
        }

        // pidStats stays null when the read failed or the file was empty.
        if (null == pidStats || pidStats.length < 16) {
            return totlProcessCpuTime;
        }

        long utimeTime = Long.parseLong(pidStats[13]);
        long stimeTime = Long.parseLong(pidStats[14]);
        long cutimeTime = Long.parseLong(pidStats[15]);
        long cstimeTime = Long.parseLong(pidStats[16]);

        totlProcessCpuTime = utimeTime + stimeTime + cutimeTime + cstimeTime;

        return totlProcessCpuTime;
    }

    /**
     * Same behaviour as emptyIfNull.
     */
    public static String nullToEmpty(String src) {
        return (src == null) ? "" : src;
    }

    /**
     * Copies the properties set on the connection into JSON, skipping excluded names, and stores
     * each value as the list returned for that key. getRequestProperties throws
     * IllegalStateException once the connection is open, and that is not caught here, so this must
     * run before the request is sent. A null connection gives an empty object.
     */
    public static JSONObject requestHeadersToJson(HttpURLConnection con) {
        JSONObject jsonHeaders = new JSONObject();
        if (con == null) {
            return jsonHeaders;
        }
        Map<String, List<String>> headers = con.getRequestProperties();
        if (headers != null) {
            for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
                try {
                    if (!isExcludedHeader(entry.getKey())) {
                        jsonHeaders.put(entry.getKey(), entry.getValue());
                    }
                } catch (JSONException e) {
                    AgentLog.error(TAG, e.getMessage());
                }
            }
        }
        return jsonHeaders;
    }

    /**
     * A null request gives an empty object, while responseHeadersToJson returns null for a null
     * response.
     */
    public static JSONObject requestHeadersToJson(HttpRequest request) {
        JSONObject jsonHeaders = new JSONObject();
        if (request == null) {
            return jsonHeaders;
        }
        return headersToJson(request.getAllHeaders());
    }

    public static JSONObject responseHeadersToJson(HttpResponse response) {
        if (response == null) {
            return null;
        }

        return headersToJson(response.getAllHeaders());
    }

    /**
     * Builds one JSON entry per header name and joins repeated names in arrival order with "&&":
     * Set-Cookie a then Set-Cookie b gives "a&&b". A null array returns null. optString returns ""
     * for both a missing and an empty value, so an earlier empty value is overwritten rather than
     * joined.
     */
    private static JSONObject headersToJson(Header[] allHeaders) {
        JSONObject jsonHeaders = new JSONObject();
        if (null == allHeaders) {
            return null;
        }
        for (Header header : allHeaders) {
            String name = header.getName();
            try {
                if (!isExcludedHeader(name)) {
                    String oldValue = jsonHeaders.optString(name);
                    if (!TextUtils.isEmpty(oldValue)) {
                        jsonHeaders.put(name, oldValue + "&&" + header.getValue());
                    } else {
                        jsonHeaders.put(name, header.getValue());
                    }
                }
            } catch (JSONException e) {
                AgentLog.error(TAG, e.getMessage());
            }
        }

        return jsonHeaders;
    }

    /**
     * Clears the whole "_uuid_file_name" store and drops every recorded visit start time. After
     * that, getVisitStartTime looks up any id other than the current one in the event database.
     */
    public static void cleanUuidCookie() {
        AgentLog.info(TAG, "cleanUUIDCookie");
        SharedPreferenceUtil.clear2("_uuid_file_name");

    }

    /**
     * Ignores null and logs close failures instead of rethrowing, so it can sit in finally blocks
     * without replacing an exception already in flight.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception e) {
                AgentLog.error(TAG, e.getMessage());
            }
        }
    }


    /**
     * Throws IllegalArgumentException with a fixed message when field is null.
     */
    public static void checkFieldNotNull(Object field, String errorMessage) {
        if (field == null) {
            throw new IllegalArgumentException("Null field in Harvestable object");
        }
    }

    /**
     * Empty strings are rejected as well as null.
     */
    public static void checkFieldNotEmpty(String field, String errorMessage) {
        if (field == null || field.length() == 0) {
            throw new IllegalArgumentException("Missing Harvestable field.");
        }
    }

    /**
     * From API 23 the context checks the permission itself; on earlier versions PackageManager
     * checks it against this app's package. Any Throwable leaves perm at -1, so errors and a null
     * context both count as not granted. Only PERMISSION_GRANTED (0) gives true.
     */
    public static boolean hasPermission(Context context, String permission) {
        if (context == null) {
            return false;
        }
        int perm = -1;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                perm = context.checkSelfPermission(permission);
            } else {
                perm = context.getPackageManager().checkPermission(permission, context.getPackageName());
            }

        } catch (Throwable e) {
            AgentLog.error(TAG, e.getMessage());
        }
        return perm == PackageManager.PERMISSION_GRANTED;
    }


    /**
     * True only for a non-empty string of at most maxLen chars: "abc" passes with maxLen 3 and
     * fails with 2. Each failure is logged together with the string.
     */
    public static boolean isValidLength(String str, int maxLen) {
        String temp = str;
        if (TextUtils.isEmpty(temp) || str.length() > maxLen) {
            AgentLog.error(TAG, " str=>" + temp + " is null or str's length exceed the max length :" + maxLen);
            return false;
        }
        return true;
    }

    /**
     * Returns {mobile country code, mobile network code, active network subtype}. context must be
     * non-null, because the first getSystemService call sits outside any try.
     */
    public static int[] getNetworkOperatorInfo(Context context) {
        int[] networkOperatorInfo = new int[3];
        networkOperatorInfo[0] = -1;
        networkOperatorInfo[1] = -1;
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String networkOperator = telephonyManager.getNetworkOperator();
        int opmcc = 0;
        int opmnc = 0;
        try {
            // A null operator throws NullPointerException here, and the catch turns it into codes
            // 0 and 0.
            networkOperator = new String(networkOperator.getBytes(), "UTF-8");
            if (TextUtils.isEmpty(networkOperator) || "null".equals(networkOperator)) {
                // An empty or "null" operator becomes six zeros, which parse as mcc 0 and mnc 0.
                networkOperator = "000000";
            }
            // The first three digits are the country code and the rest, parsed as an int, is the
            // network code: "46001" gives 460 and 1, so a leading zero is lost.
            opmcc = Integer.parseInt(networkOperator.substring(0, 3));
            opmnc = Integer.parseInt(networkOperator.substring(3));
        } catch (Exception e) {
            AgentLog.error(TAG, e.getMessage());
        }
        // These overwrite the -1 defaults set above, so a parse failure reports 0, not -1.
        networkOperatorInfo[0] = opmcc;
        networkOperatorInfo[1] = opmnc;
        int network = -1;
        try {
            if (hasPermission(context, Manifest.permission.ACCESS_NETWORK_STATE)) {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                // Stays -1 without ACCESS_NETWORK_STATE, with no active network, or after an
                // exception.
                network = networkInfo != null ? networkInfo.getSubtype() : -1;
            }
        } catch (Exception e) {
            AgentLog.error(TAG, e.getMessage());
        }
        networkOperatorInfo[2] = network;
        return networkOperatorInfo;
    }

    /**
     * 得到设备IMEI号
     * IMEI需要Android获取相关读取手机特征量的手机的权限，
     * 在AndroidManifest.xml中加入：<uses-permission android:name="android.permission.READ_PHONE_STATE" />
     */
    public static String getImei(Context context) {
        // The id is cached in a preference file named after the package, under "imei". Once cached
        // it is returned without a new permission check. Only a non-empty id is stored, so a
        // failed lookup is retried on the next call.
        if (context == null) {
            return "";
        }
        String imei = SharedPreferenceUtil.getString2(context.getPackageName(), "imei", "");
        if (!TextUtils.isEmpty(imei)) {
            return imei;
        }

        if (hasPermission(context, Manifest.permission.READ_PHONE_STATE)) {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            imei = tm.getDeviceId();
            // Ensure that the imei is not null
            if (!TextUtils.isEmpty(imei)) {
                SharedPreferenceUtil.putString2(context.getPackageName(), "imei", imei);
                return imei;
            }
        }

        return "";
    }

    public static String emptyIfNull(final String s) {
        return s == null ? "" : s;
    }

    /**
     * 按指定算法计算摘要，返回小写十六进制字符串；算法不存在时返回null
     */
    public static String digestHex(String input, String algorithm) {
        // getBytes uses the platform default charset, so the digest of non-ASCII input depends on
        // that charset. A null input throws NullPointerException, which is not caught.
        String algo = algorithm;
        String inStr = input;

        try {
            MessageDigest md = MessageDigest.getInstance(algo);
            byte[] digest = md.digest(inStr.getBytes());
            StringBuilder hexString = new StringBuilder();
            for (byte eachByte : digest) {
                // OR-ing with 0x100 always yields three hex digits, and substring(1, 3) keeps the
                // last two with any leading zero: byte 0x0A becomes 0x10A, "10a", "0a"; byte -1
                // masks to 0xFF, 0x1FF, "ff".
                hexString.append(Integer.toHexString(0x100 | (eachByte & 0xFF)).substring(1, 3));
            }
            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * The result starts with an empty JSON object, followed by one five-element array per process:
     * pid, process name, package list, PSS in kilobytes and CPU ticks, all as strings from
     * getRunningAppsMap. With no application context, a single fallback row of -1, two messages
     * and two zeros is appended instead.
     */
    public static JSONArray getRunningAppsInfo() {
        JSONArray jsonArrays = new JSONArray();
        jsonArrays.put(new JSONObject());
        Context context = AgentCore.appContext;
        if (context == null) {
            JSONArray appInfo = new JSONArray();
            appInfo.put(-1);
            appInfo.put("failed to obtain .");
            appInfo.put("failed to obtain .");
            appInfo.put(0);
            appInfo.put(0);
            jsonArrays.put(appInfo);
            return jsonArrays;
        }


        HashMap<String, HashMap<String, String>> runningAppsMapList = RuemUtil.getRunningAppsMap(AgentCore.appContext);
        // getRunningAppsMap的进程键从runningApps1开始编号
        for (int i = 1; i <= runningAppsMapList.size(); i++) {
            JSONArray appInfo = new JSONArray();
            if (runningAppsMapList.get("runningApps" + i) != null) {
                appInfo.put(runningAppsMapList.get("runningApps" + i).get("processId"));
                appInfo.put(runningAppsMapList.get("runningApps" + i).get("processName"));
                appInfo.put(runningAppsMapList.get("runningApps" + i).get("pkgNameStr"));
                appInfo.put(runningAppsMapList.get("runningApps" + i).get("processMemSize"));
                appInfo.put(runningAppsMapList.get("runningApps" + i).get("cpu"));
            }
            jsonArrays.put(appInfo);

        }

        return jsonArrays;
    }

    /**
     * 将connection.getHeaderFields()转为JSONObject，同名header的多个值以&&连接
     */
    public static JSONObject responseHeadersToJsonMap(HttpURLConnection connection) {
        // Returns null when there is no header map. getHeaderFields connects the connection if it
        // is not already open, and connection must be non-null. Keys that are null or empty, such
        // as the status line's, and excluded names are skipped.
        if (connection.getHeaderFields() == null || connection.getHeaderFields().keySet() == null) {
            return null;
        }
        JSONObject jsonObject = new JSONObject();
        for (Map.Entry<String, List<String>> entry : connection.getHeaderFields().entrySet()) {
            String key = entry.getKey();
            List<String> value = entry.getValue();
            if (!TextUtils.isEmpty(key) && !isExcludedHeader(key)) {
                StringBuilder sb = new StringBuilder();
                for (String s : value) {
                    sb.append(s);
                    sb.append("&&");
                }
                String result = sb.toString();
                // Strips the trailing separator: values ["a", "b"] build "a&&b&&", which becomes
                // "a&&b".
                result = result.substring(0, result.length() - 2);
                try {
                    jsonObject.put(key, result);
                } catch (JSONException e) {
                    e.printStackTrace();
                    AgentLog.error("TAG", e.getMessage());
                }

            }
        }
        return jsonObject;
    }

    /**
     * 获取访问开始时间
     */
    public static long getVisitStartTime(String uuid) {
        // Checks in this order: an empty id gives the current time; a stored entry or the current
        // id gives the stored time; anything else goes to the event database. The current id falls
        // back to now if its entry was cleared by cleanUuidCookie.
        if (TextUtils.isEmpty(uuid)) {
            return System.currentTimeMillis();
        }
        //如果缓存中有则直接返回缓存值
        if (SharedPreferenceUtil.hasKey("_uuid_file_name", uuid) || uuid.equals(UuidStore.currentUuid)) {
            return SharedPreferenceUtil.getLong2("_uuid_file_name", uuid, System.currentTimeMillis());
        }

        // 从数据库读取第二条记录的访问开始时间
        long visitStartTime = 0;
        Cursor cursor = EventDatabase.getInstance().queryVisits();
        try {
            if (cursor == null || cursor.getCount() <= 0) {
                if (AgentConfig.debugEnabled) {
                    AgentLog.error("Util", "fetchsend null cursor or cursor.getCount<=0");
                }
                // An empty or null cursor returns the current time and leaves uuidValid untouched;
                // the finally block still closes a non-null cursor.
                return System.currentTimeMillis();
            }
            // getColumnIndexOrThrow throws IllegalArgumentException when a column is absent. The
            // catch below logs it and leaves visitStartTime at 0.
            int startTimeIndex = cursor
                    .getColumnIndexOrThrow("VisitStartTime");
            int uuidIndex = cursor.getColumnIndexOrThrow("VisitId");
            cursor.moveToFirst();
            // With a single row, moveToNext returns false and visitStartTime stays 0.
            if (cursor.moveToNext()) {
                //找到匹配的uuid,则保留对应的开始时间
                if (uuid.equals(cursor.getString(uuidIndex))) {
                    visitStartTime = cursor.getLong(startTimeIndex);
                }
            }
        } catch (Exception e) {
            AgentLog.warn("Util", e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        //如果获取的时间戳为0说明数据库中无匹配的uuid信息
        if (visitStartTime == 0) {
            RuemUtil.uuidValid = false;
        }
        return visitStartTime;
    }

    /**
     * synchronized so concurrent first calls create only one instance. The 128 bytes drawn at
     * creation are discarded; only the generator is kept.
     */
    public static synchronized SecureRandom getSecureRandom() {
        if (secureRandom == null) {
            byte[] random = new byte[128];
            secureRandom = new SecureRandom();
            secureRandom.nextBytes(random);
        }
        return secureRandom;
    }

    /**
     * 生成新的UUID
     */
    public static void regenerateUuid(Context context) {
        // The order matters. The previous id is read from "_uuid_key" before it is overwritten, so
        // UuidStore.lastUuid holds the id being replaced. The new id's start time is then stored
        // under "_uuid_file_name", where getVisitStartTime finds it with hasKey. A null context
        // returns with nothing changed.
        if (context == null) {
            return;
        }
        UuidStore.lastUuid = SharedPreferenceUtil.getString2(null, "_uuid_key", "");
        UuidStore.currentUuid = UUID.randomUUID().toString();
        SharedPreferenceUtil.putLong2("_uuid_file_name", UuidStore.currentUuid, System.currentTimeMillis());
        SharedPreferenceUtil.putString2(null, "_uuid_key", UuidStore.currentUuid);

    }

    /**
     * Returns "" when encoding throws UnsupportedEncodingException.
     */
    public static String getAgentIdentifier() {
        try {
            return StringCipher.encode("1#Android-Agent", "YOUR_AGENT_KEY");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * 获取当前运行中的进程信息
     * 添加进程相关信息收集
     */
    public static HashMap<String, HashMap<String, String>> getRunningAppsMap(Context context) {
        // Keys run "runningApps1", "runningApps2" and so on, in the order getRunningAppProcesses
        // returns. Each value maps processId, processName, pkgNameStr, processMemSize and cpu to
        // strings. A null process list or a missing GET_TASKS gives one entry under the bare key
        // "runningApps", with pid -1 and a reason text. A null context fails the permission check
        // and so yields the no-permission entry.
        HashMap<String, HashMap<String, String>> runningAppMap = new HashMap<>();

        HashMap<String, String> runningAppInfo = null;
        // 通过ActivityManager的getRunningAppProcesses()方法获取当前所有正在运行的进程
        if (hasPermission(context, Manifest.permission.GET_TASKS)) {
            ActivityManager mActivityManager = null;
            mActivityManager = (ActivityManager) context
                    .getSystemService(Context.ACTIVITY_SERVICE);

            List<ActivityManager.RunningAppProcessInfo> mAppList = mActivityManager.getRunningAppProcesses();
            if (mAppList != null) {
                int index = 0;

                for (ActivityManager.RunningAppProcessInfo appProcess : mAppList) {
                    index++;
                    int pid = appProcess.pid;

                    runningAppInfo = new HashMap<>();
                    runningAppInfo.put("processId", pid + "");
                    String processNameStr = appProcess.processName;
                    runningAppInfo.put("processName", processNameStr);
                    // Arrays.toString gives "[com.a, com.b]", and the brackets are stripped to
                    // leave "com.a, com.b". A null pkgList gives "null", which has no brackets and
                    // is kept as is.
                    String pkgNameStr = Arrays.toString(appProcess.pkgList);
                    if (pkgNameStr.startsWith("[") && pkgNameStr.endsWith("]")) {
                        pkgNameStr = pkgNameStr.substring(1, pkgNameStr.length() - 1);
                    }
                    runningAppInfo.put("pkgNameStr", pkgNameStr);
                    // Each process costs one ActivityManager query and one /proc file read, so the
                    // time grows with the number of processes.
                    int memSize = getProcessTotalPss(pid, mActivityManager);
                    runningAppInfo.put("processMemSize", String.valueOf(memSize));
                    long cpuTime = RuemUtil.getCpuTimeByPid(pid);
                    runningAppInfo.put("cpu", String.valueOf(cpuTime));
                    runningAppMap.put("runningApps" + index, runningAppInfo);
                }
            } else {
                runningAppInfo = new HashMap<>();
                runningAppInfo.put("processId", "-1");
                runningAppInfo.put("processName", "obtain app infomation failed !");
                runningAppInfo.put("pkgNameStr", "obtain app infomation failed !");
                runningAppInfo.put("processMemSize", String.valueOf(0));
                runningAppInfo.put("cpu", String.valueOf(0));
                runningAppMap.put("runningApps", runningAppInfo);
            }
        } else {
            runningAppInfo = new HashMap<>();
            runningAppInfo.put("processId", "-1");
            runningAppInfo.put("processName", "no_permissions");
            runningAppInfo.put("pkgNameStr", "no_permissions,android.permission.GET_TASKS required !");
            runningAppInfo.put("processMemSize", String.valueOf(0));
            runningAppInfo.put("cpu", String.valueOf(0));
            runningAppMap.put("runningApps", runningAppInfo);
        }

        return runningAppMap;
    }

    /**
     * 是否是被排除的header
     */
    public static boolean isExcludedHeader(String name) {
        // Null or empty names count as excluded, so they never become JSON keys. Otherwise both
        // sides are upper-cased and tested for containment.
        if (TextUtils.isEmpty(name)) {
            return true;
        }
        for (String str : excludedHeaderNames) {
            if (name.toUpperCase().contains(str.toUpperCase())) {
                return true;
            }
        }
        return false;
    }


    /**
     * 获取当前进程名称
     */
    public static String getCurrentProcessName(Context context) {
        // Finds this process's pid in the running list. It returns "" when the pid is not found or
        // on any exception, including a null context or a null process list.
        int pid = android.os.Process.myPid();
        String processName = "";
        try {
            ActivityManager activityManager =
                    (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            for (ActivityManager.RunningAppProcessInfo process : activityManager.getRunningAppProcesses()) {
                if (process.pid == pid) {
                    processName = process.processName;
                    return processName;
                }
            }
        } catch (Exception e) {
            AgentLog.error(TAG, e.getMessage());
        }
        return "";
    }

    /**
     * md5摘要
     */
    public static String md5(String input) {
        return digestHex(input, "MD5");
    }

    /**
     * 构造BlueWareTransaction
     */
    public static String buildBlueWareTransaction(String url) {
        if (url.contains("?")) {
            url = url.substring(0, url.indexOf('?'));
        }
        String guid = Codec.toGuid(url);
        String trip = guid;
        String invokeRelationId = "http:" + url + ":80/android";
        String ipAddress = url;


        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("guid", guid);
            jsonObject.put("forceTransactionTrace", true);
            jsonObject.put("trip", trip);
            jsonObject.put("invokeRelationId", invokeRelationId);
            jsonObject.put("ipAddress", ipAddress);
        } catch (JSONException e) {
            AgentLog.error(TAG, "get BlueWareTransaction to json failed...");
        }

        String BlueWareTransaction = jsonObject.toString();
        BlueWareTransaction = Codec.encode(BlueWareTransaction);
        return BlueWareTransaction;
    }

    // 当前进程名与包名相同即为主进程
    public static boolean isMainProcess(Context context) {
        // Returns false for a null context. A secondary process named after the package plus a
        // ":suffix" is not main. A failed lookup returns "", which also gives false. The process
        // name is looked up twice: once for the log and once for the comparison.
        if (context == null) {
            return false;
        }
        AgentLog.info(TAG, context.getApplicationInfo().packageName + ":" + RuemUtil.getCurrentProcessName(context));
        return context.getApplicationInfo().packageName.equals(RuemUtil.getCurrentProcessName(context));
    }

    /**
     * 解析出<head>标签范围，返回{起始下标, 长度}，未找到时返回{0, 0}
     */
    public static int[] findHeadTagRange(String content) {
        // Scans at most the first 1000 chars. A '<' outside a comment or CDATA block opens a
        // candidate tag, and the next '>' outside such a block closes it. The candidate is
        // returned as {start, end - start + 1} if it begins with "<head" in any letter case;
        // otherwise it is discarded. Example "<html><head>": <html> at 0 to 5 is rejected, and
        // <head> at 6 to 11 returns {6, 6}. content must be non-null.
        int[] result = new int[]{0, 0};
        boolean isNoteBlockStarted = false;
        int startTagIndex = -1;
        int endTagIndex;

        int contentLength = content.length();
        if (contentLength < RuemUtil.MAX_HEAD_SCAN_LENGTH) {
            contentLength = content.length();
        } else {
            contentLength = RuemUtil.MAX_HEAD_SCAN_LENGTH;
        }
        char[] contentArray = content.toCharArray();

        for (int i = 0; i < contentLength; i++) {
            char refChar = contentArray[i];

            if (refChar == '<') {
                int leftLength = contentLength - i;
                // The leftLength checks stop the marker comparisons from running past the scanned
                // range.
                if (leftLength > 5
                        && regionMatches(content.substring(i, contentLength).toCharArray(), "<!--".toCharArray(), 4, true) == 0) {
                    isNoteBlockStarted = true;
                    // 加上循环自增共跳过5个字符
                    i = i + 4;
                    continue;
                } else if (leftLength > 9
                        && regionMatches(content.substring(i, contentLength).toCharArray(), "<![CDATA[".toCharArray(), 9, true) == 0) {
                    isNoteBlockStarted = true;
                    // 加上循环自增共跳过9个字符
                    i = i + 8;
                    continue;
                } else {
                    // Inside a comment or CDATA block a '<' is ignored, so markup there never
                    // becomes a candidate.
                    if (!isNoteBlockStarted) {
                        startTagIndex = i;
                    }
                }
            } else if (refChar == '>' && i > 2) {
                // The substring starts two chars before the '>', so a three-char comparison tests
                // whether this '>' ends "-->" or "]]>". Either one closes the block, whichever
                // marker opened it.
                if (i > 2
                        && regionMatches(content.substring(i - 2, contentLength).toCharArray(), "-->".toCharArray(), 3, true) == 0) {
                    isNoteBlockStarted = false;
                    continue;
                } else if (i > 2
                        && regionMatches(content.substring(i - 2, contentLength).toCharArray(), "]]>".toCharArray(), 3, true) == 0) {
                    isNoteBlockStarted = false;
                    continue;
                } else {
                    if (!isNoteBlockStarted) {
                        endTagIndex = i;
                        int maybeHeadStartTagIndex = startTagIndex;
                        int[] headRange = new int[]{maybeHeadStartTagIndex, endTagIndex - maybeHeadStartTagIndex + 1};
                        // startTagIndex is -1 when a '>' arrives with no pending '<', as with a
                        // stray '>' in text; that case never matches and the state is reset.
                        if (maybeHeadStartTagIndex >= 0
                                && regionMatches(content.substring(maybeHeadStartTagIndex, contentLength).toCharArray(), "<head".toCharArray(), 5, false) == 0) {
                            return headRange;
                        }
                        startTagIndex = -1;
                        continue;
                    }
                }
            }
        }
        // A real head tag is at least six chars long, so {0, 0} unambiguously means none was found
        // in the scanned range.
        return result;
    }
}
