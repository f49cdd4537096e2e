package unnamed

/**
 * Contact details of a passenger.
 *
 * @property name passenger's name
 * @property phone passenger's phone number
 * @property email passenger's email address
 */
data class PassengerContact(
    val name: String,
    val phone: String,
    val email: String? = null,
) {
    /**
     * Returns a fixed string, so name, phone and email never appear in string output.
     */
    override fun toString(): String = "PassengerContact()"

    companion object {
        val PRIMARY = PassengerContact("", "", null)
    }
}
