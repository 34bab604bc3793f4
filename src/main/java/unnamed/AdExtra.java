package unnamed;

/** Extra data that a chain may hand on with its ad. */
public class AdExtra {
}
