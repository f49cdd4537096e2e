/*
 * Packs four single-argument actions into one Lambda subclass chosen by kind: 0, 3 and other kinds
 * store Unit under ValueKeys.unitFlag, 1 disables a ChangeListener, 2 returns null after a Number
 * cast.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class DispatchAction(arity: Int, @JvmField val kind: Int) : Lambda<Any?>(arity), (Any?) -> Any?
{
  override fun invoke(p1: Any?): Any?
  {
    when (kind)
    {
      0 ->
      {
        (p1 as ValueStore).putAndNull(ValueKeys.unitFlag, Unit)
        return Unit
      }
      1 ->
      {
        (p1 as ChangeListener).setEnabled(false)
        return Unit
      }
      2 ->
      {
        (p1 as Number).toInt()
        return null
      }
      else ->
      {
        (p1 as ValueStore).putAndNull(ValueKeys.unitFlag, Unit)
        return Unit
      }
    }
  }

  companion object
  {
    @JvmField val CONSUME      = DispatchAction(1, 0)
    @JvmField val DISMISS      = DispatchAction(1, 1)
    @JvmField val IGNORE_VALUE = DispatchAction(1, 2)
    @JvmField val NOTIFY       = DispatchAction(1, 3)
  }
}
