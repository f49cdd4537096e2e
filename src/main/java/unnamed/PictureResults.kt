package unnamed

/** Where a picture picked from the gallery goes (PaymentEvent.PictureFromGallery). */
typealias GalleryContext = ImagePickTarget

/** Where a photo taken by the camera goes (PaymentEvent.PictureFromCamera). */
typealias CameraContext = UriTarget

/** Marks an action that a store's middlewares act on (picture results, removals). */
interface ActionBase : Action

/** Marks the picture results: a picture picked from the gallery or taken by the camera. */
interface PictureAction

/** Marks the results of the in-app update dialogs. */
interface InAppUpdateResult
