package com.pelrovo.agent.android.ruem.callback;

import java.util.List;

/**
 * Headers read from the platform's HTTP engine: the flat name/value list, the values
 * looked up, and the size of the status line and headers on the wire.
 */
class HeaderInfo {
    List namesAndValues;
    String[] values;
    int size;

    HeaderInfo(List namesAndValues) {
        this.namesAndValues = namesAndValues;
    }
}
