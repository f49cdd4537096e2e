/*
 * Models the app's top-level screens as a sealed hierarchy: a phone entry screen, a single splash
 * object and a home screen that carries many nested states with defaults. The base toString prints
 * the runtime class's simple name through simpleNameOf, and each subtype overrides it to control
 * its own text.
 */
package unnamed

sealed class Screen {

    override fun toString(): String {
        return simpleNameOf(this::class)
    }

    data class PhoneScreen(
        val phoneNumber: String,
        val subState: OnboardingState2,
        val country: Country?
    ) : Screen() {

        /**
         * Prints only the class name, so the phone number and country held by this data class
         * never appear in its string form.
         */
        override fun toString(): String {
            return simpleNameOf(PhoneScreen::class)
        }
    }

    object SplashScreen2 : Screen() {

        /**
         * Every SplashScreen2 reference counts as equal. The constant hashCode below keeps equal
         * values hashing alike.
         */
        override fun equals(other: Any?): Boolean {
            return this === other || other is SplashScreen2
        }

        override fun hashCode(): Int {
            return -739838434
        }

        override fun toString(): String {
            return "Splash"
        }
    }

    /**
     * Only userState lacks a default, so building a HomeScreen needs at least that argument; every
     * other field starts from a new or empty state, and currentTime is read when the instance is
     * built.
     */
    data class HomeScreen(
        val ordersState: OrdersState = OrdersState(),
        val paymentState: PaymentState = PaymentState(),
        val deferredFeedbackRecords: List<FeedbackRecord> = emptyList(),
        val chatState: ChatState = ChatState(),
        val subState: RideListItem = RideListItem.RideItem(),
        val userState: PaymentHolder,
        val preferences: HomePreferencesState = HomePreferencesState(),
        val modalState: ScreenState5? = null,
        val modalRideState: ModalRideState? = null,
        val homeChatState: HomeChatState? = null,
        val sideMenuState: SideMenuState = SideMenuState(false, false),
        val currentTime: TimeInstant = TimeInstant.now(),
        val pendingPromocode: PaymentEntryPoint? = PaymentEntryPoint.FromUser,
    ) : Screen() {

        /**
         * Copies the properties into locals and writes them under the label Home rather than
         * HomeScreen; currentTime and pendingPromocode are read straight from the properties.
         */
        override fun toString(): String {
            val ordersState = this.ordersState
            val paymentState = this.paymentState
            val deferredFeedbackRecords = this.deferredFeedbackRecords
            val chatState = this.chatState
            val subState = this.subState
            val userState = this.userState
            val preferences = this.preferences
            val modalState = this.modalState
            val modalRideState = this.modalRideState
            val homeChatState = this.homeChatState
            val sideMenuState = this.sideMenuState
            return "Home(ordersState=$ordersState, " +
                    "paymentState=$paymentState, " +
                    "deferredFeedbackRecords=$deferredFeedbackRecords, " +
                    "chatState=$chatState, subState=$subState, " +
                    "userState=$userState, preferences=$preferences, " +
                    "modalState=$modalState, " +
                    "modalRideState=$modalRideState, " +
                    "homeChatState=$homeChatState, sideMenuState=$sideMenuState, " +
                    "currentTime=$currentTime, pendingPromocode=$pendingPromocode)"
        }
    }
}
