package unnamed;

/** A sink of primitive values; each write returns the sink for chaining. */
public interface ChainedByteSink {
    /**
     * Each write returns a sink, so several writes can be joined in one expression.
     */
    ChainedByteSink writeIntChained(int value);

    ChainedByteSink writeLongChained(long value);

    ChainedByteSink writeByteArrayChained(byte[] bytes);
}
