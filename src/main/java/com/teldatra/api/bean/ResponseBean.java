/*
 * Check getState before getData, because data is only meaningful when state is 0. setData is the
 * only setter, so data can be replaced after parsing while state and message cannot.
 */
package com.teldatra.api.bean;

/**
 * The server's envelope: state 0 means success and data holds the result; any other state
 * comes with a message.
 */
public class ResponseBean<T> {
    private int state;
    private String message;
    private T data;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
