/*
 * List iterator that wraps another iterator and passes each element through the converter held by
 * its ConvertedList.
 */
package unnamed;

import java.util.ListIterator;

public final class MappingListIterator extends TransformingListIteratorBase {
  public final ConvertedList convertedList;

  public MappingListIterator(ConvertedList convertedList, ListIterator listIterator) {
    super(listIterator);
    this.convertedList = convertedList;
  }

  @Override
  public final Object convert(Object from) {
    return this.convertedList.converter.convert(from);
  }
}
