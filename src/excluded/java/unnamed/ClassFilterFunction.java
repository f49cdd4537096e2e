/*
 * A single function object whose behaviour depends on the kind given at construction, with one
 * shared instance for each of kinds 0 to 3. Kind 1 checks its argument and returns TRUE. Kind 2
 * maps a parameter's type through TypeMappers. Kind 0 drives a StateSink through refresh, an item
 * reset and onDestroy. Every other kind, including 3, tests whether a member is a built-in with a
 * checked name and returns the answer as a Boolean.
 */
package unnamed;

public final class ClassFilterFunction implements Function1 {
  public static final ClassFilterFunction WITH_OPTIONS_CHECK = new ClassFilterFunction(0);
  public static final ClassFilterFunction ALWAYS_TRUE_CHECK = new ClassFilterFunction(1);
  public static final ClassFilterFunction TYPE_OF_CHECK = new ClassFilterFunction(2);
  public static final ClassFilterFunction BUILTIN_SIGNATURE_CHECK = new ClassFilterFunction(3);

  /**
   * Picks the switch branch in invoke. Values 0, 1 and 2 have their own cases, and every other
   * value falls to default.
   */
  public final int kind;

  public ClassFilterFunction(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object invoke(Object it) {
    // Case order in the source does not affect matching. Case 0 is listed after default but still
    // handles kind 0.
    switch (kind) {
      case 1:
        Intrinsics.checkNotNullParameter((Key2) it, "it");
        return Boolean.TRUE;
      case 2:
        TypedValue parameter = (TypedParameter) it;
        ItemOptions mapped = TypeMappers.INSTANCE;
        UpperBound type = parameter.getType();
        Intrinsics.checkNotNullExpressionValue(type, "getType(...)");
        // The argument must be a TypedParameter with a non-null type, and the mapped type is
        // returned as is.
        Object mappedType = TypeMappers.mapType(type);
        return mappedType;
      default:
        // Accepts a built-in member whose name and overridden signature need a special parameter check.
        CallableMember descriptor = (CallableMember) it;
        Intrinsics.checkNotNullParameter(descriptor, "it");
        boolean matches;
        // The result is true only when every step succeeds: the member is built-in, its name is in
        // NAMES, a base descriptor is found and it yields a signature. Any failed step leaves
        // parameterKind null, which gives false.
        if (BuiltIns.isBuiltinFunction(descriptor)) {
            int flag = Flags.FLAG;
            Key2 name = descriptor.getName();
            boolean isKnownName = ParameterChecks.NAMES.contains(name);
            ParameterChecks.ParameterKind parameterKind = null;
          if (isKnownName) {
            CallableMember overridden = TypeMapper.findBaseDescriptor(descriptor, Predicates.DEFAULT);
            if (overridden != null) {
                String signature = SignatureUtils.getSignature(overridden);
              if (signature != null) {
                boolean isCollectionMethod = ParameterChecks.COLLECTION_NAMES.contains(signature);
                if (isCollectionMethod) {
                    parameterKind = ParameterChecks.ParameterKind.ONE_COLLECTION_PARAMETER;
                } else {
                    ParameterChecks.Nullability nullability = (ParameterChecks.Nullability)MapUtils.getOrDefault(signature, ParameterChecks.NULLABILITY);
                    parameterKind = (nullability == (ParameterChecks.Nullability)ParameterChecks.Nullability.NULL) ? ParameterChecks.ParameterKind.OBJECT_PARAMETER_GENERIC : ParameterChecks.ParameterKind.OBJECT_PARAMETER_NON_GENERIC;
                }
              }
            }
          }
            
          matches = (parameterKind != null) ? true : false;
        } else {
            matches = false;
        }

        Boolean result = matches;
        return Boolean.valueOf(result);
      case 0:
        // The argument must be a StateSink. The steps run in a fixed order: refresh, then replace
        // the items with EMPTY, then onDestroy. The result is always Unit.INSTANCE.
        StateSink desired = (StateSink) it;
        ItemOptions options = OptionPresets.defaultOptions;
        Intrinsics.checkNotNullParameter(desired, "$this$withOptions");
        desired.refresh();
        desired.setItems(EmptyItems.EMPTY);
        desired.onDestroy();
        return Unit.INSTANCE;
    }
  }
}
