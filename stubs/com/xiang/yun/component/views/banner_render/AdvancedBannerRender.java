/* Stand-in for the maker's banner of a feed ad style (its SDK is not served): its container. */
package com.xiang.yun.component.views.banner_render;

import android.view.ViewGroup;

public class AdvancedBannerRender {
    private final ViewGroup container;

    public AdvancedBannerRender(ViewGroup container) {
        this.container = container;
    }
}
