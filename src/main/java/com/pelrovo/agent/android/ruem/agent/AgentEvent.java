package com.pelrovo.agent.android.ruem.agent;

/**
 * An event that is sent on its own rather than through the event database (a crash).
 */
public class AgentEvent {
    private final Object payload;

    public AgentEvent(Object payload) {
        this.payload = payload;
    }

    public Object getPayload() {
        return payload;
    }
}
