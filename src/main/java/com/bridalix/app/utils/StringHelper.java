package com.bridalix.app.utils;

/**
 * 描述:字符串工具类
 */
public class StringHelper {

    /**
     * 拼接字符串，null 项跳过
     *
     * @param parts 各部分，按 String.valueOf 转成文本
     * @return 拼接结果，全为 null 时为 ""
     */
    public static String append(Object... parts) {
        StringBuilder builder = new StringBuilder();
        if (parts == null) {
            return "";
        }
        for (Object part : parts) {
            if (part != null) {
                builder.append(part);
            }
        }
        return builder.toString();
    }

    /**
     * 隐藏中间的字符，例如 hidden("13812345678", 4, '*') 得到 "138****5678"
     *
     * @param s     原字符串
     * @param count 隐藏的字符个数
     * @param mask  替换用的字符
     * @return 隐藏后的字符串；null 为 ""，不足 count 位时全部替换
     */
    public static String hidden(String s, int count, char mask) {
        if (s == null) {
            return "";
        }
        int length = s.length();
        int hide = Math.min(Math.max(count, 0), length);
        // The hidden run sits in the middle; any odd character left over goes to the end part.
        int start = (length - hide) / 2;
        StringBuilder builder = new StringBuilder(s.substring(0, start));
        for (int i = 0; i < hide; i++) {
            builder.append(mask);
        }
        builder.append(s.substring(start + hide));
        return builder.toString();
    }
}
