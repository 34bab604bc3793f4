/* Stand-in for the Kuaishou ad SDK's ad data (see KsAdSDK): the ads' infos of one answer. */
package com.kwad.sdk.core.response.model;

import java.util.ArrayList;
import java.util.List;

public class AdTemplate {
    public List<Object> adInfoList = new ArrayList<>();
}
