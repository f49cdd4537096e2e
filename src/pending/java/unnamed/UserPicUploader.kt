package unnamed

import android.content.Context
import android.net.Uri
import com.ixratia.app.obj.User2
import java.io.File
import java.io.IOException

class UserPicUploader(
    val uploadService: CoroutineScope2,
    val context: Context,
    val photoRepository: VB1,
    val userRepository: ApiService2,
    val photoUrlRepository: UploadRepository,
    val dispatchers: UU0,
) : AttachmentUploader {

    /**
     * Builds the upload part and resolves the returned URL on the IO dispatcher; only the upload
     * call itself runs on the caller's context.
     */
    suspend fun uploadPhoto(file: File, user: User2): PhotoSource {
        val uploadUserPhotoLambda = UploadUserPhotoLambda(this, file, user, null)
        val pt: UploadBody.Part = CoroutineLauncher.withDispatcher(IoDispatcher.instance, uploadUserPhotoLambda) as UploadBody.Part
        val photoUrl: RemoteUrl = (photoUrlRepository.upload(pt) as UserPhotoUploadResponse).photo_url
        val photoUrlLambda = PhotoUrlLambda(this, photoUrl, null)
        return CoroutineLauncher.withDispatcher(IoDispatcher.instance, photoUrlLambda) as PhotoSource
    }

    suspend fun requestPhotoUrl(url: RemoteUrl): PhotoSource {
        val requestBuilder = xN0.Builder()
        // A URL that does not resolve to a string fails with IllegalArgumentException before any
        // request is built.
        requestBuilder.set(null, LegalUrls.resolveUrlString(url) ?: throw IllegalArgumentException("Required value was null."))
        val response: Any = EtagFetcher.fetchEtag(photoRepository, requestBuilder.build())
        return PhotoSource(url, response as String)
    }

    @Throws(IOException::class)
    fun createTempPhotoFile(s: String): File {
        // File name is "userpic", a random part, then "." and the given extension, e.g. "jpg", in
        // the app cache dir.
        return File.createTempFile("userpic", "." + s, context.cacheDir)
    }

    override fun uploadFromUri(user: User2, photoUri: Uri, callback: DispatchingFunction3) {
        val uploadFromUriLambda = UploadFromUriLambda(this, photoUri, user, null)
        MiscUtils2.launchWithStrategy(uploadService, callback, null, null, uploadFromUriLambda, 6)
    }

    override fun deleteUserPhoto(user: User2, callback: EventDispatcher2) {
        MiscUtils2.launchWithStrategy(uploadService, callback, null, null, DeleteUserPhotoJob(user, this, null), 6)
    }

    override fun uploadFile(user: User2, file: File, callback: SwitchFunction3) {
        val uploadUserPhotoContinuation = UploadUserPhotoContinuation(this, file, user, null)
        MiscUtils2.launchWithStrategy(uploadService, callback, null, null, uploadUserPhotoContinuation, 6)
    }
}
