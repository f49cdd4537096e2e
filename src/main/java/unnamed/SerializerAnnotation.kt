package unnamed

/**
 * Written from its callers (ActionReducer, ResultListener2, PackageFragmentProvider,
 * SharedHelpers): no file of the first commit holds it. An annotation with no members that these
 * declarations carry; nothing reads it.
 */
@MustBeDocumented
annotation class SerializerAnnotation
