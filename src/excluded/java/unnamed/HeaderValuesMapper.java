/*
 * Maps a header name to a reusable STRING_ARRAY TaggedKey, whose key StringUtil.prepend builds
 * from the http.request.header. prefix and that name.
 */
package unnamed;

import java.util.function.Function;

public final class HeaderValuesMapper implements Function {
    @Override
    public final Object apply(Object obj) {
        String key = StringUtil.prepend("http.request.header.", (String) obj);
        return TaggedKey.createReusable(ValueType.STRING_ARRAY, key);
    }
}
