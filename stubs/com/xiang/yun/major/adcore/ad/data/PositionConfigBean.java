/*
 * Stand-in for the maker's position config bean (not served): one slot's config as the config
 * server's slot answer gives it (JSON, read with Gson), with its sources in adConfig.
 */
package com.xiang.yun.major.adcore.ad.data;

import java.util.List;

public class PositionConfigBean {
    private String adPosName;
    private int adPositionType;
    private String adPositionTypeName;
    private String vAdPosId;
    private String vadPosName;
    private String stgId;
    private String stgName;
    private String crowdId;
    private String autoStrategyId;
    private int autoStrategyType;
    /** Fills wait in the scene pool for the slot's scene. */
    private boolean preload;
    private List<PositionConfigItem> adConfig;

    public String getAdPosName() {
        return adPosName;
    }

    public int getAdPositionType() {
        return adPositionType;
    }

    public String getAdPositionTypeName() {
        return adPositionTypeName;
    }

    public String getVAdPosId() {
        return vAdPosId;
    }

    public String getVadPosName() {
        return vadPosName;
    }

    public String getStgId() {
        return stgId;
    }

    public String getStgName() {
        return stgName;
    }

    public String getCrowdId() {
        return crowdId;
    }

    public String getAutoStrategyId() {
        return autoStrategyId;
    }

    public int getAutoStrategyType() {
        return autoStrategyType;
    }

    public boolean isPreload() {
        return preload;
    }

    public List<PositionConfigItem> getAdConfig() {
        return adConfig;
    }

    /** One source of the slot: its network, the network's position id, priority and ecpm. */
    public static class PositionConfigItem {
        private String sourceType;
        private String positionId;
        private int priority;
        private double ecpm;
        /** The source bids: its price is settled with the other bidders' before the waterfall. */
        private boolean bidding;

        public String getSourceType() {
            return sourceType;
        }

        public String getPositionId() {
            return positionId;
        }

        public int getPriorityS() {
            return priority;
        }

        public double getEcpm() {
            return ecpm;
        }

        public boolean isBidding() {
            return bidding;
        }
    }
}
