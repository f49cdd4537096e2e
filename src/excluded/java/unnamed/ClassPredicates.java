/*
 * A one-argument function whose behavior depends on the kind fixed at construction, with one
 * shared instance each for kinds 0, 1 and 2. Kind 0 casts its argument to Class and wraps it in a
 * new u61. Kind 1 returns what E() yields on its argument. Any other kind reports whether a Class
 * has an empty simple name.
 */
package unnamed;

public final class ClassPredicates implements wE0 {
    public static final ClassPredicates TYPE_WRAPPER = new ClassPredicates(0);
    public static final ClassPredicates ITEM_EXTRACTOR = new ClassPredicates(1);
    public final int kind;
    public static final ClassPredicates ANONYMOUS_CHECK = new ClassPredicates(2);

    public ClassPredicates(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch(kind) {
            case 0:
                {
                    Class clazz = (Class) obj;
                    zT staticRef = Hz.C;
                    H01.F(clazz, "it");
                    return new u61<>(clazz);
                }
            case 1:
                {
                    u21 wrapper = (q21) obj;
                    int staticValue = gb1.j;
                    H01.F(wrapper, "it");
                    Object result = wrapper.E();
                    return result;
                }
            default:
                {
                    Class<?> clz = (Class<?>) obj;
                    // Class.getSimpleName returns an empty string for anonymous classes, so this
                    // yields true for them.
                    return (clz.getSimpleName().length() == 0);
                }
        }
    }
}
