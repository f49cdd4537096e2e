/*
 * One Kotlin one-argument function class; three shared instances each select a behaviour through
 * kind. One configures a settings sink, one renders a parameter's type, and one returns a
 * callable's receiver type.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SelectorFunction implements Function1 {
  public static final SelectorFunction WITH_OPTIONS = new SelectorFunction(0);
  public static final SelectorFunction PROPERTY_TYPE = new SelectorFunction(1);
  public static final SelectorFunction EXPRESSION_TYPE = new SelectorFunction(2);

  @Override
  public final Object invoke(Object obj) {
    // Kind values above 1 all take the default branch, so any kind other than 0 or 1 behaves like
    // EXPRESSION_TYPE.
    switch (kind) {
      case 0:
        StateSink withOptions = (StateSink) obj;
        Options options = OptionPresets.defaultOptions;
        Intrinsics.checkNotNullParameter(withOptions, "$this$withOptions");
        // Sets default items, the basic listener and a policy that keeps only non-synthesized
        // elements, then returns Unit because the caller uses this only for its side effects.
        withOptions.setItems(ItemDefaults.DEFAULT);
        withOptions.setListener(Listeners.Basic.INSTANCE);
        withOptions.setConfig(SynthesizedPolicy.ONLY_NON_SYNTHESIZED);
        return Unit.INSTANCE;
      case 1:
        TypedElement it = (ParameterElement) obj;
        Options options2 = TypeRenderer.options;
        ValueType type = it.getType();
        Intrinsics.checkNotNullExpressionValue(type, "getType(...)");
        return TypeRenderer.renderType(type);
      default:
        CallableElement it2 = (DeclaredCallable) obj;
        Intrinsics.checkNotNullParameter(it2, "it");
        TypedElement receiver = it2.getReceiver();
        // Throws if the callable has no receiver, so this selector only suits extension-like
        // callables.
        Intrinsics.checkNotNull(receiver);
        ValueType type2 = receiver.getType();
        Intrinsics.checkNotNullExpressionValue(type2, "getType(...)");
        return type2;
    }
  }

  public SelectorFunction(int i) {
    this.kind = i;
  }

  public final int kind;
}
