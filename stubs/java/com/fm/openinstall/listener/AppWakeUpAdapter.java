// Stand-in for OpenInstall's wake-up adapter (the SDK is not served here); subclasses implement
// onWakeUp(AppData).
package com.fm.openinstall.listener;

public abstract class AppWakeUpAdapter implements AppWakeUpListener {
}
