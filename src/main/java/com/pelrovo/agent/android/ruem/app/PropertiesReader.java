/*
 * Loads the agent's settings from a properties file in the app's assets. Returns null when there
 * is no context or the file cannot be opened or read.
 */
package com.pelrovo.agent.android.ruem.app;

import android.content.Context;

import com.pelrovo.agent.android.ruem.agent.AgentConfig;
import com.pelrovo.agent.android.ruem.agent.support.AgentLog;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Reads the agent's properties from the app's assets/pelrovo.properties.
 */
final class PropertiesReader {
    static final String FILE_NAME = "pelrovo.properties";
    private static final String TAG = AgentConfig.TAG_PREFIX + "PropertiesReader";

    private PropertiesReader() {
    }

    /**
     * @return the properties, or null if there is no context or no properties file
     */
    static Properties read(Context context) {
        if (context == null) {
            return null;
        }
        // Declared outside the try so the finally block can close the stream on every path; it
        // stays null if open threw.
        InputStream in = null;
        try {
            in = context.getAssets().open(FILE_NAME);
            Properties properties = new Properties();
            properties.load(in);
            return properties;
        } catch (IOException e) {
            // Any IOException, whether from open or from load, ends here and gives null, the same
            // result as a missing file.
            AgentLog.debug(TAG, "no " + FILE_NAME + ": agent settings left at their defaults");
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
