/*
 * A Function whose behaviour is chosen by kind. Kind 0 unboxes an Integer into a new LogBuckets,
 * and every other kind passes a SourceRecord to RecordConverter.convert.
 */
package unnamed;

import java.util.function.Function;

public final class FunctionAdapter2 implements Function {
  public final int kind;

  public FunctionAdapter2(int i) {
    this.kind = i;
  }

  @Override
  public final Object apply(Object obj) {
    switch (kind) {
      case 0:
          // Unboxing throws on a null argument, and an argument of another type fails the cast.
          int intValue = (Integer) obj;
          return new LogBuckets(intValue);
      default:
          return RecordConverter.convert((SourceRecord) obj);
    }
  }
}
