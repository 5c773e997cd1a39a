/*
 * Converts images to and from Base64 text: a file path or a Bitmap becomes a single-line Base64
 * string, and a Base64 string becomes a file or a Bitmap. The methods are independent and keep no
 * state. I/O failures are printed and reported through the return value (null, an empty string or
 * false) instead of being thrown.
 */
package com.zalrivan.gart.teacher.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageBase64Utils {

    /**
     * 根据图片的本地路径，获取图片的Base64.
     * @param imgPath
     * @return
     */
    public static String imageToBase64(String imgPath) {
        // A null or empty path returns null without touching the file system, and a failed open or
        // read also returns null because result is set only after the encode.
        if (TextUtils.isEmpty(imgPath)) {
            return null;
        }
        FileInputStream is = null;
        byte[] data = null;
        String result = null;
        try {
            is = new FileInputStream(imgPath);
            //创建一个字符流大小的数组。
            data = new byte[is.available()];
            //读入数组
            is.read(data);
            //不换行进行编码
            result = Base64.encodeToString(data, Base64.NO_WRAP);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (null != is) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    //定义一个使用base64来解码的方法，传入一个base64的字符串，以及文件的路径名
    public static boolean base64ToFile(String base64Code, String targetPath) {

        // Decoding with DEFAULT ignores line breaks, so single-line strings made with NO_WRAP
        // decode here as well.
        byte[] buffer = Base64.decode(base64Code, Base64.DEFAULT);
        //  这里的这一步是将data解码后的一些异常数据做了一下处理
        for (int i = 0; i < buffer.length; ++i) {
            if (buffer[i] < 0) {//调整异常数据
                buffer[i] += 256;
            }
        }
        //在给定的路径下创建一个文件
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(targetPath);
            //写入文件
            out.write(buffer);
            //刷新
            out.flush();
            //关闭
            out.close();
            // Returns true only after the write and flush succeed; an exception while opening or
            // writing targetPath falls through to false.
            return true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    //定义使用base64将图片的bitmap转成base64的字符串
    public static String bitmapToBase64(Bitmap bitmap) {
        //声明一个可变字符串
        StringBuffer result = new StringBuffer();
        //字节数组输出流
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 has no effect; an IOException leaves result
        // empty, and the method then returns an empty string.
        try {
            //定义压缩的类型，PNG,JPEG
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            //刷新
            baos.flush();
            //关闭
            baos.close();
            //得到base64的字符串,将bitmap转成了一个字节码数组，然后再编码成base64
            result.append(Base64.encodeToString(baos.toByteArray(), Base64.NO_WRAP));
        } catch (IOException e) {
            //错误显示
            e.printStackTrace();
        }
        return result.toString();
    }

    /**
     * BitmapFactory returns null when the bytes are not a readable image, and a malformed Base64
     * string makes Base64.decode throw IllegalArgumentException.
     */
    public static Bitmap base64ToBitmap(String base64String) {
        //base64转化成字节数组
        byte[] bytes = Base64.decode(base64String, Base64.NO_WRAP);
        //通过字节数组来生成bitmap
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        return bitmap;
    }
}
