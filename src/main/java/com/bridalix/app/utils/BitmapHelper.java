/*
 * Checks, measures, downsamples, compresses, rotates and saves image files. The main path is
 * getBitmapByteArrayStream: getOptions buffers the file and decodes only its bounds, verifyBitmap
 * checks the dimensions, and calculateInSampleSize picks a sampling factor.
 * getDecodeBitmapByStream then decodes with retries on OutOfMemoryError, and a JPEG quality loop
 * shrinks the result toward 100 KB. getBitmapBytes and getBitmapFile wrap that path to return
 * bytes or a saved file. Most methods are static synchronized, so those calls are serialized on
 * the class lock.
 */
package com.bridalix.app.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.TextUtils;

import androidx.exifinterface.media.ExifInterface;

import com.bridalix.app.base.BaseApp;
import com.bridalix.app.logger.LogHelper;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.Channels;
import java.nio.channels.FileChannel;
import java.nio.channels.ReadableByteChannel;

/**
 * Bitmap工具类
 */
public final class BitmapHelper {
    /**
     * Log tag for the compression size messages.
     */
    private final static String TAG = BitmapHelper.class.getSimpleName();

    /**
     * 判断BitmapFactory.Options中的参数是否合法，检查位图是否能够创建
     * 当图片被解析的时候，我们并没有设置inJustDecodeBounds=true，那么outHeight和outWidth则会被设置成0，借此来判断
     * 因为如果设置了inJustDecodeBounds=true，那么即时图片是损坏的，我们在createBitmap方法是永远也不会得到真实的位图对象
     *
     * @param filePath 绝对文件路径
     * @return 是否有效的图片
     * @throws IOException
     */
    public static synchronized boolean verifyBitmap(String filePath) throws IOException {
        // An empty path returns false, but a missing file makes getOptions throw
        // FileNotFoundException instead of returning false.
        final BitmapFactory.Options options = getOptions(filePath);
        if (options == null) {
            return false;
        }
        return (options.outHeight > 0 && options.outWidth > 0);
    }

    /**
     * 判断BitmapFactory.Options中的参数是否合法，检查位图是否能够创建 当图片被解析的时候，我们并没有设置inJustDecodeBounds=true，那么outHeight和outWidth则会被设置成0，借此来判断
     * 因为如果设置了inJustDecodeBounds=true，那么即时图片是损坏的，我们在createBitmap方法是永远也不会得到真实的位图对象
     *
     * @param inputStream
     *            输入流
     * @return 是否有效的图片
     * @throws IOException
     */
    public static synchronized boolean verifyBitmap(final InputStream inputStream) throws IOException {
        // The stream is read to its end and closed by getOptions.
        final BitmapFactory.Options options = getOptions(inputStream);
        if (options == null) {
            return false;
        }
        return (options.outHeight > 0 && options.outWidth > 0);
    }

    /**
     * 判断BitmapFactory.Options中的参数是否合法，检查位图是否能够创建
     * 当图片被解析的时候，我们并没有设置inJustDecodeBounds=true，那么outHeight和outWidth则会被设置成0，借此来判断
     * 因为如果设置了inJustDecodeBounds=true，那么即时图片是损坏的，我们在createBitmap方法是永远也不会得到真实的位图对象
     *
     * @param options
     * @return 是否有效的图片
     * @throws IOException
     */
    public static synchronized boolean verifyBitmap(final BitmapFactory.Options options) throws IOException {
        // Only the decoded bounds are checked, so this works on options filled by getOptions.
        if (options == null) {
            return false;
        }
        return (options.outHeight > 0 && options.outWidth > 0);
    }

    /**
     * 获取BitmapFactory.Options
     *
     * @param filePath 绝对路径
     * @return BitmapFactory.Options
     * @throws IOException
     */
    private synchronized static BitmapFactory.Options getOptions(String filePath) throws IOException {
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        // The new FileInputStream is closed inside getOptions(InputStream) when its wrapper is
        // closed.
        return getOptions(new FileInputStream(filePath));
    }

