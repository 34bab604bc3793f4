package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StringDecryptorTest {

    /**
     * decrypt returns a non-null argument unchanged and gives null for null.
     */
    @Test
    public void decryptHandsBackItsArgumentOrNullOnFailure() {
        assertEquals("kfqJOIHcBLgV", StringDecryptor.decrypt("kfqJOIHcBLgV"));
        assertNull(StringDecryptor.decrypt(null));
    }
}
