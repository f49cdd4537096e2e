// Written from their callers: ProfileImageStore (its two selectors: the user whose photo changes, the file the camera
// took for the profile) and the lost lambdas of its upload and delete callbacks (DispatchingFunction3 case 2: an
// uploaded photo is sent as ProfileImageEvent.PhotoSelected, a failure as an error; EventDispatcher2 case 3: a deleted
// photo drops the kept bitmap and is sent as ProfileAction.PhotoUploaded). Guesses: both results end the upload's
// progress (ScreenEffect.Close, as a deep link's actions do) and set the home user's photo_url (HomeUserReducer).
package unnamed

import com.ixratia.app.obj.User2
import com.ixratia.commons.remote.errors.toError
import java.io.File

/** The signed-in user whose photo is uploaded or deleted. */
typealias ProfileSelector = (AppState) -> User2?

/** The file the camera took the profile's photo into. */
typealias FileSelector = (AppState) -> File?

sealed class ProfileImageEvent : ProfileAction {
    /** The uploaded photo: the user's photo is now it. */
    data class PhotoSelected(val photoSource: PhotoSource) : ProfileImageEvent(), UserStateMarker, StateGuard {
        override fun createTransition(): InterceptorKey = ScreenEffect.Close
    }
}

/** An upload's result as the action the store is sent. */
fun photoResultAction(result: kotlin.Result<PhotoSource>): Action =
    result.fold({ ProfileImageEvent.PhotoSelected(it) }, { LoadingActions.errorResult(it.toError()) })

/** A delete's result; on success the kept bitmap is recycled and dropped first. */
fun photoDeletedAction(result: kotlin.Result<Unit>): Action =
    result.fold({
        ProfilePhotoCache.bitmap?.recycle()
        ProfilePhotoCache.bitmap = null
        ProfileAction.PhotoUploaded
    }, { LoadingActions.errorResult(it.toError()) })
