package unnamed

import java.util.UUID

class RandomUuidSupplier(arity: Int) : c91(arity), Function0<UUID> {

    /**
     * each call returns a fresh random UUID; nothing is cached
     */
    override fun invoke(): UUID {
        return UUID.randomUUID()
    }

    companion object {
        /**
         * the supplier holds no state, so one shared instance serves every caller
         */
        @JvmField
        val INSTANCE = RandomUuidSupplier(0)
    }

}
