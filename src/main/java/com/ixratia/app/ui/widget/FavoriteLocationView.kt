/*
 * Shows a home or work favorite location as an icon, a title and an optional address line. The
 * init block inflates the layout and reads the location type from a styled attribute, which picks
 * the icon and both titles. It then applies the not-picked state, so both lateinit titles are set
 * before setViewModel reads them.
 */
package com.ixratia.app.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.ixratia.wheely.R
import unnamed.bindView

class FavoriteLocationView(context: Context, attrs: AttributeSet)
    : FrameLayout(context, attrs) {

    private val titleView: TextView by bindView(
            R.id.favorite_location_title)

    private val addressView: TextView by bindView(
            R.id.favorite_location_address)

    private val iconView: ImageView by bindView(
            R.id.favorite_location_icon)

    /**
     * Both titles are set only inside the init branches, and an unknown type throws before either
     * is read.
     */
    private lateinit var addressPickedTitle: String
    private lateinit var addressNotPickedTitle: String

    init {
        LayoutInflater.from(context)
                .inflate(R.layout.view_favorite_location, this, true)

        val ta = context.obtainStyledAttributes(attrs, R.styleable.FavoriteLocationView, 0, 0)
        try {
            // Reads index 0 of the FavoriteLocationView styleable; any value other than work or
            // home, including a missing one, throws IllegalArgumentException.
            when (ta.getString(0)) {
                "work" -> {
                    iconView.setImageResource(R.drawable.ic_work_28dp)
                    addressPickedTitle = context.getString(R.string.favorite_location_work_title)
                    addressNotPickedTitle = context.getString(R.string.favorite_location_work_not_picked_title)
                }
                "home" -> {
                    iconView.setImageResource(R.drawable.ic_home_28dp)
                    addressPickedTitle = context.getString(R.string.favorite_location_home_title)
                    addressNotPickedTitle = context.getString(R.string.favorite_location_home_not_picked_title)
                }
                else -> throw IllegalArgumentException()
            }
        } finally {
            // Recycling in finally returns the TypedArray even when the type check throws.
            ta.recycle()
        }

        // The address line stays hidden until a Picked model arrives.
        setViewModel(FavoriteLocationViewModel.NotPicked)
    }

    fun setViewModel(viewModel: FavoriteLocationViewModel) {
        if (viewModel is FavoriteLocationViewModel.NotPicked) {
            titleView.text = addressNotPickedTitle
            addressView.visibility = View.GONE

        } else if (viewModel is FavoriteLocationViewModel.Picked) {
            titleView.text = addressPickedTitle
            // A Picked model with a null or empty address still shows the picked title, but clears
            // and hides the address row.
            if (viewModel.address.isNullOrEmpty()) {
                addressView.text = ""
                addressView.visibility = View.GONE
            } else {
                addressView.text = viewModel.address
                addressView.visibility = View.VISIBLE
            }
        }
    }
}
