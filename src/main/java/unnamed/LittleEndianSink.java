/*
 * Primitive writes go through an 8-byte little-endian scratch buffer. Each value is put into the
 * buffer, then flushBytes passes its first N bytes to the subclass's writeBytes and resets the
 * buffer. Array and ByteBuffer writes skip the scratch buffer. They go straight to writeBytes, or
 * byte by byte through writeByte for buffers without a backing array. Subclasses supply only those
 * two output methods, and every writer returns this for chaining.
 */
package unnamed;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Objects;

/**
 * A {@link ByteSink} that serializes primitive values in little endian (least
 * significant byte first) byte order.
 */
@CanIgnoreReturnValue
public abstract class LittleEndianSink extends AbstractSink {
  /**
   * Sized for the widest primitive written, a long of 8 bytes; each flush resets its position to
   * 0.
   */
  public final ByteBuffer buffer =
      ByteBuffer.allocate(Long.BYTES).order(ByteOrder.LITTLE_ENDIAN);

  /**
   * Subclasses will implement this method to forward bytes to the output.
   */
  public abstract void writeBytes(byte[] b, int off, int len);

  /**
   * Subclasses will implement this method to forward a single byte to the output.
   */
  public abstract void writeByte(byte b);

  @Override
  public ByteSink writeInt(int i) {
    // For example, 0x01020304 is stored as the bytes 04 03 02 01, and all four are flushed.
    buffer.putInt(i);
    return flushBytes(Integer.BYTES);
  }

  @Override
  public ByteSink writeLong(long l) {
    buffer.putLong(l);
    return flushBytes(Long.BYTES);
  }

  @Override
  public ByteSink writeChar(char c) {
    buffer.putChar(c);
    return flushBytes(Character.BYTES);
  }

  @Override
  public ByteSink writeBytesChecked(byte[] bytes, int off, int len) {
    BoostHelper.checkPositionIndexes(off, off + len, bytes.length);
    writeBytes(bytes, off, len);
    return this;
  }

  @Override
  public ByteSink writeByteBufferChained(ByteBuffer buffer) {
    writeBuffer(buffer);
    return this;
  }

  @Override
  public ChainedByteSink writeByteArrayChained(byte[] bytes) {
    writeByteArray(bytes);
    return this;
  }

  @Override
  public ByteSink writeByteArray(byte[] bytes) {
    // A null array fails here with NullPointerException instead of inside the subclass.
    Objects.requireNonNull(bytes);
    writeBytes(bytes, 0, bytes.length);
    return this;
  }

  @Override
  public ChainedByteSink writeLongChained(long value) {
    buffer.putLong(value);
    return flushBytes(Long.BYTES);
  }

  @Override
  public ChainedByteSink writeIntChained(int value) {
    buffer.putInt(value);
    return flushBytes(Integer.BYTES);
  }
  
  public void writeBuffer(ByteBuffer buffer) {
    // A heap buffer is written in one call from its backing array. The array offset plus the
    // position gives the first unread byte; for example, arrayOffset 2 and position 3 start at
    // index 5.
    if (buffer.hasArray()) {
      byte[] array = buffer.array();
      int offset = buffer.arrayOffset();
      int position = buffer.position();
      int remaining = buffer.remaining();
      // Afterwards the position is moved to the limit, so the buffer reads as fully consumed, as
      // the byte-by-byte branch also leaves it.
      writeBytes(array, offset + position, remaining);
      ((Buffer) buffer).position(buffer.limit());
    } else {
      // Direct and read-only buffers expose no array, so each remaining byte is read with get,
      // which advances the position to the limit.
      int remaining = buffer.remaining();
      while (remaining > 0) {
        writeByte(buffer.get());
        remaining--;
      }
    }
  }

  public final ByteSink flushBytes(int bytes) {
    // The finally block resets the scratch buffer even when writeBytes throws, so the next
    // primitive write starts at position 0.
    try {
      writeBytes(buffer.array(), 0, bytes);
    } finally {
      ((Buffer) buffer).clear();
    }
    return this;
  }
}
