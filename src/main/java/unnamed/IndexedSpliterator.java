package unnamed;

import java.util.Comparator;
import java.util.Spliterator;
import java.util.function.Consumer;
import java.util.function.IntFunction;

/** The elements that a generator makes for each index of a range of indices. */
final class IndexedSpliterator<T> implements Spliterator<T> {
    private final Spliterator<Integer> indices;
    private final IntFunction<T> generator;
    private final int extraCharacteristics;
    private final Comparator<? super T> comparator;

    IndexedSpliterator(Spliterator<Integer> indices, IntFunction<T> generator, int extraCharacteristics, Comparator<? super T> comparator) {
        this.indices = indices;
        this.generator = generator;
        this.extraCharacteristics = extraCharacteristics;
        this.comparator = comparator;
    }

    @Override
    public boolean tryAdvance(Consumer<? super T> action) {
        // An index is mapped only when it is reached, so the generator runs once per element
        // visited.
        return indices.tryAdvance((Integer i) -> action.accept(generator.apply(i)));
    }

    @Override
    public void forEachRemaining(Consumer<? super T> action) {
        indices.forEachRemaining((Integer i) -> action.accept(generator.apply(i)));
    }

    @Override
    public Spliterator<T> trySplit() {
        Spliterator<Integer> split = indices.trySplit();
        // Both halves share the generator and comparator, so the generator must be usable from
        // both at once.
        return split == null ? null : new IndexedSpliterator<>(split, generator, extraCharacteristics, comparator);
    }

    @Override
    public long estimateSize() {
        return indices.estimateSize();
    }

    @Override
    public int characteristics() {
        // Always ORDERED, SIZED and SUBSIZED, so the index spliterator must be sized and ordered
        // too. extraCharacteristics can add SORTED.
        return Spliterator.ORDERED | Spliterator.SIZED | Spliterator.SUBSIZED | extraCharacteristics;
    }

    @Override
    public Comparator<? super T> getComparator() {
        // Per the Spliterator contract, this throws unless SORTED. A null comparator with SORTED
        // means natural order.
        if (hasCharacteristics(Spliterator.SORTED)) {
            return comparator;
        }
        throw new IllegalStateException();
    }
}
