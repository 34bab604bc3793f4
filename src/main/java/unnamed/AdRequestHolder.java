package unnamed;

/** A request waiting on its chain's scan. */
public class AdRequestHolder {

    /**
     * The chain the request waits on; fixed for the holder's life.
     */
    public final AdChainWrapper chain;

    public AdRequestHolder(AdChainWrapper chain) {
        this.chain = chain;
    }
}
