package unnamed

// Written from its callers: CardFormEvent.ShowCountrySelection and HideCountrySelection implement
// it; nothing reads it as this type.

/** An action that opens or closes the country list of the add-card form. */
interface CountrySelectionAction
