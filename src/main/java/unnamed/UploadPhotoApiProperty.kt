/*
 * Property reference that reads uploadPhoto from an ApiComponent. get throws on the cast for a
 * null or non-ApiComponent receiver.
 */
package unnamed

import kotlin.jvm.internal.PropertyReference1Impl

object UploadPhotoApiProperty : PropertyReference1Impl(
    ApiComponent::class.java,
    "uploadPhoto",
    "getUploadPhoto()Lcom/ixratia/app/data/remote/UploadPhotoApi;",
    0
) {

    override fun get(receiver: Any?): Any? {
        return (receiver as ApiComponent).uploadPhoto
    }

}
