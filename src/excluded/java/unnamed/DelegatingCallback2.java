/*
 * A callback that implements five interfaces over one stored target object. Each interface method
 * casts target to the type it expects, so a target of any other type throws ClassCastException.
 * Only resolve looks at type. create checks the configuration and builds a DatabaseOpenHelper. get
 * reads a camera characteristic. addListener reports an Intent. invoke passes the stored
 * dimensions to a ScreenAction.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraCharacteristics;

import androidx.camera.core.impl.DeferrableSurface;

public final class DelegatingCallback2 implements ValueProvider, ListenerSet3.Event2, Callback3.FutureResolver, OnCompleteRegistrar, OpenHelperFactory.Creator {
  // Selects what resolve() completes: 2 for a DeferrableSurface, otherwise a SurfaceOutputImpl.
  public final int type;
  /**
   * Its runtime class must match the interface method that gets called, as the overview describes.
   */
  public final Object target;

  public DelegatingCallback2(int i, Object obj) {
    this.type = i;
    this.target = obj;
  }

  @Override
  public final OpenHelperFactory create(OpenHelperFactory.Configuration configuration) {
    Context context = (Context) this.target;
    OpenHelperFactory.OpenCallback callback = configuration.callback;
    Intrinsics.checkNotNullExpressionValue(callback, "callback");
    String str = configuration.name;
    // A null or empty database name is rejected before any helper is built. A null callback has
    // already failed the check above.
    if (str == null || str.length() == 0) {
      throw new IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.");
    }
    return new DatabaseOpenHelper(context, str, callback, true, true);
  }

  @Override
  public final Object get(CameraCharacteristics.Key key) {
    return ((CameraCharacteristicsCache) this.target).getCharacteristic(key);
  }

  @Override
  public final void addListener(LoadResult h) {
    IntentReporter.report((Intent) this.target);
  }

  @Override
  public final Object resolve(Callback3.FutureCompleter completer) {
    switch (this.type) {
      case 2:
        DeferrableSurface deferrableSurface = (DeferrableSurface) this.target;
        // The completer is stored inside a synchronized block, so other code on that surface that
        // locks the same object sees it.
        synchronized (deferrableSurface.C) {
          deferrableSurface.B = completer;
        }
        // The string only labels the future; the future completes when the stored completer is
        // used.
        return "DeferrableSurface-close(" + deferrableSurface + ")";
      default:
        ((SurfaceOutputImpl) this.target).closeCompleter = completer;
        return "SurfaceOutputImpl close future complete";
    }
  }

  @Override
  public final void invoke(Object obj) {
    ScreenAction v = (ScreenAction) obj;
    ScaledDimensions dimensions = (ScaledDimensions) this.target;
    v.onDimensions(dimensions);
    int width = dimensions.width;
  }

  /**
   * The source argument is ignored. This constructor always sets type 1, which takes the default
   * branch in resolve.
   */
  public DelegatingCallback2(ScreenAction.Source source, ScaledDimensions dimensions) {
    this.type = 1;
    this.target = dimensions;
  }
}
