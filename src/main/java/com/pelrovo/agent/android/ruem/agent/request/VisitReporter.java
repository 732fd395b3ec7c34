/*
 * Builds the agent's HTTP requests to the collector and turns the replies into agent state.
 * reportVisitStatus checks the switch, then either makes all-off settings or posts VisitData to
 * the visit start path and parses the JSON reply for the CommunicationManager listener. sendReport
 * and sendAnrReport post event payloads, and sendReport attaches new-visitor data at most once at
 * a time. A beacon name is restored from preferences or taken from the MonitorUrl property and put
 * into beacon URLs; resetBeaconSignal returns it to the default and counts attempts, which
 * updateBeaconSignal checks before it accepts a new name.
 */
package com.pelrovo.agent.android.ruem.agent.request;

import com.pelrovo.agent.android.ruem.agent.AdkSettings;
import com.pelrovo.agent.android.ruem.agent.AgentConfig;
import com.pelrovo.agent.android.ruem.agent.AgentState;
import com.pelrovo.agent.android.ruem.agent.CommunicationManager;
import com.pelrovo.agent.android.ruem.agent.VisitorTracker;
import com.pelrovo.agent.android.ruem.agent.support.AgentLog;
import com.pelrovo.agent.android.ruem.app.AgentController;
import com.pelrovo.agent.android.ruem.bean.LocationBean;
import com.pelrovo.agent.android.ruem.bean.VisitData;
import com.pelrovo.agent.android.ruem.util.LocationHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

public class VisitReporter extends RequestBase {
    private static final String TAG = AgentConfig.TAG_PREFIX + "RequestExecutor";

    /**
     * Once attemptCount is above 3, updateBeaconSignal replaces any proposed name with the
     * default.
     */
    private static final int                MAX_ATTEMPTS      = 3;
    private static final Integer            DEFAULT_BUFFER_KB = 30;
    private static final String             monitorTag        = "oneMonitor";
    public static final Integer             NEW_VISITOR_TYPE  = 1;
    /**
     * Property key read by the constructor; when true, buildBeaconUrl puts the beacon name before
     * the last path segment of baseUrl instead of after it.
     */
    private final static String             ManagedClusterKey = "ManagedCluster";
    public final static String              beaconSignalKey   = "BeaconSignal";
    public static final String              monitorUrlKey     = "MonitorUrl";

    private String                          visitStartPath    = "/mi/dc/v2/visit/start";
    private String                          actionReportPath  = "/mi/dc/v2/action/report";
    private String                          crashReportPath   = "/mi/dc/v2/crash/report";
    private String                          anrReportPath     = "/mi/dc/v2/anr/report";
    private String                          baseUrl;
    private boolean                         agentRunning;

    private boolean                         managedCluster    = false;
    /**
     * Size in bytes reported by getMaxSize: 30 * 1024 = 30720.
     */
    private int                             maxSize           = DEFAULT_BUFFER_KB * 1024;
    /**
     * Counts the resets done by resetBeaconSignal; only resetAttempts sets it back to 0.
     */
    private AtomicInteger                   attemptCount      = new AtomicInteger(0);

    /**
     * The constructor replaces this with the MonitorUrl property when that property is present;
     * beaconSignal is compared with it to decide whether a preference must be stored.
     */
    private String                          defaultBeaconSignal = monitorTag;
    private String                          beaconSignal        = defaultBeaconSignal;

    private CommunicationManager            listener;

    public VisitReporter(CommunicationManager listener, final String url, final boolean isAgentRunning) {
        this.listener = listener;
        this.baseUrl = url;
        this.agentRunning = isAgentRunning;
        // 恢复上一次的信标地址
        beaconSignal = AdkSettings.getInstance().loadPrefValue(beaconSignalKey, getDefaultBeaconSignal());
        // 从配置文件中读取设定的信号塔地址
        final Properties p = AgentController.loadProperties(AdkSettings.getInstance().getContext());
        // The properties are applied after the saved preference, so a MonitorUrl entry replaces
        // both the default and any restored beacon name.
        if (p != null) {
            final String mCluster = p.getProperty(ManagedClusterKey);
            if (mCluster != null) {
                // Boolean.parseBoolean gives true only for "true" in any letter case, so any other
                // text leaves managedCluster false.
                managedCluster = Boolean.parseBoolean(mCluster);
            }
            final String mUrl = p.getProperty(monitorUrlKey);
            if (mUrl != null) {
                defaultBeaconSignal = mUrl;
                beaconSignal = defaultBeaconSignal;
            }
        }

    }

