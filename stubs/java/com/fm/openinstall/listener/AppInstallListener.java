// Stand-in for OpenInstall's install callback (the SDK is not served here).
package com.fm.openinstall.listener;

import com.fm.openinstall.model.AppData;

public interface AppInstallListener {
    void onInstall(AppData appData);
}
