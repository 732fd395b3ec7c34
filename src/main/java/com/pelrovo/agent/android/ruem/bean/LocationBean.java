/*
 * Holds one process-wide, mutable set of location and carrier fields, created lazily with
 * placeholder codes of "-1" and the UNKNOWN name. The constructor and every setter pass values
 * through RuemUtil.nullToEmpty. copy produces a separate bean with the same values. toJson exports
 * only the code and name fields, while equality and hashing look only at the postal code.
 */
package com.pelrovo.agent.android.ruem.bean;

import android.text.TextUtils;

import com.pelrovo.agent.android.ruem.agent.AgentConfig;
import com.pelrovo.agent.android.ruem.agent.support.AgentLog;
import com.pelrovo.agent.android.ruem.util.RuemUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class LocationBean implements BeanWrapper {
    /**
     * Placeholder used for the country, region and city names until real values are set.
     */
    public static final String UNKNOWN = "未知";
    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed object
     * to other threads.
     */
    private static volatile LocationBean instance = null;
    private static final String TAG = (AgentConfig.LOG_PREFIX + LocationBean.class.getSimpleName());
    public String address = "";
    public String carrier = "";
    public String cityCode = "-1";
    public String cityName = UNKNOWN;
    public String countryCode = "-1";
    public String countryName = UNKNOWN;
    public String postalCode = "";
    public String regionCode = "-1";
    public String regionName = UNKNOWN;

    /**
     * Private, so beans come only from getInstance or copy.
     */
    private LocationBean(String countryCode, String regionCode, String cityCode, String countryName, String regionName, String cityName, String postCode, String address, String carrier) {
        this.countryCode = RuemUtil.nullToEmpty(countryCode);
        this.regionCode = RuemUtil.nullToEmpty(regionCode);
        this.cityCode = RuemUtil.nullToEmpty(cityCode);
        this.countryName = RuemUtil.nullToEmpty(countryName);
        this.regionName = RuemUtil.nullToEmpty(regionName);
        this.cityName = RuemUtil.nullToEmpty(cityName);
        this.postalCode = RuemUtil.nullToEmpty(postCode);
        this.address = RuemUtil.nullToEmpty(address);
        this.carrier = RuemUtil.nullToEmpty(carrier);
    }

    /**
     * The outer check skips the lock once the bean exists. The inner check, made while holding the
     * String.class monitor, stops two racing threads from each creating one.
     */
    public static LocationBean getInstance() {
        if (instance == null) {
            synchronized (String.class) {
                if (instance == null) {
                    instance = new LocationBean("-1", "-1", "-1", UNKNOWN, UNKNOWN, UNKNOWN, "", "", "");
                }
            }
        }
        return instance;
    }

    /**
     * Writes only the country, region and city codes and names; postal code, address and carrier
     * are left out. On a JSONException the error is logged and the partly filled object is still
     * returned.
     */
    @Override
    public JSONObject toJson() {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("countryCode", this.countryCode);
            jsonObject.put("countryName", this.countryName);
            jsonObject.put("regionCode", this.regionCode);
            jsonObject.put("regionName", this.regionName);
            jsonObject.put("cityCode", this.cityCode);
            jsonObject.put("cityName", this.cityName);
        } catch (JSONException e) {
            AgentLog.log(TAG, e.getMessage());
        }
        return jsonObject;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = RuemUtil.nullToEmpty(countryCode);
    }

    /**
     * The copy holds the same immutable strings, so later setter calls on either bean leave the
     * other unchanged.
     */
    public LocationBean copy() {
        return new LocationBean(this.countryCode, this.regionCode, this.cityCode, this.countryName, this.regionName, this.cityName, this.postalCode, this.address, this.carrier);
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = RuemUtil.nullToEmpty(regionCode);
    }

    public void setCountryName(String countryName) {
        this.countryName = RuemUtil.nullToEmpty(countryName);
    }

    public void setCityName(String cityName) {
        this.cityName = RuemUtil.nullToEmpty(cityName);
    }

    /**
     * TextUtils.isEmpty is true for null or length 0, so the UNKNOWN placeholder counts as a
     * country name.
     */
    public boolean hasCountryName() {
        return !TextUtils.isEmpty(this.countryName);
    }

    public void setPostalCode(String postCode) {
        this.postalCode = RuemUtil.nullToEmpty(postCode);
    }

    /**
     * Only postalCode decides equality, so two beans with the same postal code but different
     * cities are equal.
     */
    @Override
    public boolean equals(Object obj) {
        boolean z = true;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LocationBean)) {
            return false;
        }
        LocationBean other = (LocationBean) obj;
        if (this.postalCode == null) {
            if (other.postalCode != null) {
                z = false;
            }
        } else if (!this.postalCode.equals(other.postalCode)) {
            z = false;
        }
        return z;
    }

    public void setAddress(String address) {
        this.address = RuemUtil.nullToEmpty(address);
    }

    public void setCarrier(String carrier) {
        this.carrier = RuemUtil.nullToEmpty(carrier);
    }

    public void setCityCode(String cityCode) {
        this.cityCode = RuemUtil.nullToEmpty(cityCode);
    }

    /**
     * Hashes the same single field that equals compares, so equal beans give equal hashes.
     */
    @Override
    public int hashCode() {
        return this.postalCode == null ? 0 : this.postalCode.hashCode();
    }

    public void setRegionName(String regionName) {
        this.regionName = RuemUtil.nullToEmpty(regionName);
    }
}
