package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import androidx.annotation.Nullable;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.core.XYAdHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AdChain {
    // 广告链是一个双向链表，每个节点代表一个广告加载器
    public AdLoader head;
    public AdLoader tail;
    
    // 基础配置信息
    public final Context context;
    public final AdRequestConfig adRequestConfig;


    public final XYAdHandler adHandler;  // 广告加载处理器，负责通知广告加载结果
    public final int requestType;
    public final @Nullable String priceKey;
    public final String platformKey;
    public final String positionKey;
    public final String requestKey;
    public final int loadIndex;

    public String slotId;
    public final int platformType;
    public AdChain parentChain;
    public @Nullable ExtraConfig extraConfig;
    // 功能开关状态
    public boolean isSwitchOn;
    public boolean isDisabled;
    public boolean isLoadStarted;
    public boolean hasCachedLoader;
    public boolean isAttached;
    public boolean isReleased;
    public boolean isFallback;
    
    // 策略和结果管理
    public AdRequestBuilder.StrategyConfig strategyConfig;
    public Map<String, PriceCalculator.AdResult> resultMap;

    public List<AdLoader> loaderList;
    
    // 辅助对象
    public StringBuffer logBuffer;  // 日志记录缓冲区
    public String cacheKey;
    

    public long startTime;
    
    public String sourceKey;
    /** Set once a loader of this chain has filled. */
    public boolean hasFilled;
    /** Whether each loader's end goes to AdStatistics (the SDK has started). */
    public boolean statisticsEnabled;

    public AdChain(AdRequestBuilder adRequestBuilder) {
        
        this.adHandler = adRequestBuilder.getAdHandler();
        this.slotId = adRequestBuilder.getSlotId();
        this.requestType = adRequestBuilder.getRequestType();
        this.positionKey = adRequestBuilder.getPositionKey();
        this.requestKey = adRequestBuilder.getRequestKey();
        this.platformKey = this.adHandler.getPlatformKey();
        this.extraConfig = adRequestBuilder.getExtraConfig();
        this.adRequestConfig = adRequestBuilder.getRequestConfig();
        this.context = adRequestBuilder.getContext();
        this.loadIndex = adRequestBuilder.getLoadIndex();
        this.strategyConfig = adRequestBuilder.getStrategyConfig();
        this.isFallback = false;
        this.cacheKey = this.adHandler.getCacheKeyPrefix() + StringDecryptor.decrypt("");
        this.loaderList = new ArrayList<>();
        this.isSwitchOn = GlobalConfigManager.getInstance().shouldForceShow();
                
        this.logBuffer = new StringBuffer();
        adRequestBuilder.getAdStyle();
        adRequestBuilder.getAdPath();
        this.priceKey = adRequestBuilder.getPriceKey();
        this.platformType = adRequestBuilder.getPlatformType();
        this.isAttached = false;
    }
        

    /**
     * 检查是否可以从头节点到达指定加载器
     * 只有当路径上所有加载器都有效时才返回true
     * 
     * @param loader 目标加载器
     * @return 是否可达
     */
    public boolean canReachLoader(AdLoader loader) {
        AdLoader current = this.head;
        while (current != loader) {
            if (!current.loadFinished) {
                return false;
            }
            
            if (current.hasError && !current.errorHandled) {
                return false;
            }
            
            current = current.next;
            if (current == null || current.priority > loader.priority) {
                break;
            }
        }
        return true;
    }

    /**
     * 向链表尾部追加加载器
     * 用于填充广告链，形成完整的候选链
     * 
     * @param adLoader 要添加的加载器
     */
    public void appendLoader(AdLoader adLoader) {
        logBuffer.append(StringDecryptor.decrypt("")).append(adLoader.sourceId)
                 .append(StringDecryptor.decrypt("")).append(adLoader.priority)
                 .append(StringDecryptor.decrypt(""));
        
        // 将加载器添加到链表尾部并设置关系
        if (this.head == null) {
            this.head = adLoader;
        } else {
            this.tail.next = adLoader;
            adLoader.prev = tail;
        }
        this.tail = adLoader;
        
        // 绑定所属链并记录在链中的位置
        adLoader.setAdChain(this);
        adLoader.chainIndex = indexOfLoader(adLoader);
    }

    /**
     * 查找加载器在链表中的位置
     * 
     * @param loader 要查找的加载器
     * @return 加载器的位置索引，链表为空则返回-1
     */
    public int indexOfLoader(AdLoader loader) {
        AdLoader current = this.head;
        if (current == null) {
            return -1;
        }
        int index = 0;
        while (current != null) {
            if (current == loader) {
                break;
            }
            index++;
            current = current.next;
        }
        return index;
    }
    
    /**
     * 汇总多个广告源的收益结果，选择最优结果
     * 当多个广告源返回结果时，选择收益最高的作为最终结果
     * 
     * @param resultMap 广告结果映射表，key为平台类型，value为收益
     * @param priorityChain 优先级链，用于设置最终结果
     */
    public void resolveResults(Map<String, Double> resultMap, @Nullable AdChain priorityChain) {
        AdChain currentChain = priorityChain;
        String bestPlatform = StringDecryptor.decrypt("");
        XYAdHandler.ResultDispatcher successHandler = new XYAdHandler.ResultDispatcher(this.adHandler);
        int adSourceCount = resultMap.size();
        double highestRevenue = 0.0;
        HashMap<String, PriceCalculator.AdResult> resultDetailMap;
        PriceCalculator.AdResult finalResult;
        double highestAverage;
        if (adSourceCount > 0) {
            resultDetailMap = new HashMap<>();
            int activeSourceCount = 0;
            double totalRevenue = 0.0;
            
            // 首先收集所有有效收益，并找出最高值和总和
            for (Map.Entry<String, Double> entry : resultMap.entrySet()) {
                double currentRevenue = entry.getValue();
                String platform = entry.getKey();
                
                // 跳过负值收益
                if (currentRevenue < 0.0) {
                    continue;
                }
                
                activeSourceCount++;
                
                // 更新最高收益
                if (highestRevenue < currentRevenue) {
                    bestPlatform = platform;
                    highestRevenue = currentRevenue;
                }
                
                // 累加总收益
                totalRevenue += currentRevenue;
            }
            
            // 计算平均收益
            if (totalRevenue > 0.0) {
                highestAverage = totalRevenue / activeSourceCount;
            } else {
                highestAverage = 0.0;
            }
            
            // 将平均收益添加到结果映射
            resultMap.put(StringDecryptor.decrypt(""), highestAverage);
            finalResult = null;
            
            // 创建每个平台的结果对象
            for (Map.Entry<String, Double> entry : resultMap.entrySet()) {
                String currentPlatform = entry.getKey();
                if (StringDecryptor.decrypt("").equals(currentPlatform)) {
                    StringDecryptor.decrypt("");
                }
                PriceCalculator.AdResult platformResult;
                if (priorityChain != null) {
                    double revenue = entry.getValue();
                    boolean isFallbackMode;
                    
                    if (revenue < 0.0) {
                        isFallbackMode = true;
                        revenue = highestRevenue;
                    } else {
                        isFallbackMode = false;
                    }
                    MiscHelpers.decryptFour("89iQ5H1yHayb+ceItRBPM/8WfsVKMoj8Kx3/pjBMLKk=", "gRR4s3Qo7V/VU1VDCM17Cw==",
                            "BCIQF58Nu/lg6rH+S1R3EA==", "NdFqwmcF+nVxe46rEX3ssLSS5LAF7FnABo+xqV+6HZ0=");
                    // 创建平台结果对象
                    platformResult = PriceCalculator.createResult(
                        platformType, priceKey, loadIndex, revenue, currentPlatform
                    );
                    if (finalResult == null || currentPlatform.equals(bestPlatform)) {
                        finalResult = platformResult;
                    }
                                            
                    if (platformResult == null) {
                        StringDecryptor.decrypt("");
                        StringDecryptor.decrypt("");
                        StringDecryptor.decrypt("");
                        StringDecryptor.decrypt("");
                        GlobalConfigManager.getInstance().registerKey(priorityChain.positionKey);
                    } else {
                        platformResult.highestEcpm = highestRevenue;
                        platformResult.bestSource = bestPlatform;
                        
                        // 设置回退平台
                        if (isFallbackMode) {
                            platformResult.fallbackSource = bestPlatform;
                        }
                        
                        StringDecryptor.decrypt("");
                        StringDecryptor.decrypt("");
                        StringDecryptor.decrypt("");
                        StringDecryptor.decrypt("");
                        String message = StringDecryptor.decrypt("") + platformResult.ecpm 
                                + StringDecryptor.decrypt("") + platformResult.adSource.getSourceName() 
                                + StringDecryptor.decrypt("") + platformResult.adSource.getPositionId() 
                                + StringDecryptor.decrypt("") + platformResult.adSource;
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("i am a java");
                        }
                        successHandler.dispatch(platformResult);
                    }
                } else {
                    platformResult = null;
                }
                
                // 将结果添加到结果映射表
                resultDetailMap.put(currentPlatform, platformResult);
            }
            
            // 将结果分配给每个加载器
            if (this.requestType == 0) {
                for (AdLoader currentLoader = this.head; currentLoader != null; currentLoader = currentLoader.next) {
                    String loaderType = currentLoader.getSource().getSourceType();
                    PriceCalculator.AdResult loaderResult = resultDetailMap.get(loaderType);
                    if (loaderResult == null) {
                        loaderResult = PriceCalculator.AdResult.createDefault(priceKey, highestRevenue, highestAverage, bestPlatform);
                    }
                    currentLoader.setPriceResult(loaderResult, null);
                }
            }
        } else {
            resultDetailMap = null;
            finalResult = null;
            highestAverage = 0.0;
        }
        this.resultMap = resultDetailMap;
        
        // 如果没有设置最终结果，创建一个默认结果
        if (finalResult == null) {
            finalResult = PriceCalculator.AdResult.createDefault(priceKey, highestRevenue, highestAverage, bestPlatform);
        }
        
        // 通知处理器最终结果
        if (this.adHandler != null) {
            this.adHandler.onPriceResult(slotId, finalResult);
        }
        
        // 将最终结果传递给优先级链
        while (currentChain != null) {
            currentChain.resultMap = resultDetailMap;
            currentChain = currentChain.parentChain;
            if (currentChain instanceof ChainAdapter) {
                ChainAdapter adapterChain = (ChainAdapter) currentChain;
                adapterChain.bestResult = finalResult;
            }
        }
    }

    public void recordLoad(AdLoader adLoader) {
        AdSourceHandler sourceHandler = adHandler.getSourceHandler(slotId);
        sourceHandler.setLoadCount(sourceHandler.getLoadCount() + 1);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public void setCurrentLoader(AdLoader adLoader) {
        logBuffer.append(StringDecryptor.decrypt("")).append(adLoader.sourceId)
                 .append(StringDecryptor.decrypt("")).append(adLoader.priority)
                 .append(StringDecryptor.decrypt(""));
        
        if (adLoader == this.head) {
            return;
        }
        
        logBuffer.append(StringDecryptor.decrypt(""));
        removeLoaderWithLog(adLoader, false);
        
        // 将加载器设置为新的头节点
        AdLoader currentHead = this.head;
        if (currentHead != null) {
            currentHead.prev = adLoader;
            adLoader.next = currentHead;
            if (currentHead.next == null) {
                this.tail = currentHead;
            }
        } else {
            adLoader.prev = null;
            adLoader.next = null;
            this.tail = adLoader;
        }

        this.head = adLoader;
        adLoader.setAdChain(this);
        adLoader.chainIndex = indexOfLoader(adLoader);
    }

    public void release() {
        isReleased = true;
        extraConfig = null;
        if (parentChain != null) {
            parentChain.release();
        }
    }

    public boolean tryLoadNext(AdLoader previousLoader) {
        XYAdHandler adHandler = this.adHandler;
        if (adHandler != null) {
            if (!adHandler.isCacheEnabled()) {
                StringDecryptor.decrypt("");
                return false;
            }
            PositionCache handler = AdCachePool.getPositionPool();
            String slotId = this.adHandler.getSlotId();
            String adPositionId = this.adHandler.getAdPositionId();
            String positionKey = this.adHandler.getPositionKey();
            AdLoader existingLoader = handler.peekLoader(slotId, adPositionId, positionKey, false);
            if (existingLoader != null) {
                if (existingLoader.adHandler != this.adHandler) {
                    StringDecryptor.decrypt("");
                    if (previousLoader == null) {
                        PositionCache loaderManager = AdCachePool.getPositionPool();
                        String slotId2 = this.adHandler.getSlotId();
                        String adPositionId2 = this.adHandler.getAdPositionId();
                        String positionKey2 = this.adHandler.getPositionKey();
                        AdLoader cachedLoader2 = loaderManager.takeLoader(slotId2, adPositionId2, positionKey2);
                        if (cachedLoader2 != null) {
                            StringDecryptor.decrypt("");
                            logBuffer.append(StringDecryptor.decrypt(""));
                            setInitialLoader(cachedLoader2);
                            this.hasCachedLoader = true;
                            return true;
                        }
                    } else if (previousLoader.getEcpm() < existingLoader.getEcpm()) {
                        StringDecryptor.decrypt("");
                        PositionCache loaderManager = AdCachePool.getPositionPool();
                        String slotId2 = this.adHandler.getSlotId();
                        String adPositionId2 = this.adHandler.getAdPositionId();
                        String positionKey2 = this.adHandler.getPositionKey();
                        AdLoader cachedLoader = loaderManager.takeLoader(slotId2, adPositionId2, positionKey2);
                        if (cachedLoader != null) {
                            logBuffer.append(StringDecryptor.decrypt(""));
                            removeLoaderWithLog(previousLoader, true);
                            reportLoaderEvent(platformKey, previousLoader);

                            XYAdHandler adHandler2 = previousLoader.adHandler;
                            if (adHandler2 != null) {
                                AdSourceHandler sourceHandler = adHandler2.getSourceHandler(previousLoader.positionId);
                                AdResponse adBean = previousLoader.getStatisticsAdBean();
                                AdResponse currentAdBean = sourceHandler.getStatisticsBean();
                                if (currentAdBean != null) {
                                    currentAdBean.setSessionId(adBean.getSessionId());
                                    currentAdBean.setRequestTime(adBean.getRequestTime());
                                    currentAdBean.setResponseTime(adBean.getResponseTime());
                                    currentAdBean.setLoadCost(adBean.getLoadCost());
                                    currentAdBean.setFillTime(adBean.getFillTime());
                                    currentAdBean.setRequestCount(adBean.getRequestCount());
                                    currentAdBean.setFillCount(adBean.getFillCount());
                                }
                                for (int i = 0; i < 10; i++) {
                                }
                            }
                            logBuffer.append(StringDecryptor.decrypt(""));
                            setInitialLoader(cachedLoader);
                            return true;
                        }
                    }
                } else {
                    StringDecryptor.decrypt("");
                }
            } else {
                StringDecryptor.decrypt("");
                boolean hasPreloading = PreloadManager.getInstance()
                        .isPreloadEnabled(this.adHandler.getAdPositionId(), ConfigManager.getPositionConfig(this.adHandler.getAdPositionId()));
                if (previousLoader == null && hasPreloading) {
                    StringDecryptor.decrypt("");
                    SceneCache sceneLoaderManager = AdCachePool.getScenePool();
                    String sceneId = this.adHandler.getSceneId();
                    AdCachePool scenePool = (SceneCachePool) sceneLoaderManager;
                    CacheQuery.Builder queryBuilder = CacheQuery.Builder.create(StringDecryptor.decrypt("") + sceneId);
                    queryBuilder.setCompareEcpm(false);
                    queryBuilder.setExcludeLoader(null);
                    queryBuilder.setRemove(true);
                    queryBuilder.setIncludeBackup(true);
                    AdLoader cachedLoader = scenePool.findLoader(queryBuilder.build());
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                    if (cachedLoader != null) {
                        StringDecryptor.decrypt("");
                        StringDecryptor.decrypt("");
                        cachedLoader.markFromCache();
                        logBuffer.append(StringDecryptor.decrypt(""));
                        setInitialLoader(cachedLoader);
                        this.hasCachedLoader = true;
                        return true;
                    }
                } else if (!hasPreloading) {
                    StringDecryptor.decrypt("");
                    this.adHandler.getAdPositionId();
                    StringDecryptor.decrypt("");
                }
            }
        }
        return false;
    }

    public boolean isLoaderReady(AdLoader loader) {
        return loader.ready;
    }

    public void reportLoaderEvent(String message, AdLoader loader) {
        adHandler.reportLoader(message, loader);
    }

    public void loadFallbackIfEmpty() {
        if (this.parentChain == null && hasNoCycles()) {
            StringDecryptor.decrypt("");
            startFallbackLoad();
        }
    }

    public final void removeLoader(AdLoader adLoader, boolean shouldKill) {
        AdChain ownerChain = adLoader.adChain;
        if (ownerChain == this) {
            AdLoader loaderToRemove = this.head;
            if (adLoader != loaderToRemove) {
                while (loaderToRemove != null && loaderToRemove != adLoader) {
                    loaderToRemove = loaderToRemove.next;
                }
                if (loaderToRemove == this.head) {
                    loaderToRemove = null;
                }
            }
            
            if (loaderToRemove != null) {
                if (loaderToRemove == this.head) {
                    this.head = loaderToRemove.next;
                    if (this.head != null) {
                        this.head.prev = null;
                    } else {
                        this.tail = null;
                    }
                } else if (loaderToRemove == this.tail) {
                    AdLoader prevNode = loaderToRemove.prev;
                    this.tail = prevNode;
                    if (prevNode != null) {
                        prevNode.next = null;
                    }
                } else {
                    AdLoader prevNode = loaderToRemove.prev;
                    if (prevNode != null) {
                        prevNode.next = loaderToRemove.next;
                    }
                    
                    AdLoader nextNode = loaderToRemove.next;
                    if (nextNode != null) {
                        nextNode.prev = prevNode;
                    }
                }
                loaderToRemove.prev = null;
                loaderToRemove.next = null;
            }
            if (shouldKill) {
                AdLoadListener adLoadHandler = adLoader.loadListener;
                if (adLoadHandler instanceof AdLoader.ListenerProxy) {
                    ((AdLoader.ListenerProxy) adLoadHandler).target = null;
                }
                XYAdHandler adDisplayHandler = adLoader.adWorker;
                if (adDisplayHandler != null) {
                    adDisplayHandler.listener = null;
                }
            }
            
        } else if (ownerChain != null) {
            // 加载器属于其他链，交给所属链移除
            ownerChain.removeLoader(adLoader, shouldKill);
        } else if (adLoader.prev != null || adLoader.next != null) {
            // 加载器不属于任何链却仍有链接关系
            logBuffer.append(StringDecryptor.decrypt(""));
            logBuffer.append(StringDecryptor.decrypt(""));
        }
    }

    public void removeLoaderWithLog(AdLoader loaderToRemove, boolean shouldKill) {
        logBuffer.append(StringDecryptor.decrypt("")).append(loaderToRemove.sourceId)
                 .append(StringDecryptor.decrypt("")).append(loaderToRemove.priority)
                 .append(StringDecryptor.decrypt(""));
        removeLoader(loaderToRemove, shouldKill);
    }

    /**
     * 从各缓存池中选取最佳加载器
     * 
     * @param isFullyLoaded 是否同时查询竞价缓存池
     * @return 最佳广告加载器
     */
    public AdLoader selectLoader(boolean isFullyLoaded) {
        return pickBestLoader(isFullyLoaded, false);
    }

    /**
     * 清空链表头
     * 
     * @param shouldKill 是否销毁头加载器
     */
    public void clearLoaders(boolean shouldKill) {
        AdLoader current = this.head;
        if (current == null) {
            return;
        }

        if (shouldKill) {
            current.destroy();
        }

        this.head = null;
    }

    /**
     * 检查所有加载器是否有效
     * 验证链中所有加载器是否可用
     * 
     * @return true如果所有加载器有效，false如果存在无效加载器
     */
    public boolean areAllLoadersValid() {
        AdLoader current = this.head;
        while (current != null) {
            if (!current.loadFinished) {
                return false;
            }
            
            if (current.hasError) {
                return false;
            }
            
            current = current.next;
        }
        return true;
    }

    /**
     * 检查链是否为空
     * 空链表意味着没有可用的广告加载器
     * 
     * @return true如果链表为空，false如果存在加载器
     */
    public boolean isEmpty() {
        return this.head == null;
    }

    public void setInitialLoader(AdLoader loader) {
        logBuffer.append(StringDecryptor.decrypt(""));
        this.head = loader;
        this.tail = loader;
        if (loader.adChain != this) {
            logBuffer.append(StringDecryptor.decrypt(""));
            removeLoaderWithLog(loader, true);
            this.head = loader;
            this.tail = loader;
            loader.setAdChain(this);
        }
    }

    /**
     * 选择最佳广告加载器
     * 从各缓存池中取出候选加载器，排序后返回第一个
     * 
     * @param isBidding 是否查询竞价缓存池
     * @param isBackup 传给各缓存池的查询参数
     * @return 最佳广告加载器
     */
    public AdLoader pickBestLoader(boolean isBidding, boolean isBackup) {
        XYAdHandler adHandler = this.adHandler;
        String platformType = adHandler.getPlatformType();
        String platform = adHandler.getPlatform();
        String slotId = adHandler.getSlotId();
        String sceneId = adHandler.getSceneId();

        ArrayList loaders = new ArrayList<>();
        if (isBidding) {
            AdLoader biddingLoader = ((BiddingCachePool) AdCachePool.getBiddingPool()).getLoader(platform, isBackup);
            loaders.add(biddingLoader);
        }
        PositionCache loaderManager = AdCachePool.getPositionPool();
        String adPositionId = adHandler.getAdPositionId();
        String positionKey = adHandler.getPositionKey();
        AdLoader positionLoader = loaderManager.peekLoader(slotId, adPositionId, positionKey, isBackup);
        loaders.add(positionLoader);

        AdCachePool commonPool = AdCachePool.getCommonPool();
        CacheQuery.Builder commonQuery = CacheQuery.Builder.create(platformType);
        commonQuery.setCompareEcpm(true);
        commonQuery.setExcludeLoader(null);
        commonQuery.setRemove(false);
        commonQuery.setIncludeBackup(isBackup);
        AdLoader commonLoader = commonPool.findLoader(commonQuery.build());
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

        loaders.add(commonLoader);

        PositionConfigBean positionConfig = ConfigManager.getPositionConfig(adHandler.adPositionId);

        if (PreloadManager.getInstance().isPreloadEnabled(adHandler.adPositionId, positionConfig)) {
            AdCachePool scenePool = (SceneCachePool) AdCachePool.getScenePool();
            CacheQuery.Builder sceneQuery = CacheQuery.Builder.create(StringDecryptor.decrypt("") + sceneId);
            sceneQuery.setCompareEcpm(true);
            sceneQuery.setExcludeLoader(null);
            sceneQuery.setRemove(false);
            sceneQuery.setIncludeBackup(isBackup);
            AdLoader sceneLoader = scenePool.findLoader(sceneQuery.build());
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            loaders.add(sceneLoader);
        }

        Collections.sort(loaders, new LoaderComparator());
        AdLoader bestLoader = (AdLoader) loaders.get(0);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

        return bestLoader;
    }
    

    public AdLoader getNextLoader() {
        return findNextLoader(true);
    }

    public abstract AdLoader findNextLoader(boolean currentResult);

    public abstract void onLoaderAttached(AdLoader loader);

    public abstract void onLoaderRemoved(AdLoader loader);

    public abstract void onLoadStart();

    public AdExtra getAdExtra() {
        return null;
    }

    public abstract void showAd(Activity activity, int adSord);

    public abstract boolean isAdReady();

    public abstract void startFallbackLoad();

    /** A loader of this chain has ended its load (AdLoadCompleteTask). */
    public abstract void onLoaderFinished(AdLoader loader);



    public boolean hasNoCycles() {
        AdLoader current = this.head;
        HashSet visited = new HashSet<>();
        while (current != null) {
            if (!isLoaderReady(current)) {
                return false;
            }

            if (visited.contains(current)) {
                logBuffer.append(StringDecryptor.decrypt(""));
                AdLoader loaderIterator = this.head;
                while (loaderIterator != null) {
                    logBuffer.append(loaderIterator.sourceId);
                    logBuffer.append(StringDecryptor.decrypt(""));
                    loaderIterator = loaderIterator == current ? null : loaderIterator.next;
                }
                logBuffer.append(StringDecryptor.decrypt(""));
            
                // 断开循环
                AdLoader prevNode = current.prev;
                if (prevNode != null) {
                    prevNode.next = null;
                }
                String logMessage = this.logBuffer.toString();
                JSONObject payload = new JSONObject();
                try {
                    payload.put(StringDecryptor.decrypt(""), 1);
                    payload.put(StringDecryptor.decrypt(""), logMessage);
                    // 调用报告方法
                    AdReporter.report(StringDecryptor.decrypt(""), payload);

                } catch (JSONException e) {
                    // 忽略异常
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                
                current = null;
            } else {
                visited.add(current);
                current = current.next;
            }
        }
        
        return true;
    }


}
