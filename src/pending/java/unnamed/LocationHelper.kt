/*
 * Packs three unrelated jobs into one class over two untyped fields, state and payload. It applies
 * edit commands to an EditBuffer payload and stores the resulting text field state. It reports a
 * JSON payment response to a PaymentCallback payload. It gathers recent, accurate locations from
 * each provider. Which of these works depends on what the fields hold; the others fail their
 * casts.
 */
package unnamed

import android.location.Location
import org.json.JSONException

internal class LocationHelper(private var state: Any? = null, private var payload: Any? = null) : ErrorCallback5 {

    fun applyEditCommands(editCommands: List<EventHandler3>): TextFieldState {
        var curCommand: EventHandler3? = null
        try {
            // Commands run in list order against the same buffer; curCommand records the last one
            // started, which is the one that threw.
            for (command in editCommands) {
                curCommand = command
                command.onEvent(payload as EditBuffer)
            }
        } catch (ex: Exception) {
            // The message gives the buffer's length, composition and selection, then lists every
            // command and marks the failing one with "> ".
            throw RuntimeException(
                buildString {
                    append(
                        "Error while applying EditCommand batch to buffer" +
                            " (length=${(payload as EditBuffer).content.length()}" +
                            ", composition=${(payload as EditBuffer).composition()}" +
                            ", selection=${TextRange.asString(TextRangeUtils.packRange((payload as EditBuffer).selectionStart, (payload as EditBuffer).selectionEnd))}):"
                    )
                    append('\n')
                    editCommands.joinTo(
                        buffer = this,
                        separator = "\n",
                        transform = { if (it === curCommand) "> $it" else "  $it" }
                    )
                }, ex
            )
        }

        // The returned state is also saved as state, so the next batch checks its selection
        // direction against this one.
        return TextFieldState(
            buffer = TextSpec(text = (payload as EditBuffer).content.toString()),
            selection = TextRangeUtils.packRange(
                (payload as EditBuffer).selectionStart,
                (payload as EditBuffer).selectionEnd
            ).let { TextRange(it) }.let { tr ->
                when {
                    // If the previous selection was not reversed, the new range is kept as packed.
                    // Otherwise it is rebuilt as max to min, so it stays reversed. For example,
                    // start 2 and end 5 become packRange(5, 2).
                    !TextRange.isReversed((state as TextFieldState).selection) -> tr.packed
                    else -> null
                }
            }.let { packed ->
                packed ?: TextRangeUtils.packRange(
                    TextRange.max(TextRangeUtils.packRange((payload as EditBuffer).selectionStart, (payload as EditBuffer).selectionEnd)),
                    TextRange.min(TextRangeUtils.packRange((payload as EditBuffer).selectionStart, (payload as EditBuffer).selectionEnd))
                )
            },
            composition = (payload as EditBuffer).composition()
        ).also { state = it }
    }

    override fun onError(jsonResponse: String?, e: Exception?) {
        val processCallback = payload as PaymentCallback
        if (jsonResponse != null) {
            try {
                val paymentResult = PaymentResult.fromJson(jsonResponse)
                // The payment method held in state is attached only when the result carries a
                // non-empty error.
                paymentResult.error?.let {
                    if (it.isNotEmpty())
                        paymentResult.paymentMethod = state as PaymentMethod?
                }
                processCallback.onResult(paymentResult, null)
            } catch (e: JSONException) {
                processCallback.onResult(null, e)
            }
        } else {
            processCallback.onResult(null, e)
        }
    }

    /**
     * Each provider lookup and each location query runs under a timeout; a call that does not
     * succeed falls back to its given default, so no providers or no location.
     */
    fun getLocations(): ArrayList<ProviderLocation> {
        return runWithTimeout {
            getProviders()
        }.getOrDefault(emptyList()).mapNotNull {
            runWithTimeout {
                getLastKnownLocation(it)
            }.getOrDefault(null).createLocation(it)
        }.toCollection(ArrayList())
    }

    /**
     * Yields null for a missing or inaccurate location; if the age lookup does not succeed, the
     * age is 0.
     */
    private fun Location?.createLocation(provName: String) =
        this?.let { loc ->
            if (runWithTimeout {
                    loc.isLocationInAccuracy()
                }.getOrDefault(false))
                ProviderLocation(provName, runWithTimeout {
                    loc.getTimeAgeSec()
                }.getOrDefault(0L))
            else null
        }
}
