/*
 * Back end contract behind HttpHelp: three request methods that report through ICallback, plus
 * cancelNet for pending requests.
 */
package com.lp.libcomm.HttpProcessor;

import java.util.Map;

public interface IHttpProcessor {


    void HttpPost(String url, Map<String,Object> params, ICallback callback);

    void HttpRongCloudPost(String url, Map<String,Object> params, ICallback callback);

    void HttpGet(String url, Map<String,Object> params, ICallback callback);

    void cancelNet();
}
