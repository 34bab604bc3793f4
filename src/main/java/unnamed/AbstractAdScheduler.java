/*
 * Schedules a chain of ad loaders on top of BaseAdTask, with all per-round bookkeeping held in one
 * AdLoaderState created by the constructor. startLoading resets that state and copies position,
 * request key and session onto both the state and the DefaultAdRequestor. It then either
 * dispatches at once when isReady holds or submits a RequestTask with a LoadCallback to
 * TaskExecutor. Each load start and finish is bracketed by preHandle/postHandle on the state, and
 * compareLoaders orders loaders by priority, then by their place in the state's task list.
 * onCleared and cancel tear the state down.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import java.util.List;

/**
 * 抽象广告调度器，封装了 {@link AdLoader} 的调度逻辑
 */
public abstract class AbstractAdScheduler extends BaseAdTask {

    public String tag;

    /**
     * 数据请求器
     */
    public AdRequestor requestor;

    /**
     * 广告加载器状态
     */
    public final LoaderStateHolder loaderState;

    /**
     * 等待处理的任务队列
     */
    public List<LoadTask> pendingTasks;

    /**
     * The super call runs first, so setting manualScheduling afterwards overrides whatever the
     * base constructor left there.
     */
    public AbstractAdScheduler(AdRequestBuilder builder) {
        super(builder);
        manualScheduling = true;
        // The state must be an AdLoaderState, because compareLoaders, onCleared, startLoading and
        // cancel all cast loaderState to that type.
        loaderState = new AdLoaderState(this);
    }

    /**
     * 是否跳过 {@link AbstractAdScheduler#startLoading()} 中后续的加载流程，返回 true 表示跳过。
     *
     * @return 是否跳过后续的加载流程
     */
    public boolean isSkipped() {
        // Returning false by default lets startLoading go on to the ready check; a subclass
        // returns true to stop right after the state and requestor have been stamped.
        return false;
    }

    /**
     * @return 请求使用的 key 值
     */
    public abstract String getRequestKey();

    public abstract boolean isCacheValid();

    /**
     * 是否已就绪，就绪时直接分发而不发起请求
     */
    public abstract boolean isReady();

    @Override
    public void onRelease() {
        // Cleanup happens here only when DebugChecker reports debug: the chain from firstLoader is
        // followed through next, releasing each loader from the state, then any cached ad info is
        // released; otherwise only the base release runs.
        if (DebugChecker.isDebug()) {
            getRequestKey();
            StringDecryptor.decrypt("1KsRAKPIjhL5+ADXy9cxrq2OYNhVz1ty817FR3e/8Y0=");
            AdLoader loader = firstLoader;
            while (loader != null) {
                loaderState.releaseLoader(loader);
                getRequestKey();
                StringDecryptor.decrypt("Glyjf3VkimuHvPapHPQhtQ==");
                StringDecryptor.decrypt("hVMr0OdEWyZz/dHsGpQv6w==");
                StringDecryptor.decrypt("AR/sOD1NaxLHhJPDyJo4vg==");
                loader = loader.next;
            }
            if (cachedAdInfo != null) {
                getRequestKey();
                StringDecryptor.decrypt("gy3OM6r6+EZwOI1PcF2Es+huHVf6lMuOtDAJOD7sDhVrWZuRx+aWrCWEnJpxlode");
                String sourceId = cachedAdInfo.sourceId;
                StringDecryptor.decrypt("hVMr0OdEWyZz/dHsGpQv6w==");
                int count = cachedAdInfo.count;
                StringDecryptor.decrypt("LxYPpdyN75T/y3hCOZdniA==");
                cachedAdInfo.release();
                StringDecryptor.decrypt("JRvMt89+i8wvvhbezZftHA==");
            }
            getRequestKey();
            StringDecryptor.decrypt("WJ5VvVjfBm1XbWrbtkxqrHbPrE4pE9PDn/dCSLK8Mjo=");
        }
        // The base release runs last in both cases.
        super.onRelease();
    }

    @Override
    public boolean canHandle(AdLoader loader) {
        return loaderState.isLoaderAllowed(loader);
    }

    @Override
    public void onLoadStarted(AdLoader loader) {
        // false marks a start, while onLoadFinished passes true; wrapping the base call lets the
        // state act both before and after it.
        loaderState.preHandle(loader, false);
        super.onLoadStarted(loader);
        loaderState.postHandle(loader, false);
    }

