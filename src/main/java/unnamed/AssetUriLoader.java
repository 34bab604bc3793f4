package unnamed;

import android.content.res.AssetManager;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.FileDescriptorAssetPathFetcher;
import com.bumptech.glide.load.data.StreamAssetPathFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

import java.io.InputStream;

public class AssetUriLoader<Data> implements ModelLoader {
    private static final int ASSET_PREFIX_LENGTH = 22;
    public final AssetManager assetManager;
    public final DataOpener<Data> fetcherFactory;

    /** Opens InputStreams for Uris pointing to assets. */
    public static class AssetStreamFactory implements ModelLoaderFactory<Uri, InputStream>, DataOpener<InputStream> {
        public final AssetManager assetManager;

        public AssetStreamFactory(AssetManager assetManager) {
            this.assetManager = assetManager;
        }

        @Override
        public DataFetcher<InputStream> open(AssetManager asset, String path) {
            return new StreamAssetPathFetcher(asset, path);
        }

        @NonNull
        @Override
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new AssetUriLoader<>(assetManager, this);
        }

        @Override
        public void teardown() {
        }
    }

    /**
     * Opens FileDescriptors for local Uris pointing to assets.
     */
    public static class AssetFileDescriptorFactory implements ModelLoaderFactory<Uri, ParcelFileDescriptor>, DataOpener<ParcelFileDescriptor> {
        public final AssetManager assetManager;

        public AssetFileDescriptorFactory(AssetManager assetManager) {
            this.assetManager = assetManager;
        }

        @NonNull
        @Override
        public ModelLoader<Uri, ParcelFileDescriptor> build(MultiModelLoaderFactory multiFactory) {
            return new AssetUriLoader<>(assetManager, this);
        }

        @Override
        public DataFetcher<ParcelFileDescriptor> open(AssetManager asset, String path) {
            return new FileDescriptorAssetPathFetcher(asset, path);
        }

        @Override
        public void teardown() {
        }
    }

    /** Interface for fetching data from assets. */
    public interface DataOpener<Data> {
        DataFetcher<Data> open(AssetManager assetManager, String path);
    }

    public AssetUriLoader(AssetManager assetManager, DataOpener<Data> fetcherFactory) {
        this.assetManager = assetManager;
        this.fetcherFactory = fetcherFactory;
    }

    @Override
    public ModelLoader.LoadData buildLoadData(
            @NonNull Object model, int width, int height, @NonNull Options options) {
        Uri uri = (Uri) model;
        return new LoadData<>(new ObjectKey(uri), fetcherFactory.open(assetManager, uri.toString().substring(ASSET_PREFIX_LENGTH)));
    }

    @Override
    public boolean handles(@NonNull Object model) {
        Uri uri = (Uri) model;
        return "file".equals(uri.getScheme())
                && !uri.getPathSegments().isEmpty()
                && "android_asset".equals(uri.getPathSegments().get(0));
    }
}
