package unnamed;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

public interface XmlParser {
  /**
   * Parsing errors and I/O errors propagate to the caller.
   */
  void parse() throws IOException, XmlPullParserException;

}
