package unnamed;

import com.android.volley.Response;
import com.xiang.yun.component.beans.pb.GlobalConfigBeanPb;

import java.util.ArrayList;
import java.util.List;

/** The global config service: its name, and the server's answer turned into an AdConfig. */
public final class GlobalConfigRequester {

    public String getServiceName() {
        return "global-config";
    }

    /**
     * The listener gets an AdConfig, not the raw response.
     */
    public static void handleResponse(Response.Listener listener, GlobalConfigBeanPb.Resp resp) {
        listener.onResponse(toConfig(resp));
    }

    public static AdConfig toConfig(GlobalConfigBeanPb.Resp resp) {
        AdConfig config = new AdConfig();
        // Repeated fields are copied into new lists, so the AdConfig can change without touching
        // the response.
        config.blacklist = new ArrayList<>(resp.getBlacklistList());
        // Fields with presence stay null when absent, so callers can tell unset from zero. The
        // other fields take the proto default.
        config.samplePercent = resp.hasSamplePercent() ? resp.getSamplePercent() : null;
        config.rateValue = resp.getRateValue();
        config.scaleRatio = resp.getScaleRatio();
        config.encryptedAdConfig = resp.getEncryptedAdConfig();
        config.sessionKey = resp.getSessionKey();
        config.configString = resp.getConfigString();
        config.retryCount = resp.getRetryCount();
        config.items = new ArrayList<>();
        // Only each item's id is carried over.
        for (GlobalConfigBeanPb.Resp.Item item : resp.getItemsList()) {
            AdConfig.ItemConfig c = new AdConfig.ItemConfig();
            c.id = item.getId();
            config.items.add(c);
        }
        config.sspConfigs = new ArrayList<>();
        for (GlobalConfigBeanPb.Resp.Ssp ssp : resp.getSspConfigsList()) {
            AdConfig.SspConfig c = new AdConfig.SspConfig();
            c.name = ssp.getName();
            List<AdConfig.SspIdItem> ids = new ArrayList<>();
            // Only each id's sspId is kept, in the server's order.
            for (GlobalConfigBeanPb.Resp.SspId id : ssp.getIdItemsList()) {
                AdConfig.SspIdItem i = new AdConfig.SspIdItem();
                i.sspId = id.getSspId();
                ids.add(i);
            }
            c.idItems = ids;
            config.sspConfigs.add(c);
        }
        // switchConfig is not assigned when the answer has no switch config.
        if (resp.hasSwitchConfig()) {
            GlobalConfigBeanPb.Resp.Switch s = resp.getSwitchConfig();
            AdConfig.AdSwitchConfig c = new AdConfig.AdSwitchConfig();
            c.allowList = new ArrayList<>(s.getAllowListList());
            c.switchEnabled = s.getSwitchEnabled();
            c.secondaryEnabled = s.getSecondaryEnabled();
            c.forceShow = s.getForceShow();
            c.globalEnabled = s.getGlobalEnabled();
            // The rate stays null when unset, unlike the other switch fields.
            c.rate = s.hasRate() ? s.getRate() : null;
            c.paramKey = s.getParamKey();
            c.paramValue = s.getParamValue();
            c.paramType = s.getParamType();
            c.paramExtra = s.getParamExtra();
            c.monitorSwitch = s.getMonitorSwitch();
            c.visibilitySwitch = s.getVisibilitySwitch();
            config.switchConfig = c;
        }
        return config;
    }
}
