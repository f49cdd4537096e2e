package unnamed

import android.content.Context
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient

/**
 * Reference to the six-argument UserPicUploader constructor. The arity 6 and the descriptor string
 * must stay in step with invoke's parameter list and order.
 */
object CoroutineServiceFactory : FunctionReferenceImpl(
    6, UserPicUploader::class.java, "<init>", "<init>(Lkotlinx/coroutines/CoroutineScope;" +
        "Landroid/content/Context;Lokhttp3/OkHttpClient;Lcom/ixratia/app/data/" +
        "remote/PassengerApi;Lcom/ixratia/app/data/remote/UploadPhotoApi;Lcom/ixratia/commons/" +
        "imageloader/ImageLoader;)V", 0
), Function6<CoroutineScope, Context, OkHttpClient, ApiService2, UploadPhotoApi, ImageLoader, Any?> {
    override fun invoke(
        p1: CoroutineScope,
        p2: Context,
        p3: OkHttpClient,
        p4: ApiService2,
        p5: UploadPhotoApi,
        p6: ImageLoader
    ): UserPicUploader = UserPicUploader(p1, p2, p3, p4, p5, p6)
}
