package unnamed;

import com.google.common.collect.UnmodifiableListIterator;

import java.util.NoSuchElementException;

/** A read-only list iterator over length elements of an array from offset, starting at position. */
final class ArraySliceIterator<T> extends UnmodifiableListIterator<T> {
    /**
     * One shared empty iterator; with length 0 it has neither next nor previous.
     */
    static final UnmodifiableListIterator<Object> EMPTY = new ArraySliceIterator<>(new Object[0], 0, 0, 0);

    private final T[] array;
    private final int offset;
    private final int size;
    /**
     * Counts from the slice start, 0 to size; the array index is offset plus position.
     */
    private int position;

    ArraySliceIterator(T[] array, int offset, int length, int position) {
        this.array = array;
        this.offset = offset;
        this.size = length;
        this.position = position;
    }

    @Override
    public boolean hasNext() {
        return position < size;
    }

    @Override
    public T next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // E.g. offset 2 and position 1 read array[3], then position becomes 2.
        return array[offset + position++];
    }

    @Override
    public boolean hasPrevious() {
        return position > 0;
    }

    @Override
    public T previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        // Decrements first, so next followed by previous returns the same element.
        return array[offset + --position];
    }

    @Override
    public int nextIndex() {
        return position;
    }

    @Override
    public int previousIndex() {
        return position - 1;
    }
}
