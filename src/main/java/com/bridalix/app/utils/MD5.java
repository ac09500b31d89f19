/*
 * Computes MD5 digests of text or file contents as lowercase hex, 32 characters for the 16 digest
 * bytes. encode wraps md5 and turns any failure into null, while md5 and getMD5File pass their
 * checked exceptions on. Both digest paths end in toHex.
 */
package com.bridalix.app.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 描述:MD5 摘要工具类，结果为 32 位小写十六进制
 */
public class MD5 {

    private static final char[] HEX = "0123456789abcdef".toCharArray();

    /**
     * 字符串(UTF-8)的 MD5
     *
     * @return 摘要；失败时为 null
     */
    public static String encode(String str) {
        try {
            // Catching Exception means a null str, which fails in getBytes, also yields null.
            return md5(str);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 字符串(UTF-8)的 MD5
     *
     * @throws NoSuchAlgorithmException 系统不支持 MD5 时
     */
    public static String md5(String str) throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        // The text is encoded as UTF-8 first, so the same string gives the same digest on every
        // device.
        return toHex(digest.digest(str.getBytes(StandardCharsets.UTF_8)));
    }

    /**
     * 文件内容的 MD5
     *
     * @throws IOException              读文件失败时
     * @throws NoSuchAlgorithmException 系统不支持 MD5 时
     */
    public static String getMD5File(File file) throws IOException, NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        try (InputStream in = new FileInputStream(file)) {
            // The file is read in 8 KB chunks and fed to the digest, so it is never held in memory
            // whole, and the stream is closed even if a read throws.
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
        }
        return toHex(digest.digest());
    }

    private static String toHex(byte[] bytes) {
        char[] chars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // High nibble first, and the mask drops the sign bits the shift drags in, e.g. byte
            // 0xAB (-85) gives 'a' then 'b'.
            chars[i * 2] = HEX[(bytes[i] >> 4) & 0x0f];
            chars[i * 2 + 1] = HEX[bytes[i] & 0x0f];
        }
        return new String(chars);
    }
}
