/*
 * Static file utilities for an Android app. They resolve storage directories, name and classify
 * files by suffix, measure files, directories and storage volumes, clear caches, and write, copy
 * and read file contents. The named directory getters (Request, Logs, Update and others) all go
 * through getTargetPath. getTargetPath prefers a public external directory named after the last
 * segment of the package name and falls back to the external cache directory; the static
 * userFilesDir flag keeps that fallback for every later call. Cache clearing either runs inline in
 * clearAppCache or runs on ClearCacheTask, which is started from the main looper and reports
 * through CacheClearListener. The stream writers close the stream they are given.
 */
package com.bridalix.app.utils;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.os.StatFs;
import android.text.TextUtils;

import com.bridalix.app.logger.LogHelper;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.Channels;
import java.nio.channels.FileChannel;
import java.nio.channels.ReadableByteChannel;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public class FileHelper {

    /**
     * Once true, every later getTargetPath call uses the external cache directory. Nothing in this
     * class sets it back to false.
     */
    private static boolean userFilesDir = false;

    /**
     * Creates dirNmae as a sibling of the app's files directory. That is the parent of
     * getExternalFilesDir(null) when storage is mounted and that call returns a directory,
     * otherwise the parent of getFilesDir(). For example, an external files dir of
     * .../Android/data/pkg/files gives .../Android/data/pkg/<dirNmae>.
     */
    public static String getDiskDir(Context ctx, String dirNmae) {
        // 是否有SD卡

        boolean hasSD = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());

        File dirFile = null;

        // 判断是否有SD卡，如果有SD卡存放在SD卡目录下
        if (hasSD) {
            // getExternalFilesDir can still return null while storage is mounted, which the next
            // check covers.
            dirFile = ctx.getExternalFilesDir(null);
        }

        // 没SD卡的话，存放在files目录下面
        if (dirFile == null) {
            dirFile = ctx.getFilesDir();
        }

        dirFile = new File(dirFile.getParentFile(), dirNmae);

        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }

        return dirFile.getAbsolutePath();
    }

    /**
     * 根据传入的uniqueName获取硬盘缓存的路径地址。
     */
    public static String getDiskCacheDir(Context context, String uniqueName) {

        String cachePath;

        // The external cache is chosen when storage is mounted or is not removable. Unlike the
        // other getters, this one does not create the directory.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {

            cachePath = context.getExternalCacheDir().getPath();

        } else {

            cachePath = context.getCacheDir().getPath();
        }

        cachePath =  StringHelper.append(cachePath, File.separator, uniqueName);

        return cachePath;
    }

    /**
     * 获取Http 请求时返回的字节流缓存目录
     *
     * @param context 上下文
     * @return 字节流缓存目录
     */
    public static String getHttpFileDir(Context context) {
        // The getters below differ only in the subdirectory name. Each returns a path ending in
        // File.separator and tries to create the directory first.
        return getTargetPath(context, "Request");
    }

    /**
     * 获取接收文件目录
     *
     * @param context 上下文
     * @return 接收文件目录
     */
    public static String getReceivedFileDir(Context context) {

        return getTargetPath(context, "ReceivedFile");
    }

    /**
     * 获取语音目录
     *
     * @param context 上下文
     * @return 语音的缓存目录
     */
    public static String getAudioFileDir(Context context) {

        return getTargetPath(context, "AudioVoice");
    }

    /**
     * 获取图片目录
     *
     * @param context 上下文
     * @return 图像缓存目录
     */
    public static String getPictureFileDir(Context context) {

        return getTargetPath(context, "Pictures");
    }

    /**
     * 获取日志目录
     *
     * @param context 上下文
     * @return 日志缓存目录
     */
    public static String getLogFileDir(Context context) {

        return getTargetPath(context, "Logs");
    }

    /**
     * 获取缓存目录
     *
     * @param context 上下文
     * @return 缓存目录
     */
    public static String getCacheFileDir(Context context) {

        return getTargetPath(context, "Cache");
    }

    /**
     * 获取更新目录
     *
     * @param context 上下文
     * @return 更新目录
     */
    public static String getUpdateFileDir(Context context) {

        return getTargetPath(context, "Update");
    }

    /**
     * 返回可存取APK的对象
     *
     * @param context  上下文
     * @param fileExt  后缀名
     * @param fileName 文件名
     * @return 存取APK的对象
     */
    private static File getApkFile(Context context, String fileExt, String fileName) {

        String updateFileDir = getUpdateFileDir(context);

        // The name pattern is <appName>_<versionName>.<ext>, where appName is the value of
        // AppHelper.getCurrAppName. For app Foo and version 1.2 this gives Foo_1.2.tmp or
        // Foo_1.2.apk in the Update directory.
        String filePath = String.format("%s_%s.%s", AppHelper.getCurrAppName(context), fileName, fileExt);

        File targetFile = new File(updateFileDir);

        return new File(targetFile, filePath);
    }

    /**
     * 返回可存取APK的临时文件路径
     *
     * @param context     上下文
     * @param versionName 版本名称
     * @return tmp 文件路径
     */
    public static String getTmpFilePath(Context context, String versionName) {

        // The tmp path and the apk path share the same directory and base name and differ only in
        // extension.
        File targetFile = getApkFile(context, "tmp", versionName);

        return targetFile.getAbsolutePath();
    }

    /**
     * 返回可存取APK的路径
     *
     * @param context     上下文
     * @param versionName 版本名称
     * @return apk 文件路径
     */
    public static String getApkFilePath(Context context, String versionName) {

        File targetFile = getApkFile(context, "apk", versionName);

        return targetFile.getAbsolutePath();
    }

    /**
     * 获取目录
     *
     * @param ctx     上下文
     * @param dirName 目录名
     * @return 路径
     */
    public static String getTargetPath(Context ctx, String dirName) {

        // The cache branch is taken when CheckHelper.checkSDCard returns false or after an earlier
        // public-directory failure has set userFilesDir.
        if (!CheckHelper.checkSDCard() || userFilesDir) {

            File targetDir = new File(ctx.getExternalCacheDir() + File.separator + dirName);

            if (!targetDir.exists()) {

                targetDir.mkdirs();
            }

            return targetDir.getAbsolutePath() + File.separator;
        }

        String pkName = ctx.getPackageName();
        // The public directory is named after the last segment of the package name. For package
        // a.b.app this gives <publicRoot>/app/<dirName>.
        String path = Environment.getExternalStoragePublicDirectory(pkName.substring(pkName.lastIndexOf(".") + 1))
                + File.separator + dirName;

        File logDir = new File(path);
        boolean result = true;

        if (!logDir.exists()) {
            result = logDir.mkdirs();

        }

        // 公共目录创建失败时改用应用缓存目录
        if (!result) {

            // The flag is set before recursing, so the recursive call takes the cache branch and
            // the recursion goes only one level deep.
            userFilesDir = true;

            return getTargetPath(ctx, dirName);
        }

        return logDir.getAbsolutePath() + File.separator;
    }

    /**
     * Linux 读写权限
     *
     * @param filePath 文件路径
     */
    public static void chmod(String filePath) {

        try {

            // Runtime.exec returns as soon as the process starts. Its exit status is never read,
            // so callers can't tell whether chmod succeeded.
            String command = "chmod -R 755 " + filePath;

            Runtime runtime = Runtime.getRuntime();

            runtime.exec(command);

        } catch (IOException ignored) {
        }
    }

    /**
     * 根据链接初始化文件名
     *
     * @param url      链接
     * @param fileType 文件后缀
     * @return 实际文件名
     */
    public static String initFileName(String url, String fileType) {

        String fileName;
        try {

            // The name comes from MD5.md5(url). If that throws, a random dashless UUID is used
            // instead, and that name changes on every call.
            fileName = MD5.md5(url);

        } catch (Exception e) {

            fileName = UUID.randomUUID().toString().replace("-", "");
        }

        // A null or empty fileType gives the bare name with no trailing dot.
        if (TextUtils.isEmpty(fileType)) {

            return String.format("%s", fileName);
        }

        return String.format("%s.%s", fileName, fileType);
    }

    /**
     * 获取文件名
     *
     * @param fileName 文件路径
     * @return 文件名
     */
    public static String getFileName(String fileName) {

        if (TextUtils.isEmpty(fileName)) {

            return "";
        }

        // Returns the text after the last separator. With no separator, lastIndexOf returns -1 and
        // the whole string comes back: "a/b/c.txt" gives "c.txt", and "c.txt" stays "c.txt".
        return fileName.substring(fileName.lastIndexOf(File.separator) + 1);
    }

    /**
     * 获取无后缀结构的文件名
     *
     * @param filePath 文件路径
     * @return 无后缀的文件名
     */
    public static String getFileNameNoFormat(String filePath) {

        if (TextUtils.isEmpty(filePath)) {

            return "";
        }

        String fileName = getFileName(filePath);

        if (TextUtils.isEmpty(fileName)) {

            return "";
        }

        // A name in which isUnknowFile finds no '.' is returned whole.
        if (isUnknowFile(fileName)) {

            return fileName;
        }

        int lastPosition = fileName.lastIndexOf(46);

        return fileName.substring(0, lastPosition);
    }

    /**
     * 获取文件后缀名
     *
     * @param fileName 文件名
     * @return 文件后缀名
     */
    public static String getFileSuffix(String fileName) {

        if (isUnknowFile(fileName)) {

            return "";
        }

        // Returns the text after the last dot with its case kept: "a.tar.gz" gives "gz",
        // "photo.JPG" gives "JPG", and "a." gives an empty string.
        int suffixPosition = fileName.lastIndexOf('.');

        return fileName.substring(suffixPosition + 1);
    }

    /**
     * 判断此文件是否有后缀名
     *
     * @param filePath 文件路径
     * @return true表示没有文件后缀，false正常情况
     */
    public static boolean isUnknowFile(String filePath) {

        // A null or empty path counts as having no suffix. A dot anywhere counts as a suffix,
        // including one inside a directory name such as "dir.v2/file".
        if (TextUtils.isEmpty(filePath)) {

            return true;
        }

        int suffixPosition = filePath.lastIndexOf(".");

        return suffixPosition < 0;
    }

    /**
     * 判断目录下文件是否存在
     *
     * @param targetFile 目标目录
     * @param fileName   验证文件名
     * @return 是否存在
     */
    public static boolean isFileExists(File targetFile, String fileName) {

        if (targetFile != null && targetFile.exists()) {

            // Matches direct child names only, exactly and case-sensitively. Names in nested
            // directories are not searched.
            return Arrays.asList(targetFile.list()).contains(fileName);
        }

        return false;
    }

    /**
     * 判断文件是否存在
     *
     * @param filePath 目标路径
     * @return 是否存在
     */
    public static boolean isFileExists(String filePath) {

        try {

            File targetFile = new File(filePath);

            // Any exception, such as the NullPointerException from new File(null), yields false.
            return targetFile.exists();

        } catch (Exception e) {

            return false;
        }
    }

    /**
     * 是否是图片文件类型
     *
     * @param filePath 文件路径
     * @return true表示是 false表示否
     */
    public static boolean isImgFile(String filePath) {

        // The type lists are lowercase and whatTypeFile compares exactly, so "photo.JPG" is not
        // treated as an image.
        List<String> fileArrays = Arrays.asList("jpg", "jpeg", "png");
        return whatTypeFile(filePath, fileArrays);
    }


    /**
     * 是否是Word文档格式
     *
     * @param filePath 文件路径
     * @return true表示是 false表示否
     */
    public static boolean isWordFile(String filePath) {

        List<String> fileArrays = Arrays.asList("doc", "docx");
        return whatTypeFile(filePath, fileArrays);
    }

    /**
     * pdf格式
     *
     * @param filePath 文件路径
     * @return true表示是 false表示否
     */
    public static boolean isPdfFile(String filePath) {

        List<String> fileArrays = Arrays.asList("pdf");
        return whatTypeFile(filePath, fileArrays);
    }

    /**
     * 视频格式
     *
     * @param filePath 文件路径
     * @return true表示是 false表示否
     */
    public static boolean isVideoFile(String filePath) {

        List<String> fileArrays = Arrays.asList("mp4", "avi");
        return whatTypeFile(filePath, fileArrays);
    }

    /**
     * ppt格式
     *
     * @param filePath 文件路径
     * @return true表示是 false表示否
     */
    public static boolean isPptFile(String filePath) {

        List<String> fileArrays = Arrays.asList("ppt");
        return whatTypeFile(filePath, fileArrays);
    }

    /**
     * 判断传值文件类型
     *
     * @param filterString 验证的字符串
     * @param fileArrays   验证的数组集合
     * @return 后缀是否在集合中
     */
    private static boolean whatTypeFile(String filterString, List<String> fileArrays) {

        String fileSuffix = getFileSuffix(filterString);

        // No suffix, or a trailing dot, gives an empty suffix and therefore false.
        if (TextUtils.isEmpty(fileSuffix)) {

            return false;
        }

        // List.contains uses equals, so the match is case-sensitive and "DOCX" fails.
        if (fileArrays.contains(fileSuffix)) {

            return true;
        }

        return false;
    }

    /**
     * 格式化单位
     *
     * @param size 大小
     * @return 内存计算
     */
    public static String formatFileSize(double size) {

        // Units step by 1024 and show two decimals: 500 gives "500.00b", 1536 gives "1.50Kb",
        // 3221225472 gives "3.00Gb". Negative sizes fall into the byte branch, and the decimal
        // separator follows the default locale.
        if (size < 1024) {

            return new DecimalFormat("0.00").format(size) + "b";

        } else if (size < 1024 * 1024) {

            return new DecimalFormat("0.00").format(size / 1024) + "Kb";

        } else if (size < 1024 * 1024 * 1024) {

            return new DecimalFormat("0.00").format(size / 1024 / 1024) + "Mb";

        } else {

            return new DecimalFormat("0.00").format(size / 1024 / 1024 / 1024) + "Gb";
        }
    }

    /**
     * 取得文件大小
     *
     * @param strPath 文件路径
     * @return 文件大小，不存在时为0
     */
    public static long getFileSize(String strPath) {

        File file = new File(strPath);
        // A missing file and an empty file both return 0.
        if (file.exists()) {
            return file.length();
        }
        return 0;
    }

    /**
     * 递归求取目录大小
     *
     * @param file 目录
     * @return 目录大小
     */
    public static long getDirSize(File file) {

        // A null argument or a plain file returns 0, so passing a regular file does not give its
        // length.
        if (file == null) {
            return 0;
        }

        if (!file.isDirectory()) {
            return 0;
        }

        long size = 0;

        File[] fileList = file.listFiles();

        for (File childFile : fileList) {

            if (childFile.isFile()) {

                size = size + childFile.length();

            } else if (childFile.isDirectory()) {

                // Each subdirectory adds whatever length() reports for the directory entry itself,
                // which java.io.File leaves unspecified, as well as the total of its contents.
                size = size + childFile.length();
                size = size + getDirSize(childFile);
            }
        }
        return size;
    }

    /**
     * Counts non-directory entries recursively. Each level counts all of its entries, and each
     * subdirectory adds its own count minus one for itself. For a.txt plus sub/ holding b.txt and
     * c.txt: 2 + 2 - 1 = 3.
     */
    public long getFileList(File dir) {

        long count = 0;
        File[] files = dir.listFiles();

        count = files.length;
        for (File file : files) {


            // 递归
            if (file.isDirectory()) {

                count = count + getFileList(file);

                // 减去文件夹本身
                count--;
            }
        }

        return count;
    }

    /**
     * 获取SD卡剩余空间
     *
     * @return 剩余空间，单位KB，无SD卡时为-1
     */
    public static long getFreeDiskSpace() {

        // Returns free space in KB: 1000 available blocks of 4096 bytes gives 4000. If StatFs
        // fails the result is 0, while unmounted storage gives -1.
        String status = Environment.getExternalStorageState();

        long freeSpace = 0;

        if (status.equals(Environment.MEDIA_MOUNTED)) {

            try {

                File path = Environment.getExternalStorageDirectory();
                StatFs statFs = new StatFs(path.getPath());
                long blockSize = statFs.getBlockSizeLong();
                long availableBlocks = statFs.getAvailableBlocksLong();
                freeSpace = availableBlocks * blockSize / 1024;

            } catch (Exception e) {

                e.printStackTrace();
            }
        } else {

            return -1;
        }

        return (freeSpace);
    }

    /**
     * 获取SD存储空间总量
     *
     * @return 返回SD卡总空间大小，单位Byte
     */
    public static double getSDTotalSize() {

        File path = Environment.getExternalStorageDirectory();

        StatFs stat = new StatFs(path.getPath());

        // Both locals are long, so the multiplication is done in long; the * 1.00 only converts
        // the result to double.
        long blockSize = stat.getBlockSize();
        long totalBlocks = stat.getBlockCount();

        return blockSize * totalBlocks * 1.00;
    }

    /**
     * 获取SD卡可用部分
     *
     * @return 返回SD卡可用空间大小，单位Byte
     */
    public static double getSDAvailableSize() {

        File path = Environment.getExternalStorageDirectory();

        StatFs stat = new StatFs(path.getPath());

        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();

        return blockSize * availableBlocks * 1.0;
    }

    /**
     * 获取ROM存储空间总量
     *
     * @return 返回手机ROM空间大小，单位Byte
     */
    public static double getRomTotalSize() {

        // getDataDirectory is the internal data partition, not external storage.
        File path = Environment.getDataDirectory();

        StatFs stat = new StatFs(path.getPath());

        long blockSize = stat.getBlockSize();
        long totalBlocks = stat.getBlockCount();

        return blockSize * totalBlocks * 1.00;
    }

    /**
     * 获取ROM可用部分
     *
     * @return 返回手机ROM可用空间大小，单位Byte
     */
    public static double getRomAvailableSize() {

        File path = Environment.getDataDirectory();

        StatFs stat = new StatFs(path.getPath());

        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();

        return blockSize * availableBlocks * 1.0;
    }

    /**
     * 获取应用所有缓存
     *
     * @param ctx 上下文
     * @return 缓存大小
     */
    public static String getAppCacheSize(Context ctx) {

        // Adds the internal cache to the external cache when MethodsCompat.isCompat_FROYO is true.
        // getDirSize returns 0 if getExternalCacheDir is null.
        long fileSize = getDirSize(ctx.getCacheDir());

        if (MethodsCompat.isCompat_FROYO()) {

            fileSize += getDirSize(ctx.getExternalCacheDir());
        }

        return formatFileSize(fileSize * 1.0);
    }

    /**
     * 清空应用缓存（webView数据库、files与cache目录）
     */
    public static void clearAppCache(Context context, CacheClearListener clearListener) {

        // Runs synchronously on the caller's thread, and both listener callbacks fire before this
        // method returns.
        if (clearListener != null) {
            clearListener.onTasking();
        }

        // 清除缓存
        context.deleteDatabase("webview.db");
        // Deletes the WebView databases by name, including the SQLite -shm and -wal side files. A
        // database that doesn't exist is simply skipped.
        context.deleteDatabase("webview.db-shm");
        context.deleteDatabase("webview.db-wal");
        context.deleteDatabase("webviewCache.db");
        context.deleteDatabase("webviewCache.db-shm");
        context.deleteDatabase("webviewCache.db-wal");

        // The cutoff is the current time, so nearly every existing entry qualifies. The files
        // directory is cleared along with the cache directory, but the two roots themselves are
        // kept.
        clearCacheFolder(context.getFilesDir(), System.currentTimeMillis());
        clearCacheFolder(context.getCacheDir(), System.currentTimeMillis());

        clearCompressCache();

        if (clearListener != null) {
            clearListener.onFinished();
        }
    }

    /**
     * 递归删除目录下最后修改时间早于指定时间的文件
     *
     * @param dir     目录
     * @param cutoffTime 时间戳
     * @return 删除的文件数
     */
    private static int clearCacheFolder(File dir, long cutoffTime) {

        int deletedFiles = 0;

        if (dir != null && dir.isDirectory()) {

            try {

                for (File child : dir.listFiles()) {

                    // Recursing first empties a subdirectory so that its own delete below can
                    // succeed. A directory that is still not empty fails to delete and is not
                    // counted.
                    if (child.isDirectory()) {

                        deletedFiles += clearCacheFolder(child, cutoffTime);
                    }

                    if (child.lastModified() < cutoffTime) {

                        if (child.delete()) {

                            ++deletedFiles;
                        }
                    }
                }

            } catch (Exception e) {

                // An exception stops the loop for this directory, and the count gathered so far is
                // still returned.
                e.printStackTrace();
            }
        }

        return deletedFiles;
    }

    /**
     * Deletes rootPath and everything under it in the background. start posts to the main looper
     * and then runs the task through TaskHelper.executeTask, so onPreExecute and onPostExecute run
     * on the main thread.
     */
    private static class ClearCacheTask extends AsyncTask<Object, Void, Void> {

        private String rootPath;

        private CacheClearListener mClearListener;

        /**
         * The lock covers only the post, not the task itself.
         */
        public static synchronized void start(Context context, final String rootPath, final CacheClearListener clearListener) {

            Handler mHandler = new Handler(context.getMainLooper());

            mHandler.post(new Runnable() {

                @Override
                public void run() {

                    TaskHelper.executeTask(new ClearCacheTask(rootPath, clearListener));
                }
            });
        }

        private ClearCacheTask(String rootPath, CacheClearListener clearListener) {

            this.rootPath = rootPath;

            this.mClearListener = clearListener;
            LogHelper.e("Root Path : " + rootPath);
        }

        @Override
        protected void onPreExecute() {

            super.onPreExecute();
            if (mClearListener != null) {
                mClearListener.onTasking();
            }
        }

        @Override
        protected Void doInBackground(Object... params) {

            // An empty path does nothing, but onPostExecute still reports onFinished.
            if(TextUtils.isEmpty(rootPath)){

                return null;
            }

            // Any exception from the checks or from the deletion skips the rest of the work and
            // the pause. The listener still receives onFinished.
            try {

                SecurityManager mSecurityManager = new SecurityManager();
                mSecurityManager.checkRead(rootPath);
                mSecurityManager.checkDelete(rootPath);

                // 获取根目录
                File filePackage = new File(rootPath);
                if (filePackage.exists()) {
                    File[] files = filePackage.listFiles();
                    for (File childFile : files) {
                        if (childFile.isDirectory()) {
                            //遍历文件夹下的文件数据
                            listFiles(childFile);
                        } else {
                            LogHelper.e("Delete Root File : " + childFile.getAbsolutePath());
                            //删除数据文件
                            childFile.delete();
                        }
                    }
                    LogHelper.e("Delete Root Directory : " + filePackage.getAbsolutePath());
                    //删除根目录
                    filePackage.delete();
                }

                // Holds the task for two seconds, so onFinished fires no sooner than that after
                // the deletion.
                Thread.sleep(2 * 1000);

            } catch (Exception e) {

            }

            return null;
        }

        /**
         * Despite its name, this deletes: depth first, it removes every file under file and then
         * file itself once it is empty.
         */
        private void listFiles(File file) throws Exception {

            // 递归删除目录下的所有文件
            for (File info : file.listFiles()) {

                if (info.isDirectory()) {

                    SecurityManager mSecurityManager = new SecurityManager();
                    mSecurityManager.checkRead(info.getAbsolutePath());
                    mSecurityManager.checkDelete(info.getAbsolutePath());

                    listFiles(info);
                    continue;
                }

                LogHelper.e("Delete Child File : " + info.getAbsolutePath());

                info.delete();
            }

            // 目录此时为空，可以删除
            LogHelper.e("Delete Child Dirctory : " + file.getAbsolutePath());
            file.delete();
        }

        @Override
        protected void onPostExecute(Void aVoid) {

            super.onPostExecute(aVoid);
            // Runs on the main thread after doInBackground, whether or not the deletion succeeded.
            if (mClearListener != null) {
                mClearListener.onFinished();
            }
        }
    }

    /**
     * 清空文件夹类型
     *
     * @param dir           文件夹路径
     * @param clearListener 清空监听接口
     */
    public static void clearDirectory(Context context, String dir, CacheClearListener clearListener) {

        // Returns at once, and completion is signalled later through clearListener.onFinished.
        ClearCacheTask.start(context, dir, clearListener);
    }

    /**
     * 删除单个文件
     *
     * @param filePath 文件路径
     * @return true表示成功，false表示失败
     */
    public static boolean deleteFile(String filePath) {

        boolean result = false;

        File deleteFile = new File(filePath);

        // Only regular files are deleted. Directories and missing paths return false.
        if (deleteFile.isFile() && deleteFile.exists()) {

            result = deleteFile.delete();
        }

        return result;
    }

    /**
     * 创建文件
     *
     * @param path     存储路径
     * @param fileName 文件名
     * @return 创建的文件
     */
    public static File createNewFile(String path, String fileName) {

        File file = new File(path, fileName);

        try {
            // 可以存在父路径的时候创建
            if (!file.exists()) {
                // The parent directory must already exist. Otherwise createNewFile throws an
                // IOException, which is logged, and the returned File points to nothing on disk.
                file.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return file;
    }

    /**
     * 创建文件
     *
     * @param file     存储路径
     * @param fileName 文件名
     * @return 创建的文件路径
     */
    public static String createFile(File file, String fileName) {

        return createNewFile(file.getAbsolutePath(), fileName).getAbsolutePath();
    }

    /**
     * 验证文件是否统一
     *
     * @param verifyFile 验证用的MD5值
     * @param sourceFile 原文件
     * @return 是否统一
     */
    public static boolean verifyFileValid(String verifyFile, File sourceFile) {

        boolean valid = false;

        if (sourceFile != null && sourceFile.exists()) {

            try {

                // The expected string must match MD5.getMD5File's result exactly, case included. A
                // null verifyFile or a hashing error leaves the result false.
                valid = verifyFile.contentEquals(MD5.getMD5File(sourceFile));

            } catch (Exception e) {

                e.printStackTrace();
            }
        }

        return valid;
    }

    /**
     * 验证文件是否统一
     *
     * @param verifyFile  验证用的MD5值
     * @param sourcePaths 原文件路径
     * @return 是否统一
     */
    public static boolean checkVerify(String verifyFile, String sourcePaths) {

        File sourceFile = new File(sourcePaths);

        return verifyFileValid(verifyFile, sourceFile);
    }

    /**
     * 写入文件
     *
     * @param body     流
     * @param fileName 文件名
     * @throws Exception
     */
    public static void writeToFile(InputStream body, String fileName) throws Exception {

        File file = new File(fileName);

        writeToFile(body, file);
    }

    /**
     * 写入文件
     *
     * @param body 流
     * @param file 文件
     * @throws Exception
     */
    public static void writeToFile(InputStream body, File file) throws Exception {

        // The output is opened before the try. The finally closes the output, the buffered wrapper
        // and the caller's stream, in that order.
        FileOutputStream output = new FileOutputStream(file);

        BufferedInputStream input = new BufferedInputStream(body);

        byte[] buffer = new byte[1024];

        try {
            int len;
            while ((len = input.read(buffer)) != -1) {

                output.write(buffer, 0, len);
                output.flush();
            }
        } finally {
            output.close();
            input.close();
            body.close();
        }
    }

    /**
     * 大文件下载
     *
     * @param body 流
     * @param file 文件
     * @throws Exception
     */
    public static void writeToBigFile(InputStream body, File file) throws Exception {

        FileOutputStream output = new FileOutputStream(file);

        FileChannel fc = output.getChannel();

        ReadableByteChannel input = Channels.newChannel(new BufferedInputStream(body));

        // The 1 KB direct buffer is reused: flip makes the bytes just read available to the
        // channel write, and clear resets the buffer for the next read.
        ByteBuffer buffer = ByteBuffer.allocateDirect(1024);

        try {
            while ((input.read(buffer)) != -1) {
                ((Buffer) buffer).flip();
                fc.write(buffer);
                ((Buffer) buffer).clear();
            }
        } finally {
            body.close();
            input.close();
            output.close();
            fc.close();
        }
    }

    /**
     * 小文件专用
     *
     * @param inputStream 流
     * @param file        文件
     * @throws Exception
     */
    public static void writeToSmallFile(InputStream inputStream, File file) throws Exception {

        // Reads the whole stream into memory first, so peak memory use equals the file size; a
        // single channel transfer then writes it.
        writeToFile(toBytes(inputStream), file);
    }

    /**
     * 字节数组流转文件
     *
     * @param body     流
     * @param fileName 文件名
     * @throws Exception
     */
    public static void writeToFile(byte[] body, String fileName) throws Exception {

        File file = new File(fileName);

        writeToFile(body, file);
    }

    /**
     * 字节数组流转文件
     *
     * @param body 流
     * @param file 文件
     * @throws Exception
     */
    public static void writeToFile(byte[] body, File file) throws Exception {

        FileOutputStream out = new FileOutputStream(file);

        FileChannel rf = out.getChannel();

        ReadableByteChannel input = Channels.newChannel(new ByteArrayInputStream(body));

        try {
            // Writes from position 0 up to body.length bytes; an empty array gives an empty file.
            rf.transferFrom(input, 0, body.length);
        } finally {
            input.close();
            out.close();
            rf.close();
        }
    }

    /**
     * 字节转换
     *
     * @param body 流
     * @return 字节数组
     * @throws Exception
     */
    private static byte[] toBytes(InputStream body) throws Exception {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        byte[] buffer = new byte[1024];

        try {
            int len;
            while ((len = body.read(buffer)) > 0) {
                baos.write(buffer, 0, len);
            }
        } finally {
            // The caller's stream is closed even when a read fails, and the bytes are returned
            // only when every read succeeded.
            body.close();
        }

        return baos.toByteArray();
    }

    public static void clearCompressCache() {
    }

    /**
     * 复制单个文件
     *
     * @param oldPath String 原文件路径
     * @param newPath String 复制后路径
     */
    public static void copyFile(String oldPath, String newPath) {

        try {

            File outFile = new File(oldPath);

            // A missing source does nothing. An existing target is overwritten, and the target's
            // parent directory must exist. Errors are only logged.
            if (outFile.exists()) {

                try (InputStream inStream = new FileInputStream(oldPath);
                     FileOutputStream fs = new FileOutputStream(newPath)) {
                    byte[] buffer = new byte[1444];
                    int length;

                    while ((length = inStream.read(buffer)) != -1) {

                        fs.write(buffer, 0, length);
                    }
                }
            }

        } catch (Exception e) {

            LogHelper.e("复制单个文件操作出错");
            e.printStackTrace();
        }
    }

    /**
     * 读取文件内容
     *
     * @param filePath 文件路径
     * @return 文件内容
     */
    public static String readFile(String filePath) {

        String string = "";

        try {

            File file = new File(filePath);

            FileInputStream fileInputStream = new FileInputStream(file);

            try {
                // For a local file, available() is the remaining length, so one buffer holds the
                // whole file. The bytes are decoded with the platform default charset, and any
                // failure returns an empty string.
                byte[] buffer = new byte[fileInputStream.available()];

                fileInputStream.read(buffer);

                string = new String(buffer);
            } finally {
                fileInputStream.close();
            }

        } catch (Exception e) {

            LogHelper.e("解析单个文件操作出错");

            e.printStackTrace();
        }

        return string;
    }

    /**
     * onTasking fires before clearing and onFinished after it. ClearCacheTask calls both on the
     * main thread, and clearAppCache calls them on the caller's thread.
     */
    public interface CacheClearListener {

        void onTasking();

        void onFinished();
    }
}
