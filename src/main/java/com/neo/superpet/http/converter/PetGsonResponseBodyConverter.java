/*
 * Retrofit converter that buffers a response body into a string, parses it into the typed bean T
 * with Gson, and requires the whole document to be consumed. When parsing fails at the data field,
 * it re-reads the same text as a plain BaseBean, so the rest of the response still reaches the
 * caller instead of an error.
 */
package com.neo.superpet.http.converter;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.neo.superpet.mvp.model.bean.BaseBean;

import java.io.IOException;
import java.io.StringReader;

import okhttp3.ResponseBody;

import retrofit2.Converter;

class PetGsonResponseBodyConverter<T extends BaseBean> implements Converter<ResponseBody, BaseBean> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    PetGsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public BaseBean convert(ResponseBody value) throws IOException {
        // body is buffered so it can be parsed a second time on fallback
        String body = value.string();
        JsonReader jsonReader = gson.newJsonReader(new StringReader(body));
        try {
            T result = adapter.read(jsonReader);
            //表示格式不正确
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                // Trailing content after the first JSON value counts as malformed, even if T
                // parsed successfully.
                throw new JsonIOException("JSON document was not fully consumed.");
            }
            return result;
        } catch (JsonSyntaxException e) {
            //data为空的情况
            if (e.getCause() != null && e.getCause().getMessage() != null && e.getCause().getMessage().endsWith("path $.data")) {
                // Example: if data holds a value of the wrong JSON type for T, the cause message
                // ends in path $.data and the untyped BaseBean is returned; any other syntax error
                // is rethrown.
                BaseBean baseModel = new BaseBean();
                TypeAdapter notProperAdapter = gson.getAdapter(baseModel.getClass());
                return (BaseBean) notProperAdapter.fromJson(body);
            }
            throw e;
        } finally {
            // Runs on success, fallback and rethrow alike.
            value.close();
        }
    }
}
