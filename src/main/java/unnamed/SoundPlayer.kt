package unnamed

import android.content.Context
import android.media.MediaPlayer
import androidx.annotation.RawRes

/**
 * Plays the app's short sounds (the chat and notification alerts in res/raw). Callers serialise
 * play calls on the instance.
 */
class SoundPlayer(private val context: Context) {

    fun play(@RawRes resId: Int) {
        // A sound that cannot be opened is skipped; each player is released when it finishes.
        val player = MediaPlayer.create(context, resId) ?: return
        player.setOnCompletionListener { it.release() }
        player.start()
    }
}

/** The name NotificationActionHandler gives the same player. */
typealias RingtoneHelper = SoundPlayer
