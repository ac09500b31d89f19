/*
 * Downloads a URL into a local file with OkHttp and reports progress, success or failure through
 * OnDownloadListener. getInstance lazily builds one shared helper, with either a default client or
 * a client the caller supplies, and later calls return that same helper. download enqueues the
 * request, and the callback streams the body into the target directory. The file name comes from
 * the caller, or else from the Content-Disposition header through getHeaderFileName. Listener
 * methods are called on OkHttp's callback thread, not on the thread that called download.
 */
package com.bridalix.app.utils;

import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadHelper {

    /**
     * Shared instance, set by the first getInstance call of either form and never reset by this
     * class.
     */
    private static DownloadHelper downloadHelper = null;

    private final OkHttpClient okHttpClient;

    /**
     * 静态单例
     */
    public static DownloadHelper getInstance() {

        // The first caller decides which client the shared helper uses.
        if (downloadHelper == null) {
            downloadHelper = new DownloadHelper();
        }

        return downloadHelper;
    }

    public static DownloadHelper getInstance(OkHttpClient okHttpClient) {

        // If an instance already exists, the client passed here is ignored and the existing helper
        // is returned.
        if (downloadHelper == null) {
            downloadHelper = new DownloadHelper(okHttpClient);
        }

        return downloadHelper;
    }

    /**
     * 默认的构造方法
     */
    private DownloadHelper() {
        okHttpClient = new OkHttpClient();
    }

    /**
     * 带参的构造函数
     */
    private DownloadHelper(OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
    }

    /**
     * 下载
     *
     * @param url         下载路径
     * @param destFileDir 储存的文件夹
     * @param listener    下载信息的监听事件
     */
    public void download(final String url, final String destFileDir, final String destFileName, final OnDownloadListener listener) {

        // Request.Builder.url throws IllegalArgumentException for a malformed URL before anything
        // is enqueued, so the listener is not called in that case.
        final Request request = new Request.Builder().url(url).build();

        okHttpClient.newCall(request).enqueue(new Callback() {

            // Connection errors, timeouts and cancellation arrive here, and no file is created.
            @Override
            public void onFailure(Call call, IOException e) {

                // 下载失败
                listener.onDownloadFailed(e);
            }

            @Override
            public void onResponse(Call call, Response response) {

                if (!response.isSuccessful()) {

                    // A non-2xx status closes the response and reports a generic error without
                    // touching the disk.
                    response.close();
                    listener.onDownloadFailed(new Exception("服务器错误"));
                    return;
                }

                // 创建输入输出流
                InputStream is = null;
                // The 2 KB buffer is reused for every read, and sum counts the bytes written so
                // far for progress.
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                // 下载的字节数据
                long sum = 0;

                try {

                    is = response.body().byteStream();

                    // 获得字节总数
                    long total = response.body().contentLength();

                    File file;
                    // If the directory can't be created, the FileOutputStream constructor below
                    // throws and the catch reports the failure.
                    File dir = new File(destFileDir);
                    // 如果文件目录不存在则创建文件目录
                    if (!dir.exists()) {

                        dir.mkdirs();
                    }

                    // The header name is computed even when destFileName is given, so a random
                    // name may be generated and then unused.
                    String headerFileName = getHeaderFileName(response);

                    // A destFileName that CommonUtils.isNotEmpty accepts takes priority over the
                    // name taken from the header.
                    if (CommonUtils.isNotEmpty(destFileName)) {

                        file = new File(dir, destFileName);

                    } else {

                        file = new File(dir, headerFileName);
                    }

                    // Any existing file with the same name is truncated and overwritten.
                    fos = new FileOutputStream(file);
                    // 从流中读取数据
                    while ((len = is.read(buf)) != -1) {

                        sum += len;
                        // 写入文件中
                        fos.write(buf, 0, len);
                        // 向外传递进度信息
                        if (total > 0) {
                            // The percentage is truncated toward zero: 3000 of 12000 bytes gives
                            // 25. It is skipped when contentLength is -1 (unknown) or 0, and then
                            // no progress is reported at all.
                            listener.onDownloading((int) (sum * 1.0f / total * 100));
                        }
                    }

                    // 刷新缓冲区
                    fos.flush();

                    // Success is reported after the flush but before the streams are closed in
                    // finally.
                    if (file.exists()) {

                        listener.onDownloadSuccess(file);

                    } else {

                        listener.onDownloadFailed(new Exception("文件不存在"));
                    }

                } catch (Exception e) {

                    // This catches read and write errors, and also any exception thrown from the
                    // listener's own callbacks.
                    listener.onDownloadFailed(e);

                } finally {

                    // Errors while closing are swallowed because the listener has already been
                    // told the outcome.
                    try {

                        if (is != null) {

                            is.close();
                        }

                        if (fos != null) {

                            fos.close();
                        }

                    } catch (IOException ignored) {
                    }
                }
            }
        });
    }


    /**
     * 获取文件头中的文件名称
     *
     * @param response 请求文件的响应结果
     * @return 文件名
     */
    private static String getHeaderFileName(Response response) {

        // A missing header, a header without a "; " separator, or a name that reduces to empty,
        // "." or ".." yields a 32-character random hex name (a UUID with its dashes removed).
        String contentDisposition = response.header("Content-Disposition");

        if (!TextUtils.isEmpty(contentDisposition)) {

            contentDisposition.replace("attachment;filename=", "");
            contentDisposition.replace("filename*=utf-8", "");
            // For 'attachment; filename="a.pdf"' the split gives ["attachment",
            // "filename=\"a.pdf\""]. The second part then loses its filename= prefix and its
            // quotes, leaving a.pdf.
            String[] strings = contentDisposition.split("; ");

            if (strings.length > 1) {

                // getName keeps only the last path segment, so a header value such as "../x/a.pdf"
                // still lands as a.pdf inside the target directory.
                String fileName = new File(strings[1].replace("filename=", "").replace("\"", "")).getName();

                if (TextUtils.isEmpty(fileName) || ".".equals(fileName) || "..".equals(fileName)) {

                    return UUID.randomUUID().toString().replace("-", "");
                }

                return fileName;

            } else {

                return UUID.randomUUID().toString().replace("-", "");
            }

        } else {

            return UUID.randomUUID().toString().replace("-", "");
        }
    }

    /**
     * onDownloading receives values from 0 to 100 and is only called when the content length is
     * known.
     */
    public interface OnDownloadListener {

        /**
         * 下载成功
         */
        void onDownloadSuccess(File file);

        /**
         * @param progress 下载进度
         */
        void onDownloading(int progress);

        /**
         * 下载失败
         */
        void onDownloadFailed(Exception e);
    }
}
