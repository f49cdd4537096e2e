/*
 * Indexes a parsed subtitle tree by its distinct cue times and builds the cues shown at a given
 * time. The constructor flattens the tree's times into a sorted array, which indexOfTime, timeAt
 * and size read. itemsAt asks the tree for image references and for per-region text builders at
 * that time. It turns each image into a bitmap cue. It then strips marker spans and extra
 * whitespace from each region's text before copying in that region's layout values from
 * viewsByKey.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableStringBuilder;
import android.util.Base64;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

public final class SubtitleCueProvider implements TrackIndex {
    /**
     * Maps image keys, the second element of each image reference pair, to Base64 text; an image
     * whose key is absent gets no cue.
     */
    public final HashMap base64ImagesByKey;
    public final SubtitleTree treeSource;
    /**
     * Region layout (ConfigParams) by region key; every region that an image or text refers to
     * must be present, or itemsAt throws NullPointerException.
     */
    public final HashMap viewsByKey;
    public final Map<String, TextStyle4> tracks;
    public final long[] timestamps;

    public SubtitleCueProvider(SubtitleTree images, HashMap batteriesWithCapitalCharsAllowed, HashMap viewsScopeOrigin, HashMap key) {
        treeSource = images;
        viewsByKey = viewsScopeOrigin;
        base64ImagesByKey = key;
        tracks = Collections.unmodifiableMap(batteriesWithCapitalCharsAllowed);
        // The TreeSet sorts the collected times and drops duplicates, so timestamps is strictly
        // ascending; e.g. times 5, 2, 5 become [2, 5].
        TreeSet treeSet = new TreeSet();
        images.collectTimes(treeSet, false);
        long[] array = new long[treeSet.size()];
        Iterator iterator = treeSet.iterator();
        int i = 0;
        while (iterator.hasNext()) {
            array[i] = ((Long) iterator.next()).longValue();
            i++;
        }
        timestamps = array;
    }

    @Override
    public final int indexOfTime(long ms) {
        long[] images = timestamps;
        int search = BinarySearchUtil.search(images, ms, false);
        // Any search result at or past the array length becomes -1; e.g. with three timestamps a
        // result of 3 gives -1.
        return search >= images.length ? -1 : search;
    }

    @Override
    public final long timeAt(int i) {
        // No range check: i must lie in 0 to size() - 1, or ArrayIndexOutOfBoundsException is
        // thrown.
        return timestamps[i];
    }

    @Override
    public final List<Cue> itemsAt(long value) {
        SubtitleTree images = treeSource;
        ArrayList imageRegions = new ArrayList();
        images.collectImageRefs(value, images.root, (List)imageRegions);
        // A TreeMap keeps text cues in region key order; collectCues receives these same builders
        // together with tracks and the region layouts.
        TreeMap textBuilders = new TreeMap();
        images.collectTexts(value, false, images.root, (Map)textBuilders);
        HashMap imagesViews = viewsByKey;
        images.collectCues(value, tracks, imagesViews, images.root, (Map)textBuilders);
        ArrayList cues = new ArrayList();
        Iterator it = imageRegions.iterator();
        while (it.hasNext()) {
            Pair pair = (Pair)it.next();
            String encodedImage = (String)base64ImagesByKey.get(pair.second);
            if (encodedImage == null) {
            } else {
                // Flag 0 is Base64.DEFAULT; decodeByteArray returns null for bytes it cannot
                // decode, and that null bitmap still becomes a cue.
                byte[] imageBytes = Base64.decode(encodedImage, 0);
                Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
                ConfigParams configParams = (ConfigParams)imagesViews.get(pair.first);
                // getClass() forces a NullPointerException when the region key has no layout.
                configParams.getClass();
                Cue.Builder builder = new Cue.Builder();
                builder.bitmap = bitmap;
                builder.lineAnchor = configParams.anchor;
                // Image cues pin position and line at 0 and copy the rest from the region.
                builder.position = 0;
                builder.bitmapHeight = configParams.scaleY;
                builder.line = 0;
                builder.lineType = configParams.repeatCount;
                builder.windowColorSet = configParams.alpha;
                builder.windowColor = configParams.pivotX;
                builder.verticalType = configParams.segmentCount;
                cues.add(builder.build());
            }
        }
        for (Map.Entry entry : (Set<Map.Entry>) textBuilders.entrySet()) {
            ConfigParams configParams2 = (ConfigParams)imagesViews.get(entry.getKey());
            configParams2.getClass();

            Cue.Builder builder2 = (Cue.Builder)entry.getValue();
            java.lang.CharSequence charSequence = builder2.text;
            // Each text builder must already hold a SpannableStringBuilder; a null text throws
            // here, and any other type fails the cast.
            charSequence.getClass();
            SpannableStringBuilder spannableStringBuilder = (SpannableStringBuilder)charSequence;
            SpanMarker[] markers = (SpanMarker[])spannableStringBuilder.getSpans(0, spannableStringBuilder.length(), (Class)SpanMarker.class);
            // Text inside each SpanMarker span is cut out before the whitespace cleanup.
            for (int i = 0; i < markers.length; i++) {
                int spanStart = spannableStringBuilder.getSpanStart(markers[i]);
                spannableStringBuilder.replace(spanStart, spannableStringBuilder.getSpanEnd(markers[i]), "");
            }
            // Collapse runs of spaces into a single space.
            for (int i = 0; i < spannableStringBuilder.length(); i++) {
                if (spannableStringBuilder.charAt(i) == ' ') {
                    int runStart = i + 1;
                    int runEnd = runStart;
                    while (runEnd < spannableStringBuilder.length() && spannableStringBuilder.charAt(runEnd) == ' ') {
                        runEnd++;
                    }
                    int extraSpaces = runEnd - runStart;
                    if (extraSpaces > 0) {
                        // Deletes the run's extra spaces and keeps one; e.g. in "a   b", i=1,
                        // runEnd=4, extraSpaces=2, and delete(1,3) gives "a b".
                        spannableStringBuilder.delete(i, extraSpaces + i);
                    }
                }
            }
            // After collapsing, at most one leading space is left, so one deletion is enough.
            if (spannableStringBuilder.length() > 0 && spannableStringBuilder.charAt(0) == ' ') {
                spannableStringBuilder.delete(0, 1);
            }
            // Drops a space that starts a line, so "a\n b" becomes "a\nb"; runs are already
            // collapsed, so a single pass suffices.
            for (int i = 0; i < spannableStringBuilder.length() - 1; i++) {
                if (spannableStringBuilder.charAt(i) == '\n') {
                    int next = i + 1;
                    if (spannableStringBuilder.charAt(next) == ' ') {
                        spannableStringBuilder.delete(next, i + 2);
                    }
                }
            }
            if (spannableStringBuilder.length() > 0 && spannableStringBuilder.charAt(spannableStringBuilder.length() - 1) == ' ') {
                spannableStringBuilder.delete(spannableStringBuilder.length() - 1, spannableStringBuilder.length());
            }
            // Drops a space that ends a line, so "a \nb" becomes "a\nb".
            for (int i = 0; i < spannableStringBuilder.length() - 1; i++) {
                if (spannableStringBuilder.charAt(i) == ' ') {
                    int next = i + 1;
                    if (spannableStringBuilder.charAt(next) == '\n') {
                        spannableStringBuilder.delete(i, next);
                    }
                }
            }
            // Only one trailing newline is removed; e.g. "a\n\n" ends as "a\n".
            if (spannableStringBuilder.length() > 0 && spannableStringBuilder.charAt(spannableStringBuilder.length() - 1) == '\n') {
                spannableStringBuilder.delete(spannableStringBuilder.length() - 1, spannableStringBuilder.length());
            }
            Cue.Builder builder3 = builder2;
            // Text cues take more layout values from the region than image cues do, including
            // durationMs as line, pivotY as size and colorIndex as positionAnchor.
            builder3.bitmapHeight = configParams2.scaleY;
            builder3.line = configParams2.durationMs;
            builder3.lineType = configParams2.repeatCount;
            builder3.lineAnchor = configParams2.anchor;
            builder3.windowColorSet = configParams2.alpha;
            builder3.size = configParams2.pivotY;
            builder3.positionAnchor = configParams2.colorIndex;
            builder3.verticalType = configParams2.segmentCount;
            cues.add(builder3.build());
        }
        return cues;
    }

    @Override
    public final int size() {
        // Number of distinct times, which is also the valid index range for timeAt.
        return timestamps.length;
    }
}
