// Stand-in for the OpenInstall SDK (install/wake-up attribution; only a jar download, not served
// here): init and preInit do nothing, and getInstall/getWakeUp hand back no data, so the listeners
// are never called.
package com.fm.openinstall;

import android.content.Context;
import android.content.Intent;

import com.fm.openinstall.listener.AppInstallListener;
import com.fm.openinstall.listener.AppWakeUpListener;

public final class OpenInstall {
    private OpenInstall() {
    }

    public static void preInit(Context context) {
    }

    public static void init(Context context) {
    }

    public static void getWakeUp(Intent intent, AppWakeUpListener listener) {
    }

    public static void getInstall(AppInstallListener listener) {
    }
}
