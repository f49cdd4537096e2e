/*
 * Builder callback that declares the stored name on a function spec builder with two DEFAULT
 * modifiers, then returns the unit result.
 */
package unnamed;

public final class FunctionSetup implements Fn1 {
   public final String name;

   public FunctionSetup(String name) {
      this.name = name;
   }

   @Override
   public final Object invoke(Object receiver) {
      FunctionModel.Spec.Builder builder = (FunctionModel.Spec.Builder)receiver;
      // Fails fast when the receiver is null, before the builder is touched.
      NullChecks.checkNotNullParameter(builder, "$this$function");
      ModifierKind[] modifiers = new ModifierKind[]{ModifierValues.DEFAULT, ModifierValues.DEFAULT};
      builder.declare(this.name, modifiers);
      return UnitResult.INSTANCE;
   }
}
