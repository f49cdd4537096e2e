/*
 * Closed set of support topics, each exposing a fixed string value through CodedValue.
 */
package unnamed

public sealed class SupportTopic : CodedValue {
    public data object Ride : SupportTopic() {
        override val value: String = "ride"
    }

    public data object Menu : SupportTopic() {
        override val value: String = "menu"
    }

    public data object Deeplink : SupportTopic() {
        override val value: String = "deeplink"
    }

    public data object Debts : SupportTopic() {
        override val value: String = "debts"
    }

    public data object Faq : SupportTopic() {
        override val value: String = "faq"
    }

    /**
     * This is a class, not an object, so each instance is distinct and equality is by identity,
     * unlike the five data objects.
     */
    public class LuggageTopic : SupportTopic() {
        override val value: String = "Service picker luggage"
    }
}
