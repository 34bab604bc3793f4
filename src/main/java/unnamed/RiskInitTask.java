package unnamed;

import android.content.Context;

import cn.tongdun.mobrisk.TDRisk;

/** Starts the TongDun risk SDK off the main thread and keeps its token. */
public final class RiskInitTask implements Runnable {

    private final Context context;
    private final TDRisk.Builder builder;

    public RiskInitTask(Context context, TDRisk.Builder builder) {
        this.context = context;
        this.builder = builder;
    }

    @Override
    public void run() {
        TDRisk.initWithOptions(context, builder);
        // Read after init on the same thread; volatile makes the token visible to other threads.
        RiskTimer.token = TDRisk.getBlackBox();
    }
}
