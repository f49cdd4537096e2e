/*
 * Parses a font-family XML resource into one of two result kinds. When the family tag carries the
 * three query attributes, parse returns a FontFamilyResult holding a primary query, an optional
 * fallback query and certificates read by readCertificates. Otherwise parse gathers one FontEntry
 * per child font tag into FontFamilyEntries, or returns null if there are none. skipElement is
 * used throughout to step over whole subtrees by counting tag depth.
 */
package unnamed;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.Base64;
import android.util.Xml;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;

public final class FontParser
{
    public static FontResult parse(final XmlResourceParser p, final Resources res) throws XmlPullParserException, IOException {
        int next;
        // Skips ahead to the first start tag (2) or end of document (1), whichever comes first;
        // reaching the end first throws.
        do {
            next = p.next();
        } while (next != 2 && next != 1);
        if (next != 2) {
            throw new XmlPullParserException("No start tag found");
        }
        // XmlPullParser.require throws unless the current event is a start tag named font-family.
        p.require(2, (String)null, "font-family");
        if (!p.getName().equals("font-family")) {
            skipElement(p);
            return null;
        }
        // All attributes are copied out before recycle, because the TypedArray must not be used
        // afterwards. Defaults: resource id 0, strategy 1, timeout 500.
        final TypedArray obtainAttributes = res.obtainAttributes(Xml.asAttributeSet(p), FontStyleables.FONT_FAMILY);
        final String string = obtainAttributes.getString(0);
        final String string2 = obtainAttributes.getString(5);
        final String string3 = obtainAttributes.getString(6);
        final String string4 = obtainAttributes.getString(2);
        final int resourceId = obtainAttributes.getResourceId(1, 0);
        final int integer = obtainAttributes.getInteger(3, 1);
        final int integer2 = obtainAttributes.getInteger(4, 500);
        final String string5 = obtainAttributes.getString(7);
        obtainAttributes.recycle();
        // Indices 0, 5 and 6 must all be set to build a query result. The fallback query reuses
        // the first two values and swaps index 6's value for index 2's, and exists only when index
        // 2 is set.
        if (string != null && string2 != null && string3 != null) {
            // Consumes any children up to the family's end tag (3), so the parser is left past the
            // element.
            while (p.next() != 3) {
                skipElement(p);
            }
            final List<List<byte[]>> certificates = readCertificates(res, resourceId);
            final FontQuery fallbackQuery = (string4 != null) ? new FontQuery(string, string2, string4, certificates) : null;
            return new FontFamilyResult(new FontQuery(string, string2, string3, certificates), fallbackQuery, integer, integer2, string5);
        }
        // Each font start tag becomes one entry. Other start tags are skipped whole, and text or
        // other non-start events are passed over.
        final ArrayList<FontEntry> list = new ArrayList<FontEntry>();
        while (p.next() != 3) {
            if (p.getEventType() != 2) {
                continue;
            }
            if (p.getName().equals("font")) {
                final TypedArray obtainAttributes2 = res.obtainAttributes(Xml.asAttributeSet(p), FontStyleables.FONT_FAMILY_FONT);
                // Each font attribute is read from a preferred index if present, else from an
                // alternative: weight 8 or 1 (default 400), italic 6 or 2, ttc index 9 or 3,
                // variation settings 7 or 4, resource 5 or 0.
                int n;
                if (obtainAttributes2.hasValue(8)) {
                    n = 8;
                }
                else {
                    n = 1;
                }
                n = obtainAttributes2.getInt(n, 400);
                // Italic is true only when the value is exactly 1, and it defaults to 0 when
                // unset.
                final boolean italic = obtainAttributes2.getInt((obtainAttributes2.hasValue(6) ? 6 : 2), 0) == 1;
                int n2;
                if (obtainAttributes2.hasValue(9)) {
                    n2 = 9;
                }
                else {
                    n2 = 3;
                }
                final int ttcIndex = obtainAttributes2.getInt(n2, 0);
                if (obtainAttributes2.hasValue(7)) {
                    n2 = 7;
                }
                else {
                    n2 = 4;
                }
                final String variationSettings = obtainAttributes2.getString(n2);
                if (obtainAttributes2.hasValue(5)) {
                    n2 = 5;
                }
                else {
                    n2 = 0;
                }
                final int int2 = obtainAttributes2.getResourceId(n2, 0);
                final String string6 = obtainAttributes2.getString(n2);
                obtainAttributes2.recycle();
                // Steps over the font element's children so the outer loop resumes at the next
                // sibling.
                while (p.next() != 3) {
                    skipElement(p);
                }
                list.add(new FontEntry(n, ttcIndex, int2, string6, variationSettings, italic));
            }
            else {
                skipElement(p);
            }
        }
        // A family with no font children yields null rather than an empty entries result.
        if (!list.isEmpty()) {
            return new FontFamilyEntries((FontEntry[])list.toArray(new FontEntry[0]));
        }
        return null;
    }
    
