/*
 * An annotation descriptor for BuiltInNames.HEADER_UI_REDRAW_EVENT whose value arguments come from
 * a LazyValueStorage.BaseSupplier delegate built on the context's module.
 */
package unnamed

class LazyAnnotationDescriptor3(
  annotation: PassengerDataSource2,
  c: ScopeHolder,
) : LazyTypeDescriptor(c, annotation, BuiltInNames.HEADER_UI_REDRAW_EVENT) {
  override val allValueArguments: Map<Key2, ValueHolder5<*>> by LazyValueStorage.BaseSupplier(
    c.containerContext.module,
    ReportDeprecationAction.DeprecatedAnnotation,
    0,
  )
}
