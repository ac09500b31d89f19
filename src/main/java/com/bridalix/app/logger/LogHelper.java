/*
 * Static logging front end over android.util.Log that writes only when enabled and at or above a
 * minimum level, and that puts details of where each call came from before the message. Each of
 * the ten logging methods checks the on/off switch first, then the level. It then reads the
 * caller's stack frame to build a tag and a bracketed header, passes the header and message to
 * StringHelper.append, and calls the matching Log method. setDebug and setLevel set the shared
 * static state that every call reads.
 */
package com.bridalix.app.logger;

import android.text.TextUtils;
import android.util.Log;

import com.bridalix.app.utils.StringHelper;

/**
 * 日志输出辅助类
 */
public class LogHelper {
    /**
     * Levels rise by one from VERBOSE = 1 to ERROR = 5, so a plain numeric compare orders them;
     * NOTHING = 6 is above every level and silences all output.
     */
    public static final int VERBOSE = 1;
    public static final int DEBUG = VERBOSE + 1;
    public static final int INFO = DEBUG + 1;
    public static final int WARN = INFO + 1;
    public static final int ERROR = WARN + 1;
    public static final int NOTHING = ERROR + 1;
    /**
     * Minimum level that is written: a call logs only when LEVEL is at or below its own level.
     * With LEVEL = WARN (4), v, d and i return silently while w and e write.
     */
    private static int LEVEL = VERBOSE;
    /**
     * Starts false, so nothing is logged until setDebug(true) is called, whatever LEVEL holds.
     */
    private static boolean LOG_ENABLED;
    private static final String SEPARATOR = ",";

    public static void setDebug(boolean debug) {
        LOG_ENABLED = debug;
    }

    public static void setLevel(int level) {
        LEVEL = level;
    }

    public static void v(String msg) {
        if (!LOG_ENABLED) {
            return;
        }
        if (LEVEL <= VERBOSE) {
            // Index 3 finds the right frame only when application code calls this method directly.
            // If another wrapper method sits in between, the tag and line number point at the
            // wrapper instead.
            StackTraceElement traceElement = Thread.currentThread().getStackTrace()[3];
            String tag = getDefaultTag(traceElement);
            String logInfo = getLogInfo(traceElement);
            Log.v(tag, StringHelper.append(logInfo, msg));
        }
    }

    public static void v(String tag, String msg) {
        if (!LOG_ENABLED) {
            return;
        }
        if (LEVEL <= VERBOSE) {
            StackTraceElement traceElement = Thread.currentThread().getStackTrace()[3];
            String logInfo = getLogInfo(traceElement);
            // A null or empty tag falls back to the same default tag the one-argument form builds;
            // a given tag is used as is.
            if (TextUtils.isEmpty(tag)) {
                tag = getDefaultTag(traceElement);
            }
            Log.v(tag, StringHelper.append(logInfo, msg));
        }
    }

    public static void d(String msg) {
        if (!LOG_ENABLED) {
            return;
        }
        if (LEVEL <= DEBUG) {
            // 下标 3 对应调用本日志方法的那一帧
            StackTraceElement traceElement = Thread.currentThread().getStackTrace()[3];
            String tag = getDefaultTag(traceElement);
            String logInfo = getLogInfo(traceElement);
            Log.d(tag, StringHelper.append(logInfo, msg));
        }
    }

    public static void d(String tag, String msg) {
        if (!LOG_ENABLED) {
            return;
        }
        if (LEVEL <= DEBUG) {
            StackTraceElement traceElement = Thread.currentThread().getStackTrace()[3];
            String logInfo = getLogInfo(traceElement);
            if (TextUtils.isEmpty(tag)) {
                tag = getDefaultTag(traceElement);
            }
            Log.d(tag, StringHelper.append(logInfo, msg));
        }
    }

    public static void i(String msg) {
        if (!LOG_ENABLED) {
            return;
        }
        if (LEVEL <= INFO) {
            StackTraceElement traceElement = Thread.currentThread().getStackTrace()[3];
            String tag = getDefaultTag(traceElement);
            String logInfo = getLogInfo(traceElement);
            Log.i(tag, StringHelper.append(logInfo, msg));
        }
    }

