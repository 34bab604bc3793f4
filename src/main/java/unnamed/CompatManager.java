package unnamed;

/** The version-specific way of reaching the system services that a helper needs; it lists the running apps. */
public interface CompatManager extends BoostScanner {
}
