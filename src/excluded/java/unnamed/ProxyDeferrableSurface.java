/*
 * A DeferrableSurface backed by a SurfaceRequest. It passes the requested size and format 34 to
 * the base class and gives back the request's surface future unchanged.
 */
package unnamed;

import android.util.Size;
import android.view.Surface;

import androidx.camera.core.impl.DeferrableSurface;

public final class ProxyDeferrableSurface extends DeferrableSurface {
  public final SurfaceRequest request;

  public ProxyDeferrableSurface(SurfaceRequest b, Size size) {
    this.request = b;
    super(size, 34);
  }

  @Override
  public final FutureHandle<Surface> B() {
    // Each call returns the same future object held by the request.
    return this.request.surfaceFuture;
  }
}
