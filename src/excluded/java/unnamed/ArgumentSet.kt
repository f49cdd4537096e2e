/*
 * Passes its parameter names, value set and providers unchanged to ArgumentSetBase and adds
 * nothing else.
 */
package unnamed

class ArgumentSet internal constructor(
    params: Array<String>,
    values: Set<String>,
    providers: ArrayList<ArgumentsProvider>
) : ArgumentSetBase(
    params = params,
    values = values,
    providers = providers
)
