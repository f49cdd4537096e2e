/*
 * Returns PreviousContactsRepository(storage), building the repository over the given
 * IPreviousContactsStorage.
 */
package unnamed

internal object PreviousContactsStorageFactory : Function1<IPreviousContactsStorage, PreviousContactsRepository> {
    override fun invoke(pR: IPreviousContactsStorage): PreviousContactsRepository =
        PreviousContactsRepository(pR)
}
