/*
 * Presents a loaded JVM class, read through Java reflection, as a ProtocolConnection. The factory
 * reads the class annotations into a ClassHeaderReader and builds a source only when usable
 * metadata comes out of them. The source then replays members and annotations to visitors.
 * visitMembers walks declared methods, then constructors, then fields, builds type descriptors and
 * forwards each annotation. setListener forwards the class-level annotations and then calls reset.
 * Equality and hashing use only the wrapped class.
 */
package unnamed

import java.util.ArrayList

class ReflectClassSource(
    private val klass: Class<*>,
    private val metadata: State2
) : ProtocolConnection {
    override val request: JavaClassMapping
        get() = mapClass(klass)
    override val state: State2
        get() = metadata

    override fun visitMembers(visitor: Handler2) {
        for (method in klass.declaredMethods) {
            val name = MemberName.of(method.name)

            val desc = buildString {
                append('(')
                for (parameterType in method.parameterTypes) {
                    append(descriptor(parameterType))
                }
                append(')')
                append(descriptor(method.returnType))
            }

            // Each method visitor receives its own annotations, then its parameter annotations,
            // and gets visitEnd only after both.
            val mv = visitor.visitMethod(name, desc)

            for (annotation in method.declaredAnnotations) {
                visit(mv, annotation)
            }

            val parameterAnnotations = method.parameterAnnotations

            // For methods, the array index i is passed straight through as the parameter position.
            parameterAnnotations.forEachIndexed { i, annotations ->
                for (annotation in annotations) {
                    val annotationClass = annotation.annotationClass.java
                    val av = mv.visitParameterAnnotation(i, mapClass(annotationClass), AnnotationHolder(annotation))
                    // When visitParameterAnnotation returns null, that annotation's values are not
                    // read.
                    av?.visitValue(annotation, annotationClass)
                }
            }

            mv.visitEnd()
        }

        for (constructor in klass.declaredConstructors) {
            // Constructors use the special init name and always end their descriptor with V.
            val name = SpecialNames.INIT

            val desc = buildString {
                append('(')
                for (parameterType in constructor.parameterTypes) {
                    append(descriptor(parameterType))
                }
                append(')')
                append('V')
            }

            val mv = visitor.visitMethod(name, desc)

            for (annotation in constructor.declaredAnnotations) {
                visit(mv, annotation)
            }

            val parameterAnnotations = constructor.parameterAnnotations

            if (parameterAnnotations.isNotEmpty()) {
                // Annotations may cover only the trailing parameters
                val parameterAnnotationsOffset = constructor.parameterTypes.size - parameterAnnotations.size

                // E.g. 3 parameter types but 2 annotation arrays give an offset of 1, so array 0
                // is reported as parameter 1.
                parameterAnnotations.forEachIndexed { i, annotations ->
                    for (annotation in annotations) {
                        val annotationClass = annotation.annotationClass.java
                        val av = mv.visitParameterAnnotation(i + parameterAnnotationsOffset, mapClass(annotationClass), AnnotationHolder(annotation))
                        av?.visitValue(annotation, annotationClass)
                    }
                }
            }

            mv.visitEnd()
        }

        for (field in klass.declaredFields) {
            val name = MemberName.of(field.name)
            val desc = descriptor(field.type)
            // Field annotations are keyed by name, '#', then descriptor.
            val nameAndDesc = MemberSignature(name.asString() + "#" + desc)
            val result = ArrayList<Any>()

            for (annotation in field.declaredAnnotations) {
                val annotationClass = annotation.annotationClass.java
                // loadAnnotation may add to result, and the list is stored only when it is not
                // empty, so a field with nothing collected leaves no entry.
                val document = visitor.loader.loadAnnotation(mapClass(annotationClass), AnnotationHolder(annotation), result)
                document?.visitValue(annotation, annotationClass)
            }

            if (result.isNotEmpty()) {
                visitor.memberAnnotations.put(nameAndDesc, result)
            }
        }
    }

    override fun getName(): String {
        // E.g. class name a.b.C yields a/b/C.class.
        return "${klass.name.replace('.', '/')}.class"
    }

    override fun setListener(visitor: ProtocolConnection.SessionFactory) {
        for (annotation in klass.declaredAnnotations) {
            visit(visitor, annotation)
        }
        // reset runs only after every class annotation has been forwarded.
        visitor.reset()
    }

    object ReflectClassSourceFactory {
        fun create(klass: Class<*>): ReflectClassSource? {
            val reader = ClassHeaderReader()
            var data: State2? = null

            for (annotation in klass.declaredAnnotations) {
                val annotationClass = annotation.annotationClass.java
                val annotationClassId = mapClass(annotationClass)
                // Class and package metadata annotations get their own sessions. Any other
                // annotation is looked up in kindsMapping only while lookup is enabled and no kind
                // is set yet, so the first mapped annotation fixes the kind.
                val document: ProtocolConnection.SessionKind? = when (annotationClassId.getFqName()) {
                    MetadataAnnotationNames.CLASS -> reader.ClassMetadataSession()
                    MetadataAnnotationNames.PACKAGE -> reader.PackageMetadataSession()
                    else -> if (ClassHeaderReader.kindLookupDisabled || reader.kind != null) {
                        null
                    } else {
                        ClassHeaderReader.kindsMapping[annotationClassId]?.also { kind -> reader.kind = kind }?.let { reader.KindSession() }
                    }
                }
                // A null session means the annotation is not read.
                document?.visitValue(annotation, annotationClass)
            }

            // Kind and version must both be found; otherwise data stays null and the factory
            // returns null.
            if (reader.kind != null && reader.version != null) {
                val version = MetadataVersion.CURRENT
                val version2 = MetadataVersion(reader.version!!, reader.flags and 8 != 0)
                val compatible = version2.isCompatibleWith(version)
                // An incompatible version moves data into strings and clears data.
                if (!compatible) {
                    reader.strings = reader.data
                    reader.data = null
                }
                // A header is kept when its version is incompatible, when its kind is not CLASS,
                // FILE_FACADE or MULTIFILE_CLASS_PART, or when data is still present; e.g. a
                // compatible CLASS header with null data yields no source.
                if (!compatible || !(reader.kind == State2.Kind.CLASS || reader.kind == State2.Kind.FILE_FACADE || reader.kind == State2.Kind.MULTIFILE_CLASS_PART) || reader.data != null) {
                    if (reader.extraStrings != null) {
                        // extraStrings are normalized before the header state is built.
                        StringTables.normalize(reader.extraStrings!!)
                    }
                    data = State2(reader.kind!!, version2, reader.data, reader.strings, reader.localStrings, reader.packageName, reader.flags)
                }
            }

            return data?.let { ReflectClassSource(klass, it) }
        }
    }

    override fun equals(other: Any?): Boolean {
        // metadata is ignored, so two sources for the same class are equal.
        return other is ReflectClassSource && klass == other.klass
    }

    override fun hashCode(): Int {
        return klass.hashCode()
    }

    override fun toString(): String {
        val sb = StringBuilder()
        appendTypeName(ReflectClassSource::class.java, sb, ": ")
        sb.append(klass)
        return sb.toString()
    }
}
