package unnamed;

/** The version-specific way of reaching the system services that a helper needs. */
public interface CompatManager {
}
