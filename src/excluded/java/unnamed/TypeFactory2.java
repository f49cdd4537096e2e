/*
 * Supplies type-related factory and conversion methods. Most return their argument unchanged,
 * viewed as another interface type. Others wrap a Class in a new reference object, build a simple
 * type from a classifier and an argument list, or derive a readable name for a function class from
 * its first generic interface.
 */
package unnamed;

import java.util.List;

public class TypeFactory2 {
    public NullableTypeView asNullableType(NullableTypeSource type) {
        return type;
    }

    public FunctionMetadata asFlexibleType(FunctionRef functionRef) {
        return functionRef;
    }

    public ClassHandle createKClass(Class singleSourceClass) {
        ClassRefImpl classRef = new ClassRefImpl(singleSourceClass);
        return classRef;
    }

    public VarianceView mapVariance(VarianceRef variance) {
        return variance;
    }

    public ConfigSnapshot withMarkedNullable(ConfigSnapshot type) {
        SimpleTypeRef typeRef = (SimpleTypeRef) type;
        ConfigValue classifier = type.classifier();
        List<ConfigItem> arguments = type.arguments();
        // ORing with 2 sets that bit and keeps every other bit. For example, flags 1 becomes 3,
        // and flags that already contain 2 stay the same.
        int flags = typeRef.flags | 2;
        return new SimpleTypeRef(classifier, arguments, flags);
    }

    public PrimitiveClassifier createPrimitive(Class jClass) {
        PrimitiveRef primitiveRef = new PrimitiveRef(jClass);
        return primitiveRef;
    }

    public ReadableValue asKClass(ReadableRef readableRef) {
        return readableRef;
    }

    public PropertyAccessor3 asKTypeParameter(TypeParameterRef typeParameterRef) {
        return typeParameterRef;
    }

    public Property3 asKTypeProjection(TypeProjectionRef typeProjectionRef) {
        return typeProjectionRef;
    }

    public String describeFunctionType(ArityFunction2 functionClass) {
        // Uses the toString of the first generic interface. The prefix "kotlin.jvm.functions." is
        // 21 characters, so "kotlin.jvm.functions.Function1<A, B>" becomes "Function1<A, B>"; any
        // other name is returned whole. A class with no generic interfaces makes the array index
        // throw ArrayIndexOutOfBoundsException.
        String simpleName = functionClass.getClass().getGenericInterfaces()[0].toString();
        return simpleName.startsWith("kotlin.jvm.functions.") ? simpleName.substring(21) : simpleName;
    }

    public String describeType(LambdaFunction function) {
        return describeFunctionType(function);
    }

    public ConfigSnapshot createSimpleType(ClassHandle classifier, List arguments) {
        NullChecks.checkParameter(classifier, "classifier");
        NullChecks.checkParameter(arguments, "arguments");
        // Starts with flags 0, so no bit is set; withMarkedNullable on the result gives flags 2.
        return new SimpleTypeRef(classifier, arguments, 0);
    }
}
