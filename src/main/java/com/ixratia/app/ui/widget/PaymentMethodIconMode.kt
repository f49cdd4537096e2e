// Written from its callers: PaymentMethodIconView (its mode attribute: small 1, medium 2, big 4; bind's outline reads
// shadowRadius and elevation, in dp: their values are guesses that grow with the size).
package com.ixratia.app.ui.widget

import androidx.annotation.DimenRes
import com.ixratia.wheely.R

/**
 * The size variants of the payment method icon: the card background size (dimens) and the card
 * number's text size and margins (dp). Cards keep the 1.6 width to height ratio.
 */
enum class PaymentMethodIconMode(
    @DimenRes val iconWidth: Int,
    @DimenRes val iconHeight: Int,
    val textSize: Float,
    val horizontalMargin: Int,
    val topMargin: Int,
    val shadowRadius: Float,
    val elevation: Float,
) {
    SMALL(R.dimen.payment_method_icon_small_width, R.dimen.payment_method_icon_small_height, 6f, 2, 10, 2f, 1f),
    MEDIUM(R.dimen.payment_method_icon_medium_width, R.dimen.payment_method_icon_medium_height, 8f, 3, 15, 3f, 2f),
    BIG(R.dimen.payment_method_icon_big_width, R.dimen.payment_method_icon_big_height, 13f, 5, 25, 4f, 3f),
}
