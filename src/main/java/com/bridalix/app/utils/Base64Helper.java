/*
 * Converts between files, bitmaps, plain strings and Base64 text using Android's Base64 codec.
 * Every encoder here uses NO_WRAP, so the output is one line with no line breaks. img2Str encodes
 * the bitmap as JPEG and passes the bytes to bytes2Str, while str2Bytes and str2Img go the other
 * way, returning raw bytes or a Bitmap.
 */
package com.bridalix.app.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Base64Helper {

    /**
     * 文件转字符串
     *
     * @param path
     * @return
     */
    public static String file2Str(String path) {
        // An empty path gives an empty string instead of an exception.
        if (CommonUtils.isEmpty(path)) {
            return "";
        }
        File file = new File(path);
        try (FileInputStream inputFile = new FileInputStream(file)) {
            // The buffer is sized from file.length() and filled by a single read call.
            byte[] buffer = new byte[(int) file.length()];
            inputFile.read(buffer);
            return Base64.encodeToString(buffer, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure while opening or reading the file also yields an empty string.
            return "";
        }
    }

    /**
     * 图片转字符串
     *
     * @param bitmap
     * @return
     */
    public static String img2Str(Bitmap bitmap) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // JPEG has no alpha channel, so transparent pixels are not kept in the encoded image.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);//参数100表示不压缩
        byte[] imgBytes = bos.toByteArray();
        return bytes2Str(imgBytes);
    }

    /**
     * base64字符串转字节数组
     *
     * @param str
     * @return
     */
    public static byte[] str2Bytes(String str) {
        return Base64.decode(str, Base64.DEFAULT);
    }

    /**
     * 字符串转base64
     *
     * @param str
     * @return
     */
    public static String str2Base64(String str) {
        // getBytes() uses the platform default charset, which is UTF-8 on Android.
        return bytes2Str(str.getBytes());
    }

    /**
     * 字节数组转base64字符串
     *
     * @param data
     * @return
     */
    public static String bytes2Str(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    /**
     * base64字符串转图片
     *
     * @param base64OrPath
     * @return
     */
    public static Bitmap str2Img(String base64OrPath) {
        if (TextUtils.isEmpty(base64OrPath)) {
            return null;
        }
        Bitmap bitmap = null;
        try {
            byte[] bitmapArray;
            // Malformed Base64 throws IllegalArgumentException, which the catch turns into a null
            // result.
            bitmapArray = Base64.decode(base64OrPath, Base64.NO_WRAP);
            // decodeByteArray returns null when the bytes are not a decodable image.
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0,
                    bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * 图片字符串格式处理
     *
     * @param img 图片字符串
     * @return 处理后的图片字符串
     */
    private static String imgPattern(String img) {
        // Strips a data-URI prefix: for example, "data:image/png;base64,XYZ" becomes "XYZ". The
        // extension match ignores case, and the result is null when no prefix is found.
        Pattern p = Pattern.compile("[^\\s]+(/(?i)(jpg|png|gif|bmp));base64,");
        Matcher m = p.matcher(img);
        if (m.find()) {
            return img.replace(m.group(), "");
        } else {
            return null;
        }
    }
}
