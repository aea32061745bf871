/*
 * state is a String, so compare it with equals("0"), not as a number; msg explains any other
 * state.
 */
package com.teldatra.api.bean;

/**
 * The answer to starting a round: state "0" with ready, or a code such as "30004" with a message.
 */
public class StartEntity {
    private String state;
    private boolean ready;
    private String msg;

    public String getState() {
        return state;
    }

    public boolean isReady() {
        return ready;
    }

    public String getMsg() {
        return msg;
    }
}
