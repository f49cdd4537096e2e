/*
 * A suspend lambda that saves a bitmap as a PNG in the app's chat_images folder and returns
 * ShareData with the file's FileProvider URI. invoke builds a fresh copy through create and runs
 * invokeSuspend on it at once. The body never suspends, so ShareData is returned directly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.content.Context
import android.graphics.Bitmap
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class ChatImageShareJob(
    private val context: Context,
    private val bitmap: Bitmap,
    private val authority: String,
    continuation: Continuation<Any?>?
) : SuspendLambda(1, continuation), Function1<Continuation<Any?>, Any?> {

    override fun create(completion: Continuation<*>): Continuation<Unit> {
        return ChatImageShareJob(context, bitmap, authority, completion as Continuation<Any?>)
    }

    override operator fun invoke(continuation: Continuation<Any?>): Any? {
        return (create(continuation) as ChatImageShareJob).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val imagesDir = File(context.filesDir, "chat_images")
        // mkdir creates only the last folder, which is enough here because filesDir already
        // exists.
        if (!imagesDir.exists()) imagesDir.mkdir()

        // createTempFile adds a unique part to the name, so repeated shares don't overwrite
        // earlier images.
        val tmpFile = File.createTempFile("chat_pic", ".png", imagesDir)
        val uri = FileProvider.getUriForFile(context, authority, tmpFile)
        FileOutputStream(tmpFile).use { fos ->
            bitmap.compress(Bitmap.CompressFormat.PNG, 0 /* ignored for PNG */, fos)
        }
        return ChatImageUtils.ShareData(uri)
    }
}
