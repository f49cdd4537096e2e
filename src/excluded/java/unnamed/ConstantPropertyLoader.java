/*
 * A shared two-argument function: it casts its arguments to a KeyedMaps and a MemberSignature2 and
 * returns the entry keyedMaps.index holds for that signature; other argument types fail with
 * ClassCastException.
 */
package unnamed;

public final class ConstantPropertyLoader implements KE0 {
    public static final ConstantPropertyLoader INSTANCE;

    static {
        final ConstantPropertyLoader obj;
        obj = new ConstantPropertyLoader();
        INSTANCE = obj;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        final KeyedMaps keyedMaps = (KeyedMaps) arg0;
        final MemberSignature2 signature2 = (MemberSignature2) arg1;
        H01.F(keyedMaps, "$this$loadConstantFromProperty");
        H01.F(signature2, "");
        final Object obj2 = keyedMaps.index.get(signature2);
        return obj2;
    }
}
