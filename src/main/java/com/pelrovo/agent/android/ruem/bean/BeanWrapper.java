package com.pelrovo.agent.android.ruem.bean;

import org.json.JSONObject;

/**
 * A bean that the agent reports as JSON.
 */
public interface BeanWrapper {
    JSONObject toJson();
}
