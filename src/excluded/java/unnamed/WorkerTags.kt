/*
 * Holds one log tag, built by prefixing the name WorkerFactory.
 */
package unnamed

internal object WorkerTags {

    val tag: String = Tags.tagWithPrefix("WorkerFactory")
}
