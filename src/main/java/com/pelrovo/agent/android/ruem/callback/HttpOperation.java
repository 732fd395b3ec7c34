package com.pelrovo.agent.android.ruem.callback;

/**
 * The instrumented call that a network transaction was recorded from.
 */
enum HttpOperation {
    execute,
    getInputStream,
    getOutputStream,
    getResponseCode
}
