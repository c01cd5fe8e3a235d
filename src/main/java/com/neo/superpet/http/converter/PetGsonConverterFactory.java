/*
 * Chooses a response converter per Retrofit return type. A type whose raw class is BaseBean or a
 * subclass gets Gson's TypeAdapter for its full type, wrapped in PetGsonResponseBodyConverter.
 * Every other response type, and every request body, goes to a GsonConverterFactory built over the
 * same Gson instance, so both paths use the same registered adapters.
 */
package com.neo.superpet.http.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.neo.superpet.mvp.model.bean.BaseBean;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Gson converters for the app server. Responses of a BaseBean type go through
 * PetGsonResponseBodyConverter, which falls back to a bare BaseBean when "data" can't be parsed;
 * request bodies and other responses are Gson's own.
 */
public final class PetGsonConverterFactory extends Converter.Factory {
    private final Gson gson;
    private final GsonConverterFactory gsonFactory;

    private PetGsonConverterFactory(Gson gson) {
        this.gson = gson;
        this.gsonFactory = GsonConverterFactory.create(gson);
    }

    public static PetGsonConverterFactory create(Gson gson) {
        // Fails at creation, so neither converter path can run with a null Gson.
        if (gson == null) throw new NullPointerException("gson == null");
        return new PetGsonConverterFactory(gson);
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                            Retrofit retrofit) {
        // TypeToken keeps generic arguments, while getRawType strips them: for List<String> the
        // raw type is List, which is what the BaseBean subclass test needs.
        TypeToken<?> token = TypeToken.get(type);
        if (!BaseBean.class.isAssignableFrom(token.getRawType())) {
            return gsonFactory.responseBodyConverter(type, annotations, retrofit);
        }
        // The adapter is for the full generic type, not only the raw class, so nested generic
        // fields decode to their declared element types.
        TypeAdapter adapter = gson.getAdapter(token);
        return new PetGsonResponseBodyConverter(gson, adapter);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                          Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations,
                                                          Retrofit retrofit) {
        return gsonFactory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }
}
