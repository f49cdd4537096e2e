/*
 * Serves three roles, chosen by kind and by the type held in target. The Context constructor sets
 * kind 2 and fills a HashMap of subject fields (timezone, language, resolution, ids, user agent,
 * IP, viewport, colour depth) from the device and then from a SubjectInfoSource. parse reads a
 * split-install-error element through a SplitTestingConfigReader target and records its error code
 * by module, and map checks an event's description against a HashSet target. parse, map and
 * addResolution each cast target to the type they expect, so calling one on an instance built for
 * another role throws ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.WindowManager;

import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class SubjectPayloadBuilder implements StringMapper, XmlParser {
    /**
     * Decides toString: kind 0 returns target as a String, and the Context constructor uses 2.
     */
    public final int kind;
    public final Object target;

    public SubjectPayloadBuilder(int i, Object o) {
        this.kind = i;
        this.target = o;
    }

    public SubjectPayloadBuilder(Context context, SubjectInfoSource pc) {
        this.kind = 2;
        NullChecks.checkNotNull(context, "context");
        this.target = new HashMap();
        // Device defaults are put first, so values from pc put later under the same keys replace
        // them.
        String id = Calendar.getInstance().getTimeZone().getID();
        if (id != null) {
            ((HashMap) this.target).put("tz", id);
        }
        String displayLanguage = Locale.getDefault().getDisplayLanguage();
        if (displayLanguage != null) {
            ((HashMap) this.target).put("lang", displayLanguage);
        }
        // If no WindowManager or display is found, point stays at 0,0 and res becomes 0x0 unless
        // pc supplies screen dimensions.
        Point point = new Point();
        Object systemService = context.getSystemService("window");
        Display display = null;
        WindowManager windowManager = systemService instanceof WindowManager ? (WindowManager) systemService : null;
        if (windowManager != null) {
            display = windowManager.getDefaultDisplay();
        }
        if (display != null) {
            display.getSize(point);
        }
        addResolution(new Dimensions(point.x, point.y));
        String uid = pc.getUid();
        if (uid != null) {
            ((HashMap) this.target).put("uid", uid);
        }
        String tnuid = pc.getTnuid();
        if (tnuid != null) {
            ((HashMap) this.target).put("tnuid", tnuid);
        }
        String duid = pc.getDuid();
        if (duid != null) {
            ((HashMap) this.target).put("duid", duid);
        }
        String userAgent = pc.getUserAgent();
        if (userAgent != null) {
            ((HashMap) this.target).put("ua", userAgent);
        }
        String ip2 = pc.getIp();
        if (ip2 != null) {
            ((HashMap) this.target).put("ip", ip2);
        }
        String timezone = pc.getTimezone();
        if (timezone != null) {
            ((HashMap) this.target).put("tz", timezone);
        }
        String language = pc.getLanguage();
        if (language != null) {
            ((HashMap) this.target).put("lang", language);
        }
        Dimensions screenDimensions = pc.getScreenDimensions();
        if (screenDimensions != null) {
            addResolution(screenDimensions);
        }
        Dimensions viewportDimensions = pc.getViewportDimensions();
        if (viewportDimensions != null) {
            ((HashMap) this.target).put("vp", viewportDimensions.width + "x" + viewportDimensions.height);
        }
        Number colorDepth = pc.getColorDepth();
        if (colorDepth != null) {
            ((HashMap) this.target).put("cd", ((Object) Integer.valueOf(colorDepth.intValue())).toString());
        }
        LogHelper.log("Z50", "Subject created successfully.");
    }

    /**
     * Stores width x height under res; for example, 1080 by 2400 gives 1080x2400.
     */
    public void addResolution(Dimensions qt) {
        ((HashMap) this.target).put("res", qt.width + "x" + qt.height);
    }

    @Override // unnamed.XmlParser
    public void parse() {
        try {
            int attributeCount = ((SplitTestingConfigReader) this.target).parser.getAttributeCount();
            String str = null;
            String str2 = null;
            // Attributes may come in any order; if a name repeats, its last value wins.
            for (int i = 0; i < attributeCount; i++) {
                if ("module".equals(((SplitTestingConfigReader) this.target).parser.getAttributeName(i))) {
                    str = ((SplitTestingConfigReader) this.target).parser.getAttributeValue(i);
                }
                if ("errorCode".equals(((SplitTestingConfigReader) this.target).parser.getAttributeName(i))) {
                    str2 = ((SplitTestingConfigReader) this.target).parser.getAttributeValue(i);
                }
            }
            // Both attributes are required, and a missing one raises XmlPullParserException, which
            // the catch rethrows unchanged.
            if (str == null || str2 == null) {
                throw new XmlPullParserException("'split-install-error' element does not contain 'module'/'errorCode' attributes.", ((SplitTestingConfigReader) this.target).parser, null);
            }
            // errorCode must be a key of ErrorCodeTable.codes, or an IllegalArgumentException
            // follows; a known code also needs errorCodesByModule to have been set.
            Integer num = (Integer) ErrorCodeTable.codes.get(str2);
            if (num != null) {
                Map map = ((SplitTestingConfigReader) this.target).options.errorCodesByModule;
                if (map != null) {
                    map.put(str, num);
                    // This skips forward to the first end tag reached.
                    while (((SplitTestingConfigReader) this.target).parser.next() != XmlPullParser.END_TAG) {
                    }
                    return;
                }
                throw new IllegalStateException("Property \"splitInstallErrorCodeByModule\" has not been set".toString());
            }
            throw new IllegalArgumentException(str2.concat(" is unknown error."));
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override // unnamed.StringMapper
    public String map(Object event) {
        String describe = EventDescriber.INSTANCE.describe(event);
        // A null description, or one not in the target set, maps to HTTP; otherwise the
        // description itself is returned.
        return (describe == null || !((HashSet) this.target).contains(describe)) ? "HTTP" : describe;
    }

    @Override // java.lang.Object
    public String toString() {
        // Only kind 0 holds a String target; other kinds use Object's default identity string.
        switch (this.kind) {
            case 0:
                return (String) this.target;
            default:
                return super.toString();
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable leaves as it is. The
        // declared return type lets callers write throw sneakyThrow(th).
        throw (T) thrown;
    }
}
