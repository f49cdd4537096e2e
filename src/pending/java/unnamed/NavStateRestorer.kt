/*
 * Packs three unrelated lambdas into one class, and switchId picks the behavior. With 0, it runs a
 * clickable node's onClick if the node is enabled. With 1, it feeds the upper half of a packed
 * size through a captured function and packs the result into an offset. Any other id builds a
 * controller from a Context and restores navigation state from a Bundle. capturedValue must have
 * the type its branch casts to, or the cast throws. The secondary constructor always picks branch
 * 1.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import kotlin.jvm.internal.Lambda

class NavStateRestorer(@JvmField val switchId: Int, @JvmField val capturedValue: Any?) : Lambda<Any?>(1), Function1<Any?, Any?> {

  constructor(function: Function1<Any?, Any?>) : this(1, function)

  @Suppress("UNCHECKED_CAST", "DEPRECATION")
  override fun invoke(p1: Any?): Any? {
    when (switchId) {
      0 -> {
        val position = (p1 as LongWrapper).packedValue
        val node: ClickableNodeBase = capturedValue as ClickableElementNode
        if (node.enabled) {
          node.onClick.invoke()
        }
        return Unit
      }
      1 -> {
        // upper 32 bits of the packed value
        val width = ((p1 as PackedSize).packed shr 32).toInt()
        val number = (capturedValue as Function1<Any?, Any?>).invoke(width) as Number
        // The function's result goes in as pack's first argument, with 0 as the second.
        val packed = ScriptOps.pack(number.toInt(), 0)
        return PackedOffset(packed)
      }
      else -> {
        val bundle = p1 as Bundle?
        val controller = CompositeHelper.createTouchHandler(capturedValue as Context)
        // A null bundle returns a fresh controller with nothing restored.
        if (bundle != null) {
          bundle.classLoader = controller.context.classLoader
          controller.navigatorState = bundle.getBundle("android-support-nav:controller:navigatorState")
          controller.backStack = bundle.getParcelableArray("android-support-nav:controller:backStack")
          val backStackStates = controller.backStackStates
          // The old saved states are emptied before they are refilled from the bundle.
          backStackStates.clear()
          val destIds = bundle.getIntArray("android-support-nav:controller:backStackDestIds")
          val backStackIds = bundle.getStringArrayList("android-support-nav:controller:backStackIds")
          // Destination ids and back stack ids pair up by index, so backStackIds needs at least as
          // many entries as destIds.
          if (destIds != null && backStackIds != null) {
            var index = 0
            for (destId in destIds) {
              val key = destId
              controller.backStackIds.put(key, backStackIds[index])
              index++
            }
          }
          val stateIds = bundle.getStringArrayList("android-support-nav:controller:backStackStates")
          if (stateIds != null) {
            for (id in stateIds) {
              // Each id's entries sit under the backStackStates key plus a colon and the id, and
              // ids with no array are skipped.
              val parcelableArray = bundle.getParcelableArray("android-support-nav:controller:backStackStates:" + id)
              if (parcelableArray != null) {
                val states = ArrayStack<BackStackEntryState>(parcelableArray.size)
                val iterator = MiscUtils2.wrapArray(parcelableArray)
                while (iterator.hasNext()) {
                  val parcelable = iterator.next() as Parcelable
                  // Each element must be a BackStackEntryState, or the cast throws.
                  states.addLast(parcelable as BackStackEntryState)
                }
                backStackStates.put(id, states)
              }
            }
          }
          controller.deepLinkHandled = bundle.getBoolean("android-support-nav:controller:deepLinkHandled")
        }
        return controller
      }
    }
  }
}
