// Stand-in for the maker's com.appbox.retrofithttp library (not served by any registry): answer callback, on the main thread.
package com.appbox.retrofithttp.callback;

import com.appbox.retrofithttp.exception.ApiException;

public abstract class SimpleCallBack {
    public void onSuccess(Object t) {
    }

    public abstract void onError(ApiException e);
}
