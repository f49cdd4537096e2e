/*
 * Function literal that, given a DslBuilder function scope, declares two entries and a return,
 * each carrying only AnnotationConstants.DEFAULT qualifiers.
 */
package unnamed;

public final class ParameterizedFunctionSpec implements Function1 {
    public final String $name;
    public final String $paramName;

    /**
     * The first argument becomes $paramName and the second $name, the reverse of the order the
     * fields are declared in.
     */
    public ParameterizedFunctionSpec(String string, String string2) {
        this.$paramName = string;
        this.$name = string2;
    }

    @Override
    public final Object invoke(Object object) {
        DslBuilder.ClassScope.FunctionScope functionScope = (DslBuilder.ClassScope.FunctionScope) object;
        Intrinsics.checkNotNullParameter(functionScope, "$this$function");
        JavaTypeQualifiers[] returnQualifiers = new JavaTypeQualifiers[1];
        // This array has three slots and the other two have one each; every slot holds the same
        // DEFAULT qualifiers.
        JavaTypeQualifiers[] secondQualifiers = new JavaTypeQualifiers[3];
        JavaTypeQualifiers[] firstQualifiers = new JavaTypeQualifiers[1];
        JavaTypeQualifiers qualifiers = AnnotationConstants.DEFAULT;
        firstQualifiers[0] = qualifiers;
        secondQualifiers[0] = qualifiers;
        secondQualifiers[1] = qualifiers;
        secondQualifiers[2] = qualifiers;
        String paramName = this.$paramName;
        functionScope.add(paramName, firstQualifiers);
        returnQualifiers[0] = qualifiers;
        functionScope.add(this.$name, secondQualifiers);
        // The return reuses paramName from the first add call, so that string is named twice in
        // the scope.
        functionScope.returns(paramName, returnQualifiers);
        return Unit.INSTANCE;
    }
}
