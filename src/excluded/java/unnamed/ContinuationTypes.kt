/*
 * Holds one shared qualified name for the experimental coroutines Continuation type.
 */
package unnamed

object ContinuationTypes {
   /**
    * Canonical coroutines types
    */
   @JvmField
   val CONTINUATION_CLASS_NAME = QualifiedName("kotlin.coroutines.experimental.Continuation")
}
