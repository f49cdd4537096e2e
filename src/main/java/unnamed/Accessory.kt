package unnamed

/** What a uilib2 cell shows at its end; layouts store the ordinal. */
enum class Accessory { ICON, SPINNER, PAGINATION }
