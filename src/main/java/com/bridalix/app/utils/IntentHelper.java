/*
 * Builds a view intent that opens a local file in whichever installed app handles its type,
 * sharing the file as a FileProvider content URI rather than a file path. The MIME type comes from
 * the file extension, with apk mapped to the package installer type.
 */
package com.bridalix.app.utils;

import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.bridalix.app.base.BaseApp;

import java.io.File;
import java.util.Locale;

/**
 * 描述:Intent 工具类
 */
public class IntentHelper {

    /**
     * 用系统中能打开该类型的应用打开文件(apk 即安装)。
     * 文件经 FileProvider(authority 为 包名 + ".fileprovider")共享
     *
     * @param file 文件
     * @return Intent；文件不存在时为 null
     */
    public static Intent openFileBySys(File file) {
        // A null or missing file gives null, so callers check before starting the intent.
        if (file == null || !file.exists()) {
            return null;
        }
        String authority = BaseApp.context().getPackageName() + ".fileprovider";
        // getUriForFile throws IllegalArgumentException when the file lies outside the paths the
        // provider is set up to share.
        Uri uri = FileProvider.getUriForFile(BaseApp.context(), authority, file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets the intent be started from the application context, which has no task of
        // its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Grants the receiving app read access to this one URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(uri, getMimeType(file));
        return intent;
    }

    private static String getMimeType(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // e.g. Report.PDF gives pdf; a name without a dot gives an empty extension.
        String extension = dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
        if ("apk".equals(extension)) {
            return "application/vnd.android.package-archive";
        }
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        return type == null ? "*/*" : type;
    }
}
