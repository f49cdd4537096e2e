/*
 * An Outcome variant that carries an error value. Two instances are equal only when both are
 * exactly ErrorResult and their values are equal or both null. A null value hashes to 0, and the
 * text form wraps the value as Err(value).
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorResult
  extends Outcome
{
  public final Object value;


  public ErrorResult(Object value)
  {
    this.value = value;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    // The exact class check means an object of any other class is never equal, even when it holds
    // the same value.
    if (other == null || ErrorResult.class != other.getClass()) {
      return false;
    }
    ErrorResult that = (ErrorResult)other;

    return Intrinsics.areEqual(this.value, that.value);
  }

  @Override
  public final int hashCode() {
    Object current = this.value;
    int hash = 0;
    if (current != null) {
      hash = current.hashCode();
    }

    return hash;
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder("Err(");
    // The builder already holds the opening text, and the value and the closing parenthesis are
    // appended to it.
    return Strings.buildString(builder, this.value, ')');
  }
}