    /**
     * Resource id 0 or an empty array gives an empty list. If the first item is not a reference
     * (type 1), the array itself is one set of Base64 strings. Otherwise each referenced string
     * array becomes one set.
     */
    public static List<List<byte[]>> readCertificates(final Resources resources, final int resourceId) {
        if (resourceId == 0) {
            return Collections.emptyList();
        }
        final TypedArray obtainTypedArray = resources.obtainTypedArray(resourceId);
        try {
            if (obtainTypedArray.length() == 0) {
                return Collections.emptyList();
            }
            final List<List<byte[]>> list = new ArrayList<List<byte[]>>();
            if (obtainTypedArray.getType(0) != 1) {
                final String[] stringArray = resources.getStringArray(resourceId);
                final ArrayList<byte[]> list2 = new ArrayList<byte[]>();
                for (int length = stringArray.length, i = 0; i < length; ++i) {
                    // Each string is decoded with Base64 flag 0, the default alphabet and padding.
                    list2.add(Base64.decode(stringArray[i], 0));
                }
                list.add(list2);
            }
            else {
                int j = 0;
                while (j < obtainTypedArray.length()) {
                    final int resourceId2 = obtainTypedArray.getResourceId(j, 0);
                    // References of 0 are skipped, so the result can hold fewer sets than the
                    // array has items.
                    if (resourceId2 != 0) {
                        final String[] stringArray2 = resources.getStringArray(resourceId2);
                        final ArrayList<byte[]> list3 = new ArrayList<byte[]>();
                        for (int k = 0; k < stringArray2.length; ++k) {
                            list3.add(Base64.decode(stringArray2[k], 0));
                        }
                        list.add(list3);
                    }
                    ++j;
                }
            }
            return list;
        }
        finally {
            // Recycles the typed array on every return path, including the early empty-array
            // return.
            obtainTypedArray.recycle();
        }
    }
    
    /**
     * Expects the parser to be on a start tag. Depth starts at 1, rises on each start tag, falls
     * on each end tag, and the method returns at 0. Example: starting on a in <a><b/></a>, the
     * events b-start, b-end, a-end give 2, 1, 0.
     */
    public static void skipElement(final XmlResourceParser p) throws XmlPullParserException, IOException {
        int n = 1;
        while (n > 0) {
            final int next = p.next();
            if (next != 2) {
                if (next != 3) {
                    continue;
                }
                --n;
            }
            else {
                ++n;
            }
        }
    }
    
    /**
     * Result for a family defined by inline font children, in document order.
     */
    public static final class FontFamilyEntries implements FontResult
    {
        public final FontEntry[] entries;
        
        public FontFamilyEntries(final FontEntry[] entries) {
            this.entries = entries;
        }
    }
    
    /**
     * Result for a query-described family; fallbackQuery is null when attribute index 2 was unset.
     */
    public static final class FontFamilyResult implements FontResult
    {
        public final FontQuery query;
        public final FontQuery fallbackQuery;
        public final int strategy;
        public final int timeout;
        public final String systemFontFamilyName;
        
        public FontFamilyResult(final FontQuery query, final FontQuery fallbackQuery, final int strategy, final int timeout, final String systemFontFamilyName) {
            this.query = query;
            this.fallbackQuery = fallbackQuery;
            this.strategy = strategy;
            this.timeout = timeout;
            this.systemFontFamilyName = systemFontFamilyName;
        }
    }
    
    public static final class FontEntry
    {
        public final int weight;
        public final boolean italic;
        public final String variationSettings;
        public final int ttcIndex;
        public final int resourceId;
        
        public FontEntry(final int weight, final int ttcIndex, final int resourceId, final String name, final String variationSettings, final boolean italic) {
            this.weight = weight;
            this.italic = italic;
            this.variationSettings = variationSettings;
            this.ttcIndex = ttcIndex;
            this.resourceId = resourceId;
        }
    }
    
    /**
     * Common type of the two results parse returns; parse may also return null.
     */
    public interface FontResult
    {
    }
}
