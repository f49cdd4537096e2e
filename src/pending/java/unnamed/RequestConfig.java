/*
 * Contract for a configurable request: its accessors, bodies and interceptors, an enabled flag,
 * its original, and deriving one with an added header.
 */
package unnamed;

import java.util.ArrayList;

public interface RequestConfig extends Signature3, ConfigMember {
    RequestConfig getOriginal();

    RequestConfig withHeader(HeaderSpec headerSpec);

    boolean isEnabled();

    GetterSpec getGetter();

    SetterSpec getSetter();

    AnnotatedItem getRequestBody();

    AnnotatedItem getResponseBody();

    ArrayList getInterceptors();
}
