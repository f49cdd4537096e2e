package com.ixratia.app.architecture.screens.onboarding.identification

/** The phone field's text (the number without its country code) and the cursor position in it. */
data class PhoneWithoutCountryCodeState(
    val text: String = "",
    val selection: Int = 0,
)
