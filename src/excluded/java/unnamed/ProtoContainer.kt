/*
 * Holds a name resolver, type table and source for either a class or a package, with each subclass
 * supplying fqName; the class variant derives its id, kind and inner flag from classProto when
 * built.
 */
package unnamed

abstract class ProtoContainer(
    val nameResolver: Uv1,
    val typeTable: cS2,
    val containerSource: pw2
) {

    class ClassContainer(
        val classProto: y02,
        nameResolver: Uv1,
        typeTable: cS2,
        containerSource: pw2,
        val outerContainer: ClassContainer?
    ) : ProtoContainer(nameResolver, typeTable, containerSource) {
        val classId = Wv1.C(nameResolver, classProto.a)
        /**
         * Falls back to CLASS when the cast gives null.
         */
        val kind = Wx0.B.Z(classProto.B) as y02.lPt7? ?: y02.lPt7.CLASS
        val isInner: Boolean = Wx0.a.Z(classProto.B)
        init {
            Wx0.b
        }

        override fun fqName(): FqName {
            return classId.C()
        }
    }

    class PackageContainer(val fqName: FqName, nameResolver: Uv1, typeTable: cS2, r: R51) :
        ProtoContainer(nameResolver, typeTable, r) {
        override fun fqName(): FqName {
            return fqName
        }
    }

    /**
     * Example: "PackageContainer: " followed by that package's fqName.
     */
    override fun toString(): String {
        return this.javaClass.simpleName + ": " + this.fqName()
    }

    abstract fun fqName(): FqName
}
