/*
 * Defines four singleton events that turn receipt emails on or off for the personal or the
 * corporate email address. Each one is both a ListenerEvent and an Action, so the same value can
 * go to listeners and to action handlers.
 */
package unnamed

sealed class ReceiptEmailSetting : ListenerEvent, Action {
    object EnablePersonalReceipts : ReceiptEmailSetting() {
        /**
         * Any instance of this type counts as equal, and the hash is a constant, so equal values
         * always hash alike.
         */
        override fun equals(other: Any?): Boolean = this === other || other is EnablePersonalReceipts

        override fun hashCode(): Int = -1108618585

        /**
         * The label is longer than the object's name and says which email it affects.
         */
        override fun toString(): String = "EnableReceiptsForPersonalEmail"
    }

    object DisablePersonalReceipts : ReceiptEmailSetting() {
        override fun equals(other: Any?): Boolean = this === other || other is DisablePersonalReceipts

        override fun hashCode(): Int = 1926072416

        override fun toString(): String = "DisableReceiptsForPersonalEmail"
    }

    object EnableCorporateReceipts : ReceiptEmailSetting() {
        override fun equals(other: Any?): Boolean = this === other || other is EnableCorporateReceipts

        override fun hashCode(): Int = 1181467180

        override fun toString(): String = "EnableReceiptsForCorporateEmail"
    }

    object DisableCorporateReceipts : ReceiptEmailSetting() {
        override fun equals(other: Any?): Boolean = this === other || other is DisableCorporateReceipts

        override fun hashCode(): Int = 767607699

        override fun toString(): String = "DisableReceiptsForCorporateEmail"
    }
}
