/*
 * Draws a themed phone number field: a tappable dial-code prefix that opens the country picker,
 * followed by the number input. The field type selects one of two theme colour sets, which supply
 * the background, border, text, selection and placeholder colours. One libphonenumber instance
 * turns the region into the prefix and is passed on to the input together with the same region.
 * The caller owns the number and the country. Edits flow out only through onNumberChange, and
 * country changes only through onCountryCodePicker.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.ixratia.wheely.R

@Composable
fun PhoneNumberField(
    countryCode: String?,
    number: String,
    hint: String,
    onNumberChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    onCountryCodePicker: () -> Unit,
    type: PhoneFieldType,
    keyboardOptions: InputOptions = InputOptions.Default,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    // Remembered across recompositions; getInstance returns the library's shared instance.
    val phoneNumberUtil = remember { PhoneNumberUtil.getInstance() }
    // Branches on ordinal, so the declaration order of PhoneFieldType decides the colours. Ordinal
    // 0 takes the primary field set and ordinal 1 the secondary set.
    val componentColors = when (type.ordinal) {
        0 -> PhoneFieldColors(
            AppTheme.colors.primaryField.background.primary,
            AppTheme.colors.primaryField.background.secondary,
            AppTheme.colors.primaryField.text.primary,
            AppTheme.colors.primaryField.text.secondary,
            AppTheme.colors.primaryField.text.tertiary,
            AppTheme.colors.primaryField.border.primary,
            AppTheme.colors.primaryField.border.secondary,
            AppTheme.colors.primaryField.border.tertiary,
            AppTheme.colors.primaryField.accent.primary,
        )

        1 -> PhoneFieldColors(
            AppTheme.colors.secondaryField.background.primary,
            AppTheme.colors.secondaryField.background.secondary,
            AppTheme.colors.secondaryField.text.primary,
            AppTheme.colors.secondaryField.text.secondary,
            AppTheme.colors.secondaryField.text.tertiary,
            AppTheme.colors.secondaryField.border.primary,
            AppTheme.colors.secondaryField.border.secondary,
            AppTheme.colors.secondaryField.border.tertiary,
            AppTheme.colors.secondaryField.accent.primary,
        )

        else -> {
            // Any further enum value lands here and throws while composing.
            throw NoWhenBranchMatchedException()
        }
    }
    val textColor = componentColors.content
    // The themed background and the 1dp border come before the caller's modifier, so any padding
    // the caller adds lies inside the border.
    Box(
        modifier = Modifier
            .background(componentColors.background, RectangleShape)
            .border(1.dp, componentColors.border, RectangleShape)
            .then(modifier),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Country dial code, opens the country picker
            Row(
                modifier = Modifier
                    .clickable { onCountryCodePicker() }
                    .padding(start = 12.dp, top = 12.dp, end = 8.dp, bottom = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // getCountryCodeForRegion returns 0 for a null or unknown region, so the prefix
                // reads "+0" until a valid region is set. For example, "US" gives "+1".
                val dialCode = "+" + phoneNumberUtil.getCountryCodeForRegion(countryCode)
                BasicText(
                    dialCode,
                    style = TextStyles.body,
                    maxLines = 1,
                    color = { textColor },
                )
                Gap(width = 8.dp)
                TintedIcon(
                    painterResource(R.drawable.ic_arrow_chevron_down_thin_s),
                    IconTint(textColor),
                )
            }
            val selectionColor = componentColors.selection
            // Uses the selection colour for both the handles and the highlight of any text
            // selected inside the input.
            CompositionLocalProvider(
                LocalTextSelectionColors provides TextSelectionColors(selectionColor, selectionColor),
            ) {
                // Receives the same region and utility as the prefix, so both sides follow one
                // country. The hint travels with the placeholder colour.
                PhoneNumberInput(
                    textColor,
                    componentColors,
                    phoneNumberUtil,
                    countryCode,
                    number,
                    onNumberChange,
                    true,
                    keyboardOptions,
                    interactionSource,
                    hint,
                    componentColors.placeholder,
                )
            }
        }
    }
}
