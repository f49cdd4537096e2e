/*
 * Packs three unrelated one-argument functions into one class, picked by the mode given to the
 * constructor; the three shared instances cover modes 0, 1 and 2. Mode 0 resets a StateSink and
 * installs the default listener and items. Mode 1 turns an UpperBound into its string, and any
 * other mode returns a member's type parameters.
 */
package unnamed;

import java.util.List;

public final class ModeFunction implements wE0 {
    public static final ModeFunction OPTIONS_FUNCTION = new ModeFunction(0);
    public static final ModeFunction TO_STRING_FUNCTION = new ModeFunction(1);
    public static final ModeFunction TYPE_PARAMS_FUNCTION = new ModeFunction(2);
    public final int mode;

    public ModeFunction(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.mode;
        switch (i) {
            case 0:
                StateSink sink = (StateSink) obj;
                OptionSet defaultOptions = OptionPresets.defaultOptions;
                H01.F(sink, "$this$withOptions");
                sink.reset();
                sink.setListener(ListenerPresets.Standard.DEFAULT);
                sink.setItems(ItemPresets.DEFAULT);
                return HT2.C;
            case 1:
                UpperBound upperBound = (UpperBound) obj;
                H01.F(upperBound, "it");
                return upperBound.toString();
            // Any mode besides 0 and 1 falls here, and the member must also be a
            // TypeParameterOwner or the cast throws ClassCastException.
            default:
                Member2 member = (Member2) obj;
                H01.F(member, "it");
                List<ResolvedParameter> typeParameters = ((TypeParameterOwner) member).getTypeParameters();
                H01.L(typeParameters, "getTypeParameters(...)");
                return CollectionUtils2.fromIterable((Iterable) typeParameters);
        }
    }
}
