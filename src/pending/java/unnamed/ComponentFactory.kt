/*
 * Builds RideScreen content from the context, passing null as the second argument.
 */
package unnamed

public fun create(context: RideContext): RideScreen.Content {

    return RideScreen.Content(
        context,
        null,
    )
}
