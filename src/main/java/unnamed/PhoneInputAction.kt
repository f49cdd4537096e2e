package unnamed

// Written from its callers: FieldAction.PhoneNumberChanged implements it; PhoneInputReducer, OrderStateReducer4
// and ScreenStateReducer (through AccountStateReducer, which takes the phone change's ResultSource4) take it, naming FieldAction's phone cases PhoneInputAction.PhoneNumberChanged
// and PhoneInputAction.PhoneValidated.
/** The phone field's actions, which the phone input reducers take (the profile's phone change among them: ResultSource4). */
interface PhoneInputAction : ResultSource4
