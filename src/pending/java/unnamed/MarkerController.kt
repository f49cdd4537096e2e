/*
 * Keeps a map marker's desired state in options and copies each change onto remoteMarker once one
 * exists. Each setter writes options first and then, when attached, passes the same value to
 * remoteMarker.impl, rethrowing any RemoteException as RuntimeRemoteException. addToMap drops any
 * current marker and creates a fresh one from options, so values set while detached take effect at
 * that point. Visibility is derived rather than set directly: refreshVisibility combines the
 * visible flag, position and icon.
 */
package unnamed

import android.os.RemoteException
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.RuntimeRemoteException

open class MarkerController {
    /**
     * The source of truth while detached and the template that addToMap builds from; init gives it
     * a position of 0,0.
     */
    @JvmField
    val options: MarkerOptionsWrapper = MarkerOptionsWrapper()
    /**
     * Null when not on a map; set by addToMap and cleared by removeMarker.
     */
    @JvmField
    var remoteMarker: ApiObjectWrapper? = null
    @JvmField
    var tag: Any? = null
    /**
     * Only the requested visibility; the shown state also needs a position and an icon.
     */
    @JvmField
    var visible = false
    /**
     * The last argument given to setPosition, null included, whereas options.position keeps the
     * last non-null one.
     */
    @JvmField
    var position: LatLng? = null

    init {
        this.options.position = LatLng(0.0, 0.0)
    }

    fun setRotation(rotation: Float) {
        this.options.rotation = rotation
        val marker = this.remoteMarker
        if (marker != null) {
            try {
                marker.impl.l1(rotation)
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        }
    }

    /**
     * Removes the current marker first, then builds a new one from options and applies the stored
     * tag. If createMarker returns null, remoteMarker ends up null.
     */
    open fun addToMap(map: CameraHolder) {
        var marker = this.remoteMarker
        if (marker != null) {
            try {
                marker.impl.d()
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        }

        marker = null
        val added = map.createMarker(this.options)
        if (added != null) {
            val currentTag = this.tag
            try {
                added.impl.w(ObjectWrapper(currentTag))
                marker = added
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        }
        this.remoteMarker = marker
    }

    /**
     * Open hook; by default it only detaches through removeMarker.
     */
    open fun clear() {
        this.removeMarker()
    }

    /**
     * Reads from the live marker when attached, and from options.anchorU otherwise.
     */
    fun getAnchorU(): Float {
        var value: Float
        val marker = this.remoteMarker
        if (marker != null) {
            try {
                value = marker.impl.F()
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        } else {
            value = this.options.anchorU
        }
        return value
    }

    fun getRotation(): Float {
        var value: Float
        val marker = this.remoteMarker
        if (marker != null) {
            try {
                value = marker.impl.L()
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        } else {
            value = this.options.rotation
        }
        return value
    }

    /**
     * When detached, this only sets remoteMarker to null again.
     */
    fun removeMarker() {
        val marker = this.remoteMarker
        if (marker != null) {
            try {
                marker.impl.d()
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        }
        this.remoteMarker = null
    }

    fun setIcon(icon: MapMarkerIcon) {
        val markerOptions = this.options
        val currentIcon = markerOptions.icon
        val newIcon = icon.descriptor
        val sameIcon = currentIcon == newIcon
        val anchorY = icon.anchorY
        val anchorX = icon.anchorX
        // Nothing changes when the descriptor and both anchors already match. Otherwise visibility
        // is refreshed, since setting the first icon can make the marker showable.
        if (!sameIcon || markerOptions.anchorX != anchorX || markerOptions.anchorY != anchorY) {
            markerOptions.icon = newIcon
            markerOptions.anchorX = anchorX
            markerOptions.anchorY = anchorY
            val marker = this.remoteMarker
            if (marker != null) {
                val delegate = marker.impl
                try {
                    delegate.s0(newIcon.value as BinderHolder)
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }

                try {
                    delegate.B0(anchorX, anchorY)
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
            }
            this.refreshVisibility()
        }
    }

    /**
     * A null position leaves options.position at its last value but clears position, so
     * refreshVisibility hides the marker. Example: setPosition(LatLng(1.0, 2.0)) followed by
     * setPosition(null) keeps 1,2 in options while the marker is hidden.
     */
    fun setPosition(position: LatLng?) {
        if (position != null) {
            this.options.position = position
            val marker = this.remoteMarker
            if (marker != null) {
                try {
                    marker.impl.K(position)
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
            }
        }
        this.position = position
        this.refreshVisibility()
    }

    fun setTag(tag: Any?) {
        this.tag = tag
        val marker = this.remoteMarker
        if (marker != null) {
            try {
                marker.impl.w(ObjectWrapper(tag))
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        }
    }

    fun setVisible(visible: Boolean) {
        this.visible = visible
        this.refreshVisibility()
    }

    fun setAlpha(alpha: Float) {
        val markerOptions = this.options
        markerOptions.alpha = alpha
        val marker = this.remoteMarker
        if (marker != null) {
            try {
                marker.impl.E(alpha)
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        }
    }

    // The marker is shown only when requested and both a position and an icon are set.
    fun refreshVisibility() {
        val requested = this.visible
        val markerOptions = this.options
        val shown = java.lang.Boolean.valueOf(
            requested && this.position != null && markerOptions.icon != null
        ).booleanValue()
        markerOptions.visible = shown
        // options.visible is updated even when detached, so a later addToMap starts the marker
        // hidden or shown to match.
        val marker = this.remoteMarker
        if (marker != null) {
            try {
                marker.impl.A(shown)
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }
        }
    }
}
