/*
 * Wraps a String in an inline class so it cannot be passed where a plain String is expected.
 */
package unnamed

@JvmInline value class DeviceId(val value: String)
