/*
 * Stand-in for the maker's feed ad style (its SDK is not served): a style puts its layout
 * (getAdContainerLayout) into the ad slot's container as mAdContainer, then sets up its banner
 * (initBannerRender) and its close button (getCloseBtn). The getters name the style's views.
 */
package com.xiang.yun.component.views.style;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.xiang.yun.component.views.banner_render.AdvancedBannerRender;

public abstract class BaseFeedRender {

    protected final Context context;
    protected final ViewGroup mAdContainer;
    private AdvancedBannerRender bannerRender;
    /** The style's height follows its banner's content. */
    private boolean wrapHeight = true;

    public BaseFeedRender(Context context, ViewGroup adContainer) {
        this.context = context;
        mAdContainer = (ViewGroup) LayoutInflater.from(context).inflate(getAdContainerLayout(), adContainer, false);
        adContainer.addView(mAdContainer);
        initBannerRender();
        getCloseBtn();
    }

    public abstract int getAdContainerLayout();

    public abstract View getClickView();

    public abstract TextView getAdTitleTV();

    public abstract ImageView getAdTagIV();

    public abstract TextView getDesTV();

    public abstract ImageView getBannerIV();

    public abstract TextView getBtnTV();

    public abstract ViewGroup getBannerContainer();

    public abstract View getCloseBtn();

    public void initBannerRender() {
    }

    public void setBannerRender(AdvancedBannerRender bannerRender) {
        this.bannerRender = bannerRender;
    }

    public void setWrapHeight(boolean wrapHeight) {
        this.wrapHeight = wrapHeight;
    }
}
