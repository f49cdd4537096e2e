/*
 * Takes the IPreviousContactsStorage at index 0 and builds a PreviousContactsRepository from it
 * through PreviousContactsStorageFactory.
 */
package unnamed

internal class PreviousContactsStorageAdapter(private val factory: PreviousContactsStorageFactory) :
    kotlin.jvm.functions.Function1<List<Any?>, PreviousContactsRepository> {

    override fun invoke(p1: List<Any?>): PreviousContactsRepository {
        val storage = p1[0] as IPreviousContactsStorage
        return factory.invoke(storage)
    }

}