    /**
     * 对比两个广告源的先后
     *
     * @param left  广告源 left
     * @param right 广告源 right
     * @return left 优先级更高，或优先级相同且在任务列表中排在 right 之后时返回 true
     */
    @Override
    public boolean compareLoaders(AdLoader left, AdLoader right) {
        // Positions in the state's task list are counted from 1, with 0 meaning not found, and the
        // scan stops once both loaders are seen.
        AdLoaderState state = (AdLoaderState) loaderState;
        int leftPriority = left.priority;
        int rightPriority = right.priority;
        boolean result = true;
        int i = 0;
        if (leftPriority == rightPriority) {
            int index = 0;
            int leftIndex = 0;
            int rightIndex = 0;
            for (LoadTask task : state.tasks) {
                index++;
                AdLoader taskLoader = task.loader;
                if (taskLoader == left) {
                    leftIndex = index;
                } else if (taskLoader == right) {
                    rightIndex = index;
                }
                if (leftIndex > 0 && rightIndex > 0) {
                    break;
                }
            }
            // Example with equal priority and tasks [B, A]: left A against right B gives
            // rightIndex 1 and leftIndex 2, so the result is true; if left is missing its index
            // stays 0 and the result is false.
            if (leftIndex <= rightIndex) {
                result = false;
            }
            for (; i < 10; i++) {}
            return result;
        }
        // With different priorities only the larger value wins, e.g. left 5 against right 3 gives
        // true, and 3 against 5 gives false.
        if (leftPriority <= rightPriority) {
            result = false;
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }

    @Override
    public void onLoadFinished(AdLoader loader) {
        loaderState.preHandle(loader, true);
        super.onLoadFinished(loader);
        loaderState.postHandle(loader, true);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        AdLoaderState state = (AdLoaderState) loaderState;
        // The handler may be null here, so it is checked before all its queued callbacks and
        // messages are removed.
        Handler handler = state.handler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        state.loadRecords.clear();
        state.tasks = null;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        // With pendingTasks null, isIdle reports idle from then on.
        pendingTasks = null;
    }

    @Override
    public boolean isFinished(AdLoader loader) {
        // A loader counts as finished whether it succeeded or failed, so a failure does not leave
        // it pending.
        return loader.hasLoaded || loader.isFailed();
    }

    @Override
    public void startLoading() {
        StringDecryptor.decrypt("bi3xjIjQXfZpkV4nVx3cvQ==");
        StringDecryptor.decrypt("ZcemlH0kbueoxPAyvDDbTDxTP86Q71n9sIVVpQysr33Qvg4+k59BzDMK7b6aYS76");
        //重置广告处理状态
        AdLoaderState state = (AdLoaderState) loaderState;
        // Earlier load records and queued handler work are dropped before a new round; the handler
        // is used without a null check, so it must exist by now.
        state.loadRecords.clear();
        state.handler.removeCallbacksAndMessages(null);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        // Position, request key and session are copied onto the state so the loader callbacks of
        // this round can use them.
        String currentSessionId = sessionId;
        String positionId = adPositionId;
        String requestKey = getRequestKey();
        state.positionId = positionId;
        state.requestKey = requestKey;
        state.sessionId = currentSessionId;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        String key = getRequestKey();
        String requestPositionId = adPositionId;
        // requestor must be a DefaultAdRequestor, since it is cast; it receives the same position
        // and key as the state before any request is made.
        DefaultAdRequestor defaultRequestor = (DefaultAdRequestor) requestor;
        defaultRequestor.positionId = requestPositionId;
        defaultRequestor.requestKey = key;
        int i = 0;
        for (int j = 0; j < 10; j++) {}
        // The skip check comes after the stamping, so a skipped round still leaves the state
        // reset.
        if (isSkipped()) {
            return;
        }

        // When ready, no request is sent: onDispatch runs first, then continueLoading moves the
        // loaders on.
        if (isReady()) {
            StringDecryptor.decrypt("ahbbBNv22My5w9IqZh9B8XSIA17W1BvjCYvoG/qZ+bwHkShzqpdw79ybNje2r56uCslsgWZ3NU/FGP/b+ysowHx5SU0rHs+cFIMS5RChYLw=");
            onDispatch();
            continueLoading();
            return;
        }
        // 未就绪，发起数据请求
        LoadCallback callback = new LoadCallback(this);
        DefaultAdRequestor pendingRequestor = (DefaultAdRequestor) requestor;
        // The request runs on TaskExecutor with a callback bound to this scheduler, so
        // startLoading returns before any result arrives.
        TaskExecutor.execute(new RequestTask(pendingRequestor, callback));
        for (; i < 10; i++) {}
    }

    @Override
    public void onStateChanged(boolean success) {
        //do nothing
    }

    /**
     * 就绪时回调
     */
    public void onDispatch() {
        // do nothing
    }

    @Override
    public boolean isIdle() {
        // Null is tested before size, so a cleared list counts as idle instead of throwing.
        return super.isIdle() || pendingTasks == null || pendingTasks.size() == 0;
    }

    /**
     * Cancelling only sets the state's cancelled flag; it neither clears the handler nor stops a
     * request already submitted.
     */
    @Override
    public void cancel() {
        ((AdLoaderState) loaderState).cancelled.set(true);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public void onPrepare() {
        // do nothing
    }
}
