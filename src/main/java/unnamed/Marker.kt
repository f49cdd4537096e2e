/*
 * Declares no members, so implementing it adds only a type relationship.
 */
package unnamed

interface Marker
