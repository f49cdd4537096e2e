/*
 * Applies a fixed set of qualifiers to two names through a DslBuilder scope and returns HT2.C.
 */
package unnamed;

public final class TypeAnnotationsFunction implements wE0 {
    public final String name;
    public final String otherName;

    public TypeAnnotationsFunction(String str, String str2) {
        this.name = str;
        this.otherName = str2;
    }

    @Override
    public final Object invoke(Object obj) {
        DslBuilder.Scope.Inner function = (DslBuilder.Scope.Inner) obj;
        H01.F(function, "$this$function");
        // allQualifiers fills up as the calls go (FIRST, SECOND, SECOND, THIRD) and is passed in
        // full only for otherName.
        T21[] allQualifiers = new T21[4];
        T21[] firstQualifiers = new T21[1];
        allQualifiers[0] = firstQualifiers[0] = AnnotationConstants.FIRST_QUALIFIER;
        String name = this.name;
        // Call order: name gets FIRST, then SECOND; otherName gets all four; finally setQualifier
        // gives name THIRD.
        function.addQualifiers(name, firstQualifiers);
        T21[] secondQualifiers = new T21[1];
        T21 secondQualifier = AnnotationConstants.SECOND_QUALIFIER;
        secondQualifiers[0] = secondQualifier;
        allQualifiers[1] = secondQualifier;
        allQualifiers[2] = secondQualifier;
        function.addQualifiers(name, secondQualifiers);
        T21 thirdQualifier = allQualifiers[3] = AnnotationConstants.THIRD_QUALIFIER;
        function.addQualifiers(this.otherName, allQualifiers);
        function.setQualifier(name, thirdQualifier);
        return HT2.C;
    }
}
