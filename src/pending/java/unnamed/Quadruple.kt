/*
 * Holds four untyped values. One constructor takes two Elements alternating with two free values,
 * and the other stores region settings, a Context, country storage and a build flavor, in that
 * order.
 */
package unnamed

import android.content.Context

class Quadruple {
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?

    constructor(first: Element?, second: Any?, third: Element?, fourth: Any?) {
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    constructor(primary: RegionSettings?, context: Context, countryStorage: CountryStorage, buildFlavor: BuildFlavor) {
        first = primary
        second = context
        third = countryStorage
        fourth = buildFlavor
    }
}
