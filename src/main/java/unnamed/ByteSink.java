package unnamed;

import java.nio.ByteBuffer;

/** A sink of primitive values and bytes; each write returns the sink. */
public interface ByteSink extends ChainedByteSink {
    ByteSink writeInt(int i);

    ByteSink writeLong(long l);

    ByteSink writeChar(char c);

    /**
     * Writes len bytes of the array, starting at off.
     */
    ByteSink writeBytesChecked(byte[] bytes, int off, int len);

    ByteSink writeByteBufferChained(ByteBuffer buffer);

    ByteSink writeByteArray(byte[] bytes);
}
