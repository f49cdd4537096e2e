/*
 * Ignores the EffectScope it receives and returns a new ItemRelease pairing 0 with the captured
 * state.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ItemStateLambda(@JvmField val state: SubcomposeScope.State) :
    Lambda<ItemRelease>(1), Function1<EffectScope, ItemRelease> {

    override fun invoke(scope: EffectScope): ItemRelease = ItemRelease(0, state)
}
