/*
 * Camera preview drawn into a TextureView. onSurfaceRequested builds a view sized to the request
 * and puts it in the parent. It then calls provideSurfaceIfReady, which creates a Surface only
 * when a resolution, a SurfaceTexture and a request are all present. The future made there and its
 * result callback both run on the view's main executor. markDetached and reattachSurfaceTexture
 * let a kept texture be set on the view again.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.util.Size;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class TextureViewImplementation extends PreviewImplementation {
  public TextureView textureView;
  public SurfaceTexture surfaceTexture;
  public AtomicReference<Callback3.FutureCompleter<Void>> pendingFuture;
  public SurfaceRequest surfaceRequest;
  /**
   * Texture to set on the view during reattachSurfaceTexture. It is cleared after it is set.
   */
  public SurfaceTexture pendingSurfaceTexture;
  public Callback3.CompleterFuture surfaceCompleter;
  /**
   * Set by markDetached. A reattach only happens while this flag is set and pendingSurfaceTexture
   * is non-null.
   */
  public boolean surfaceReadyPending;
  public FrameUpdateListener listener;

  @Override
  public final View getPreview() {
    return this.textureView;
  }

  @Override
  public final Bitmap getPreviewBitmap() {
    TextureView tv = this.textureView;
    // Returns null until the view exists and its texture is available.
    if (tv == null || !tv.isAvailable()) {
      return null;
    }
    return this.textureView.getBitmap();
  }

  @Override
  public final void onSurfaceRequested(SurfaceRequest request, FrameUpdateListener xv) {
    // The resolution is stored first because the layout size and provideSurfaceIfReady both depend
    // on it.
    this.resolution = request.resolution;
    this.listener = xv;
    // These getClass() calls throw NullPointerException early if the parent or the request's
    // resolution is null.
    this.parent.getClass();
    this.resolution.getClass();
    this.textureView = new TextureView(this.parent.getContext());
    // The view is sized in pixels to match the resolution, for example 1920 by 1080.
    this.textureView.setLayoutParams(new FrameLayout.LayoutParams(this.resolution.getWidth(), this.resolution.getHeight()));
    this.textureView.setSurfaceTextureListener(new SurfaceTextureCallbacks(this));
    // Clearing the parent first leaves only the new TextureView in it.
    this.parent.removeAllViews();
    this.parent.addView(this.textureView);
    SurfaceRequest b = this.surfaceRequest;
    // A request that was already pending is marked unused before the new one replaces it.
    if (b != null) {
      b.markUnused();
    }
    this.surfaceRequest = request;
    Executor executor = ColorStateListLoader.getMainExecutor(this.textureView.getContext());
    IndexedRunnable task = new IndexedRunnable(this, 3, request);
    // The cancellation handler runs on the main executor, the same thread as the surface
    // callbacks.
    request.cancellationFuture.addListener(task, executor);
    // If the texture already exists the surface is provided now. Otherwise nothing happens until
    // provideSurfaceIfReady is called again.
    provideSurfaceIfReady();
  }

  @Override
  public final void markDetached() {
    this.surfaceReadyPending = true;
  }

  @Override
  public final void reattachSurfaceTexture() {
    if (this.surfaceReadyPending && this.pendingSurfaceTexture != null) {
      SurfaceTexture surfaceTexture = this.textureView.getSurfaceTexture();
      SurfaceTexture w = this.pendingSurfaceTexture;
      // If the view already holds that texture, nothing changes and both the flag and the pending
      // texture stay set.
      if (surfaceTexture != w) {
        this.textureView.setSurfaceTexture(w);
        this.pendingSurfaceTexture = null;
        this.surfaceReadyPending = false;
      }
    }
  }

  @Override
  public final FutureHandle<Void> waitForNextFrame() {
    return Callback3.getFuture(new IndexedResolver(5, this));
  }

  /**
   * Creates a surface from the texture once both it and a request are available.
   */
  public final void provideSurfaceIfReady() {
    // Any missing input ends the method with no effect and no error.
    Size size = this.resolution;
    if (size != null) {
      SurfaceTexture surfaceTexture2 = this.surfaceTexture;
      if (surfaceTexture2 != null) {
        SurfaceRequest prev = this.surfaceRequest;
        if (prev != null) {
          // The buffer size follows the resolution so that produced frames match the requested
          // size.
          surfaceTexture2.setDefaultBufferSize(size.getWidth(), this.resolution.getHeight());
          // A new Surface is created on every successful call, so a second call makes another
          // Surface and another future.
          Surface next = new Surface(this.surfaceTexture);
          SurfaceRequest b = this.surfaceRequest;
          Callback3.CompleterFuture m = Callback3.getFuture(new CallbackPair(this, next));
          // The future is kept in surfaceCompleter; the callback registered just below handles its
          // result.
          this.surfaceCompleter = m;
          SurfaceResultCallback l = new SurfaceResultCallback(this, next, m, b);
          Executor executor = ColorStateListLoader.getMainExecutor(this.textureView.getContext());
          m.inner.addListener(l, executor);
          // surfaceProvided is set before onSurfaceProvided runs, so that method sees the surface
          // as already given.
          this.surfaceProvided = true;
          onSurfaceProvided();
        }
      }
    }
  }

  public TextureViewImplementation(FrameLayout layout, PreviewTransformation transformation) {
    super(layout, transformation);
  }
}
