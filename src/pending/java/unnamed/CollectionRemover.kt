/*
 * When invoked, removes the item from the holder's seen collection and returns a handle for both;
 * the token is unused.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class CollectionRemover(val contentHolder: ContentHolder, val item: Any?) :
    Lambda<ListRemovalHandle>(1), Function1<RemovalToken, ListRemovalHandle> {

    override fun invoke(removalToken: RemovalToken): ListRemovalHandle {
        contentHolder.seen.remove(item)
        return ListRemovalHandle(contentHolder, item)
    }
}