    /**
     * 获取BitmapFactory.Options
     *
     * @param inputStream
     * @return BitmapFactory.Options
     * @throws IOException
     */
    private synchronized static BitmapFactory.Options getOptions(InputStream inputStream) throws IOException {
        if (inputStream == null) {
            return null;
        }

        // With inJustDecodeBounds set, decoding fills only outWidth, outHeight and outMimeType,
        // and allocates no pixels.
        final BitmapFactory.Options options = new BitmapFactory.Options();
        //图片不加载到内存，只返回宽高等属性
        options.inJustDecodeBounds = true;
        //如果图片的大小比较小或者包含透明色，那么inPurgeable会失效
        options.inPurgeable = true;
        //是否分享像素数据
        options.inInputShareable = true;

        InputStream is;
        // An existing BufferedInputStream is reused so the data is not buffered twice.
        if (inputStream instanceof BufferedInputStream) {
            is = inputStream;
        } else {
            is = new BufferedInputStream(inputStream);
        }

        // The whole stream is copied into memory, then only its bounds are decoded into options,
        // whose outWidth and outHeight stay 0 when the data is not an image.
        byte[] bytes = readStream(is);
        if (bytes == null) {
            return null;
        }
        //只解码边界信息，结果写入options
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);

        // Closing the wrapper also closes the caller's stream, so that stream cannot be reused
        // afterwards.
        is.close();
        return options;
    }

    /**
     * 读入字节流
     *
     * @param is
     * @return 字节数组
     * @throws IOException
     */
    private static byte[] readStream(InputStream is) throws IOException {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len;

        // Copies the stream in 1 KB chunks until read returns -1 at end of stream.
        while ((len = is.read(buffer)) != -1) {
            outputStream.write(buffer, 0, len);
        }
        //该方法不会抛IOException异常，所以这里不会有错误
        outputStream.close();
        return outputStream.toByteArray();
    }

    /**
     * 判断某个路径的文件是否存在
     *
     * @param path 文件路径
     * @return 是否存在
     */
    private synchronized static boolean doesExisted(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        return doesExisted(new File(path));
    }

    /**
     * 判断某个路径的文件是否存在
     *
     * @param file 文件
     * @return 是否存在
     */
    private synchronized static boolean doesExisted(File file) {
        // exists() is also true for a directory.
        return (file != null && file.exists());
    }

    /**
     * 计算inSampleSize值
     * inSampleSize – 如果设置<=0或者等于0时候，会设为1，否则的话该值会被设置为2的次幂，当大于1的时候，
     * 比如为n的时候，那么采用该值的采样大小来读取图片，那么就会返回一个大小为(原图大小/n)的图片，也就是实际上只有(1/(n*n))的像素被加载进了内存,显然这是一种有损的读取图片
     *
     * @param options   Options实体对象
     * @param reqWidth  最终的位图宽度
     * @param reqHeight 最终的位图高度
     * @return
     */
    private synchronized static int calculateInSampleSize(final BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Worked example: a 4000x3000 picture with a requested size of 800x600 gives
        // round(3000/600)=5. It has 12,000,000 pixels against a cap of 960,000, and 12,000,000/25
        // is within the cap, so 5 is returned. BitmapFactory rounds non-power-of-two sample sizes
        // down, so 5 behaves as 4.
        final int picHeight = options.outHeight;
        final int picWidth = options.outWidth;
        //inSampleSize值默认为1也就是原图大小
        int inSampleSize = 1;
        //当图片高度或者宽度大于将要显示的视图的宽高度时，计算其压缩比率
        if (picHeight > reqHeight || picWidth > reqWidth) {
            //按较短边计算初始压缩比率
            if (picWidth > picHeight) {
                inSampleSize = Math.round(picHeight / (float) reqHeight);
            } else {
                // The ratio can round to 0. For example, 1000x200 against 800x600 gives
                // round(0.33)=0. The loop below then divides by zero, gets Infinity and raises the
                // value to 1.
                inSampleSize = Math.round(picWidth / (float) reqWidth);
            }

            final float totalPixels = picWidth * picHeight;
            //完全容下需要显示的视图日，总共需要的像素集合
            final float totalReqPixelsCap = reqWidth * reqHeight * 2;

            //要取的占（1/(inSampleSize*inSampleSize)）的内存，那么当totalPixels/(inSampleSize*inSampleSize)的值>=需要totalReqPixelsCap的时候
            while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
                inSampleSize++;
            }
        }
        return inSampleSize;
    }

    /**
     * 读取位图
     *
     * @param filePath     文件路径
     * @param desiredWidth 想要显示的位图宽度
     * @return 位图的ByteArrayOutputStream
     * @throws IOException
     */
    public static synchronized ByteArrayOutputStream getBitmapByteArrayStream(String filePath, int desiredWidth, int desiredHeigth) throws IOException {
        if (desiredWidth <= 0) {
            throw new IllegalArgumentException("size must be greater than 0!");
        }
        // The exception message is the path, or "null" when the path is null.
        if (!doesExisted(filePath)) {
            throw new FileNotFoundException((filePath == null) ? "null" : filePath);
        }

        //先取得BitmapFactory.Options
        final BitmapFactory.Options options = getOptions(filePath);
        if (!verifyBitmap(options)) {
            throw new IOException("解析位图失败");
        }

        // The same options object from the bounds pass is reused, with inJustDecodeBounds turned
        // off below, for the real decode.
        final int inSampleSize = calculateInSampleSize(options, desiredWidth, desiredHeigth);
        //设置为真是的inSampleSize
        options.inSampleSize = (inSampleSize > 1) ? inSampleSize : 1;
        //需要显示出图片
        options.inJustDecodeBounds = false;
        //图片保存为RGB_565
        options.inPreferredConfig = Bitmap.Config.RGB_565;

        // A null bitmap leaves the stream empty, so callers receive zero bytes.
        Bitmap bitmap = getDecodeBitmapByStream(filePath, options);

        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

        if (bitmap != null) {
            //先测试100上限
            // JPEG, because PNG ignores the quality that the loop below lowers.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            // Size of the JPEG at quality 100, in kilobytes.
            float realquality = outputStream.toByteArray().length / (float)1024;
            LogHelper.d(TAG, "压缩前 质量：" + realquality + "kb quality = " + 100);
            // The loop tries qualities 95, 90 and so on down to 45, then stops once the size is at
            // most 100 KB or the quality reaches 40. The result can still be above 100 KB.
            int quality = 95;

            //最大压到100K
            while (realquality > 100 && quality > 40) {
                //outputStream置空
                outputStream.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
                //计算
                realquality = outputStream.toByteArray().length / (float)1024;
                LogHelper.d(TAG, "压缩后 质量：" + realquality + "kb quality = " + quality);
                //按5收缩
                quality -= 5;
            }

            // The decoded bitmap is owned by this method, and its encoded bytes remain in the
            // stream after it is recycled.
            if (!bitmap.isRecycled()) {
                //应该主动回收我们显示完图片的位图
                bitmap.recycle();
            }
        }
        return outputStream;
    }

    /**
     * bitmap转byte
     * @param bm
     * @return
     */
    public static byte[] bitmap2Bytes(Bitmap bm) {
        // PNG is lossless and ignores the quality value of 100.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    /**
     * 获取位图Bytes
     *
     * @param filePath     文件路径
     * @param desiredWidth 想要显示的位图宽度
     * @return 位图的字节数组
     * @throws IOException
     */
    public static synchronized byte[] getBitmapBytes(String filePath, int desiredWidth, int desiredHeigth) throws IOException {
        // Closing a ByteArrayOutputStream has no effect, so toByteArray is safe to call before it.
        final ByteArrayOutputStream outputStream = getBitmapByteArrayStream(filePath, desiredWidth, desiredHeigth);
        byte[] bytes = outputStream.toByteArray();
        outputStream.close();
        return bytes;
    }

    /**
     * 获取位图对象
     *
     * @param resBitmapResId 位图在资源文件中的id
     * @return
     */
    public static Bitmap getBitmap(int resBitmapResId) {
        // Decodes the resource at full size with default options, using the resources of
        // BaseApp.context().
        return BitmapFactory.decodeResource(BaseApp.context().getResources(), resBitmapResId);
    }

    /**
     * 获取位图在SD卡的文件
     *
     * @param filePath     源文件在SD卡的路径
     * @param desiredWidth 想要显示的位图宽度
     * @param saveFileName 生成的位图保存路径
     * @return 位图文件
     * @throws Exception
     */
    public static synchronized File getBitmapFile(String filePath, int desiredWidth, int desiredHeight, String saveFileName) throws Exception {
        // The compressed bytes are written to saveFileName, replacing any existing file.
        final ByteArrayOutputStream byteArrayOutputStream = getBitmapByteArrayStream(filePath, desiredWidth, desiredHeight);
        return saveImageToSD(saveFileName, byteArrayOutputStream);
    }

    /**
     * 保存图片到指定路径
     *
     * @param outputStream ByteArrayOutputStream
     * @param saveFileName 保存的文件名
     * @return 文件
     * @throws IOException
     */
    private static synchronized File saveImageToSD(String saveFileName, ByteArrayOutputStream outputStream) throws IOException {
        if (outputStream != null) {
            final byte[] bytes = outputStream.toByteArray();
            if (bytes != null) {
                // toByteArray never returns null, so a file is returned whenever a stream is
                // supplied, even an empty one.
                final File file = new File(saveFileName);
                if (file.exists()) {
                    file.delete();
                }
                writeToFile(bytes, file);
                outputStream.close();
                return file;
            }
        }
        return null;
    }

    /**
     * 写入文件内容
     *
     * @param bytes 写入的信息
     * @param file  目标文件
     * @throws IOException
     */
    private static synchronized void writeToFile(byte[] bytes, File file) throws IOException {
        final ReadableByteChannel inputChannel = Channels.newChannel(new ByteArrayInputStream(bytes));
        final FileOutputStream fileOutputStream = new FileOutputStream(file);
        final FileChannel outputChannel = fileOutputStream.getChannel();
        try {
            // Copies the bytes into the file starting at position 0.
            outputChannel.transferFrom(inputChannel, 0, bytes.length);
        } finally {
            // Closing the stream in finally releases the file even if the transfer throws.
            fileOutputStream.close();
        }
        if (inputChannel != null) {
            inputChannel.close();
        }
        if (outputChannel != null) {
            outputChannel.close();
        }
    }

    /**
     * 捕捉OOM解析位图
     *
     * @param filePath
     * @param options
     * @return
     */
    private synchronized static Bitmap getDecodeBitmapByStream(String filePath, BitmapFactory.Options options) {
        // Makes up to 5 decode attempts. When options is non-null, opts is the same object, so
        // each OutOfMemoryError doubles the sampling used by the next decode. For example, a start
        // of 4 is tried as 4, 8, 16, 32 and 64 before null is returned.
        Bitmap reviewBitmap = null;
        BitmapFactory.Options opts;//传进来的是null,所以new了一个开销比较小的。
        if (options == null) {
            opts = new BitmapFactory.Options();
            opts.inSampleSize = 1;//这里肯定是1
        } else {
            opts = options;
        }
        int decodeAttemptTimes = 0;
        FileInputStream inputStream = null;
        while (decodeAttemptTimes < 5) {
            try {
                inputStream = new FileInputStream(filePath);
                //由于这里执行需要花一点时间，所以这里我们直接将创建好的BitmapFactory.Options传过去
                reviewBitmap = BitmapFactory.decodeStream(inputStream, null, options);
                inputStream.close();
            } catch (OutOfMemoryError error) {
                //捕捉内存溢出错误
                //就当没有解析图片一样滴，继续呗
                opts.inSampleSize *= 2;
                //避免采样后的图片还是一样内存不够 *2
                try {
                    inputStream.close();
                } catch (IOException e) {
                }
                //递增尝试的次数，防止损坏的图片死循环
                decodeAttemptTimes++;
                continue;
            } catch (IOException e) {
            }
            // The loop exits after a successful decode or an IOException, and only an
            // OutOfMemoryError repeats it.
            break;
        }
        return reviewBitmap;
    }

    /**
     * 缩放
     * @param src　源
     * @param w　宽
     * @param h　高
     * @return　目标图片
     */
    public static Bitmap zoomBitmap(Bitmap src, int w, int h) {
        if (src == null) {
            return null;
        }
        int width = src.getWidth();
        int height = src.getHeight();
        Matrix matrix = new Matrix();
        // Each axis is scaled on its own, so aspect ratio is not kept. For example, 400x200 to
        // 100x100 scales by 0.25 and 0.5, and the true flag applies bilinear filtering.
        matrix.postScale(((float) w) * 1.0f / ((float) width) * 1.0f, ((float) h) * 1.0f / ((float) height) * 1.0f);
        return Bitmap.createBitmap(src, 0, 0, width, height, matrix, true);
    }

    /**
     * 保存bitmap到指定文件
     * @param bitmap
     * @param file
     * @param format
     */
    public static void saveToFile(Bitmap bitmap, String file, Bitmap.CompressFormat format) {
        // The try-with-resources closes the stream, and failures are printed and then ignored.
        try (BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(new File(file)))) {
            bitmap.compress(format, 100, out);
            out.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据路径获取bitmap
     * @param imagePath
     * @return
     */
    public static Bitmap getBitmap(String imagePath) {
        // Decodes at full size as RGB_565, which uses 2 bytes per pixel with no alpha, and returns
        // null if the file cannot be decoded.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = false;
        options.inPurgeable = true;// 同时设置才会有效
        options.inInputShareable = true;// 当系统内存不够时候图片自动被回收
        options.inSampleSize = 1;
        options.inPreferredConfig = Bitmap.Config.RGB_565;// 使用这种格式的话照片会很模糊
        return BitmapFactory.decodeFile(imagePath, options);
    }

    /**
     * 保存图片
     * @param bp
     * 图片
     * @param absDir
     * 绝对路径
     * @return 文件路径
     * @throws java.io.FileNotFoundException
     */
    public static String storeImage(Bitmap bp, String absDir) throws FileNotFoundException {
        // absDir is used as the target file path itself and is returned unchanged. Errors when
        // closing the file are ignored.
        FileOutputStream fos = new FileOutputStream(absDir);
        try {
            bp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } finally {
            try {
                fos.close();
            } catch (IOException e) {
            }
        }
        return absDir;
    }

    /**
     * 读取图片，并按需根据EXIF方向信息旋转
     *
     * @param filePath
     * @param checkOrientation
     * @return
     */
    public static Bitmap rotateBitmap(String filePath, boolean checkOrientation) {
        // Only the EXIF values for 90, 180 and 270 degrees cause rotation. Mirrored or undefined
        // orientations, or an unreadable EXIF block, leave the bitmap as decoded.
        if (!checkOrientation) {
            return getBitmap(filePath);
        }
        Bitmap bitmap = getBitmap(filePath);
        ExifInterface exif = null;
        try {
            exif = new ExifInterface(filePath);
        } catch (IOException e) {
            e.printStackTrace();
        }
        int degree = 0;
        if (exif != null) {
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }
        }
        if (degree != 0) {
            Matrix m = new Matrix();
            m.postRotate(degree);
            // A 90 or 270 degree rotation swaps the width and height of the returned bitmap.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
        }
        return bitmap;
    }
}
