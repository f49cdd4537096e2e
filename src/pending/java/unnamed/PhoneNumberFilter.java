/*
 * Visual transformation that formats typed phone-number text for a region: it prepends the
 * region's country prefix, feeds every character through a formatter, strips the prefix back off,
 * and pairs the trimmed result with two index lists, the position just after each digit and the
 * position of each non-digit character.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;

public final class PhoneNumberFilter implements VisualTransformation {

    public final com.google.i18n.phonenumbers.PhoneNumberUtil phoneUtil;

    public final String regionCode;

    public PhoneNumberFilter(com.google.i18n.phonenumbers.PhoneNumberUtil phoneNumberUtil, String str) {
        this.phoneUtil = phoneNumberUtil;
        this.regionCode = str;
    }

    @Override
    public final TransformedText filter(AnnotatedString text) {
        Intrinsics.checkNotNullParameter(text, "text");
        PhoneNumberFormatter formattingTemplate = new PhoneNumberFormatter(regionCode);
        // The prefix comes from the country code for regionCode, so the formatter is given a
        // number that begins with its country code.
        String countryPrefix = MiscUtils3.concat(phoneUtil.getCountryCodeForRegion(regionCode), "+");
        StringBuilder prefix = StringBuilders.of(countryPrefix);
        prefix.append(text.text);
        String rawText = prefix.toString();
        int length = rawText.length();
        String transformedText = "";
        // Only the output of the final inputDigit call is kept; earlier outputs are overwritten.
        for (int i = 0; i < length; i++) {
            transformedText = formattingTemplate.inputDigit(rawText.charAt(i));
        }
        // Drops as many leading characters as the prefix has, then trims what remains.
        String substring = transformedText.substring(countryPrefix.length());
        Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
        String trimmed = StringUtils2.trim(substring).toString();
        Intrinsics.checkNotNullParameter(trimmed, "transformedText");
        // Entry 0 stays first, so the list has one more entry than there are digits, and entry k
        // is the position just after the k-th digit.
        Collection initialOffsets = (Collection) kotlin.collections.CollectionsKt.listOf(0);
        ArrayList destination = new ArrayList<>();
        // Offsets right after each digit of the formatted text
        IndexingIterator digitIterator = new IndexingIterator<>(new StringCharIterator(trimmed));
        while (true) {
            boolean hasNext = digitIterator.iterator.hasNext();
            Integer position = null;
            if (!hasNext) {
                break;
            }
            IndexedValue indexedValue = (IndexedValue) digitIterator.next();
            Character character = (Character) indexedValue.value;
            if (Character.isDigit(character.charValue())) {
                position = indexedValue.index + 1;
            }
            if (position != null) {
                destination.add(position);
            }
        }
        // Example: the trimmed text "555 123" gives digit offsets [0, 1, 2, 3, 5, 6, 7] and
        // separator positions [3].
        ArrayList digitOffsets = CollectionUtils2.plus(initialOffsets, destination);
        ArrayList arrayList = new ArrayList<>();
        // Positions of the formatting characters
        IndexingIterator separatorIterator = new IndexingIterator<>(new StringCharIterator(trimmed));
        while (separatorIterator.iterator.hasNext()) {
            IndexedValue indexedValue2 = (IndexedValue) separatorIterator.next();
            Character character2 = (Character) indexedValue2.value;
            Integer separatorPosition;
            if (!Character.isDigit(character2.charValue())) {
                separatorPosition = indexedValue2.index;
            } else {
                separatorPosition = null;
            }
            if (separatorPosition != null) {
                arrayList.add(separatorPosition);
            }
        }
        // The AnnotatedString is built from the trimmed text, and both lists are handed to
        // WindowInsetsHandler together.
        return new TransformedText(new AnnotatedString(6, trimmed, null), new WindowInsetsHandler(digitOffsets, arrayList));
    }
}
