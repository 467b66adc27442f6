/*
 * Retrofit response converter that checks the envelope before the typed parse. convert reads the
 * body as text and parses it once as a raw BaseResponse to inspect the code, throwing ApiException
 * when the code differs from BaseContent.basecode. Otherwise it turns an empty-string obj into
 * null by re-serialising the envelope, then feeds the text to the TypeAdapter for T. The body is
 * closed on both paths.
 */
package com.pridelia.smartqs.http.convert;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.pridelia.smartqs.http.BaseContent;
import com.pridelia.smartqs.http.base.BaseResponse;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;

import kotlin.text.Charsets;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import retrofit2.Converter;

final class MyGsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    MyGsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {

        // string() consumes the body, so the rest of the method works from this copy.
        String response = value.string();
        BaseResponse baseResponse = gson.fromJson(response, BaseResponse.class);
        if (baseResponse.getCode() != BaseContent.basecode) {
            value.close();
            throw new ApiException(baseResponse.getCode(), baseResponse.getMsg());
        } else if(baseResponse.getObj() instanceof String && "".equals(baseResponse.getObj())){
            //此处判断返回json的obj值是否是空字符串
            baseResponse.setObj(null);
            // Re-serialising is needed because the adapter parses response, not baseResponse;
            // without it, an adapter expecting an object for obj would meet a string.
            response = gson.toJson(baseResponse);
        }

        MediaType contentType = value.contentType();
        Charset charset = contentType != null ? contentType.charset(Charsets.UTF_8) : Charsets.UTF_8;
        // The string is turned back into bytes and reread with the same, the response's, charset.
        InputStream inputStream = new ByteArrayInputStream(response.getBytes(charset));
        Reader reader = new InputStreamReader(inputStream, charset);
        JsonReader jsonReader = gson.newJsonReader(reader);

        try {
            return adapter.read(jsonReader);
        } finally {
            value.close();
        }
    }
}
