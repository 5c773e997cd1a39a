/*
 * Decrypts a Base64 string with AES in ECB mode with PKCS5 padding, using the UTF-8 bytes of the
 * key string directly as the AES key. Any failure in decoding, key setup or decryption is logged
 * and ends in an empty string instead of an exception.
 */
package com.zalrivan.gart.teacher.utils;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES解密（AES/ECB/PKCS5Padding，密文为Base64）
 */
public class AESUtils {

    /**
     * @param key 密钥，UTF-8 字节须为 16、24 或 32 位
     * @return 明文；密文或密钥不对时返回空串
     */
    public static String aesDecrypt(Context context, String cipherText, String key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            byte[] plain = cipher.doFinal(Base64.decode(cipherText, Base64.DEFAULT));
            return new String(plain, StandardCharsets.UTF_8);
        } catch (Exception e) {
            LogUtil.e("解密失败：" + e.getMessage());
            // An empty return cannot be told apart from a cipher text that decrypts to an empty
            // string.
            return "";
        }
    }
}
