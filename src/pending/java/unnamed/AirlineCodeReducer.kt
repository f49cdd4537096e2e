/*
 * Handles back navigation and flight-number edits: each edit is normalized and reduced to letters
 * and digits, and if the result differs from the stored number it is emitted with an airline
 * picture found from its leading code. Two-character codes are matched exactly in the IATA map,
 * three-letter codes loosely in the ICAO map.
 */
package unnamed

// Waits: nothing sends FlightNumberAction.FlightNumberChanging or GoBack (the build's flight number step sends
// FlightTrackingEvent.UpdateNumber; NavigationEvent.FlightNumberChanging is sent by the pending LambdaSwitch only) and
// nothing holds its state (FlightNumberState.flightNumber); it names what no file holds: ConfigHolder, InputNormalizer,
// FlightNumberAction, FlightNumberEffect, FlightNumberState, BackCommand, navigate, emit.

import kotlin.math.min

class AirlineCodeReducer(
    val descriptor: ConfigHolder,
    val airlineLogos: AirlinePictures,
) : ReduxComponent<Action2, State3>() {

    val codeNormalizer = InputNormalizer()

    /**
     * matches() needs the whole string to fit, so "U2" and "BA" pass while "12" and "BAW" fail.
     */
    val twoCharPattern = "[A-Z][\\d]|[\\d][A-Z]|[A-Z]{2}".toRegex()
    val threeLetterPattern = "[A-Z]{3}".toRegex()

    /**
     * Returns true for back and flight-number actions, so both count as handled even when no
     * effect is emitted.
     */
    override fun isRelevant(action: Action2, state: State3): Boolean = when (action) {
        is FlightNumberAction.GoBack -> {
            descriptor.source
            navigate(BackCommand)
            true
        }
        is FlightNumberAction.FlightNumberChanging -> {
            val flightNumber = action.flightNumber
            val text = codeNormalizer.normalize(flightNumber)
                .filter { it.isDigit() || it.isLetter() }
            // Unchanged text emits nothing; the cast throws if the state is not a
            // FlightNumberState.
            if (text != (state as FlightNumberState).flightNumber) {
                val companyCode = when {
                    // Empty or one-character input gives no airline code.
                    text.length < 2 -> null
                    text.length == 2 -> {
                        when {
                            text.length != 2 -> null
                            !twoCharPattern.matches(text) -> null
                            else -> {
                                airlineLogos.iataToPicture
                                    .entries.firstOrNull { it.key == text }
                                    ?.value
                            }
                        }
                    }
                    else -> {
                        val codePart = text.substring(0, min(3, text.length))
                        val numberPart = text.substring(3, text.length)
                        // A letter after the first three characters clears the code, as in
                        // "BAW12X", whose number part is "12X".
                        if (numberPart.any { it.isLetter() }) {
                            null
                        } else {
                            when {
                                codePart.length == 3 && threeLetterPattern.matches(codePart) -> {
                                    // Any ICAO key containing the code matches, and the first one
                                    // in map order wins.
                                    val matchedIds = airlineLogos.icaoToPicture
                                        .entries
                                        .filter { it.key.contains(codePart) }
                                    matchedIds.firstOrNull()?.value
                                }
                                else -> {
                                    // Fall back to the two-character prefix
                                    val shortenCode = codePart
                                        .substring(0, min(2, codePart.length))
                                    // For example, "U21234" has code part "U21", which is not
                                    // three letters, so "U2" is looked up in the IATA map.
                                    when {
                                        shortenCode.length != 2 -> null
                                        !twoCharPattern.matches(shortenCode) -> null
                                        else -> {
                                            airlineLogos.iataToPicture
                                                .entries.firstOrNull { it.key == shortenCode }
                                                ?.value
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // The picture is null whenever no code matched.
                emit(FlightNumberEffect.FlightNumberChanged(text, companyCode))
            }
            true
        }
        else -> false
    }
}
