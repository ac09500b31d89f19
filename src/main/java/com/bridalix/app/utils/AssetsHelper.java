/*
 * Reads files from the APK's assets folder and returns them as a decoded Bitmap, as raw bytes, or
 * as one string of text. On an IOException, each method prints the stack trace and returns null.
 */
package com.bridalix.app.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class AssetsHelper {

    public static Bitmap getImageFromAssetsFile(Context conetxt, String strFileName)
    {
        Bitmap image = null;
        AssetManager assetManager = conetxt.getResources().getAssets();
        try
        {
            InputStream inputStream = assetManager.open(strFileName);
            // decodeStream returns null for data it cannot decode, so a missing file and a
            // non-image file both end as null.
            image = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        return image;
    }

    /**
     * 功能:获取assets 目录下的文件
     */
    public static byte[] getAssetsFile(Context context, String fileName)
    {
        InputStream in = null;
        AssetManager am = context.getAssets();
        try
        {
            in = am.open(fileName);
        }
        catch (IOException e)
        {
            e.printStackTrace();
            return null;
        }
        byte[] data = null;
        BufferedInputStream bis = null;

        try
        {
            bis = new BufferedInputStream(in);
            // The buffer is sized by available() and filled by one read call whose count is not
            // checked, so the result is exactly as long as available() reported.
            data = new byte[bis.available()];
            bis.read(data);
        }
        catch (IOException e)
        {
            e.printStackTrace();
            return null;
        }
        finally
        {
            if (bis != null)
            {
                try
                {
                    // Closing the buffered stream also closes the asset stream it wraps.
                    bis.close();
                }
                catch (Exception ex)
                {
                    ex.printStackTrace();
                }
            }
        }
        return data;
    }

    public static String getJSONDataFromAsset(Context context, String jsonFileName){

        String jsonString = null;
        try (InputStream inputStream = context.getAssets().open(jsonFileName);
             BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream)))
        {
            StringBuilder sb = new StringBuilder();
            String line;
            // readLine strips line breaks and they are not added back, so "{\n  \"a\": 1\n}" comes
            // back as "{  \"a\": 1}". The text is decoded with the platform default charset.
            while((line = reader.readLine()) != null)
            {
                sb.append(line);
            }
            jsonString = sb.toString();
        }
        catch (IOException ex){
            ex.printStackTrace();
            return null;
        }
        return jsonString;
    }

}
