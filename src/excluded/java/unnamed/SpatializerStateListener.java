/*
 * Forwards both Spatializer callbacks, availability and enabled changes, to the owner's single
 * onSpatializerStateChanged method. The Spatializer and the new boolean are ignored, so the owner
 * must read current state itself.
 */
package unnamed;

import android.media.Spatializer;

public final class SpatializerStateListener implements Spatializer.OnSpatializerStateChangedListener
{
    public final SpatializerController owner;

    public SpatializerStateListener(SpatializerController owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onSpatializerAvailableChanged(Spatializer spatializer, boolean available)
    {
        owner.onSpatializerStateChanged();
    }

    @Override
    public final void onSpatializerEnabledChanged(Spatializer spatializer, boolean enabled)
    {
        owner.onSpatializerStateChanged();
    }
}
