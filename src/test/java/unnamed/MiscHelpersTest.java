package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MiscHelpersTest {

    @Test
    public void stringBuildersOfTheCallers() throws Exception {
        // AndroidDataTask: base path + package + folder.
        assertEquals("/data/com.a/cache", MiscHelpers.appendTwoAndBuild(MiscHelpers.newBuilderWith("/data/"), "com.a", "/cache"));
        // The number goes between the prefix and the suffix.
        assertEquals(" timeout 300ms", MiscHelpers.appendLongBuild(MiscHelpers.newBuilderWith(" timeout "), 300L, "ms"));
        // The capacity of 26 only sizes the builder. The text comes out the same.
        assertEquals("negative size: -1", MiscHelpers.buildWithCapacity(26, "negative size: ", -1));
        assertEquals("at index 3", MiscHelpers.concatInt("at index ", 3));
        assertEquals("12", MiscHelpers.concatLong("", 12L));
        assertEquals("null key in entry: null=v", MiscHelpers.concatObject("null key in entry: null=", "v"));
        assertEquals("Expected size 4 got 8 (0x8)", MiscHelpers.appendThreeBuild(new StringBuilder("Expected size 4 got 8"), " (0x", "8", ")"));
        StringBuilder sb = MiscHelpers.newBuilderChar('[');
        // Appends in argument order onto the same builder, which is read afterwards.
        MiscHelpers.appendFour(sb, "/sys", "/", "thermal", "]");
        assertEquals("[/sys/thermal]", sb.toString());
        // Hidden strings stay opaque keys.
        assertEquals("idkey", MiscHelpers.appendDecoded("key", MiscHelpers.newBuilderWith("id")));

        long before = System.currentTimeMillis();
        // The value is read during the call, so it cannot be earlier than before on a steady
        // clock.
        assertTrue(MiscHelpers.currentTimeAfterKeys("a", "b") >= before);
        File file = File.createTempFile("misc", ".apk");
        assertTrue(MiscHelpers.fileExists(file.getPath()));
        // The delete must succeed, or the false check below would prove nothing.
        assertTrue(file.delete());
        assertFalse(MiscHelpers.fileExists(file.getPath()));
    }
}
