/*
 * Growable list of primitive longs whose elements occupy the first size slots of array, with each
 * mutator calling ensureMutable first. Single adds grow the array only when it is full. Bulk adds
 * from another LongArrayList grow it to the exact combined size, and other collections are passed
 * to the superclass. removeRange, add at an index, addAll and remove bump modCount, while set and
 * addLong leave it unchanged.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;
import java.util.RandomAccess;

public final class LongArrayList extends BaseMessageList
    implements RandomAccess, SettingsOrBuilder {

  public static final LongArrayList EMPTY;
  static {
    // EMPTY passes mutable false to the superclass, whose ensureMutable check runs at the start of
    // every mutator.
    EMPTY = new LongArrayList(new long[0], 0, false);
  }

  /**
   * The backing store for the list.
   */
  public long[] array;

  /**
   * The size of the list distinct from the length of the array. That is, it is the number of
   * elements set in the list.
   */
  public int size;

  /**
   * Constructs a new mutable {@code LongArrayList} with a capacity of 10.
   */
  public LongArrayList() {
    this(new long[10], 0, true);
  }

  /**
   * Constructs a {@code LongArrayList} backed by {@code array}, holding {@code size}
   * elements, with the given mutability.
   */
  public LongArrayList(long[] array, int size, boolean mutable) {
    // The given array is kept as is, so the caller and this list share storage. size must not
    // exceed its length.
    super(mutable);
    this.array = array;
    this.size = size;
  }

  @Override
  public void removeRange(int fromIndex, int toIndex) {
    ensureMutable();
    if (toIndex < fromIndex) {
      throw new IndexOutOfBoundsException("toIndex < fromIndex");
    }

    // Example: with size 6, removing [1,4) copies elements 4 and 5 down to slots 1 and 2 and
    // leaves size 3. Old values past size stay in the array but fall outside the list.
    System.arraycopy(array, toIndex, array, fromIndex, size - toIndex);
    size -= (toIndex - fromIndex);
    modCount++;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof LongArrayList)) {
      return super.equals(o);
    }

    LongArrayList other = (LongArrayList) o;
    // Only the first size slots are compared, so spare capacity and stale values never affect
    // equality.
    if (size != other.size) {
      return false;
    }

    final long[] arr = other.array;
    for (int i = 0; i < size; i++) {
      if (array[i] != arr[i]) {
        return false;
      }
    }

    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    for (int i = 0; i < size; i++) {
      // Each long is folded to an int by XORing its high and low halves, as Long.hashCode does,
      // and mixed in with the List-style 31 multiplier. Example: a single element 1 gives 31 + 1 =
      // 32.
      result = (31 * result) + (int) (array[i] ^ (array[i] >>> 32));
    }
    return result;
  }

  @Override
  public MessageField copyWithCapacity(int i) {
    // A capacity below size would drop elements, so it is rejected. The copy is always mutable,
    // whatever this list's own state.
    if (i < size) {
      throw new IllegalArgumentException();
    }

    long[] newArray = Arrays.copyOf(array, i);
    return new LongArrayList(newArray, size, true);
  }

  @Override
  public int indexOf(Object element) {
    // Non-Long arguments, null and Integer included, are never found, so contains(1) on a list
    // holding 1L returns false.
    if (!(element instanceof Long)) {
      return -1;
    }

    long unboxedElement = (long) element;
    int numElems = size();
    for (int i = 0; i < numElems; i++) {
      if (array[i] == unboxedElement) {
        return i;
      }
    }
    return -1;
  }

  @Override
  public boolean contains(Object element) {
    return indexOf(element) != -1;
  }

  @Override
  public int size() {
    return size;
  }

  @Override
  public Object get(int index) {
    return getLong(index);
  }

  public long getLong(int index) {
    checkIndex(index);
    return array[index];
  }

  /**
   * Add the specified {@code long} at
   * the end of this list.
   */
  public void addLong(long element) {
    ensureMutable();
    if (size == array.length) {
      // The list grows only when full, into a new array whose length SizeMath.scale derives from
      // the current size. The old elements are copied over before the append.
      long[] newArray = new long[SizeMath.scale(size, 3, 2, 1)];
      System.arraycopy(array, 0, newArray, 0, size);
      array = newArray;
    }

    array[size++] = element;
  }

  @Override
  public boolean add(Object o) {
    addLong((long) o);
    return true;
  }

  @Override
  public void add(int index, Object element) {
    // Unboxing comes before the mutability and index checks, so a null element throws
    // NullPointerException even on an immutable list.
    long value = (Long) element;
    ensureMutable();
    // index equal to size is accepted and appends at the end.
    if (index < 0 || index > size) {
      throw new IndexOutOfBoundsException(StringHelper.indexMessage(index, size, "Index:", ", Size:"));
    }
    if (size < array.length) {
      // Shift everything over to make room
      System.arraycopy(array, index, array, index + 1, size - index);
    } else {
      // When the array is full, prefix and suffix are copied into the new array around a one-slot
      // gap at index, so no second shift is needed.
      int newSize = SizeMath.scale(size, 3, 2, 1);
      long[] newArray = new long[newSize];

      // Copy over prefix before insertion point
      System.arraycopy(array, 0, newArray, 0, index);

      // Copy over suffix starting at insertion point
      System.arraycopy(array, index, newArray, index + 1, size - index);
      array = newArray;
    }

    array[index] = value;
    size++;
    modCount++;
  }

  @Override
  public boolean addAll(Collection collection) {
    ensureMutable();
    Objects.requireNonNull(collection);

    if (!(collection instanceof LongArrayList)) {
      return super.addAll(collection);
    }

    LongArrayList list = (LongArrayList) collection;
    // Appending an empty list returns false and leaves modCount unchanged.
    if (list.size == 0) {
      return false;
    }

    // Headroom is checked before adding, so size + list.size cannot overflow int.
    int overflow = Integer.MAX_VALUE - size;
    if (overflow < list.size) {
      // We can't actually represent a list this large.
      throw new OutOfMemoryError();
    }

    int newSize = size + list.size;
    if (newSize > array.length) {
      // Grows to exactly the combined size with no spare room, so the next addLong grows the array
      // again.
      array = Arrays.copyOf(array, newSize);
    }

    System.arraycopy(list.array, 0, array, size, list.size);
    size = newSize;
    modCount++;
    return true;
  }

  @Override
  public Object set(int index, Object element) {
    long value = (Long) element;
    ensureMutable();
    checkIndex(index);
    // The old value is returned boxed. modCount is untouched because the length does not change.
    long previousValue = array[index];
    array[index] = value;
    return previousValue;
  }

  @Override
  public Object remove(int index) {
    ensureMutable();
    checkIndex(index);
    long value = array[index];
    // Removing the last element needs no shift; only size drops.
    if (index < size - 1) {
      System.arraycopy(array, index + 1, array, index, size - index - 1);
    }
    size--;
    modCount++;
    return value;
  }

  public void checkIndex(int index) {
    // Bounds come from size, not array length, so spare capacity cannot be read or written.
    if (index < 0 || index >= size) {
      throw new IndexOutOfBoundsException(StringHelper.indexMessage(index, size, "Index:", ", Size:"));
    }
  }
}
