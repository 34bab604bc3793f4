package unnamed;

import java.util.List;

/** The global ad config from the ad config server (GlobalConfigBeanPb.Resp), as the SDK keeps it. */
public class AdConfig {

    public List<String> blacklist;
    /**
     * Boxed, so it is null when the server sends none. Unboxing a null throws.
     */
    public Integer samplePercent;
    public String rateValue;
    public String scaleRatio;
    /** The ad sources' ids, encrypted with the SDK's key: JSON once decrypted. */
    public String encryptedAdConfig;
    public String sessionKey;
    public String configString;
    public int retryCount;
    public List<ItemConfig> items;
    public List<SspConfig> sspConfigs;
    public AdSwitchConfig switchConfig;

    public static class ItemConfig {
        public int id;

        /** The item of an id that the config doesn't name. */
        public static ItemConfig createDefault() {
            // Every field is at its default, so id is 0.
            return new ItemConfig();
        }
    }

    public static class SspConfig {
        public String name;
        public List<SspIdItem> idItems;
    }

    public static class SspIdItem {
        public String sspId;
    }

    public static class AdSwitchConfig {
        public List<String> allowList;
        public boolean switchEnabled;
        public boolean secondaryEnabled;
        public boolean forceShow;
        public boolean globalEnabled;
        /**
         * Boxed as well, so it may be null.
         */
        public Double rate;
        public String paramKey;
        public String paramValue;
        public String paramType;
        public String paramExtra;
        public int monitorSwitch;
        public int visibilitySwitch;
    }
}
