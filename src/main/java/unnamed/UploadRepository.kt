package unnamed

import okhttp3.MultipartBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * Upload of the user's photo; ApiService2 deletes it at the same path. Written from its caller
 * (UserPicUploader), which reads the new photo's URL from the answer.
 */
interface UploadRepository {
    @Multipart
    @POST("user/photo")
    suspend fun upload(@Part photo: MultipartBody.Part): UserPhotoUploadResponse
}

/** UserPicUploader's factory and ApiComponent name the same API so. */
typealias UploadPhotoApi = UploadRepository
