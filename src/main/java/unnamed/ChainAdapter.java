package unnamed;

/** A chain that is handed the best bidding result of the chains below it (resolveResults). */
public abstract class ChainAdapter extends AdChain {

    /**
     * Null until a result is handed to this chain.
     */
    public PriceCalculator.AdResult bestResult;

    public ChainAdapter(AdRequestBuilder builder) {
        super(builder);
    }
}
