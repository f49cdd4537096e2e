package com.sendbird.android.internal.command

import com.sendbird.android.internal.network.commands.InternalCommand

/**
 * The command for entering the application foreground.
 */
internal class EnterForegroundCommand : InternalCommand
