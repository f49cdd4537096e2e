/*
 * Groups four optional ride options, each null by default.
 */
package unnamed

data class RideOptions(

    val card: RideOption? = null,

    val contact: RideOption? = null,

    val promo: RideOption? = null,

    val wallet: RideOption? = null
)
