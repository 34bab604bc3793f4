package unnamed;

/** A photo of a duplicate group: its size, and whether it is the one recommended to keep. */
public class DuplicatePhotoItem extends DuplicateItem {
    /**
     * Public and mutable, unlike size. It starts false, so no photo is recommended until it is
     * set.
     */
    public boolean recommended;
    private final long size;

    public DuplicatePhotoItem(String path, long size) {
        super(path);
        this.size = size;
    }

    public long getSize() {
        return size;
    }
}
