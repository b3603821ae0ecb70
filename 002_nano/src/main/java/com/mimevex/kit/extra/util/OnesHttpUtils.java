/*
 * Sends one blocking Hutool POST with a Basic Authorization header built from the username and
 * password. It returns the response body as text.
 */
package com.mimevex.kit.extra.util;

import cn.hutool.http.HttpRequest;

import lombok.experimental.UtilityClass;

/**
 * <h2>----------------------------------------</h2>
 * 功能：HTTP请求工具类
 */
@UtilityClass
public class OnesHttpUtils {

    /**
     * 以Basic认证POST JSON，返回响应体
     */
    public static String post4Auth(String username, String password, String url, String body) {
        return HttpRequest.post(url).basicAuth(username, password).body(body).execute().body();
    }
}
