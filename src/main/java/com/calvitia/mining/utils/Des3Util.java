/*
 * Encrypts a string with triple DES in CBC mode with PKCS5 padding under a fixed key and IV, and
 * returns the cipher text as Base64 with no line breaks.
 */
package com.calvitia.mining.utils;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

//3DES 加密, 密钥与向量与后台一致
public class Des3Util {
    private final static String secretKey = "calvitiaminingwallet2018";
    private final static String iv = "01234567";
    private final static String encoding = "utf-8";

    public static String encode(String plainText) throws Exception {
        // DESedeKeySpec needs 24 key bytes and the IV must be 8 bytes; the two strings are ASCII
        // of those lengths.
        DESedeKeySpec spec = new DESedeKeySpec(secretKey.getBytes(encoding));
        Cipher cipher = Cipher.getInstance("desede/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("desede").generateSecret(spec),
                new IvParameterSpec(iv.getBytes(encoding)));
        return Base64.encodeToString(cipher.doFinal(plainText.getBytes(encoding)), Base64.NO_WRAP);
    }
}
