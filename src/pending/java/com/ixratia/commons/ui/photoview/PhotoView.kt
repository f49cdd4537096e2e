package com.ixratia.commons.ui.photoview

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import unnamed.ImageFlingRunnable
import unnamed.Pair2
import unnamed.PhotoGestureListener
import unnamed.PhotoLayoutChangeListener
import unnamed.PhotoTouchListener
import unnamed.PhotoZoomController
import unnamed.ScaleChangeListener
import unnamed.TouchDragDetector

class PhotoView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs, 0) {
  private val attacher = PhotoZoomController(this)

  private var pendingScaleType: ScaleType? = null
  private var pendingDrawable: Drawable? = null

  // Until set, scale type and drawable changes are stored and applied later
  private var initialized = false

  private lateinit var scaleDragDetector: TouchDragDetector

  private lateinit var tapDetector: GestureDetector

  internal val photoMatrix: PhotoZoomController
    get() = attacher

  var listener: ImageFlingRunnable? = null

  internal var clickListener: View.OnClickListener? = null
    private set

  fun setInitialized(initialized: Boolean) {
    this.initialized = initialized
  }

  /**
   * Set whether the this widget can zoom. When true, the user may zoom the
   * Photo up to the maximum scale. When false, the PhotoView's zoom
   * properties can still be changed, but the user will not be able to zoom.
   * @param zoomable whether the PhotoView is zoomable by the user.
   */
  fun setZoomable(zoomable: Boolean) {
    attacher.zoomable = zoomable
    attacher.onLayoutChanged()
  }

  override fun getImageMatrix() = attacher.displayMatrix

  /**
   * Get the value corresponding to the mid point of the PhotoView's scale.
   */
  var mediumScale: Double
    get() = attacher.midScale
    set(value) {
      attacher.midScale = value
    }

  /**
   * Get the value corresponding to the maximum point of the PhotoView's scale.
   */
  var maximumScale: Double
    get() = attacher.maxScale
    set(value) {
      attacher.maxScale = value
    }

  /**
   * Get the value corresponding to the minimum point of the PhotoView's scale.
   */
  var minimumScale: Double
    get() = attacher.minimumScale
    set(value) {
      attacher.minimumScale = value
    }

  /**
   * Return the current scale of the PhotoView.
   */
  var scale: Double
    get() = attacher.scale
    set(value) {
      // Zooms about the view center, e.g. width 1080 and height 1920 give a focus of
      // (540, 960).
      attacher.zoomTo(value, width / 2f, height / 2f, false)
    }


  override fun getScaleType(): ScaleType {
    return attacher.scaleType
  }

  /**
   * The listener is kept here and never passed to View, so View's own click handling never sees
   * it.
   */
  override fun setOnClickListener(listener: View.OnClickListener?) {
    this.clickListener = listener
  }

  /**
   * Sets the ScaleType used to determine how the image is displayed.
   * MATRIX and the current ScaleType are ignored.
   */
  override fun setScaleType(scaleType: ScaleType) {
    // Calls made before init has run are only stored; init applies them afterwards.
    if (initialized) {
      // MATRIX is skipped because the view itself always runs in MATRIX mode. An unchanged type is
      // skipped to avoid a needless relayout.
      if (scaleType != ScaleType.MATRIX && scaleType != attacher.scaleType) {
        attacher.scaleType = scaleType
        attacher.onLayoutChanged()
      }
    } else {
      pendingScaleType = scaleType
    }
  }

  override fun setImageDrawable(drawable: Drawable?) {
    if (initialized) {
      super.setImageDrawable(drawable)
      attacher.onLayoutChanged()
    } else {
      pendingDrawable = drawable
    }
  }

  override fun setImageResource(resourceId: Int) {
    super.setImageResource(resourceId)
    attacher.onLayoutChanged()
  }

  override fun setImageURI(uri: Uri?) {
    super.setImageURI(uri)
    attacher.onLayoutChanged()
  }

  /**
   * super.setFrame reports whether the bounds moved, so the zoom layout is recomputed only on a
   * real size or position change.
   */
  override fun setFrame(left: Int, top: Int, right: Int, bottom: Int): Boolean {
    val changed = super.setFrame(left, top, right, bottom)
    if (changed) {
      attacher.onLayoutChanged()
    }
    return changed
  }

  /**
   * Can be negative when padding exceeds the view size, e.g. width 20 with 16 + 16 padding gives
   * -12.
   */
  internal fun getSizeWithoutPadding(): Pair2<Float, Float> {
    val w = (width - paddingLeft - paddingRight).toFloat()
    val h = (height - paddingTop - paddingBottom).toFloat()
    return Pair2(w, h)
  }

  init {
    val scaleChangeListener = ScaleChangeListener(this)
    val gestureListener = PhotoGestureListener(this)

    // Must be set before the pending values are replayed, so the setters take the live branch
    // instead of storing them again.
    initialized = true

    // Calls super because this class's override ignores MATRIX.
    super.setScaleType(ScaleType.MATRIX)
    // Apply pending ScaleType
    if (pendingScaleType != null) {
      scaleType = pendingScaleType!!
      pendingScaleType = null
    }
    if (pendingDrawable != null) {
      setImageDrawable(pendingDrawable!!)
      pendingDrawable = null
    }

    if(!isInEditMode) {
      scaleDragDetector = TouchDragDetector(getContext(), scaleChangeListener)
      tapDetector = GestureDetector(getContext(), gestureListener)
      setOnTouchListener(PhotoTouchListener(this, scaleDragDetector, tapDetector))
    }

    addOnLayoutChangeListener(PhotoLayoutChangeListener(attacher))
  }
}
