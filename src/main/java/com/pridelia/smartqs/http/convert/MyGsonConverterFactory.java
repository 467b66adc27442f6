/*
 * Retrofit converter factory in which every converter shares one Gson. For each declared type it
 * looks up that type's Gson adapter and wraps it: in MyGsonResponseBodyConverter for response
 * bodies and in MyGsonRequestBodyConverter for request bodies. The request side writes the value
 * as UTF-8 JSON into an in-memory buffer and sends those bytes as an application/json body.
 */
package com.pridelia.smartqs.http.convert;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 请求体转为JSON，响应体先校验返回码再解析（见MyGsonResponseBodyConverter）
 */
public class MyGsonConverterFactory extends Converter.Factory {
    private final Gson gson;

    /**
     * Uses a default Gson with no registered adapters, so each type is mapped by Gson's built-in
     * or reflective adapters.
     */
    public static MyGsonConverterFactory create() {
        return new MyGsonConverterFactory(new Gson());
    }

    private MyGsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new MyGsonResponseBodyConverter<>(gson, adapter);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new MyGsonRequestBodyConverter<>(gson, adapter);
    }

    /**
     * 把@Body参数写成JSON
     */
    static final class MyGsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
        private static final MediaType MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");
        private static final Charset UTF_8 = Charset.forName("UTF-8");
        private final Gson gson;
        private final TypeAdapter<T> adapter;

        MyGsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
            this.gson = gson;
            this.adapter = adapter;
        }

        @Override
        public RequestBody convert(T value) throws IOException {
            Buffer buffer = new Buffer();
            Writer writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
            JsonWriter jsonWriter = gson.newJsonWriter(writer);
            adapter.write(jsonWriter, value);
            // Closing flushes the JsonWriter and the OutputStreamWriter into the buffer. Reading
            // the buffer before this step could return missing or partial bytes.
            jsonWriter.close();
            // readByteString drains the buffer into an immutable copy, so the body holds exactly
            // the bytes written.
            return RequestBody.create(MEDIA_TYPE, buffer.readByteString());
        }
    }
}
