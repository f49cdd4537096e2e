package unnamed

/** The screen a notification's intent opens (its open_screen extra). */
sealed class ScreenToOpen {
    data class Chat(val orderId: String, val chatId: String) : ScreenToOpen()
    data class Order(val orderId: String) : ScreenToOpen()
}
