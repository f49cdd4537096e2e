/*
 * Resolves class names through a class loader and builds method descriptions and invocations from
 * them. parseSpec splits colon-separated strings, resolves each name with loadClass and fills a
 * SpecHolder with the name, declaring type, parameter types and return type. loadClass looks up
 * primitive keywords in the static PRIMITIVE_TYPES table before asking Class.forName. The
 * createInvocation helpers wrap target, proxy and method into an Invocation, using either the
 * shared empty argument array or a one-element array.
 */
package unnamed;

import java.util.Hashtable;
import java.util.StringTokenizer;

public final class ClassResolver4 {
    public static final Hashtable PRIMITIVE_TYPES = new Hashtable();
    public static final Object[] EMPTY_ARGS;
    public final ClassLoader loader;

    public ClassResolver4(Class<?> context, String className) {
        this.loader = context.getClassLoader();
    }

    /**
     * On a lookup failure this returns ClassNotFoundException.class instead of throwing, so
     * callers receive that class object in place of the type.
     */
    public static Class<?> loadClass(ClassLoader cl, String className) {
        if (className.equals("*")) {
            return null; // Special case used to handle wildcard.
        }

        Class<?> primitive = (Class<?>) PRIMITIVE_TYPES.get(className);
        if (primitive != null) return primitive;

        try {
            // A null loader falls back to the one-argument Class.forName, which initializes the
            // class; the three-argument form passes false, so the class is loaded without being
            // initialized.
            if (cl == null) return Class.forName(className);
            return Class.forName(className, false, cl);
        } catch (ClassNotFoundException ex) {
            return ClassNotFoundException.class; // invalid input class
        }
    }

    public static Invocation createInvocation(Target target,
                                              Object proxy, Object method) {
        return new Invocation(target, proxy, method, EMPTY_ARGS);
    }

    public static Invocation createInvocationWithArg(Target target,
                                                     Object proxy, Object method, Object arg) {
        return new Invocation(target, proxy, method, new Object[]{arg});
    }

    static {
        PRIMITIVE_TYPES.put("void", Void.TYPE);
        PRIMITIVE_TYPES.put("boolean", Boolean.TYPE);
        PRIMITIVE_TYPES.put("byte", Byte.TYPE);
        PRIMITIVE_TYPES.put("char", Character.TYPE);
        PRIMITIVE_TYPES.put("short", Short.TYPE);
        PRIMITIVE_TYPES.put("int", Integer.TYPE);
        PRIMITIVE_TYPES.put("long", Long.TYPE);
        PRIMITIVE_TYPES.put("float", Float.TYPE);
        PRIMITIVE_TYPES.put("double", Double.TYPE);
        EMPTY_ARGS = new Object[0];
    }

    public final Invocation.Builder newBuilder(SpecHolder spec) {
        Invocation.Builder builder = new Invocation.Builder();
        builder.spec = spec;
        return builder;
    }

    public final SpecHolder parseSpec(
            String target,
            String packageName,
            String signature,
            String exceptionType,
            String token
    ) {
        ClassLoader cl = loader;

        // Resolve declaring class
        Class<?> declaringClass =
                loadClass(cl, packageName);

        // Parsing "1" in base 16 gives modifiers the value 1.
        int modifiers = Integer.parseInt("1", 16);

        // Parse parameter types
        StringTokenizer st = new StringTokenizer(signature, ":");
        // countTokens sizes the array up front: "int:java.lang.String" gives two entries, int from
        // the primitive table and String from the loader, while an empty signature gives a
        // zero-length array.
        Class<?>[] paramTypes = new Class<?>[st.countTokens()];
        for (int i = 0; i < paramTypes.length; ++i) {
            paramTypes[i] =
                    loadClass(cl, st.nextToken());
        }

        // Argument names
        st = new StringTokenizer(exceptionType, ":");
        String[] argNames = new String[st.countTokens()];
        for (int i = 0; i < argNames.length; ++i) {
            argNames[i] = st.nextToken();
        }

        // Parse exception types
        st = new StringTokenizer("", ":");
        Class<?>[] exceptionTypes = new Class<?>[st.countTokens()];
        for (int i = 0; i < exceptionTypes.length; ++i) {
            exceptionTypes[i] =
                    loadClass(cl, st.nextToken());
        }

        // Parse return type
        Class<?> returnType =
                loadClass(cl, token);

        SpecHolder spec = new SpecHolder();
        spec.modifiers = modifiers;
        spec.name = target;
        spec.declaringType = declaringClass;
        spec.parameterTypes = paramTypes;
        spec.returnType = returnType;
        return spec;
    }
}
