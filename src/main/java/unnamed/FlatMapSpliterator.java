package unnamed;

import java.util.Spliterator;
import java.util.function.Consumer;
import java.util.function.Function;

/** The elements of the spliterators that a function makes from each element of a source, in turn. */
final class FlatMapSpliterator<F, T> implements Spliterator<T> {
    /**
     * Spliterator of the current source element; null before the first element and once it is
     * drained.
     */
    private Spliterator<T> prefix;
    private final Spliterator<F> from;
    private final int characteristics;
    private long estimatedSize;
    private final Function<? super F, Spliterator<T>> function;

    FlatMapSpliterator(Spliterator<T> prefix, Spliterator<F> from, int characteristics, long estimatedSize, Function<? super F, Spliterator<T>> function) {
        this.prefix = prefix;
        this.from = from;
        this.characteristics = characteristics;
        this.estimatedSize = estimatedSize;
        this.function = function;
    }

    @Override
    public boolean tryAdvance(Consumer<? super T> action) {
        while (true) {
            if (prefix != null && prefix.tryAdvance(action)) {
                // Long.MAX_VALUE means the size is unknown, so it is never counted down.
                if (estimatedSize != Long.MAX_VALUE) {
                    estimatedSize--;
                }
                return true;
            }
            // Cleared before the next source element is drawn. A null result from the function
            // just draws again.
            prefix = null;
            if (!from.tryAdvance(element -> prefix = function.apply(element))) {
                return false;
            }
        }
    }

    @Override
    public void forEachRemaining(Consumer<? super T> action) {
        if (prefix != null) {
            prefix.forEachRemaining(action);
            prefix = null;
        }
        from.forEachRemaining(element -> {
            Spliterator<T> elements = function.apply(element);
            if (elements != null) {
                elements.forEachRemaining(action);
            }
        });
        estimatedSize = 0;
    }

    @Override
    public Spliterator<T> trySplit() {
        Spliterator<F> split = from.trySplit();
        if (split != null) {
            // Neither half is SIZED, because the split of elements is only an estimate. Example:
            // an estimate of 10 gives 5 to the split and keeps 5.
            int splitCharacteristics = characteristics & ~Spliterator.SIZED;
            long splitSize = estimateSize();
            if (splitSize < Long.MAX_VALUE) {
                splitSize /= 2;
                estimatedSize -= splitSize;
            }
            // The current prefix goes with the split, since its elements come before the ones this
            // spliterator keeps.
            Spliterator<T> result = new FlatMapSpliterator<>(prefix, split, splitCharacteristics, splitSize, function);
            prefix = null;
            return result;
        } else if (prefix != null) {
            Spliterator<T> result = prefix;
            prefix = null;
            return result;
        }
        return null;
    }

    @Override
    public long estimateSize() {
        if (prefix != null) {
            // The prefix may know more than the estimate. The larger value wins, and it is stored.
            estimatedSize = Math.max(estimatedSize, prefix.estimateSize());
        }
        return Math.max(estimatedSize, 0);
    }

    @Override
    public int characteristics() {
        return characteristics;
    }
}
