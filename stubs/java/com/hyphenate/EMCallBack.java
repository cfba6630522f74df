// Stand-in for the Hyphenate chat SDK: result of an EMClient call (the stand-in answers on the caller's thread).
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String message);

    void onProgress(int progress, String status);
}
