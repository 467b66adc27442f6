/*
 * Uploads a local file, given by its path, as the multipart part named file to the image upload
 * endpoint. It returns an Observable that does the network work on the io scheduler and delivers
 * the result on the Android main thread. Nothing is read or sent until the caller subscribes.
 */
package com.pridelia.smartqs.http;

import com.pridelia.smartqs.http.base.BaseResponse;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadFileUtils {


    public static Observable<BaseResponse<String>> uploadFile(String filePath) {


        File file = new File(filePath);

        MultipartBody.Part filePart = prepareFilePart(file, "file");

        return RetrofitFactory.getInstance().create(ServerApi.class)
                .uploadImg(filePart)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    private static MultipartBody.Part prepareFilePart(File file, String partName) {
        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        return MultipartBody.Part.createFormData(partName, file.getName(), fileBody);

    }

}
