package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

import org.junit.Test;

public class ValuePiecesTest {

    /**
     * Records every byte the sink is asked to write, in order, so the test can compare the whole
     * output at once.
     */
    static final class CollectingSink extends LittleEndianSink {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();

        @Override
        public void writeBytes(byte[] b, int off, int len) {
            out.write(b, off, len);
        }

        @Override
        public void writeByte(byte b) {
            out.write(b);
        }
    }

    @Test
    public void littleEndianSinkWritesNumbersLowByteFirst() {
        CollectingSink sink = new CollectingSink();
        sink.writeInt(0x01020304).writeChar('\u0A0B').writeLongChained(0x1122334455667788L);
        // Offset 1 and length 2 write only the last two bytes, 8 and 7.
        sink.writeBytesChecked(new byte[] {9, 8, 7}, 1, 2);
        // The wrap leaves position 1 and limit 3, so only bytes 1 and 2 remain to be written.
        ByteBuffer heap = ByteBuffer.wrap(new byte[] {0, 1, 2, 3}, 1, 2);
        sink.writeByteBufferChained(heap);
        ByteBuffer direct = ByteBuffer.allocateDirect(2).put(new byte[] {5, 6});
        // flip sets the limit to the two bytes just put and the position back to 0, so both are
        // written.
        direct.flip();
        sink.writeBuffer(direct);
        assertArrayEquals(new byte[] {4, 3, 2, 1, 0x0B, 0x0A, (byte) 0x88, 0x77, 0x66, 0x55, 0x44, 0x33, 0x22, 0x11,
                8, 7, 1, 2, 5, 6}, sink.out.toByteArray());
        assertFalse(heap.hasRemaining());
        assertFalse(direct.hasRemaining());
        // Offset 1 plus length 2 runs past a two-byte array.
        assertThrows(IndexOutOfBoundsException.class, () -> sink.writeBytesChecked(new byte[2], 1, 2));
        // The size is still 20, so the failed call wrote nothing.
        assertEquals(20, sink.out.size());
    }

    @Test
    public void partialLongOperatorBindsTheSecondOperand() {
        // 3 is bound as b: 10 - 3 = 7.
        assertEquals(7L, new PartialLongOperator((a, b) -> a - b, 3L).applyAsLong(10L));
    }

    @Test
    public void numberEvaluatorInterpolatesBetweenNumbers() {
        // 10 + 0.25 * (30 - 10) = 15, from an int and a long start and end.
        assertEquals(15f, (Float) new NumberEvaluator().evaluate(0.25f, 10, 30L), 0f);
    }

    @Test
    public void charIteratorReturnsItsCharsThroughNext() {
        CharIterator chars = new CharIterator() {
            int i;

            @Override
            public boolean hasNext() {
                return i < 2;
            }

            @Override
            public char nextChar() {
                return "ok".charAt(i++);
            }
        };
        assertEquals(Character.valueOf('o'), chars.next());
        assertEquals(Character.valueOf('k'), chars.next());
        assertFalse(chars.hasNext());
    }
}
