// The rest of ChatModalHolder (src/main/java/unnamed/ChatModalHolder.kt): the first commit's pieces that wait, each
// on names no file of the build holds. Move each back into ChatModalHolder once its names are in.
//
// - The attachment options host (AttachmentOptionsFactory(4, this) is the excluded SwitchFunction's case 4,
//   ChatModal.ImageConfirmation, ChatImageConfirmView, in ChatModalHolder as imageConfirmHolder; nothing opens
//   ChatModalState.AttachmentOptions: the attach button opens the activity's Action4.AttachPhotoToChat sheet). ModalContentHost
//   takes the holder's `lifecycle` (the first commit passed `scope`):
//
//     private val sendStateHolder = ModalContentHost<ChatModalState.AttachmentOptions>(
//             scope,
//             AttachmentOptionsFactory(4, this))
//
// - The time formatter (no file holds TimeFormatter's case 8; DispatchFunction2's case 3 only null-checks it, and no
//   row of the build reads a formatter from the holder: nothing would reach it; the rows' tap handler,
//   ChatItemActionHandler(0, this), is written in ChatModalHolder):
//
//     private val timeFormatter = TimeFormatter(8)
//
// - Two observers whose selector, key and handler cases no file holds (the third, the progress triple, is
//   DispatchFunction2's case 3, in ChatModalHolder as onProgressStateChange):
//
//     observe(this, ChatLoadingSelector(3), ChatLoadingHandler(3, this))
//     observeDistinct(this, ChatLoadingFailedSelector(4), ChatLoadingFailedKey(3), ChatLoadingFailedHandler(0, this))
package unnamed
