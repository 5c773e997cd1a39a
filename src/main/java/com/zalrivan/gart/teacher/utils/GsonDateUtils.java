/*
 * Turns request data into OkHttp JSON bodies: getDate serializes a map with Gson, and
 * setDateString wraps a JSON string that is already built; both are tagged application/json with
 * UTF-8.
 */
package com.zalrivan.gart.teacher.utils;

import com.google.gson.Gson;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class GsonDateUtils {
    public static RequestBody getDate(Map<String, Object> map) {

        final Gson gson = new Gson();
        String str_json = gson.toJson(map);
        RequestBody json = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), str_json);
        return json;

    }

    public static RequestBody setDateString(String str_json) {

        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), str_json);

    }
}
