/*
 * Joins a flat key, value list from Rm into comma-separated "key=value" pairs.
 */
package unnamed;

import java.util.List;
import java.util.regex.Pattern;

public final class PairListFormatter {

	public static final Pattern separatorPattern = Pattern.compile("[ \t]*,[ \t]*");

	public static String joinPairs(Rm state) {

		if(state.C().isEmpty()) {
			return "";
		} else {
			StringBuilder builder = new StringBuilder(512);

			// Steps by two, so an odd-length list fails at i + 1; for example [a, 1, b, 2] gives
			// "a=1,b=2".
			for(int i = 0; i < state.C.size(); i += 2) {
				List<String> entries = state.C;
				String key = entries.get(i);
				String value = entries.get(i + 1);
				if(builder.length() != 0) {
					builder.append(',');
				}

				builder.append(key);
				builder.append('=');
				builder.append(value);
			}

			return builder.toString();
		}

		
	}

}
