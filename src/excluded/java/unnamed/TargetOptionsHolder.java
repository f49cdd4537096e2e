/*
 * Declares option keys for a target name and a target class under camerax.core ids. Both default
 * getters read TARGET_NAME: one passes a fallback string along, the other casts the result to
 * String.
 */
package unnamed;

import androidx.camera.core.impl.LpT8;
import androidx.camera.core.impl.lPt7;
import androidx.camera.core.impl.lpt3;

public interface TargetOptionsHolder<T> extends lpt3 {

    lPt7<String> TARGET_NAME = LpT8.cON.C(String.class, "camerax.core.target.name");

    lPt7<Class<?>> TARGET_CLASS = LpT8.cON.C(Class.class, "camerax.core.target.class");

    default String targetNameOr(String str) {
        return B(TARGET_NAME, str);
    }

    default String getTargetName() {
        return (String) Code(TARGET_NAME);
    }
}
