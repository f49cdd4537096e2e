/*
 * Function applied to a function builder receiver. It adds a function with the stored name and one
 * qualifier, AnnotationConstants.annotation, then returns Unit.
 */
package unnamed;

public final class FunctionDefinitionInvoker implements Function1 {
    public final String functionName;

    public FunctionDefinitionInvoker(String str) {
        this.functionName = str;
    }

    @Override
    public final Object invoke(Object obj) {
        DslBuilder.Builder.FunctionBuilder functionBuilder = (DslBuilder.Builder.FunctionBuilder) obj;
        Intrinsics.checkNotNullParameter(functionBuilder, "$this$function");
        functionBuilder.addFunction(this.functionName, new JavaTypeQualifiers[]{AnnotationConstants.annotation});
        return Unit.INSTANCE;
    }
}
