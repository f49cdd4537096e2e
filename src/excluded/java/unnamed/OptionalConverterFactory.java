/*
 * Lets response types declared as Optional reuse the converter for their element type. The factory
 * resolves the inner converter from restClient, and OptionalConverter wraps each body it converts.
 */
package unnamed;

import android.annotation.TargetApi;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Optional;

import org.codehaus.mojo.animal_sniffer.IgnoreJRERequirement;

@TargetApi(24)
@IgnoreJRERequirement
public final class OptionalConverterFactory extends Converter2.Factory {
    @Override // unnamed.Converter2.Factory
    public final Converter2<ResponseBodyData, ?> responseBodyConverter(Type type, Annotation[] annotationArr, RestClient restClient) {
        // Returning null declines any type whose raw class is not Optional.
        if (TypeUtils.rawType(type) != Optional.class) {
            return null;
        }
        // The upper bound of the first type argument is used, so Optional<? extends User> asks for
        // a User converter. A raw Optional is not a ParameterizedType and fails the cast.
        Converter2 converter = restClient.responseBodyConverter(TypeUtils.parameterUpperBound(0, (ParameterizedType) type), annotationArr);
        return new OptionalConverter<>(converter);
    }

    @IgnoreJRERequirement
    public static final class OptionalConverter<T> implements Converter2 {
        public final Converter2<ResponseBodyData, T> delegate;

        public OptionalConverter(Converter2<ResponseBodyData, T> converter) {
            this.delegate = converter;
        }

        @Override // unnamed.Converter2
        public final Object convert(Object obj) throws IOException {
            ResponseBodyData responseBody = (ResponseBodyData) obj;
            // A null result from the delegate becomes Optional.empty() instead of null.
            return Optional.ofNullable(this.delegate.convert(responseBody));
        }
    }
}
