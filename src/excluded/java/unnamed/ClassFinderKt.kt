/*
 * Looks a class up via fetch, yielding its data or null.
 */
package unnamed

fun ClassFinder.findClass(classId: JavaClassMapping, jvmMetadataVersion: MetadataVersion): FqNameData? {
    return fetch(classId, jvmMetadataVersion)?.data
}
