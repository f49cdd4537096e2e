/*
 * Renders a branded PhoneNumberField from the current country and phone number states. Edits and
 * the action click are forwarded to the caller's callbacks.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.ixratia.wheely.R

@Composable
private fun PhoneNumberInputContent(
    codeState: MutableValue<Country2?>,
    phoneNumberState: MutableValue<String>,
    onPhoneNumberChanged: (String) -> Unit,
    onSubmit: () -> Unit
) {
    PhoneNumberField(
        countryCode = codeState.value?.code.orEmpty(),
        phoneNumber = phoneNumberState.value,
        placeholder = stringResource(R.string.identification_input_phone_number_hint),
        onValueChanged = { onPhoneNumberChanged(it) },
        null,
        onActionClick = onSubmit,
        FieldStyle.Branded,
        null,
        null,
    )
}
