/*
 * Converts between JSON arrays and Java arrays of any component type, primitive or reference.
 * FACTORY inspects a requested type, takes its component type, asks the resolver for an adapter
 * for that component and wraps the pair in a new ArrayJsonAdapter. fromJson and toJson then handle
 * the enclosing array themselves and hand each element to that element adapter.
 */
package unnamed;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Set;

public final class ArrayJsonAdapter extends L31<Object> {

    public final Class<?> componentType;

    public final L31<Object> elementAdapter;

    /**
     * Returns null for types that are neither generic arrays nor array classes, and for any
     * request that carries annotations.
     */
    public static final cOm6 FACTORY = new cOm6() {

        @Override
        public final L31<?> create(Type type, Set<? extends Annotation> annotations, et1 resolver) {
            Type componentType = null;
            if (type instanceof GenericArrayType) {
                componentType = ((GenericArrayType) type).getGenericComponentType();
            } else if (type instanceof Class) {
                componentType = ((Class<?>) type).getComponentType();
            }
            if (componentType == null) {
                return null;
            }
            if (!annotations.isEmpty()) {
                return null;
            }
            Class elementClass = BS2.Z(componentType);
            // Calling getClass throws NullPointerException here if resolver is null, before any
            // adapter lookup happens.
            resolver.getClass();
            return new ArrayJsonAdapter(elementClass, resolver.Code(componentType, WW2.C, null)).nullSafe();
        }
    };

    public ArrayJsonAdapter(Class<?> componentType, L31<Object> elementAdapter) {
        this.componentType = componentType;
        this.elementAdapter = elementAdapter;
    }

    @Override
    public final Object fromJson(N41 reader) throws IOException {
        ArrayList list = new ArrayList();
        reader.Code();
        while (reader.B()) {
            list.add(this.elementAdapter.fromJson(reader));
        }
        reader.Z();
        // Elements are collected in a list first because the length is unknown until the loop
        // ends. Array.set unboxes values when componentType is primitive, so reading [1, 2] with
        // an int component gives int[]{1, 2}.
        Object newInstance = Array.newInstance(this.componentType, list.size());
        for (int i = 0; i < list.size(); i++) {
            Array.set(newInstance, i, list.get(i));
        }
        return newInstance;
    }

    @Override
    public final void toJson(m51 writer, Object value) throws IOException {
        writer.Code();
        // Array.get boxes primitive elements, so the element adapter always receives an object.
        int length = Array.getLength(value);
        for (int i = 0; i < length; i++) {
            this.elementAdapter.toJson(writer, Array.get(value, i));
        }
        writer.B();
    }

    @Override
    public final String toString() {
        return this.elementAdapter + ".array()";
    }
}
