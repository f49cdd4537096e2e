/*
 * A function applied to a function builder that declares one column with the primary qualifier,
 * then one composite with the secondary and tertiary qualifiers, and returns Unit.
 */
package unnamed;

public final class SchemaConfigurator implements Function1 {
    public final String singleColumnName;
    public final String compositeName;

    public SchemaConfigurator(String singleColumnName, String compositeName) {
        this.singleColumnName = singleColumnName;
        this.compositeName = compositeName;
    }

    @Override
    public final Object invoke(Object obj) {
        DslBuilder.ClassBuilder.FunctionBuilder builder = (DslBuilder.ClassBuilder.FunctionBuilder) obj;
        JavaTypeQualifiers[] singleQualifiers = {AnnotationConstants.PRIMARY};
        builder.withColumn(singleColumnName, singleQualifiers);
        JavaTypeQualifiers[] compositeQualifiers = {AnnotationConstants.SECONDARY, AnnotationConstants.TERTIARY};
        builder.withComposite(compositeName, compositeQualifiers);
        return Unit.INSTANCE;
    }
}
