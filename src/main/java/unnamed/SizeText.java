package unnamed;

/** A size split for display: the number and its unit. */
public class SizeText {
    /**
     * Both fields are final, so a SizeText never changes after it is made.
     */
    public final String value;
    public final String unit;

    public SizeText(String value, String unit) {
        this.value = value;
        this.unit = unit;
    }

    public String getValue() {
        return value;
    }

    public String getUnit() {
        return unit;
    }
}
