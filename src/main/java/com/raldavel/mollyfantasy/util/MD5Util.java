/*
 * Hashes the UTF-8 bytes of a string with the named MessageDigest algorithm, MD5 by default, and
 * writes each digest byte as two lowercase hex digits.
 */
package com.raldavel.mollyfantasy.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Digest of a string as lowercase hex.
 */
public class MD5Util {

    /**
     * encName names the digest algorithm; null or empty means MD5.
     */
    public static String Encrypt(String strSrc, String encName) {
        if (encName == null || encName.equals("")) {
            encName = "MD5";
        }
        try {
            MessageDigest md = MessageDigest.getInstance(encName);
            // A null strSrc throws NullPointerException here.
            byte[] digest = md.digest(strSrc.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // The mask gives the unsigned value of each byte, so for example -1 becomes 255
                // and prints as ff.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // An unknown algorithm name is reported as an unchecked IllegalArgumentException.
            throw new IllegalArgumentException(e);
        }
    }
}
