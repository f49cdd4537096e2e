/*
 * Runnable that pads a sheet's background image from measured sizes. Bottom padding is the
 * container height minus twice the top corner radius, and top padding is the sheet height minus
 * the container height plus one radius. For example, sheet 2000, container 800 and radius 16 give
 * bottom 768 and top 1216.
 */
package com.ixratia.app.design

import android.view.View
import android.widget.ImageView
import com.ixratia.wheely.R
import unnamed.dimenSize

class BottomSheetImagePadding(
    val view: View,
    val imageView: ImageView,
    val sheet: BottomSheet
): Runnable {

    override fun run() {
        imageView.setPadding(
            imageView.paddingLeft,
            imageView.paddingTop,
            imageView.paddingRight,
            sheet.container.height - dimenSize(R.dimen.default_bottomsheet_top_corners_radius, imageView)*2
        )

        imageView.setPadding(
            imageView.paddingLeft,
            sheet.height - sheet.container.height + dimenSize(R.dimen.default_bottomsheet_top_corners_radius, imageView),
            imageView.paddingRight,
            imageView.paddingBottom
        )
    }

}
