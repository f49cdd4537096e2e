/*
 * Keeps three shared function objects, one per variant, so callers reuse them instead of
 * allocating new ones; invoke branches on the variant.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PredicateFunction2 implements Function1 {
    public static final PredicateFunction2 CONFIGURE_OPTIONS = new PredicateFunction2(0);
    public static final PredicateFunction2 IS_DERIVED_TYPE_ARGUMENT = new PredicateFunction2(1);
    public static final PredicateFunction2 IS_DERIVED_SUPPLIER = new PredicateFunction2(2);
    public final int variant;

    public PredicateFunction2(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            // Variant 0 treats its argument as a StateSink, sets its items to the preset list and
            // returns Unit.
            case 0:
                StateSink stateSink = (StateSink) obj;
                OptionPreset preset = OptionPresets.defaultOptions;
                Intrinsics.F(stateSink, "$this$withOptions");
                stateSink.setItems(OptionItems.PRESET);
                return Unit.INSTANCE;
            // Variants 1 and 2 are type tests that return true only when the argument is a
            // DerivedTypeArgument or a DerivedSupplier, respectively.
            case 1:
                Intrinsics.F((TypeArgument) obj, "it");
                return Boolean.valueOf(((TypeArgument) obj) instanceof DerivedTypeArgument);
            default:
                Intrinsics.F((Supplier3) obj, "it");
                return Boolean.valueOf(((Supplier3) obj) instanceof DerivedSupplier);
        }
    }
}
