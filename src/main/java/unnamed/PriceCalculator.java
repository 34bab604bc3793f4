package unnamed;

/** The prices of a chain's bidders: one result for each source. */
public final class PriceCalculator {

    /** The result of a source whose price is known, or null when no such source is registered. */
    public static AdResult createResult(int platformType, String priceKey, int loadIndex, double ecpm, String sourceType) {
        // Before the manager exists no source can be found, so the result is null then too.
        AdSourceManager manager = AdSourceManager.instance;
        AdSource source = manager == null ? null : manager.getSource(sourceType);
        if (source == null) {
            return null;
        }
        AdResult result = new AdResult();
        // highestEcpm and bestSource stay 0 and null for a source with its own price.
        result.priceKey = priceKey;
        result.ecpm = ecpm;
        result.adSource = source;
        return result;
    }

    /** One source's price, the highest price of the request and the source that bid it. */
    public static class AdResult {
        public String priceKey;
        public double ecpm;
        public double highestEcpm;
        public String bestSource;
        /** The winner, for a source that had no price. */
        public String fallbackSource;
        public AdSource adSource;

        /** The result of a source without its own price: the average, beside the highest. */
        public static AdResult createDefault(String priceKey, double highestEcpm, double averageEcpm, String bestSource) {
            AdResult result = new AdResult();
            result.priceKey = priceKey;
            // The caller's average: bids of 2.0 and 4.0 give ecpm 3.0, with highestEcpm 4.0.
            result.ecpm = averageEcpm;
            result.highestEcpm = highestEcpm;
            // fallbackSource and adSource stay null here.
            result.bestSource = bestSource;
            return result;
        }
    }
}
