/*
 * Stand-in of Tencent QQ connect's IUiListener (result callback).
 */
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError e);

    void onCancel();
}
