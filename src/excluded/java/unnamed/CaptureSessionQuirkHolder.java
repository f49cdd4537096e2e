/*
 * Looks up the CaptureSessionOnClosedNotCalledQuirk entry in a ComponentRegistry once, at
 * construction, and keeps whatever the registry returns for that class.
 */
package unnamed;

import androidx.camera.camera2.internal.compat.quirk.CaptureSessionOnClosedNotCalledQuirk;

public final class CaptureSessionQuirkHolder
{
    public final CaptureSessionOnClosedNotCalledQuirk quirk;

    public CaptureSessionQuirkHolder(ComponentRegistry registry)
    {
        quirk = (CaptureSessionOnClosedNotCalledQuirk) registry.get(CaptureSessionOnClosedNotCalledQuirk.class);
    }
}
