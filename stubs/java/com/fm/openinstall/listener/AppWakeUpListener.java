// Stand-in for OpenInstall's wake-up callback (the SDK is not served here).
package com.fm.openinstall.listener;

import com.fm.openinstall.model.AppData;

public interface AppWakeUpListener {
    void onWakeUp(AppData appData);
}
