package unnamed

/** The button an info item shows (InfoItem.LuggageInfo); no caller reads a member of it. */
interface ButtonModel
