package unnamed;

import java.util.Iterator;

/** An iterator that maps each element its source iterator returns; removal goes to the source. */
public class dm0<F, T> implements Iterator<T> {
    public final Iterator<? extends F> source;
    public final me0<? super F, ? extends T> mapper;

    public dm0(Iterator<? extends F> source, me0<? super F, ? extends T> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public boolean hasNext() {
        return source.hasNext();
    }

    @Override
    public T next() {
        return mapper.apply(source.next());
    }

    @Override
    public void remove() {
        source.remove();
    }
}
