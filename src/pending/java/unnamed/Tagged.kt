/*
 * Interface extending HostComponent with no members of its own.
 */
package unnamed

interface Tagged : HostComponent
