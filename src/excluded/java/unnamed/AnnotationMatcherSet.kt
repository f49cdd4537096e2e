/*
 * Bundles a module value with extension descriptors that read annotation lists, plus one constant
 * value, out of typed messages. Each descriptor is typed by the message it extends, so a caller
 * picks the field for the declaration kind at hand and reads that extension from the matching
 * message. Every field is set once in the init block and never reassigned. The class is open, so
 * subclasses can pass in their own set of descriptors.
 */
package unnamed

import unnamed.ProtoMessageBase.Extension

/**
 * Arguments are stored unchanged under plural field names. The property, getter and setter
 * descriptors all extend QueryRequest, so only the descriptor chosen tells those three cases
 * apart.
 */
public open class AnnotationMatcherSet(
    module: bq0,
    packageFqName: Extension<*, *>,
    constructorAnnotation: Extension<SettingsMessage12, List<AnnotationProto>>,
    classAnnotation: Extension<ClassProto, List<AnnotationProto>>,
    functionAnnotation: Extension<FunctionProto, List<AnnotationProto>>,
    propertyAnnotation: Extension<QueryRequest, List<AnnotationProto>>,
    propertyGetterAnnotation: Extension<QueryRequest, List<AnnotationProto>>,
    propertySetterAnnotation: Extension<QueryRequest, List<AnnotationProto>>,
    enumEntryAnnotation: Extension<ProtoMessage2, List<AnnotationProto>>,
    compileTimeValue: Extension<QueryRequest, AnnotationProto.Argument.Value>,
    parameterAnnotation: Extension<ParameterProto, List<AnnotationProto>>,
    typeAnnotation: Extension<TypeProto, List<AnnotationProto>>,
    typeParameterAnnotation: Extension<EventMessage2, List<AnnotationProto>>
) {
    val module: bq0
    val constructorAnnotations: Extension<SettingsMessage12, List<AnnotationProto>>
    val classAnnotations: Extension<ClassProto, List<AnnotationProto>>
    val functionAnnotations: Extension<FunctionProto, List<AnnotationProto>>
    val propertyAnnotations: Extension<QueryRequest, List<AnnotationProto>>
    val propertyGetterAnnotations: Extension<QueryRequest, List<AnnotationProto>>
    val propertySetterAnnotations: Extension<QueryRequest, List<AnnotationProto>>
    val enumEntryAnnotations: Extension<ProtoMessage2, List<AnnotationProto>>
    /**
     * Unlike the other descriptors, this one yields a single argument value rather than a list of
     * annotations.
     */
    val compileTimeValue: Extension<QueryRequest, AnnotationProto.Argument.Value>
    val parameterAnnotations: Extension<ParameterProto, List<AnnotationProto>>
    val typeAnnotations: Extension<TypeProto, List<AnnotationProto>>
    val typeParameterAnnotations: Extension<EventMessage2, List<AnnotationProto>>

    /**
     * Kotlin requires each of these vals to be assigned exactly once before construction ends,
     * which this block does.
     */
    init {
        this.module = module
        this.constructorAnnotations = constructorAnnotation
        this.classAnnotations = classAnnotation
        this.functionAnnotations = functionAnnotation
        this.propertyAnnotations = propertyAnnotation
        this.propertyGetterAnnotations = propertyGetterAnnotation
        this.propertySetterAnnotations = propertySetterAnnotation
        this.enumEntryAnnotations = enumEntryAnnotation
        this.compileTimeValue = compileTimeValue
        this.parameterAnnotations = parameterAnnotation
        this.typeAnnotations = typeAnnotation
        this.typeParameterAnnotations = typeParameterAnnotation
    }

}
