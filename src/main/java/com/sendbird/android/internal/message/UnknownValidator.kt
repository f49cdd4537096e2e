/*
 * Declares an empty internal class with no members, state or behavior.
 */
package com.sendbird.android.internal.message

internal class UnknownValidator
