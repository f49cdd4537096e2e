package unnamed

/**
 * Provides the `StringValueOption` held by the application's components.
 */
class StringValueOptionGetter(
    private val app: AppComponents
) : () -> StringValueOption {
    /**
     * Invokes the block of code to provide an instance of `StringValueOption`.
     *
     * @return An instance of `StringValueOption` obtained from the application's deferred dependency registry.
     */
    override fun invoke(): StringValueOption =
        app.deferredDependency48.value as StringValueOption
}
