/*
 * Uploads a picture to a chat channel as a file message and reports each stage through a producer
 * channel. The image is prepared first, then a ready event, progress fractions and the sent
 * message are emitted, and the channel is closed. A failure in preparation or upload closes the
 * channel with that error.
 */
package unnamed

import android.net.Uri
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.FileMessageWithProgressHandler
import com.sendbird.android.message.FileMessage
import com.sendbird.android.params.FileMessageCreateParams
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking

internal class SendPictureCoroutine(
    private val interactor: SendBirdInteractor,
    private val uri: Uri,
    private val chatKey: ChannelKey
) {

    suspend fun ProducerScope<UploadColumn>.sendPicture() {
        // If preparing the image throws, the channel closes with that error and nothing is sent or
        // uploaded.
        val rc = try {
            ChatImageUtils.prepareImageForChat(interactor.appContext, uri)
        } catch (e: Throwable) {
            close(e)
            return
        }
        val file = rc.file
        val name = rc.remoteName
        val mime = "image/jpeg"

        send(UploadColumn.FileReady(file = file, previewUri = rc.previewUri))

        val params = FileMessageCreateParams().also {
            it.file = file
            it.fileName = name
            it.mimeType = mime
            it.fileSize = file.length().toInt()
        }

        val handler = object : FileMessageWithProgressHandler {
            override fun onProgress(reqId: Int, bytesSent: Int, totalBytes: Int) {
                // Progress is a fraction, not a percent: 512 of 2048 bytes gives 0.25. trySend
                // drops an update when the channel cannot take it.
                trySend(
                    UploadColumn.ModuleProgress(
                        percentage = bytesSent.toFloat() / totalBytes.toFloat()
                    )
                )
            }

            override fun onResult(message: FileMessage?, err: SendbirdException?) {
                if (err != null) {
                    close(err)
                } else {
                    // When err is null the message is taken to be non-null.
                    val trans = ChatMessageCopy(message!!, interactor.timeSource)
                    // The send blocks, so the final message is not dropped before close().
                    trySendBlocking(UploadColumn.MessageSent(source = trans))
                    close()
                }
            }
        }

        interactor.toGroupChannel(chatKey).sendFileMessage(params, handler)

        // Keeps the producer suspended until the handler closes the channel.
        awaitClose { }
    }

}
