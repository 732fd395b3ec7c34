package com.pelrovo.agent.android.ruem.agent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Marks the first report of a new installation as coming from a new visitor.
 */
public final class VisitorTracker {
    private VisitorTracker() {
    }

    /**
     * @return the report with the new-visitor flag added, or null if it is not a JSON object
     */
    public static String appendNewVisitor(String rawData) {
        if (rawData == null) {
            return null;
        }
        try {
            JSONObject report = new JSONObject(rawData);
            report.put("newVisitor", true);
            return report.toString();
        } catch (JSONException e) {
            return null;
        }
    }
}
