package unnamed;

import java.util.ListIterator;

public final class MappingListIterator extends TransformingListIteratorBase {
  public final ConvertedList convertedList;

  public MappingListIterator(ConvertedList convertedList, ListIterator listIterator) {
    this.convertedList = convertedList;
    super(listIterator);
  }

  @Override
  public final Object convert(Object from) {
    return this.convertedList.converter.convert(from);
  }
}
