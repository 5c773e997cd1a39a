/*
 * Thin wrappers over fastjson's JSON class that convert between JSON text and Java objects; the
 * private constructor prevents instances.
 */
package com.zalrivan.gart.teacher.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.util.List;
import java.util.Map;

/**
 * 描述：Json解析类，支持bean和string之间的相互转换。
 */

public final class JsonUtil {

    private JsonUtil() {
    }

    /**
     * 转化Json字符串为javaBean的对象，或list等。
     */
    public static <T> T getObject(String jsonStr, Class<T> t) {
        return JSON.parseObject(jsonStr, t);
    }

    /**
     * 转为集合的Json实体
     */
    public static <T> List<T> getObjects(String jsonStr, Class<T> t) {

        return JSON.parseArray(jsonStr, t);

    }

    /**
     * 转为集合的Json实体
     */
    public static List<Map<String,String>> getKeyMapsLists(String jsonStr) {

        // The anonymous TypeReference subclass keeps the full generic type at runtime, which a
        // plain Class cannot carry, so each element is parsed as a Map of String to String.
        return JSON.parseObject(jsonStr, new TypeReference<List<Map<String, String>>>() {});

    }

    /**
     * 转为String
     */
    public static String toString(Object obj) {

        return JSON.toJSONString(obj);

    }

}
