package com.pelrovo.agent.android.ruem.agent.storage;

import com.pelrovo.agent.android.ruem.agent.Action;
import com.pelrovo.agent.android.ruem.agent.Session;
import com.pelrovo.agent.android.ruem.bean.BeanWrapper;

/**
 * One ended action to be written to the event database: its session, the context it was
 * recorded in (obcv) and the action itself.
 */
public class EventRecord {
    public final Session session;
    public final BeanWrapper obcv;
    public final Action action;

    public EventRecord(Session session, BeanWrapper obcv, Action action) {
        this.session = session;
        this.obcv = obcv;
        this.action = action;
    }
}
