package com.renlerix.rentalmall.entity;

/**
 * A typed EventBus payload; type "1" carries the chosen spec ids joined by commas.
 */
public class EventBusCarrier {

    private String eventType;
    private Object object;

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}
