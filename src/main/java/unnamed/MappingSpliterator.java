package unnamed;

import java.util.Spliterator;
import java.util.function.Consumer;
import java.util.function.Function;

/** The elements of a spliterator, each passed through a function as it is reached. */
final class MappingSpliterator<F, T> implements Spliterator<T> {
    private final Spliterator<F> from;
    private final Function<? super F, ? extends T> function;

    MappingSpliterator(Spliterator<F> from, Function<? super F, ? extends T> function) {
        this.from = from;
        this.function = function;
    }

    @Override
    public boolean tryAdvance(Consumer<? super T> action) {
        // The function is applied lazily, once per element reached.
        return from.tryAdvance(element -> action.accept(function.apply(element)));
    }

    @Override
    public void forEachRemaining(Consumer<? super T> action) {
        from.forEachRemaining(element -> action.accept(function.apply(element)));
    }

    @Override
    public Spliterator<T> trySplit() {
        Spliterator<F> split = from.trySplit();
        // Both halves share one function, so it must be usable from parallel halves.
        return split == null ? null : new MappingSpliterator<>(split, function);
    }

    @Override
    public long estimateSize() {
        // Mapping keeps the count, so the estimate and SIZED/SUBSIZED stay valid.
        return from.estimateSize();
    }

    @Override
    public int characteristics() {
        // Mapped values may repeat, be null, or lose the source's order of sorting.
        return from.characteristics() & ~(Spliterator.DISTINCT | Spliterator.NONNULL | Spliterator.SORTED);
    }
}
