/*
 * Plays a raw video resource on a TextureView through a MediaPlayer that is replaced rather than
 * reused. preparePlayer builds and synchronously prepares a new player, releasePlayer stops and
 * drops it, and resumePlayback swaps in a new player when none is playing. It starts that player
 * only while the activity is RESUMED. A flag read at construction turns release and resume into
 * no-ops.
 */
package unnamed

import android.content.res.AssetFileDescriptor
import android.graphics.Matrix
import android.media.MediaPlayer
import android.view.Surface
import android.view.TextureView
import androidx.lifecycle.Lifecycle

abstract class AbstractVideoPlayer(@JvmField val textureView: TextureView, @JvmField val activity: BaseActivity) {
    @JvmField
    var surface: Surface? = null

    @JvmField
    var mediaPlayer: MediaPlayer? = null

    @JvmField
    var listener: ThunkTask? = null

    @JvmField
    var isPrepared: Boolean = false

    @JvmField
    var isPaused: Boolean = false

    @JvmField
    var onReady: Function0<Unit>? = null

    /**
     * Read once at construction. While it is true, releasePlayer and resumePlayback return at
     * once, but preparePlayer still runs.
     */
    @JvmField
    val isDisabled: Boolean = InitFlag.INITIALIZED.get()

    @JvmField
    var looping: Boolean = true

    @JvmField
    val lifecycleObserver: TextureViewLifecycleObserver

    init {
        // Construction requires this object to be a VideoPlayer; any other subclass throws
        // ClassCastException here, before any listener is attached.
        val videoPlayer = this as VideoPlayer
        lifecycleObserver = TextureViewLifecycleObserver(videoPlayer)
        this.textureView.setSurfaceTextureListener(TextureViewSurfaceListener(videoPlayer))
        // handle a TextureView that is not attached to a window yet
        if (!textureView.isAttachedToWindow) {
            releasePlayer()
            activity.getLifecycle().addObserver(lifecycleObserver)
        } else {
            textureView.addOnAttachStateChangeListener(TextureViewDetachListener(textureView, videoPlayer))
        }
    }

    abstract fun getVideoRes(): Int

    /**
     * Builds a new player on each call and overwrites the field without releasing the old one, so
     * callers release it first, as resumePlayback does. prepare() blocks the calling thread.
     */
    fun preparePlayer() {
        val mediaPlayer = MediaPlayer()
        val fd: AssetFileDescriptor?

        val surface = surface
        if (surface != null)
            mediaPlayer.setSurface(surface)

        mediaPlayer.setLooping(looping)

        mediaPlayer.setOnVideoSizeChangedListener(OnVideoSizeChangedListener(this))

        mediaPlayer.setOnErrorListener(OnErrorListener())

        mediaPlayer.setOnPreparedListener(OnPreparedListener(this, mediaPlayer))

        mediaPlayer.setOnCompletionListener(OnCompletionListener(this))

        // Opening or preparing failures are logged, the player is released and none is
        // stored.
        try {
            fd = activity.getResources().openRawResourceFd(getVideoRes())

            // With a null descriptor, no data source is set and prepare() is not called, yet that
            // player is still stored below.
            if (fd != null) {
                mediaPlayer.setDataSource(fd)
                fd.close()
                mediaPlayer.prepare()
            }
        } catch (e: Exception) {
            Logger.instance.error("Error while opening video file: " + e)
            mediaPlayer.release()
            this.mediaPlayer = null
            return
        }

        this.mediaPlayer = mediaPlayer
    }

    /**
     * Scales x about the view centre by the video aspect over the view aspect. Note the
     * interleaved parameter order: a 1920x1080 video in a 1080x1920 view gives 1.778 / 0.5625 ≈
     * 3.16.
     */
    fun applyAspectScale(viewWidth: Int, videoWidth: Int, viewHeight: Int, videoHeight: Int) {
        val matrix: Matrix = Matrix()
        matrix.setScale(videoWidth.toFloat() / videoHeight / (viewWidth.toFloat() / viewHeight), 1.0f, this.textureView.getWidth().toFloat() / 2.0f, this.textureView.getHeight().toFloat() / 2.0f)

        this.textureView.setTransform(matrix)
    }

    /**
     * When not disabled, it always clears the field, so a second call finds no player.
     */
    fun releasePlayer() {
        if (isDisabled)
            return

        val mediaPlayer = mediaPlayer

        if (mediaPlayer != null) {
            mediaPlayer.stop()
            mediaPlayer.release()
        }

        this.mediaPlayer = null

        return
    }

    companion object {
        @JvmStatic
        fun resumePlayback(videoPlayer: AbstractVideoPlayer) {
            if (videoPlayer.isDisabled) {
                return
            }
            val currentPlayer = videoPlayer.mediaPlayer
            // A player that is playing is left alone. Otherwise the old player is released, and a
            // new one is prepared, started only if RESUMED, the lifecycle observer is removed and
            // isPaused is cleared.
            if (currentPlayer == null || currentPlayer.isPlaying == false) {
                currentPlayer?.release()
                videoPlayer.preparePlayer()

                val activity = videoPlayer.activity

                if (activity.getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
                    videoPlayer.mediaPlayer?.start()
                }

                activity.getLifecycle().removeObserver(videoPlayer.lifecycleObserver)

                videoPlayer.isPaused = false
            }
        }
    }
}
