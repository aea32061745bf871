/*
 * Stand-in for Umeng push's registration callback (Umeng push needs Umeng's common SDK, which is not
 * served here).
 */
package com.umeng.message;

public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String errorCode, String message);
}
