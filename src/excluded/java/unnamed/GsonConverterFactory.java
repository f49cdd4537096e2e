/*
 * Builds Gson-backed converters for request and response bodies. Each factory method wraps the
 * reflective type in a TypeToken, passes it to the shared Gson's F, and hands the returned
 * TypeAdapter together with the Gson to a new converter object.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public final class GsonConverterFactory extends Converter2.Factory {
    public final Gson gson;

    public GsonConverterFactory(final Gson gson) {
        this.gson = gson;
    }

    @Override
    public final Converter2<?, RequestBody2> requestBodyConverter(final Type type, final Annotation[] annotations, final Annotation[] annotations2, final ApiClient apiClient) {
        final TypeToken<Object> value = new TypeToken<>(type);
        final Gson gson = this.gson;
        final TypeAdapter adapter = gson.F(value);
        return new GsonRequestBodyConverter<Object>(gson, adapter);
    }

    @Override
    public final Converter2<ResponseBody, ?> responseBodyConverter(final Type type, final Annotation[] annotations, final ApiClient apiClient) {
        final TypeToken<Object> value = new TypeToken<>(type);
        final Gson gson = this.gson;
        final TypeAdapter adapter = gson.F(value);
        // Responses use PlatformViewRef, built from the same Gson and adapter pair as requests.
        return new PlatformViewRef(gson, adapter);
    }
}
