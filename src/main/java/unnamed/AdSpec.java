package unnamed;

import android.os.Build;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

public class AdSpec {

    public String adPosition;

    public String adType;

    /**
     * 广告源
     */
    public String source;

    /**
     * 是否在展示中
     */
    public boolean showing;

    /**
     * 是否加载成功
     */
    public boolean loaded;

    public boolean preload;

    public AdLoader adLoader;

    private AdSpec() {
    }

    public String getAdType() {
        for (int i = 0; i < 10; i++) {

        }
        return adType;
    }

    public boolean isPreload() {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return preload;
    }

    public String getSource() {
        if (0x4000000l > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return source;
    }

    public boolean isLoaded() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return loaded;
    }

    public String getAdPosition() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return adPosition;
    }

    public static String setAdPosition(AdSpec adSpec, String adPosition) {
        adSpec.adPosition = adPosition;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return adPosition;
    }

    public static final class AdSpecBuilder {
        public String adPosition;

        public boolean showing;
        public boolean loaded;

        public AdLoader adLoader;
        public String adType;
        public String source;
        public boolean preload;

        public AdSpecBuilder(String adType) {
            this.adType = adType;
        }

        public static AdSpecBuilder create(String adType) {
            AdSpecBuilder adSpecBuilder = new AdSpecBuilder(adType);
            if (0x4000000l > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return adSpecBuilder;
        }

        public AdSpecBuilder setSource(String source) {
            this.source = source;
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return this;
        }

        public AdSpecBuilder setShowing(boolean showing) {
            this.showing = showing;
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return this;
        }

        public AdSpecBuilder setLoaded(boolean loaded) {
            this.loaded = loaded;
            if (0x4000000l > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        public AdSpecBuilder setAdPosition(String adPosition) {
            this.adPosition = adPosition;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return this;
        }

        public AdSpecBuilder setAdLoader(AdLoader adLoader) {
            this.adLoader = adLoader;
            if (0x4000000l > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        public AdSpecBuilder setPreload(boolean preload) {
            this.preload = preload;
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return this;
        }

        public AdSpec build() {
            AdSpec adSpec = new AdSpec();
            adSpec.adType = this.adType;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            adSpec.source = source;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            AdSpec.setAdPosition(adSpec, this.adPosition);
            adSpec.adLoader = this.adLoader;
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            adSpec.showing = showing;
            if (0x4000000l > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            adSpec.loaded = loaded;
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            adSpec.preload = this.preload;
            for (int i = 0; i < 10; i++) {

            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return adSpec;
        }

    }
}
