/*
 * Carries a single public success string that can be read directly or through its getter; toString
 * prints it in quotes.
 */
package com.teldatra.api.bean;

public class PaySuccessEventEntity {
    @Override
    public String toString() {
        return "PaySuccessEventEntity{" +
                "success='" + success + '\'' +
                '}';
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String success;
}
