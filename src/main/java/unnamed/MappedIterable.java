package unnamed;

import java.util.Iterator;
import java.util.Objects;
import java.util.Spliterator;
import java.util.function.Consumer;

public final class MappedIterable extends il0 {
    public final Iterable source;
    public final me0 mapper;

    public MappedIterable(Iterable source, me0 mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public void forEach(Consumer consumer) {
        Objects.requireNonNull(consumer);
        this.source.forEach(new ii0(consumer, mapper));
    }

    @Override
    public Iterator iterator() {
        Iterator iterator = source.iterator();
        Objects.requireNonNull(this.mapper);
        return new dm0(iterator, this.mapper);
    }

    @Override
    public Spliterator spliterator() {
        return BoostHelper.mapSpliterator(this.source.spliterator(), this.mapper);
    }
}
