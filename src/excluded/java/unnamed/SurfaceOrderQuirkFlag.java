/*
 * enabled records, once per instance at construction, whether QuirkLookup.quirks holds an entry
 * for SurfaceOrderQuirk.
 */
package unnamed;

import androidx.camera.core.internal.compat.quirk.SurfaceOrderQuirk;

public final class SurfaceOrderQuirkFlag {

   public final boolean enabled = QuirkLookup.quirks.get(SurfaceOrderQuirk.class) != null;
}
