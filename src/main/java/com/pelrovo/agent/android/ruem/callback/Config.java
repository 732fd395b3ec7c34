package com.pelrovo.agent.android.ruem.callback;

/**
 * Where an instrumented network call is: before it runs, or after it succeeded or failed.
 */
enum Config {
    PRE_EXEC,
    POST_EXEC_OK,
    POST_EXEC_ERR
}
