package unnamed;

/** Holds the rule store once DatabaseManager has opened it. */
public class DbProvider {
    public static class Holder {
        public static final DbProvider instance = new DbProvider();
    }

    private DbStore store;

    /**
     * Null until a DatabaseManager has been made.
     */
    public DbStore getStore() {
        return store;
    }

    void setStore(DbStore store) {
        this.store = store;
    }
}
