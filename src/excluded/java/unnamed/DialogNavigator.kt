/*
 * This navigator is registered under the name "dialog". Navigating passes each entry to Code().F.
 * Popping passes the popped entry to Code().L, then passes every back-stack entry after it to
 * Code().Code. Destinations it creates carry fixed screen options.
 */
package unnamed

@sx1.com9("dialog")
class DialogNavigator : sx1() {
    override fun L(
        entries: List<lw1>,
        navOptions: fx1?,
        navigatorExtras: sx1.cON?,
    ) {
        entries.forEach { entry ->
            Code().F(entry)
        }
    }

    override fun F(
        popUpTo: lw1,
        savedState: Boolean,
    ) {
        Code().L(popUpTo, savedState)

        // Every entry above the popped one is handed to the state as well.
        val currentl = Code().B.C.value.indexOf(popUpTo)
        Code().B.C.value.forEachIndexed { index, entry ->
            if (index > currentl) {
                Code().Code(entry)
            }
        }
    }

    override fun C(): Dw1 {
        return Destination(this)
    }

    class Destination(
        navigator: DialogNavigator,
    ) : Dw1(navigator), Nz0 {
        val screenOptions = fd0(true, true, Qi2.Inherit, true, true)

        val dispatcher = aS.C
    }
}
