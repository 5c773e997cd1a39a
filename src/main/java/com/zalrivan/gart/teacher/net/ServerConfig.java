/*
 * Builds request addresses from the ones written in code, swapping in a server saved in SPUtils
 * under one of three keys. Each public method picks its key and delegates to replace(). When no
 * server is saved, the address comes back unchanged. The saved value is read on every call, so a
 * change takes effect on the next request.
 */
package com.zalrivan.gart.teacher.net;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;

/**
 * 服务器地址设置。代码里写的地址就是默认值；设置里存了服务器（如 "https://127.0.0.1:9999"）时，
 * 换掉地址里的协议、主机和端口，路径和参数不变。接口、文件（上传凭证、七牛上传、图片）、H5 页面各一个设置。
 */
public class ServerConfig {
    public static final String API_SERVER = "server_api";
    public static final String FILE_SERVER = "server_file";
    public static final String H5_SERVER = "server_h5";

    public static String api(String address) {
        return replace(API_SERVER, address);
    }

    public static String file(String address) {
        return replace(FILE_SERVER, address);
    }

    public static String h5(String address) {
        return replace(H5_SERVER, address);
    }

    private static String replace(String key, String address) {
        String server = SPUtils.getInstance().getString(key);
        if (StringUtils.isEmpty(server)) {
            return address;
        }
        int path = address.indexOf('/', address.indexOf("//") + 2);
        return path < 0 ? server : server + address.substring(path);
    }
}
