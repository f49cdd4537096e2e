/*
 * Reads the locator's current component on each invocation, not once at construction.
 */
package unnamed

class ValueGetter(private val componentLocator: AppComponents
                ) : Function0<AppComponent> {

                    override fun invoke(): AppComponent = componentLocator.component.value


}