    public static void i(String tag, String msg) {
        if (!LOG_ENABLED) {
            return;
        }
        if (LEVEL <= INFO) {
            StackTraceElement traceElement = Thread.currentThread().getStackTrace()[3];
            String logInfo = getLogInfo(traceElement);
            if (TextUtils.isEmpty(tag)) {
                tag = getDefaultTag(traceElement);
            }
            Log.i(tag, StringHelper.append(logInfo, msg));
        }
    }

    public static void w(String msg) {
        if (!LOG_ENABLED) {
            return;
        }
        if (LEVEL <= WARN) {
            StackTraceElement traceElement = Thread.currentThread().getStackTrace()[3];
            String tag = getDefaultTag(traceElement);
            String logInfo = getLogInfo(traceElement);
            Log.w(tag, StringHelper.append(logInfo, msg));
        }
    }

    public static void w(String tag, String msg) {
        if (!LOG_ENABLED) {
            return;
        }
        if (LEVEL <= WARN) {
            StackTraceElement traceElement = Thread.currentThread().getStackTrace()[3];
            String logInfo = getLogInfo(traceElement);
            if (TextUtils.isEmpty(tag)) {
                tag = getDefaultTag(traceElement);
            }
            Log.w(tag, StringHelper.append(logInfo, msg));
        }
    }

    public static void e(String msg) {
        if (!LOG_ENABLED) {
            return;
        }
        if (LEVEL <= ERROR) {
            StackTraceElement traceElement = Thread.currentThread().getStackTrace()[3];
            String tag = getDefaultTag(traceElement);
            String logInfo = getLogInfo(traceElement);
            Log.e(tag, StringHelper.append(logInfo, msg));
        }
    }

    public static void e(String tag, String msg) {
        if (!LOG_ENABLED) {
            return;
        }
        if (LEVEL <= ERROR) {
            StackTraceElement traceElement = Thread.currentThread().getStackTrace()[3];
            String logInfo = getLogInfo(traceElement);
            if (TextUtils.isEmpty(tag)) {
                tag = getDefaultTag(traceElement);
            }
            Log.e(tag, StringHelper.append(logInfo, msg));
        }
    }

    /**
     * Uses the caller's source file name with everything from its first dot removed, so
     * MainActivity.java gives MainActivity. When the frame has no file name, it uses the class
     * name after its last dot, so com.app.Foo gives Foo and an inner class Foo$Bar stays Foo$Bar.
     */
    private static String getDefaultTag(StackTraceElement traceElement) {
        String tag = traceElement.getFileName();
        if (TextUtils.isEmpty(tag)) {
            tag = traceElement.getClassName();
            tag = tag.substring(tag.lastIndexOf('.') + 1);
        }
        return tag.split("\\.")[0];
    }

    /**
     * 获得日志默认输出的内容信息
     */
    private static String getLogInfo(final StackTraceElement element) {

        // Produces a header such as "[
        // threadID=1,threadName=main,methodName=onCreate,lineNumber=42 ] ". The thread values
        // describe the thread that is logging, and lineNumber is negative when the frame carries
        // no line information.
        StringBuilder logInfoStrBuilder = new StringBuilder();
        // 日志信息
        String threadName = Thread.currentThread().getName();
        long threadID = Thread.currentThread().getId();
        String fileName = element.getFileName();
        String className = element.getClassName();
        String methodName = element.getMethodName();
        int lineNumber = element.getLineNumber();

        logInfoStrBuilder.append("[ ")
                .append("threadID=").append(threadID).append(SEPARATOR)
                .append("threadName=").append(threadName).append(SEPARATOR)
                .append("methodName=").append(methodName).append(SEPARATOR)
                .append("lineNumber=").append(lineNumber)
                .append(" ] ");

        return logInfoStrBuilder.toString();
    }
}
