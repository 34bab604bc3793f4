package unnamed;

import kotlin.Pair;

/** Sizes for display, on the rules of BoostHelper.formatFileSize. */
public final class SizeFormatter {

    /** The size as its number and its unit, e.g. ("12.3", "MB"). */
    public static Pair<String, String> formatSize(long size) {
        SizeText text = BoostHelper.formatFileSize(size);
        return new Pair<>(text.value, text.unit);
    }

    /** The size as one text, number and unit together, e.g. "12.3MB". */
    public static String formatSizeText(long size) {
        Pair<String, String> pair = formatSize(size);
        // There is no space between number and unit, and a null part shows as "null".
        return pair.getFirst() + pair.getSecond();
    }
}
