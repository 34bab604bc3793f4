package unnamed;

/** Extra config that a chain may be given with its request. */
public class ExtraConfig {
}
