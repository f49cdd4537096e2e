/*
 * Wraps an XmlPullParser and a map holder built with an empty HashMap. parseChildren walks the
 * children of the current element, requiring each child start tag to carry one given name and
 * handing each match to a callback.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class LocalTestingConfigParser {
    public static final Q14 LOGGER = new Q14("LocalTestingConfigParser");
    public final XmlPullParser parser;
    public final xt3 mapHolder;

    public LocalTestingConfigParser(XmlPullParser xmlPullParser) {
        parser = xmlPullParser;
        Dz3 unused = z24.C;
        xt3 builder = new xt3();
        builder.Code = new HashMap<>();
        mapHolder = builder;
    }

    public final void parseChildren(String str, C34 xmlParser) throws IOException, XmlPullParserException {
        while (true) {
            int next = parser.next();
            // In XmlPullParser, 3 is END_TAG and 1 is END_DOCUMENT. The first end tag seen, the
            // parent's own included, stops the walk.
            if (next == 3 || next == 1) {
                return;
            }
            // Only START_TAG (2) events are checked, so text and other events between children are
            // skipped.
            if (parser.getEventType() == 2) {
                if (parser.getName().equals(str)) {
                    // If C returns while the parser still sits on the child's start tag, that
                    // child's end tag will end this loop early.
                    xmlParser.C();
                } else {
                    throw new XmlPullParserException("Expected '" + str + "' tag but found '" + parser.getName() + "'.", parser, null);
                }
            }
        }
    }
}
