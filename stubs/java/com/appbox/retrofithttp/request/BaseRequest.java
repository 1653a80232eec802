// Stand-in for the maker's com.appbox.retrofithttp library (not served by any registry): URL and form params of a request.
package com.appbox.retrofithttp.request;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class BaseRequest {
    protected final String url;
    protected final Map<String, String> params = new LinkedHashMap<>();

    protected BaseRequest(String url) {
        this.url = url;
    }

    public BaseRequest params(String key, String value) {
        params.put(key, value);
        return this;
    }
}
