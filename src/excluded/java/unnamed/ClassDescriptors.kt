/*
 * Builds one shared Cu1 when the object is first loaded, sets d and e, then attaches a single
 * in-variant type parameter named T at index 0 and builds f from it.
 */
package unnamed

object ClassDescriptors {

    @JvmField
    val classDescriptor: Cu1 = Cu1(
        uk0(
            gn0.Code,
            Jy2.B,
        ),
        Jy2.a.C.B(),
        ModuleName.F,
    ).apply {
        d = ys1.ABSTRACT
        e = mb0.F
        val parameters = listOf(
            MR2.Q0(
                this,
                NY2.IN_VARIANCE, Tv1.d("T"),
                0, ModuleName.F,
            )
        )
        // Type parameters can be set only once, so existing ones make this throw rather than be
        // replaced.
        if (g != null) {
            throw IllegalStateException("Type parameters are already set for " + name)
        }
        val typeParameters = ArrayList(parameters)
        g = typeParameters
        f = VM(this, typeParameters, h, i)
        for (supertype in emptySet<aF0>()) {
            (supertype as xM).V0(m())
        }
    }
}
