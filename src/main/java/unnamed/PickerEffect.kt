/*
 * Marks the effects the picker can produce as a closed family of Effect types.
 */
package unnamed

internal sealed interface PickerEffect : Effect
