package com.sendbird.android.internal.command

import com.sendbird.android.internal.network.commands.InternalCommand

/**
 * The command for connect network
 */
internal class NetworkConnectedCommand : InternalCommand
