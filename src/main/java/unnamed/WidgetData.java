package unnamed;

/** What the home screen's junk card shows: the junk size, its text and the scan's state. */
public class WidgetData {
    /** The scan runs. */
    public static final int STATE_SCANNING = 1;
    /** The scan found junk to clean. */
    public static final int STATE_CAN_CLEAN = 2;
    /** Junk was cleaned a short while ago, or the scan found none. */
    public static final int STATE_CLEANED = 3;

    private long size;
    /**
     * One of the STATE_ constants above; the setter does not check the range.
     */
    private int state;
    /**
     * Given ready to show and never derived from size here, so each setter changes only its own
     * field.
     */
    private String sizeText;

    /** desc and extra: a text and a value that nothing in the app reads. */
    public WidgetData(long size, int state, String desc, String sizeText, Object extra) {
        // desc and extra are not stored, and no getter returns them.
        this.size = size;
        this.state = state;
        this.sizeText = sizeText;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getSizeText() {
        return sizeText;
    }

    public void setSizeText(String sizeText) {
        this.sizeText = sizeText;
    }
}
