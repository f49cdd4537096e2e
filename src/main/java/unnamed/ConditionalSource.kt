/*
 * Declares no members of its own beyond those of BaseSource.
 */
package unnamed

interface ConditionalSource : BaseSource
