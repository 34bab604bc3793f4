package unnamed;

import com.google.common.base.Function;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.Iterators;

import java.util.Iterator;
import java.util.Objects;
import java.util.Spliterator;
import java.util.function.Consumer;

public final class MappedIterable extends FluentIterable {
    public final Iterable source;
    public final Function mapper;

    public MappedIterable(Iterable source, Function mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public void forEach(Consumer consumer) {
        Objects.requireNonNull(consumer);
        this.source.forEach(element -> consumer.accept(mapper.apply(element)));
    }

    @Override
    public Iterator iterator() {
        Iterator iterator = source.iterator();
        Objects.requireNonNull(this.mapper);
        return Iterators.transform(iterator, this.mapper);
    }

    @Override
    public Spliterator spliterator() {
        return BoostHelper.mapSpliterator(this.source.spliterator(), this.mapper);
    }
}
