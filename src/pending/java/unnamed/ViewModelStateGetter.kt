/*
 * Supplier of the owner's current passenger preferences value, cast to PassengerPreferences.
 */
package unnamed

class ViewModelStateGetter(@JvmField val owner: Component) : () -> PassengerPreferences {
    override fun invoke(): PassengerPreferences = owner.passengerPreferences.value as PassengerPreferences
}
