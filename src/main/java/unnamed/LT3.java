package unnamed;

import java.lang.annotation.Annotation;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.EnumsKt;

/** The enum serializer that generated code builds: serial name, values, their serial names and annotations. */
public final class LT3 {
    private LT3() {
    }

    public static <T extends Enum<T>> KSerializer<T> g(String serialName, T[] values, String[] names, Annotation[][] annotations) {
        return EnumsKt.createMarkedEnumSerializer(serialName, values, names, annotations);
    }
}
