/*
 * Displays a plate number by parsing the string with LicensePlate.LicensePlateFactory and choosing
 * a layout from the resulting plate kind. A region plate gets letters tinted grey, its digits in
 * the default colour, and a visible region label with its separator. Every other parsed kind is
 * flattened into one string and passed to showPlainNumber, which hides the region and separator. A
 * string that does not parse is shown unchanged, so setNumber never leaves stale region text
 * visible.
 */
package com.ixratia.app.design

import android.content.Context
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.ixratia.wheely.R
import unnamed.LicensePlate
import unnamed.SpannableBuilder
import unnamed.ViewExtensions2
import unnamed.inflateInto

/**
 * Shows a plate number, formatted according to the kind of [LicensePlate] it parses as.
 */
class Plate(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, R.attr.plateStyle) {

    private val numberView: TextView
    private val separatorView: View
    private val regionView: TextView

    init {
        inflateInto(this, R.layout.view_plate)

        numberView = findViewById(R.id.plate_number)
        separatorView = findViewById(R.id.plate_separator)
        regionView = findViewById(R.id.plate_region)
    }

    /**
     * Also the common path for every non-region plate, so region and separator are hidden here
     * rather than in each branch of setNumber.
     */
    fun showPlainNumber(number: String?) {
        numberView.text = number
        separatorView.visibility = View.GONE
        regionView.visibility = View.GONE
    }

    fun setNumber(number: String) {
        val plate = LicensePlate.LicensePlateFactory.parse(number)

        // The when covers every kind parse can return here plus null, and each branch sets all
        // three views, so the view always matches the latest number.
        when (plate) {
            is LicensePlate.RegionPlate -> {
                // Each pushSpan is closed by popSpan before the next append, so only the first
                // letter and the last letters get the grey span and the digits between them keep
                // the default text colour.
                val formattedNumber = SpannableBuilder().apply {
                    pushSpan(ForegroundColorSpan(ViewExtensions2.colorOf(R.color.grey_400, this@Plate)))
                    append(plate.firstLetter)
                    popSpan()
                    appendSpace()
                    append(plate.digits)
                    appendSpace()
                    pushSpan(ForegroundColorSpan(ViewExtensions2.colorOf(R.color.grey_400, this@Plate)))
                    append(plate.lastLetters)
                    popSpan()
                }.build()

                numberView.text = formattedNumber

                regionView.text = plate.region
                regionView.visibility = View.VISIBLE
                separatorView.visibility = View.VISIBLE
            }
            is LicensePlate.CompactPlate -> {
                // For example, first letters "AB", digits "123" and last letters "C" render as
                // "AB123 C".
                showPlainNumber("${plate.firstLetters}${plate.digits} ${plate.lastLetters}")
            }
            is LicensePlate.DashedPlate -> {
                showPlainNumber("${plate.firstLetters}-${plate.digits}-${plate.lastLetters}")
            }
            is LicensePlate.HyphenatedPlate -> {
                showPlainNumber("${plate.firstLetters} ${plate.midLetters} ${plate.lastDigits}")
            }
            // parse returned null, so the number has no known format and the raw string is shown
            // without reformatting.
            null -> {
                showPlainNumber(number)
            }
        }
    }
}
