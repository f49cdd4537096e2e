package unnamed

import com.ixratia.app.architecture.screens.home.ride.passengerpicker.Contact

sealed class ChatInputAction : NamedCollection {

    /**
     * Equality still covers the source, though it is private and left out of the printed form.
     */
    data class AnalyticsAttached(
        private val source: PassengerContact,

        private val analyticsInfo: AnalyticsEvents.ContactAnalytics?,

        override val context: OrderContext
    ) : ChatInputAction(),
        ActionComponent, HasPaymentMethodId,
        LookupSource, TextStyleSource,
        HasAnalyticsData, Marker2 {

        /** The picked passenger, which the booking takes (HomeBookingPassenger.kt). */
        val passenger: PassengerContact get() = source

        // The source is left out of the printed form.
        override fun toString(): String =
            "${AnalyticsAttached::class.java.simpleName}(context=$context, analyticsInfo=$analyticsInfo)"
    }

    data object Attached : ChatInputAction()

    data class ContactSelected(val contact: Contact) : ChatInputAction() {
        /**
         * Only the class name is printed; the contact stays out of the printed form.
         */
        override fun toString(): String = ContactSelected::class.java.simpleName
    }

    /**
     * Written from its reader, PassengerPickerReducer (the first commit's PassengerPickerAction.DeviceContactPicked):
     * a contact picked in the device's own contact picker, which becomes the booking's passenger. Nothing sends it.
     */
    data class DeviceContactPicked(val contact: Contact) : ChatInputAction() {
        override fun toString(): String = DeviceContactPicked::class.java.simpleName
    }

    data class SelectedItem(private val item: CardHolder) : ChatInputAction() {
        /** The picked employee, which the picker's loader makes the passenger (PassengerPickerReducer). */
        val employee: CardHolder get() = item

        /**
         * Likewise only the class name; the item is not printed.
         */
        override fun toString(): String = SelectedItem::class.java.simpleName
    }

    data object AddContact : ChatInputAction()

}
