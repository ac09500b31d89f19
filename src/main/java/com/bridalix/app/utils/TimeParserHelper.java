/*
 * Converts between wall-clock strings and millisecond timestamps with SimpleDateFormat in the
 * default locale and time zone, and splits durations into day, hour, minute and second parts.
 * Every string-to-long step goes through convertDate(String, String), which returns 0 when parsing
 * fails. parse, getTimeStep and isCorrectTime build on it, with "yyyy-MM-dd HH:mm" as the input
 * pattern for the last two, so that 0 flows on into their results. No state is kept between calls.
 */
package com.bridalix.app.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**     文件描述：时间工具类
* */
public class TimeParserHelper {


    /**
     * Millisecond spans used to break durations down; a day is 86,400,000, which still fits in an
     * int.
     */
    private static final int ONE_DAY    = 24 * 60 * 60 * 1000;
    private static final int ONE_HOUR   =      60 * 60 * 1000;
    private static final int ONE_MINUTE =           60 * 1000;
    private static final int ONE_SECOND =                1000;
    /*
    *
    * pattern 格式即 yyyy-MM-dd HH:mm:ss
    * */
    public static String getDate(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    /*
     * 获取当前日期   yyyy-MM-dd
     * */
    public static String getDateOnly() {
        return getDate("yyyy-MM-dd");
    }

    /*
     * 获取当前日期+时间  yyyy-MM-dd HH:mm:ss
     * */
    public static String getDate() {
        return TimeParserHelper.getDate("yyyy-MM-dd HH:mm:ss");
    }

    /*
     * @param timeStamp 	long类型时间戳
     * @param pattern 		格式
     * @return 返回日期格式为pattern的时间
     * */
    public static String convertDate(long timeStamp, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault())
                .format(new Date(timeStamp));
    }

    /*
     * 默认输入日期格式为："yyyy-MM-dd HH:mm:ss"
     * 字符类型日期转换为时间戳
     * @param dateStr 日期字符串
     * @return long类型时间戳
     * */
    public static long convertDate(String dateStr) {
        return convertDate(dateStr,"yyyy-MM-dd HH:mm:ss");
    }

    /*
     * 字符类型日期转换为时间戳
     * @param datetime 日期字符串
     * @param pattern  格式化字符串
     * @return long类型时间戳，解析失败时为0
     * */
    public static long convertDate(String datetime, String pattern) {
        long time = 0;
        try {
            // A new formatter is built on every call, so no SimpleDateFormat instance is shared.
            // Parsing applies the default time zone, so the same string gives different timestamps
            // in different zones.
            time = new SimpleDateFormat(pattern,Locale.getDefault())
                    .parse(datetime)
                    .getTime();
        } catch (ParseException e) {
            // if error occur, parse failed
            // do exception process
            e.printStackTrace();
        }
        return time;
    }


    /*
     * 输出日期格式为："yyyy-MM-dd HH:mm:ss"
     * 输入日期格式为："yyyy-MM-dd HH:mm"
     * @param datetimeStr 日期字符串
     * @return 转换格式后的日期字符串
     * */
    public static String parse(String datetimeStr) {
        return parse(datetimeStr,"yyyy-MM-dd HH:mm","yyyy-MM-dd HH:mm:ss");
    }

    /*
     * 输出日期格式为：outputPattern
     * @param inDatetime 日期字符串
     * @param inputPattern 日期字符格式
     * @param outputPattern 日期输出格式
     * @return 转换格式后的日期字符串
     * */
    private static String parse(String inDatetime, String inputPattern, String outputPattern) {
        // A string that does not match inputPattern becomes timestamp 0 here, so that instant is
        // what gets formatted in outputPattern.
        long datetime = convertDate(inDatetime, inputPattern) ;
        return convertDate(datetime,outputPattern);
    }

    /*
     * 返回时间差
     * 输入时间格式为"yyyy-MM-dd HH:mm"
     * @param stime 起始时间
     * @param etime 结束时间
     *
     * */
    public static String getTimeStep(String stime, String etime) {
        StringBuilder builder = new StringBuilder();
        long stt = TimeParserHelper.convertDate(stime,"yyyy-MM-dd HH:mm");
        long ent = TimeParserHelper.convertDate(etime,"yyyy-MM-dd HH:mm");
        long duration = ent - stt ;
        // Whole days come off first, then whole hours, then minutes, and any seconds left are
        // dropped. A span of 26 hours 30 minutes gives day 1, hour 2 and minutes 30, which reads
        // as 1天2小时30分钟. Zero parts are skipped, so an equal start and end yields an empty string.
        long day = duration / ONE_DAY ;
        duration -= day*ONE_DAY ;
        long hour = duration / ONE_HOUR ;
        duration -= hour*ONE_HOUR ;
        long minutes = duration / ONE_MINUTE ;
        builder.append(0 == day ? "" : String.format("%d天", day))
                .append(0 == hour ? "":String.format("%d小时", hour))
                .append(0 == minutes ? "":String.format("%d分钟", minutes));
        return builder.toString();
    }

    /*
     * @param times 返回的时间差数值（天、小时、分、秒）
     * @param value 时间差
     * */
    public static void getTimeStep(Long[] times, Long value) {
        // times needs at least four slots, filled as day, hour, minute and second. A value of
        // 90061000 gives 1, 1, 1, 1, and milliseconds under a second are discarded.
        long day = value / ONE_DAY ;
        long hour = (value - ONE_DAY * day) / ONE_HOUR;
        long minutes = (value - ONE_DAY * day - ONE_HOUR * hour) / ONE_MINUTE;
        long second = (value - ONE_DAY * day - ONE_HOUR * hour - ONE_MINUTE
                * minutes) / (ONE_SECOND);
        times[0] = day;
        times[1] = hour;
        times[2] = minutes;
        times[3] = second;
    }

    public static boolean isCorrectTime(String stime,String etime) {
        long stime_l = TimeParserHelper.convertDate(stime,"yyyy-MM-dd HH:mm");
        long etime_l = TimeParserHelper.convertDate(etime,"yyyy-MM-dd HH:mm");
        // The end must be strictly later than the start. Equal times return false, as do two
        // inputs that both fail to parse to 0.
        if(etime_l - stime_l <= 0) {
            return false ;
        }
        return true ;
    }
}
