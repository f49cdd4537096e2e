/*
 * Function whose behaviour depends on mode. Mode 0, used by OPTIONS_CONFIGURER, sets
 * PresetOptions.FULL as the items of a StateSink and returns Unit. Any other mode, such as
 * RETURN_TYPE_GETTER's 1, returns the return type of a FunctionSignature.
 */
package unnamed;

public final class ReturnTypeMapper2 implements Function1 {
    public static final ReturnTypeMapper2 OPTIONS_CONFIGURER = new ReturnTypeMapper2(0);
    public static final ReturnTypeMapper2 RETURN_TYPE_GETTER = new ReturnTypeMapper2(1);
    public final int mode;

    public ReturnTypeMapper2(int i) {
        this.mode = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                StateSink stateSink = (StateSink) obj;
                AnyConstructor anyConstructor = Options.ANY_CONSTRUCTOR;
                Intrinsics.checkNotNullParameter(stateSink, "$this$withOptions");
                stateSink.setItems(PresetOptions.FULL);
                return Unit.INSTANCE;
            default:
                Signature3 signature3 = (FunctionSignature) obj;
                Intrinsics.checkNotNullParameter(signature3, "it");
                AbstractNonPlannedSpan returnType = signature3.getReturnType();
                // A signature without a return type fails here instead of passing on null.
                Intrinsics.checkNotNull(returnType);
                return returnType;
        }
    }
}
