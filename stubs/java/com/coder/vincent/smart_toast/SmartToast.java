// Stand-in for SmartToast (io.github.vincent-series:smart-toast is not served here): classic and
// emotion toasts are shown as plain Android toasts, one at a time, on the main thread.
package com.coder.vincent.smart_toast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class SmartToast {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Classic CLASSIC = new Classic();
    private static final Emotion EMOTION = new Emotion();
    private static Toast current;

    private SmartToast() {
    }

    public static Classic classic() {
        return CLASSIC;
    }

    public static Emotion emotion() {
        return EMOTION;
    }

    public static void dismiss() {
        onMain(() -> {
            if (current != null) current.cancel();
            current = null;
        });
    }

    static void show(CharSequence text) {
        onMain(() -> {
            Context context = application();
            if (context == null) return;
            if (current != null) current.cancel();
            current = Toast.makeText(context, text, Toast.LENGTH_SHORT);
            current.show();
        });
    }

    private static void onMain(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) action.run();
        else MAIN.post(action);
    }

    /** The real library finds the application by itself; so does this, through ActivityThread. */
    private static Context application() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    public static final class Classic {
        public void show(CharSequence text) {
            SmartToast.show(text);
        }
    }

    public static final class Emotion {
        /**
         * All four kinds show the same short plain toast here, with no icon or style for each
         * kind, unlike the library, which draws a distinct emotion toast for info, success, error
         * and fail.
         */
        public void info(CharSequence text) {
            SmartToast.show(text);
        }

        public void success(CharSequence text) {
            SmartToast.show(text);
        }

        public void error(CharSequence text) {
            SmartToast.show(text);
        }

        public void fail(CharSequence text) {
            SmartToast.show(text);
        }
    }
}
