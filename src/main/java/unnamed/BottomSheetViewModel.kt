/*
 * Describes a bottom sheet's look and behaviour as a value object with hand-written equality.
 * Constructor arguments set the title, dividers, custom content, close handling and placement
 * relative to the IME and nav bar. The remaining properties are fixed values that every instance
 * shares. equals, hashCode and toString cover the same fifteen properties in the same order, so
 * two models are equal exactly when all fifteen match. ScreenBackground chooses between the
 * default and an image given by URL.
 */
package unnamed

import android.view.ViewGroup
import androidx.annotation.DrawableRes
import com.ixratia.wheely.R

class BottomSheetViewModel(
    title: String? = null,
    val showTitleDivider: Boolean = true,
    val customContent: ((ViewGroup) -> InflatedViewHolder) ?,
    val onCloseAttempt: Action2 = BottomSheetActions.CloseBottomSheet,
    val showCloseButton: Boolean = true,
    val showAboveIme: Boolean = false,
    val fullscreen: Boolean = false,
    val showTitleBottomDividerOnScroll: Boolean = false,
    val showAboveNavBar: Boolean = true,
) {
    /**
     * Stored widened to CharSequence, so equality uses the stored object's equals. A null title
     * hashes as 0.
     */
    val title: CharSequence? = title
    /**
     * These properties have fixed initialisers, so they never differ between instances, yet they
     * still take part in equals, hashCode and toString.
     */
    @DrawableRes
    val bgRes: Int = R.drawable.bottom_sheet_background_white
    val primaryButton: Any? = null
    val secondaryButton: Any? = null
    val screenBackground: ScreenBackground = ScreenBackground.Default
    val isHideable: Boolean = true

    val dynamicOpacity: Boolean = false


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BottomSheetViewModel) return false

        if (title != other.title) return false
        if (showTitleDivider != other.showTitleDivider) return false
        // customContent is a function, so equality rests on that function object's equals. Two
        // separately created lambdas with the same behaviour can therefore make two models
        // unequal.
        if (customContent != other.customContent) return false
        if (onCloseAttempt != other.onCloseAttempt) return false
        if (showCloseButton != other.showCloseButton) return false
        if (bgRes != other.bgRes) return false
        if (primaryButton != other.primaryButton) return false
        if (secondaryButton != other.secondaryButton) return false
        if (showAboveIme != other.showAboveIme) return false
        if (fullscreen != other.fullscreen) return false
        if (showTitleBottomDividerOnScroll != other.showTitleBottomDividerOnScroll) return false
        if (screenBackground != other.screenBackground) return false
        if (showAboveNavBar != other.showAboveNavBar) return false
        if (isHideable != other.isHideable) return false
        if (dynamicOpacity != other.dynamicOpacity) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashes are combined with a multiplier of 31, and nullable members count as 0 when null.
        // This matches equals, which treats two nulls as equal.
        var result = title?.hashCode() ?: 0
        result = 31 * result + showTitleDivider.hashCode()
        result = 31 * result + (customContent?.hashCode() ?: 0)
        result = 31 * result + onCloseAttempt.hashCode()
        result = 31 * result + showCloseButton.hashCode()
        // bgRes is already an Int, so it is added in directly.
        result = 31 * result + bgRes
        result = 31 * result + (primaryButton?.hashCode() ?: 0)
        result = 31 * result + (secondaryButton?.hashCode() ?: 0)
        result = 31 * result + showAboveIme.hashCode()
        result = 31 * result + fullscreen.hashCode()
        result = 31 * result + showTitleBottomDividerOnScroll.hashCode()
        result = 31 * result + screenBackground.hashCode()
        result = 31 * result + showAboveNavBar.hashCode()
        result = 31 * result + isHideable.hashCode()
        result = 31 * result + dynamicOpacity.hashCode()
        return result
    }

    override fun toString(): String {
        return "BottomSheetViewModel(title=$title, showTitleDivider=$showTitleDivider, " +
                "customContent=$customContent, onCloseAttempt=$onCloseAttempt, showCloseButton=$showCloseButton, " +
                "bgRes=$bgRes, primaryButton=$primaryButton, " +
                "secondaryButton=$secondaryButton, showAboveIme=$showAboveIme, " +
                "fullscreen=$fullscreen, showTitleBottomDividerOnScroll=$showTitleBottomDividerOnScroll, " +
                "screenBackground=$screenBackground, showAboveNavBar=$showAboveNavBar, isHideable=$isHideable, " +
                "dynamicOpacity=$dynamicOpacity)"
    }

    sealed interface ScreenBackground {
        data object Default : ScreenBackground
        /**
         * Being a data class, two ImageFromUrl values with the same url compare equal, which keeps
         * the model's equality based on value.
         */
        data class ImageFromUrl(val url: String) : ScreenBackground
    }

}
