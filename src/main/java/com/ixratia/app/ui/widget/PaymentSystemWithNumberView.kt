/*
 * Shows a payment method as a brand image with an optional number beside it, in one of two sizes
 * chosen by an XML attribute. The constructor reads that size, inflates the matching layout and
 * looks up the image and text views. setViewModel then dispatches on the sealed ViewModel: a card
 * picks a brand drawable and shows its number, while the corporate account and Google Pay variants
 * show a fixed image and blank text. Each drawable getter maps the stored size to the Baseline or
 * Big resource, so one view never mixes sizes.
 */
package com.ixratia.app.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.ixratia.wheely.R
import unnamed.CardBrand
import unnamed.Styleables
import unnamed.inflateInto

class PaymentSystemWithNumberView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    // Index values match the view's size attribute
    enum class Size(val index: Int) {
        Baseline(1),
        Big(2);

        companion object {
            /**
             * first throws NoSuchElementException when no entry has the given index, so only 1 and
             * 2 are accepted.
             */
            fun fromIndex(index: Int): Size = values().first { it.index == index }
        }
    }

    sealed class ViewModel {

        object CorporateAccount : ViewModel()

        /** Written from its caller (PaymentMethodItem's Google Pay row): the Google Pay mark, no number. */
        object GooglePay : ViewModel()

        data class Card(val cardBrand: CardBrand, val number: String) : ViewModel()
    }

    private val size: Size

    private val backgroundImageView: ImageView
    private val numberTextView: TextView

    init {
        val attributes = context.obtainStyledAttributes(
            attrs,
            Styleables.PaymentSystemWithNumberView,
            0,
            0
        )
        // The TypedArray is recycled in finally, so it is released even if getInt throws.
        val sizeId = try {
            attributes.getInt(0, 0)
        } finally {
            attributes.recycle()
        }
        // With no size attribute, getInt returns its default 0, which matches no Size, so
        // construction fails; the view must declare size as 1 or 2.
        size = Size.fromIndex(sizeId)
        // size is assigned before this line because getLayoutResId reads it to choose between the
        // Baseline and Big layouts.
        inflateInto(getLayoutResId())
        backgroundImageView = findViewById(R.id.backgroundImageView)
        numberTextView = findViewById(R.id.numberTextView)
    }

    fun setViewModel(viewModel: ViewModel) {
        when (viewModel) {
            is ViewModel.Card -> setCardViewModel(viewModel)
            // The number text is cleared so a number from an earlier Card model does not stay
            // visible when the view is reused.
            ViewModel.CorporateAccount -> {
                backgroundImageView.setImageResource(getCorporateAccountDrawableResId())
                numberTextView.text = ""
            }
            ViewModel.GooglePay -> {
                backgroundImageView.setImageResource(R.drawable.ic_payment_system_google_pay_s)
                numberTextView.text = ""
            }
        }
    }

    /**
     * Visa, Mastercard, Mir, Amex and Diners Club get their own drawables; any other CardBrand
     * falls to the unknown drawable, and the number is shown in every case.
     */
    private fun setCardViewModel(viewModel: ViewModel.Card) {
        backgroundImageView.setImageResource(
            when (viewModel.cardBrand) {
                is CardBrand.Visa -> getVisaDrawableResId()
                is CardBrand.Mastercard -> getMasterCardDrawableResId()
                is CardBrand.Mir -> getMirDrawableResId()
                is CardBrand.Amex -> getAmexDrawableResId()
                is CardBrand.DinersClub -> getDinersDrawableResId()
                else -> getUnknownDrawableResId()
            }
        )
        numberTextView.text = viewModel.number
    }

    /**
     * The size-based getters below all follow one rule: Baseline maps to the _baseline resource
     * and Big to the _big one, so adding a Size entry means adding a branch to each getter.
     */
    private fun getLayoutResId(): Int =
        when (size) {
            Size.Baseline -> R.layout.widget_payment_system_icon_baseline
            Size.Big -> R.layout.widget_payment_system_icon_big
        }

    private fun getVisaDrawableResId(): Int =
        when (size) {
            Size.Baseline -> R.drawable.ic_payment_system_visa_baseline
            Size.Big -> R.drawable.ic_payment_system_visa_big
        }

    private fun getMasterCardDrawableResId(): Int =
        when (size) {
            Size.Baseline -> R.drawable.ic_payment_system_mastercard_baseline
            Size.Big -> R.drawable.ic_payment_system_mastercard_big
        }

    private fun getMirDrawableResId(): Int =
        when (size) {
            Size.Baseline -> R.drawable.ic_payment_system_mir_baseline
            Size.Big -> R.drawable.ic_payment_system_mir_big
        }

    private fun getAmexDrawableResId(): Int =
        when (size) {
            Size.Baseline -> R.drawable.ic_payment_system_amex_baseline
            Size.Big -> R.drawable.ic_payment_system_amex_big
        }

    private fun getDinersDrawableResId(): Int =
        when (size) {
            Size.Baseline -> R.drawable.ic_payment_system_diners_baseline
            Size.Big -> R.drawable.ic_payment_system_diners_big
        }

    private fun getUnknownDrawableResId(): Int =
        when (size) {
            Size.Baseline -> R.drawable.ic_payment_system_unknown_baseline
            Size.Big -> R.drawable.ic_payment_system_unknown_big
        }

    private fun getCorporateAccountDrawableResId(): Int =
        when (size) {
            Size.Baseline -> R.drawable.ic_payment_system_corporate_account_baseline
            Size.Big -> R.drawable.ic_payment_system_corporate_account_big
        }
}
