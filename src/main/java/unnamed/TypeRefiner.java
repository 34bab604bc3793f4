package unnamed;

public interface TypeRefiner {
    /**
     * Takes and returns an Enhancement, so refiners can be applied one after another.
     */
    Enhancement refineType(Enhancement type);
}
