package unnamed

class DataStoreDataFlowCollector(val store: SingleProcessDataStore<Any?>) :
    suspend (Qz0) -> Unit {

    override suspend fun invoke(collector: Qz0) {
        store.run {
            // the state is read once; the read request and skipCurrent both compare against this
            // snapshot, not later values
            val actual: mz2<Any?> = this.a.value

            // request a read unless the current state is R20
            if (actual !is R20) {
                val read = SingleProcessDataStore.cON.cON_2(actual)
                c.C(read)
            }

            // states are skipped while they are the current one and that one is neither R20 nor rt0
            val skipCurrent: suspend (mz2<Any?>) -> Boolean = { actual !is R20 && actual !is rt0 && it === actual }
            E40.p(collector)
            // collects every later state of a, dropping only those that skipCurrent rejects
            a.collect(yA0(G52(), zs2(collector), skipCurrent))
        }
    }

}
