// Stand-in for the maker's com.appbox.retrofithttp library (not served by any registry): entry point of the POST requests.
package com.appbox.retrofithttp;

import com.appbox.retrofithttp.request.PostRequest;

public class RetrofitHttpManager {
    public static PostRequest post(String url) {
        return new PostRequest(url);
    }
}
