package com.dranolin.resultapp_.apiclient;

import org.json.JSONObject;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class APIClient {

    /** The server's address; the tests and the start point it at the server they started. */
    public static String BASE_URL = "http://localhost:8080/";

    private static Retrofit retrofit;

    public static Retrofit getClient() {
        // The client is rebuilt whenever BASE_URL no longer matches the built one, so a changed
        // address applies from the next getClient call. BASE_URL must end in '/', or Retrofit's
        // builder rejects it.
        if (retrofit == null || !retrofit.baseUrl().toString().equals(BASE_URL)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(new JsonObjectConverterFactory())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }

    /** Writes a JSONObject body as the JSON it holds (Gson would write its internal map). */
    static class JsonObjectConverterFactory extends Converter.Factory {
        @Override
        public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                              Annotation[] methodAnnotations, Retrofit retrofit) {
            // This factory declines every other type, which leaves them to Gson. It must be added
            // before Gson, because Gson would accept JSONObject too.
            if (type != JSONObject.class) {
                return null;
            }
            return (Converter<JSONObject, RequestBody>) value ->
                    RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), value.toString());
        }
    }
}
