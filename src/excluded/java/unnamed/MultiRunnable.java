/*
 * Runs one action picked by kind against the two objects given to the constructor, casting each
 * object to the type that case expects. Kind 1 acquires a surface and registers it with the
 * manager. Kind 2 completes a completer with null and cancels a future. Kind 3 hands a payload to
 * a consumer. Kind 0 and every other value pass both objects to static calls.
 */
package unnamed;

import android.view.Surface;

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.sendbird.android.internal.utils.VersioningCache;

import java.util.function.Consumer;

public final class MultiRunnable implements Runnable
{
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Kind sits between the two objects; a wrong type for the chosen kind fails with
     * ClassCastException only when run is called.
     */
    public MultiRunnable( Object first, int kind, Object second )
    {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run()
    {
        switch ( this.kind )
        {
            case 0:
                CrashlyticsCore.Z( ( CrashlyticsCore ) this.first, ( Throwable ) this.second );
                break;
            case 1:
                final SurfaceOutputManager manager = ( SurfaceOutputManager ) this.first;
                final CallbackExecutor executor = manager.callbackExecutor;
                final SurfaceProvider provider = ( SurfaceProvider ) this.second;
                // The provider receives the manager's executor and a releaser tied to this manager
                // and provider; the returned surface is then added to the sink and recorded under
                // its provider.
                final Surface surface = provider.acquireSurface( executor, new SurfaceReleaser3( manager, provider ) );
                manager.surfaceSink.addSurface( surface );
                manager.surfaces.put( provider, surface );

                break;
            case 2:
                ( ( FutureAdapter.Completer ) this.first ).set( null );
                ( ( FutureAdapter.SafeFuture ) this.second ).cancel( true );
                break;
            case 3:
                ( ( Consumer ) this.first ).accept( ( ConsumerPayload ) this.second );
                break;
            default:
                VersioningCache.C( ( VersioningCache ) this.first, this.second );
                break;
        }
    }
}
