/*
 * Asks state to request an SMS PIN for changing to the given phone.
 */
package unnamed

public suspend fun DateContentTypeSerializer.requestPinForChangePhone(phone: PhoneNumber) {
    state.requestPin(
        RequestPinSmsBody(
            ChangePhoneAction.change_phone,
            phone,
        ),
    )
}