    /**
     * 从服务器端获取visit返回信息.
     */
    private VisitSettings startVisit(TimeRange range, VisitSettings visitDefault) {

        // 获取用户当前位置信息
        LocationBean locationBean = LocationHelper.getLocation();
        AdkSettings.getInstance().location = locationBean;

        String jsonDatas = VisitData.getInstance().toJson().toString();

        ResponseHolder resHolder = new ResponseHolder();
        // sendRequest reports through resHolder; a null response leaves visitDefault unchanged,
        // which is null when called from reportVisitStatus.
        sendRequest(visitStartUrl(), jsonDatas, range, RequestType.POST, resHolder);

        String visitResonse = resHolder.response;
        if (visitResonse != null) {
            visitDefault = this.parseVisitResponse(visitResonse);
        } else {
            // Only codes above 500 call onServerError; 500 itself and client errors are only
            // logged.
            if (resHolder.responseCode > 500)
                listener.onServerError();
            AgentLog.info(TAG, "PelroVo Agent send Visit failed...ResponseCode is :" + resHolder.responseCode);
        }

        return visitDefault;
    }

    /**
     * 获取信标地址
     * 
     * 获取RUEM时间信息时 type=mts, 获取监控URL信息时 type=m 并附带 srvid, app, va 参数
     * 
     * @param mts 是否获取时间信息
     * @return 信标地址
     */
    private String buildBeaconUrl(boolean mts) {

        StringBuilder url = new StringBuilder();
        url.append(baseUrl);

        // With baseUrl "x/y" and beacon "oneMonitor", a managed cluster gives "x/oneMonitor/y" and
        // otherwise "x/y/oneMonitor"; a baseUrl with no '/' gets the name appended in both cases.
        if (managedCluster) {
            // 信标名插入到 baseUrl 最后一个 '/' 之前
            final int lastSlashBeaconUrl = url.lastIndexOf("/");
            if (lastSlashBeaconUrl >= 0) {
                url.insert(lastSlashBeaconUrl, "/" + beaconSignal);
            } else {
                url.append("/");
                url.append(beaconSignal);
            }
        } else {
            url.append("/");
            url.append(beaconSignal);
        }

        url.append("?");
        url.append("type");
        url.append("=");
        // The mts form carries only the type; the m form adds server id, application id and agent
        // version, and only the last two go through AgentLog.encode.
        if (mts) {
            // 获取RUEM时间信息
            url.append("mts");
        } else {
            // 获取监控URL信息 type=m
            AdkSettings settings = AdkSettings.getInstance();
            url.append("m");
            url.append("&");
            url.append("srvid");
            url.append("=");
            url.append(settings.serverId);
            url.append("&");
            url.append("app");
            url.append("=");
            url.append(AgentLog.encode(AdkSettings.applId));
            url.append("&");
            url.append("va");
            url.append("=");
            url.append(AgentLog.encode(settings.agentVersion));
        }

        return url.toString();
    }

    /**
     * visit start URL
     */
    private String visitStartUrl() {
        return this.baseUrl + visitStartPath;
    }

    /**
     * Returns null at the first part that is not exactly one key and one value: "t1=5" works,
     * "t1=" fails because String.split drops the empty trailing value, and "a=b=c" fails with
     * three pieces. When a key repeats, its last value is kept.
     */
    private Map<String, String> parseQuery(String query) {
        Map<String, String> params = new HashMap<String, String>();
        String[] qsArray = query.split("&");
        for (String q : qsArray) {
            String[] pair = q.split("=");
            if (pair.length != 2) {
                return null;
            }
            params.put(pair[0], pair[1]);
        }
        return params;
    }

    private String actionReportUrl() {
        return this.baseUrl + actionReportPath;
    }

    private void updateBeaconSignal(String newSignal) {
        // A null, empty or over-limit proposal becomes the default name.
        if (newSignal == null || newSignal.length() <= 0 || attemptCount.get() > MAX_ATTEMPTS) {
            newSignal = getDefaultBeaconSignal();
        } else {
            if (AgentConfig.DEBUG) {
                AgentLog.debug(TAG,
                        String.format("Setting dtMonitor: %s attempt: %s ", newSignal, attemptCount.get()));
            }
        }

        // An unchanged name writes nothing; otherwise the preference is cleared for the default
        // name and set for any other, so a stored value exists only for a non-default name.
        if (newSignal.equals(this.beaconSignal)) {
            return;
        }

        this.beaconSignal = newSignal;
        AdkSettings.getInstance().savePrefValue(beaconSignalKey,
                getDefaultBeaconSignal().equals(this.beaconSignal) ? null : this.beaconSignal);
    }

