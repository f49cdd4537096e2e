package unnamed

import androidx.core.util.Consumer

/**
 * Interface describing a component which is able to receive [PictureInPictureModeInfo] changes.
 */
 interface PictureInPictureListenerHost {
  /**
   * Add a listener for obtaining information about picture-in-picture mode changes.
   *
   * @param listener Consumer of [PictureInPictureModeInfo] which will receive updates when
   * the picture-in-picture mode changes.
   */
  fun addOnPictureInPictureModeChangedListener(listener: Consumer<PictureInPictureModeInfo>)

  /**
   * Remove a listener for obtaining information about picture-in-picture mode changes.
   *
   * @param listener Previously added consumer which will be removed as a listener of picture-in-
   * picture mode changes.
   */
  fun removeOnPictureInPictureModeChangedListener(
    listener: Consumer<PictureInPictureModeInfo>
  )
}
