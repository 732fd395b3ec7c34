/*
 * Each constant tags one kind of UI callback; the names are used as they stand.
 */
package com.pelrovo.agent.android.ruem.callback;

/**
 * The instrumented UI callbacks.
 */
enum UiEvent {
    Clicked,
    ItemClicked,
    ItemSelected,
    MenuItemClick,
    OptionsItemSelected,
    PageSelected,
    SwipeToRefresh
}
