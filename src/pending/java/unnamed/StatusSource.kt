/*
 * Reports whether a status is set and which TrueFlagElement it comes from.
 */
package unnamed

interface StatusSource {

  fun isSet(): Boolean
  fun getSource(): TrueFlagElement
}
