package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.FileDescriptorAssetPathFetcher;
import com.bumptech.glide.load.data.StreamAssetPathFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.signature.ObjectKey;

import java.io.InputStream;

import org.junit.Test;

public class AssetUriLoaderTest {

    @Test
    public void handlesAndroidAssetFileUrisOnlyAndOpensTheAssetPath() {
        // A one-element array lets the lambda record the path, because captured locals must be
        // effectively final.
        String[] opened = new String[1];
        // No fetcher is ever loaded here, so no asset manager is needed.
        AssetUriLoader<InputStream> loader = new AssetUriLoader<>(null, (assets, path) -> {
            opened[0] = path;
            return new StreamAssetPathFetcher(assets, path);
        });
        Uri asset = Uri.parse("file:///android_asset/img/logo.png");
        assertTrue(loader.handles(asset));
        // Only the file scheme with android_asset as the first path segment is handled. A deeper
        // path, another scheme or an empty path is rejected.
        assertFalse(loader.handles(Uri.parse("file:///sdcard/android_asset/logo.png")));
        assertFalse(loader.handles(Uri.parse("content://android_asset/logo.png")));
        assertFalse(loader.handles(Uri.parse("file:///")));

        ModelLoader.LoadData<?> data = loader.buildLoadData(asset, 10, 10, new Options());
        assertEquals("img/logo.png", opened[0]);
        // The cache key is the Uri itself.
        assertEquals(new ObjectKey(asset), data.sourceKey);
        assertTrue(new AssetUriLoader.AssetStreamFactory(null).build(null)
                .buildLoadData(asset, 1, 1, new Options()).fetcher instanceof StreamAssetPathFetcher);
        assertTrue(new AssetUriLoader.AssetFileDescriptorFactory(null).build(null)
                .buildLoadData(asset, 1, 1, new Options()).fetcher instanceof FileDescriptorAssetPathFetcher);
    }
}
