/*
 * Replays movable content against a given slot reader and operation list. It swaps in the
 * composer's writer operations, reader and implicit-root flag, and clears its node count overrides
 * and provider updates. Nested finally blocks put every saved field back, so the composer is
 * restored even if the content throws.
 */
package unnamed

import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.SlotReader
import kotlin.jvm.internal.Lambda

class SnapshotRestoreBlock(
  @JvmField val composer: ComposerImpl,
  @JvmField val reference: OperationList,
  @JvmField val parentContext: SlotReader,
  @JvmField val content: ComposeStateRecord
) : Lambda<Any?>(0), Function0<Any?> {

  override fun invoke(): Any? {
    val writer = composer.changeListWriter
    val savedOperations = writer.operations
    try {
      writer.operations = reference
      val savedReader = composer.reader
      val savedCountOverrides = composer.nodeCountOverrides
      val savedProviderUpdates = composer.providerUpdates
      // Cleared so the outer composition's overrides and provider updates do not reach the
      // replayed content.
      composer.nodeCountOverrides = null
      composer.providerUpdates = null
      try {
        composer.reader = parentContext
        val savedImplicitRootStart = writer.implicitRootStart
        try {
          writer.implicitRootStart = false
          ComposerImpl.invokeMovableContentLambda(composer, content.stateFlow, content.scope, content.parameter)
        } finally {
          writer.implicitRootStart = savedImplicitRootStart
        }
      } finally {
        composer.reader = savedReader
        composer.nodeCountOverrides = savedCountOverrides
        composer.providerUpdates = savedProviderUpdates
      }
    } finally {
      writer.operations = savedOperations
    }
    return Unit
  }
}
