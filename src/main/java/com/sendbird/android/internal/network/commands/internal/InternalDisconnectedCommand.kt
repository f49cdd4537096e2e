/*
 * Connection command that holds an optional, private SendbirdException as its cause.
 */
package com.sendbird.android.internal.network.commands.internal

import com.sendbird.android.exception.SendbirdException

internal data class InternalDisconnectedCommand(private val cause: SendbirdException? = null) : ConnectionCommand()