    /**
     * parse visit result
     */
    public VisitSettings parseVisitResponse(String visitResonse) {
        if (visitResonse == null)
            return null;
        VisitSettings visitSetting = new VisitSettings();
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(visitResonse);
            // Any non-empty message marks a rejected visit and gives null.
            String message = jsonObject.optString("message", "");
            if (!"".equals(message)) {
                AgentLog.warn(TAG, "PelroVo visits failed:" + message);
                return null;
            }
            // Missing fields take the defaults given here, e.g. visitTimeout 1800000 ms (30
            // minutes) and dataSendInterval 120.
            visitSetting.appId = jsonObject.optInt("appId", 0);
            visitSetting.httpCollected = jsonObject.optBoolean("httpCollected", true);
            visitSetting.httpParameterCollected = jsonObject.optBoolean("httpParameterCollected", false);
            visitSetting.httpRequestHeaderCollected = jsonObject.optBoolean("httpRequestHeaderCollected", false);
            visitSetting.httpResponseHeaderCollected = jsonObject.optBoolean("httpResponseHeaderCollected", false);
            visitSetting.errorHttpResponseCollected = jsonObject.optBoolean("errorHttpResponseCollected", false);
            visitSetting.webViewCollected = jsonObject.optBoolean("webViewCollected", true);
            visitSetting.crashCollected = jsonObject.optBoolean("crashCollected", true);
            visitSetting.lifeCycleCollected = jsonObject.optBoolean("lifeCycleCollected", true);
            visitSetting.actionCollected = jsonObject.optBoolean("actionCollected", true);
            visitSetting.anrCollected = jsonObject.optBoolean("anrCollected", true);
            visitSetting.dnsCollected = jsonObject.optBoolean("dnsCollected", false);
            visitSetting.visitTimeout = jsonObject.optInt("visitTimeout", 1800000);
            visitSetting.dataSendInterval = jsonObject.optInt("dataSendInterval", 2 * 60);
            // opt returns the raw value, so a missing key leaves slowPageThreshold null rather
            // than giving it a default.
            visitSetting.slowPageThreshold = (Integer) jsonObject.opt("slowPageThreshold");
            visitSetting.enabled = true;
            AgentLog.info(TAG, "PelroVo Agent sends Visit successfully...");
        } catch (JSONException e) {
            // On invalid JSON the object is still returned, without reaching the line that sets
            // enabled.
            AgentLog.warn(TAG, e.getMessage());
        }
        return visitSetting;
    }

    @Override
    protected void resetBeaconSignal() {
        // Acts only while a non-default name is in use. After four resets attemptCount is 4, above
        // MAX_ATTEMPTS, and updateBeaconSignal keeps the default until resetAttempts runs.
        if (!getDefaultBeaconSignal().equals(this.beaconSignal)) {
            if (AgentConfig.DEBUG) {
                AgentLog.debug(TAG,
                        String.format("Resetting beacon signal (%s) to (%s)", this.beaconSignal,
                                getDefaultBeaconSignal()));
            }
            this.beaconSignal = getDefaultBeaconSignal();
            AdkSettings.getInstance().savePrefValue(beaconSignalKey, null);
            attemptCount.incrementAndGet();
        }
    }

    public void reportVisitStatus(long time, TimeRange range) {
        try {
            VisitSettings visitSetting = null;
            // With the switch off, no request is made and the listener gets all-off settings; with
            // it on, startVisit's result, possibly null, is passed on. If an exception occurs it
            // is only logged and the listener is not called.
            if (!SwitchStatus.getInstance().isOn(baseUrl, agentRunning)) {
                AgentLog.warn(TAG, "switch status is off! agent don't run!");
                visitSetting = this.disabledVisitResponse();
            } else {
                AgentLog.warn(TAG, "switch status is on! agent will run!");
                visitSetting = this.startVisit(range, null);
            }
            listener.onUemStateUpdate(visitSetting, time);
        } catch (Exception e) {
            AgentLog.debug(TAG, e.getMessage());
        }
    }

    /**
     * 从一个特定的URL获取最近的同步时间
     */
    public void sendVisitTimes(TimeRange range) {
        ResponseHolder resHolder = new ResponseHolder();
        sendRequest(buildBeaconUrl(true), null, range, RequestType.GET, resHolder);
        String timeResPonse = resHolder.response;
        if (timeResPonse != null) {
            parseTimes(timeResPonse);
        }
    }

    /**
     * 发送Action report / crash report数据
     */
    public boolean sendReport(int dataType, long tick, String rawData, boolean isStartVisit) {

        String jsonData = null;
        boolean isSendSuccess = AdkSettings.getInstance().newVisitorSent.get();
        // New-visitor data is appended only when it has not been sent and no send is pending. The
        // pending flag is set before the request so that other reports skip the append;
        // EventDatabase.sendPendingEvents later clears it and marks success. A null from
        // appendNewVisitor sends rawData unchanged and leaves the flags alone.
        if (!isSendSuccess && !AdkSettings.getInstance().newVisitorSentPending.get()) {
            jsonData = VisitorTracker.appendNewVisitor(rawData);
            if (null == jsonData) {
                jsonData = rawData;
            } else {
                // 首先更新状态
                AdkSettings.getInstance().newVisitorSentPending.set(true);
            }
        } else {
            jsonData = rawData;
        }

        // 发送普通的report 类型
        String url = (dataType == NEW_VISITOR_TYPE) ? actionReportUrl() : crashReportUrl();
        ResponseHolder resHolder = new ResponseHolder();
        sendRequest(url, jsonData, null, RequestType.POST, resHolder);
        String reportRes = resHolder.response;

        // 更新用户状态
        if (isStartVisit) {
            listener.onSessionEvent(reportRes, tick);
        }

        // Success here means sendRequest left a response body; unlike sendAnrReport, no status
        // code is checked.
        return reportRes == null ? false : true;
    }

    public boolean sendAnrReport(String rawData) {

        // ANR data is sent only while AgentState.anrSwitch is on, and success needs status 200
        // exactly.
        if (!AgentState.anrSwitch.get()) {
            AgentLog.debug(TAG, "request anr switch:" + AgentState.anrSwitch.get());
            return false;
        }

        if (rawData == null) {
            return false;
        }

        boolean bRet = false;
        ResponseHolder resHolder = new ResponseHolder();
        sendRequest(anrReportUrl(), rawData, null, RequestType.POST, resHolder);
        if (resHolder.responseCode == 200) {
            bRet = true;
        }
        return bRet;
    }

    public VisitSettings disabledVisitResponse() {
        VisitSettings visitSetting = new VisitSettings();
        visitSetting.httpCollected = visitSetting.httpParameterCollected = visitSetting.httpRequestHeaderCollected =
                visitSetting.httpResponseHeaderCollected = visitSetting.errorHttpResponseCollected =
                visitSetting.webViewCollected = visitSetting.crashCollected = visitSetting.lifeCycleCollected =
                visitSetting.actionCollected = visitSetting.anrCollected = visitSetting.dnsCollected =
                visitSetting.enabled = false;

        // 1000*60*30 = 1800000 ms and 120 match the defaults in parseVisitResponse, so a disabled
        // agent keeps the same timing.
        visitSetting.visitTimeout = 1000 * 60 * 30;
        visitSetting.dataSendInterval = 2 * 60;
        AgentLog.info(TAG, "PelroVo Agent close all switch...");
        return visitSetting;
    }

    /**
     * Extract t1 and t2 from an HTTP mts response of the form "type=mts&t1=...&t2=...".
     *
     * @param response
     *          The HTTP mts response
     * @return the parsed range, or null if the response is not a valid mts response
     * @see TimeRange
     */
    public TimeRange parseTimes(String response) {
        // Example: "type=mts&t1=5&t2=9" gives t1=5 and t2=9. Any other type fails the prefix
        // check, malformed pairs fail in parseQuery, and a null from AgentLog.parseLong, called
        // with the bounds -1 to Long.MAX_VALUE, makes the whole result null.
        if (response == null || !response.startsWith("type=mts&")) {
            return null;
        }

        Map<String, String> t = parseQuery(response);
        if (t == null) {
            return null;
        }

        Long t1 = AgentLog.parseLong("t1", t.get("t1"), -1L, Long.MAX_VALUE);
        if (t1 == null) {
            return null;
        }
        Long t2 = AgentLog.parseLong("t2", t.get("t2"), -1L, Long.MAX_VALUE);
        if (t2 == null) {
            return null;
        }

        TimeRange tr = new TimeRange();
        tr.t1 = t1;
        tr.t2 = t2;
        return tr;
    }

    public String crashReportUrl() {

        return this.baseUrl + crashReportPath;
    }

    public String anrReportUrl() {

        return this.baseUrl + anrReportPath;
    }
    public String getDefaultBeaconSignal() {

        return defaultBeaconSignal;
    }

    public int getMaxSize() {

        return maxSize;
    }

    /**
     * Lets updateBeaconSignal accept proposed names again.
     */
    public void resetAttempts() {

        attemptCount.set(0);
    }
}
