/*
 * Maps dynamic range types to camera profile ids in both directions, with both maps filled once in
 * the static initializer. findSupportedProfile picks the first profile id of a requested type that
 * a device's DynamicRangeProfiles reports as supported.
 */
package unnamed;

import android.hardware.camera2.params.DynamicRangeProfiles;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class DynamicRangeProfileMap {

    // Dynamic range by camera profile id, and the profile ids that can carry each dynamic range
    public static final HashMap typeById = new HashMap();
    public static final HashMap idsByType = new HashMap();

    static {
        // Each single-profile type gets one id, all distinct powers of two, held in an immutable
        // singleton list.
        Long id1 = 1L;
        Request4 type1 = Request4.STANDARD;
        typeById.put(id1, type1);
        idsByType.put(type1, Collections.singletonList(id1));

        Long id2 = 2L;
        Request4 type2 = Request4.HLG10;
        typeById.put(id2, type2);
        idsByType.put(type2, Collections.singletonList(id2));

        Long id3 = 4L;
        Request4 type3 = Request4.HDR10;
        typeById.put(id3, type3);
        idsByType.put(type3, Collections.singletonList(id3));

        Long id4 = 8L;
        Request4 type4 = Request4.HDR10_PLUS;
        typeById.put(id4, type4);
        idsByType.put(type4, Collections.singletonList(id4));

        // With these arrays empty, the loop adds no reverse entries and both Dolby Vision types
        // map to empty lists.
        List dolbyVision10BitIds = Arrays.asList(new Long[]{});

        for (Iterator it1 = dolbyVision10BitIds.iterator(); it1.hasNext(); typeById.put((Long) it1.next(), Request4.DOLBY_VISION_10_BIT)) {
        }

        idsByType.put(Request4.DOLBY_VISION_10_BIT, dolbyVision10BitIds);

        List dolbyVision8BitIds = Arrays.asList(new Long[]{});

        for (Iterator it2 = dolbyVision8BitIds.iterator(); it2.hasNext(); typeById.put((Long) it2.next(), Request4.DOLBY_VISION_8_BIT)) {
        }

        idsByType.put(Request4.DOLBY_VISION_8_BIT, dolbyVision8BitIds);
    }

    /**
     * Returns the first id of the type's list that is in the supported set, or null when the type
     * has no entry or none match; supportedProfiles is read only for mapped types. For HLG10 with
     * supported {1, 2}, the list is [2] and 2 is returned.
     */
    public static Long findSupportedProfile(Request4 videoQuality, DynamicRangeProfiles supportedProfiles) {
        List ids = (List) idsByType.get(videoQuality);

        if (ids != null) {
            Set<Long> profileIds = supportedProfiles.getSupportedProfiles();
            for (Iterator it = ids.iterator(); it.hasNext(); ) {
                Long id = (Long) it.next();

                if (profileIds.contains(id)) {
                    return id;
                }
            }
        }

        return null;
    }
}
