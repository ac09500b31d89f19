/*
 * Turns a map of form-field names to Files into OkHttp multipart data, either as one FORM-typed
 * body or as a list of separate parts. Each entry is logged and sent with media type image/png
 * whatever the file holds. The file's own name becomes the part's filename.
 */
package com.bridalix.app.utils;

import com.bridalix.app.logger.LogHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadHelper {

    /**
     * 将图片文件转换为表单请求体
     * @param fileMap 文件
     * @return MultipartBody
     */
    public static MultipartBody filesToMultipartBody(HashMap<String, File> fileMap) {
        // A null map becomes an empty one. With no parts added, OkHttp's
        // MultipartBody.Builder.build throws an IllegalStateException.
        if(null == fileMap ) fileMap = new HashMap<>();

        MultipartBody.Builder builder = new MultipartBody.Builder();
        for (Map.Entry<String,File> entry: fileMap.entrySet()) {
            String key = entry.getKey();
            File file = entry.getValue();
            LogHelper.e(StringHelper.append(key,":",file.getName()));
            RequestBody fileBody = RequestBody.create(MediaType.parse("image/png"),file);
            builder.addFormDataPart(key, file.getName(), fileBody);
        }
        builder.setType(MultipartBody.FORM);
        return builder.build();
    }





    public static List<MultipartBody.Part> filesToMultipartBodyParts(HashMap<String, File> fileMap) {
        if(null == fileMap ) fileMap = new HashMap<>();

        // Every value must be a non-null File, since its name is read both for the log and for the
        // part.
        List<MultipartBody.Part> parts = new ArrayList<>(fileMap.size());
        for (Map.Entry<String,File> entry: fileMap.entrySet()) {
            String key = entry.getKey();
            File file = entry.getValue();
            LogHelper.e(StringHelper.append(key,":",file.getName()));
            RequestBody body = RequestBody.create(MediaType.parse("image/png"),file);
            MultipartBody.Part part = MultipartBody.Part.createFormData(key,file.getName(),body);
            parts.add(part);

        }

        return parts;
    }

}
