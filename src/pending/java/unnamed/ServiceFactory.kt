package unnamed

public object ServiceFactory {
    // Bits 0x10, 0x20 and 0x40 of defaultsMask replace location, mode and extras with their defaults
    @JvmStatic
    fun create(
        userState: UserState,
        stateManager: StateManager?,
        services: List<*>,
        car: CarInfo?,
        location: LocationInfo?,
        mode: ServiceMode?,
        extras: ServiceExtras?,
        defaultsMask: Int
    ): ServicesScreenState.Content {
        val location1 = if ((defaultsMask and 0x10) != 0) null else location
        // Unlike location and extras, mode falls back to ServiceMode.Default rather than null.
        // Other mask bits have no effect.
        val mode1 = if ((defaultsMask and 0x20) != 0) ServiceMode.Default else mode
        val extras1 = if ((defaultsMask and 0x40) != 0) null else extras
        return ServicesScreenState.Content(userState, stateManager, services, car, location1, mode1, extras1)
    }
}
