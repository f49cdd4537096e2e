/*
 * Supplies ResolveInfoFlags with no bits set for PackageManager queries; the type exists from API
 * 33.
 */
package unnamed;

import android.content.pm.PackageManager;

public final class PackageFlags{
    public static PackageManager.ResolveInfoFlags defaultResolveFlags(){
        return PackageManager.ResolveInfoFlags.of(0L);
    }
}
