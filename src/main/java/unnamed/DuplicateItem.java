package unnamed;

/** One entry of the duplicate-photo list: a file's path (null for an empty slot) and its tick. */
public class DuplicateItem {
    private final String path;
    /**
     * Starts unticked; only setChecked changes it.
     */
    private boolean checked;

    public DuplicateItem(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
