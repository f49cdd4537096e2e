package unnamed

/**
 * Function that always returns the given [value].
 */
class ConstantProvider(
    private val value: ColorScheme,
) : () -> ColorScheme by ({ value })
