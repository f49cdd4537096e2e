package unnamed

import android.content.Context
import android.net.Uri
import com.ixratia.app.obj.User2
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient

/**
 * The coroutine bodies the first commit lost (building the upload part, resolving the new photo's
 * URL, copying a picked image, the three launched jobs) are written from what their callers expect
 * back and the APIs they call: UploadUserPhotoLambda.kt's uploadUserPhoto, UploadRepository.upload,
 * ApiService2.deleteUserPhoto, EtagFetcher.
 */
class UserPicUploader(
    val uploadService: CoroutineScope,
    val context: Context,
    val photoRepository: OkHttpClient,
    val userRepository: ApiService2,
    val photoUrlRepository: UploadRepository,
    val dispatchers: ImageLoader,
) : AttachmentUploader {

    /**
     * Builds the upload part and resolves the returned URL on the IO dispatcher; only the upload
     * call itself runs on the caller's context.
     */
    suspend fun uploadPhoto(file: File, user: User2): PhotoSource {
        val encoded = withContext(Dispatchers.IO) { createTempPhotoFile("jpg") }
        try {
            val pt = withContext(Dispatchers.IO) { uploadUserPhoto(file, user, encoded) }
            val photoUrl: RemoteUrl = photoUrlRepository.upload(pt).photo_url
            return withContext(Dispatchers.IO) { requestPhotoUrl(photoUrl) }
        } finally {
            encoded.delete()
        }
    }

    suspend fun requestPhotoUrl(url: RemoteUrl): PhotoSource {
        // A URL that does not resolve to a string fails with IllegalArgumentException before any
        // request is built.
        val httpUrl = (url.resolve() ?: throw IllegalArgumentException("Required value was null.")).toHttpUrl()
        val response = EtagFetcher.fetchEtag(photoRepository, httpUrl)
        return PhotoSource(url, response)
    }

    @Throws(IOException::class)
    fun createTempPhotoFile(s: String): File {
        // File name is "userpic", a random part, then "." and the given extension, e.g. "jpg", in
        // the app cache dir.
        return File.createTempFile("userpic", "." + s, context.cacheDir)
    }

    /** The picked image is copied to a temporary file first, then uploaded as a file is. */
    override fun uploadFromUri(user: User2, photoUri: Uri, callback: (kotlin.Result<PhotoSource>) -> Unit) {
        uploadService.launchReporting(callback) {
            val file = withContext(Dispatchers.IO) {
                val file = createTempPhotoFile("jpg")
                val input = context.contentResolver.openInputStream(photoUri)
                    ?: throw FileNotFoundException(photoUri.toString())
                input.use { source -> file.outputStream().use { source.copyTo(it) } }
                file
            }
            try {
                uploadPhoto(file, user)
            } finally {
                file.delete()
            }
        }
    }

    /** No ETag is known here, so none is sent. */
    override fun deleteUserPhoto(user: User2, callback: (kotlin.Result<Unit>) -> Unit) {
        uploadService.launchReporting(callback) {
            userRepository.deleteUserPhoto(null)
        }
    }

    override fun uploadFile(user: User2, file: File, callback: (kotlin.Result<PhotoSource>) -> Unit) {
        uploadService.launchReporting(callback) {
            uploadPhoto(file, user)
        }
    }
}
