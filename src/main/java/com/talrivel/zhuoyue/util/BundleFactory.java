/*
 * Fills one Android Bundle through chained calls, choosing the typed put method from each value's
 * runtime class.
 */
package com.talrivel.zhuoyue.util;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 链式构建 Bundle：BundleFactory.builder().putData(key, value)...end()
 */
public class BundleFactory {

    private final Bundle bundle = new Bundle();

    public static BundleFactory builder() {
        return new BundleFactory();
    }

    /** 按值的类型放入 Bundle */
    public BundleFactory putData(String key, Object value) {
        // A null value is stored as a null String under the key.
        if (value == null || value instanceof String) {
            bundle.putString(key, (String) value);
        } else if (value instanceof Integer) {
            bundle.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            bundle.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            bundle.putBoolean(key, (Boolean) value);
        } else if (value instanceof Double) {
            bundle.putDouble(key, (Double) value);
        } else if (value instanceof Parcelable) {
            bundle.putParcelable(key, (Parcelable) value);
        } else if (value instanceof Serializable) {
            bundle.putSerializable(key, (Serializable) value);
        } else {
            // Reached only by values that are neither Parcelable nor Serializable; value is
            // non-null here because the first branch took null.
            throw new IllegalArgumentException("Bundle cannot hold " + value.getClass().getName() + " for " + key);
        }
        return this;
    }

    /**
     * Returns the live Bundle, not a copy, so later putData calls on this builder still change it.
     */
    public Bundle end() {
        return bundle;
    }
}
