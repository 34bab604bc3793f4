package unnamed;

/** The answer of a slot's strategy request. */
public class AdStrategyLoader {

    /**
     * Only the slot id of the answer is kept here.
     */
    public static class AdResult {
        public String slotId;
    }
}
