/*
 * Holds an event's state code, a list position and an arbitrary payload. The constructor sets the
 * state code, which can be changed later. Only setPositon returns this for chaining.
 */
package com.lp.libcomm.eventBean;

public class EventBusBean {
    private int positon;
    private int eventState;
    private Object eventObj;

    public int getPositon() {
        return positon;
    }

    public EventBusBean setPositon(int positon) {
        this.positon = positon;
        return this;
    }

    public EventBusBean(int eventState) {
        this.eventState = eventState;
    }

    public int getEventState() {
        return eventState;
    }

    public void setEventState(int eventState) {
        this.eventState = eventState;
    }

    public Object getEventObj() {
        return eventObj;
    }

    public void setEventObj(Object eventObj) {
        this.eventObj = eventObj;
    }
}
