/*
 * Checks text against regular expressions for mobile numbers and 15- and 18-digit ID card numbers,
 * all through isMatch.
 */
package com.bridalix.app.utils;

import java.util.regex.Pattern;

/**
 * 描述:格式校验工具类
 */
public class ValidatorHelper {

    /**
     * 手机号(简单)：1 开头的 11 位数字
     */
    private static final String REGEX_MOBILE_SIMPLE = "^1\\d{10}$";

    /**
     * 15 位身份证号：6 位地区码 + yyMMdd + 3 位顺序码
     */
    private static final String REGEX_ID_CARD15 =
            "^[1-9]\\d{7}((0[1-9])|(1[0-2]))((0[1-9])|([12]\\d)|(3[01]))\\d{3}$";

    /**
     * 18 位身份证号：6 位地区码 + yyyyMMdd + 3 位顺序码 + 校验位(数字或 X)
     */
    private static final String REGEX_ID_CARD18 =
            "^[1-9]\\d{5}(18|19|20)\\d{2}((0[1-9])|(1[0-2]))((0[1-9])|([12]\\d)|(3[01]))\\d{3}[0-9Xx]$";

    /**
     * e.g. "13812345678" passes, while "23812345678" and a 10-digit number fail.
     */
    public static boolean isMobileSimple(CharSequence input) {
        return isMatch(REGEX_MOBILE_SIMPLE, input);
    }

    public static boolean isIDCard15(CharSequence input) {
        return isMatch(REGEX_ID_CARD15, input);
    }

    public static boolean isIDCard18(CharSequence input) {
        // Only the layout, the century and the month and day ranges are checked; the last
        // character may be any digit or X.
        return isMatch(REGEX_ID_CARD18, input);
    }

    /**
     * null 或空串不匹配
     */
    private static boolean isMatch(String regex, CharSequence input) {
        // Pattern.matches compiles the regex on every call and requires the whole input to match.
        return input != null && input.length() > 0 && Pattern.matches(regex, input);
    }
}
