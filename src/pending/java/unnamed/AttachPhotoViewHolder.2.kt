// The rest of AttachPhotoViewHolder (src/main/java): the take-photo button's listener. PhotoClickListener is in no file,
// and the camera's launch waits too (NavigationAction.OpenCamera in NavigationAction.2.kt, its handler's branch and the
// camera permission in ImagePickerActionHandler.2.kt). Move the line into AttachPhotoViewHolder's init once they are in.
package unnamed

//        takePhotoViewButton.setOnClickListener(PhotoClickListener(this))
