/*
 * Annotation descriptor whose value-argument map comes from a delegate built by Rg1.COM4.
 */
package unnamed

class LazyAnnotationDescriptor(
    annotation: L11,
    c: Wa1
) : P11(c, annotation, Jy2.cON.q) {

    val allValueArguments: Map<Tv1, PV<*>> by Rg1.COM4(c.C.C, F21(0, this), 0)
}
