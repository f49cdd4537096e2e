/*
 * A ConditionalSource subtype that adds no members of its own.
 */
package unnamed

interface KeyedProvider : ConditionalSource
