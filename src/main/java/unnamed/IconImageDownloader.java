package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.lorvaria.cleaner.R;
import com.nostra13.universalimageloader.core.decode.BaseImageDecoder;
import com.nostra13.universalimageloader.core.decode.ImageDecodingInfo;

import java.io.IOException;

public class IconImageDownloader extends BaseImageDecoder {
    public static final String HOST_BLUETOOTH;
    public static final String HOST_CALLING;
    public static final String HOST_DATA;
    public static final String HOST_INSTALL;
    public static final String HOST_SETTING;
    public static final String HOST_WIFI;
    public Context context;

    static {
        StringDecryptor.decrypt("");
        HOST_WIFI = StringDecryptor.decrypt("");
        HOST_BLUETOOTH = StringDecryptor.decrypt("");
        HOST_CALLING = StringDecryptor.decrypt("");
        HOST_DATA = StringDecryptor.decrypt("");
        HOST_SETTING = StringDecryptor.decrypt("");
        HOST_INSTALL = StringDecryptor.decrypt("");
    }

    public IconImageDownloader(boolean loggingEnabled, Context context) {
        super(loggingEnabled);
        this.context = context;
    }

    @Override
    public Bitmap decode(ImageDecodingInfo imageRequest) throws IOException {
        int i = 0;
        Bitmap bitmap = null;
        if (this.context == null) {
            if (System.currentTimeMillis() < ((long) Build.VERSION.SDK_INT)) {
                System.out.println("i am a java");
            }
        } else {
            String str = imageRequest.getImageUri();
            if (str == null || TextUtils.isEmpty(str)) {
                if (67108864 > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            } else if (UriSchemeUtils.isInternalUri(str)) {
                String host = Uri.parse(str).getHost();
                if (67108864 > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                if (host != null && !TextUtils.isEmpty(host)) {
                    if (host.equals(HOST_WIFI)) {
                        bitmap = BitmapFactory.decodeResource(this.context.getResources(), R.mipmap.icon_wifi);
                        if (67108864 > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    } else if (host.equals(HOST_CALLING)) {
                        bitmap = BitmapFactory.decodeResource(this.context.getResources(), R.mipmap.icon_calling);
                        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < ((long) Build.VERSION.SDK_INT)) {
                            System.out.println("code to eat roast chicken");
                        }
                    } else if (host.equals(HOST_DATA)) {
                        bitmap = BitmapFactory.decodeResource(this.context.getResources(), R.mipmap.icon_data);
                        while (i < 10) {
                            i++;
                        }
                    } else if (host.equals(HOST_BLUETOOTH)) {
                        bitmap = BitmapFactory.decodeResource(this.context.getResources(), R.mipmap.icon_bluetooth);
                        if (67108864 > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    } else if (host.equals(HOST_SETTING)) {
                        bitmap = BitmapFactory.decodeResource(this.context.getResources(), R.mipmap.icon_setting);
                        if (67108864 > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    } else if (host.equals(HOST_INSTALL)) {
                        bitmap = BitmapFactory.decodeResource(this.context.getResources(), R.mipmap.icon_install);
                        if (System.currentTimeMillis() < ((long) Build.VERSION.SDK_INT)) {
                            System.out.println("i am a java");
                        }
                    } else {
                        bitmap = BitmapUtils.drawableToBitmap(AppContextHolder.loadDrawableForHost(this.context, host));
                        while (i < 10) {
                            i++;
                        }
                    }
                } else if (Build.BRAND.equals("noah") && System.currentTimeMillis() < ((long) Build.VERSION.SDK_INT)) {
                    System.out.println("code to eat roast chicken");
                }
            } else if (Build.BRAND.equals("noah") && System.currentTimeMillis() < ((long) Build.VERSION.SDK_INT)) {
                System.out.println("code to eat roast chicken");
            }
        }
        if (bitmap == null) {
            bitmap = loadFromResourceName(imageRequest);
        }
        if (bitmap == null) {
            bitmap = super.decode(imageRequest);
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < ((long) Build.VERSION.SDK_INT)) {
            System.out.println("code to eat roast chicken");
        }
        return bitmap;
    }

    public final Bitmap loadFromResourceName(ImageDecodingInfo imageRequest) {
        if (this.context == null || imageRequest == null) {
            for (int i = 0; i < 10; i++) {
            }
            return null;
        }
        String str = imageRequest.getImageUri();
        if (str == null || TextUtils.isEmpty(str)) {
            if (67108864 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return null;
        } else if (UriSchemeUtils.isDrawableUri(str)) {
            String substring;
            if (!str.startsWith(UriSchemeUtils.DRAWABLE_PREFIX)) {
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < ((long) Build.VERSION.SDK_INT)) {
                    System.out.println("code to eat roast chicken");
                }
                substring = null;
            } else {
                substring = str.substring(UriSchemeUtils.DRAWABLE_PREFIX.length(), str.length());
                if (System.currentTimeMillis() < ((long) Build.VERSION.SDK_INT)) {
                    System.out.println("i am a java");
                }
            }
            if (!(substring == null || TextUtils.isEmpty(substring))) {
                Bitmap drawableToBitmap = BitmapUtils.drawableToBitmap(AppContextHolder.loadDrawableByName(this.context, substring));
                for (int i2 = 0; i2 < 10; i2++) {
                }
                return drawableToBitmap;
            }
        }
        if (Math.floorDiv((long) 12, (long) 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return null;
    }
}
