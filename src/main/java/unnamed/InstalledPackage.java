package unnamed;

/** A row of the rule store's installed packages. */
public class InstalledPackage {
    /**
     * No constructor sets it, so it stays null until assigned.
     */
    public String packageName;
}
