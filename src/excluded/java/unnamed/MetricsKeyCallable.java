/*
 * Serializes every metric in the map's buckets into newline-terminated text lines and returns them
 * as bytes in cON.Code's charset. Each line holds the sanitized key, "@", the sanitized unit, each
 * value prefixed by ":", "|" and the type code, optional "|#" tags, then "|T" and the bucket's map
 * key. For example, a metric with values 1 and 2, no unit and no tags in bucket 10 gives
 * key@none:1:2|code|T10.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.regex.Pattern;

public final class MetricsKeyCallable implements Callable {
   public final io.sentry.metrics.cON metricsMap;

   public MetricsKeyCallable(io.sentry.metrics.cON metricsMap) {
      this.metricsMap = metricsMap;
   }

   @Override
   public final Object call() {
      StringBuilder builder = new StringBuilder();
      // The outer map's key is written after "|T" on each line; its value is a map whose values
      // are the metrics.
      for (Map.Entry entry : (Set<Map.Entry>) this.metricsMap.C.entrySet()) {
         Collection metrics = ((Map) entry.getValue()).values();
         Pattern pattern = io.sentry.metrics.cOm6.C;
         Iterator iterator = metrics.iterator();
         while (iterator.hasNext()) {
            io.sentry.metrics.CoM3 metric = (io.sentry.metrics.CoM3) iterator.next();
            // Characters matched by the key pattern become underscores.
            builder.append(io.sentry.metrics.cOm6.Code.matcher(metric.getKey()).replaceAll("_"));
            builder.append("@");
            io.sentry.MeasurementUnit unit = metric.getUnit();
            // A null unit is written as "none"; characters matched by the unit pattern are removed
            // rather than replaced.
            builder.append(io.sentry.metrics.cOm6.C.matcher(unit == null ? "none" : unit.apiName()).replaceAll(""));
            // A metric with several values writes each one as its own ":"-prefixed field.
            for (Object value : metric.C()) {
               builder.append(":");
               builder.append(value);
            }
            builder.append("|");
            builder.append(metric.getType().statsdCode);
            Map<String, String> tags = metric.getTags();
            // A null tag map writes no "|#" section; an empty map writes "|#" with nothing after
            // it.
            if (tags != null) {
               builder.append("|#");
               String separator = "";
               for (Map.Entry<String, String> tag : tags.entrySet()) {
                  builder.append(separator);
                  builder.append(io.sentry.metrics.MetricsHelper.sanitizeTagKey(tag.getKey()));
                  builder.append(":");
                  builder.append(io.sentry.metrics.MetricsHelper.sanitizeTagValue(tag.getValue()));
                  // The separator starts empty so the first tag has no leading comma.
                  separator = ",";
               }
            }
            builder.append("|T");
            builder.append(entry.getKey());
            builder.append("\n");
         }
      }
      return builder.toString().getBytes(io.sentry.metrics.cON.Code);
   }
}
