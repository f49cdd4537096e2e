package unnamed

/** The phone screen's actions that end an identification attempt with an error. */
interface PhoneErrorAction : MarkerAction

/** The actions of the country search: opening and closing it, and the chosen country. */
interface CountrySearchAction : Action
