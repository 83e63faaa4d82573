/*
 * Glide model loader that turns an Android resource id into data of a chosen type. buildLoadData
 * picks the Resources of the theme in the options, or else the application's, and creates a
 * fetcher. The fetcher asks a ResourceOpener to open the resource and later close it. Each of the
 * three nested factories acts as both the opener and the ResourceLoaderFactory, building a loader
 * that uses itself for raw InputStreams, AssetFileDescriptors or Drawables.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.content.res.Resources.Theme;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

import java.io.IOException;
import java.io.InputStream;

public final class IntegerResourceLoader<Data> implements ModelLoader<Integer, Data> {
  /**
   * Holds the application context rather than the context passed in.
   */
  public final Context appContext;
  @Nullable public final ResourceOpener<Data> opener;

  public IntegerResourceLoader(Context context, @Nullable ResourceOpener<Data> opener) {
    this.appContext = context.getApplicationContext();
    this.opener = opener;
  }

  @Override
  public boolean handles(@NonNull Integer model) {
    // Every resource id is accepted.
    return true;
  }

  @Nullable
  @Override
  @SuppressWarnings("unchecked")
  public LoadData<Data> buildLoadData(
      @NonNull Integer resourceId, int width, int height, @NonNull Options options) {
    // A themed load uses the theme's Resources; without a theme, the application's Resources are
    // used.
    Theme theme = options.get(ResourceKeys.THEME);
    Resources resources =
        theme != null ? theme.getResources() : appContext.getResources();

    // The key is built from the resource id alone, with neither the theme nor the size.
    ResourceKey resourceKey = new ResourceKey(resourceId);
    return new LoadData<>(resourceKey,
        new ResourceDataFetcher<>(theme, resources, opener, resourceId));
  }

  public static final class ResourceDataFetcher<Data> implements DataFetcher<Data> {
    public final Theme theme;
    public final Resources resources;
    public final ResourceOpener<Data> opener;
    public final int resourceId;
    /**
     * Set by loadData and read by cleanup to close what was opened; it stays null until opening
     * succeeds.
     */
    public Data resource;

    public ResourceDataFetcher(Theme theme, Resources resources, ResourceOpener<Data> opener,
        int resourceId) {
      this.theme = theme;
      this.resources = resources;
      this.opener = opener;
      this.resourceId = resourceId;
    }

    @Override
    public Class<Data> getDataClass() {
      return opener.getResourceType();
    }

    @Override
    public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super Data> callback) {
      try {
        // Only Resources.NotFoundException is turned into onLoadFailed; any other exception
        // propagates to the caller.
        resource = opener.openResource(theme, resources, resourceId);
        callback.onDataReady(resource);
      } catch (Resources.NotFoundException e) {
        callback.onLoadFailed(e);
      }
    }

    @Override
    public void cleanup() {
      // A load that failed or never ran leaves resource null, so nothing is closed. Errors from
      // closing are dropped.
      if (resource != null) {
        try {
          opener.closeResource(resource);
        } catch (IOException ignored) {
          // Ignored.
        }
      }
    }

    /**
     * Opening happens synchronously inside loadData, so nothing is left in flight to cancel.
     */
    @Override
    public void cancel() {
      // Do nothing.
    }

    @NonNull
    @Override
    public DataSource getDataSource() {
      return DataSource.LOCAL;
    }
  }

  /**
   * Opens an InputStream for the given {@link Resources} and resource id.
   */
  public static final class InputStreamLoader implements ResourceLoaderFactory<InputStream>,
      ResourceOpener<InputStream> {
    public final Context context;

    public InputStreamLoader(Context context) {
      this.context = context;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public Class<InputStream> getResourceType() {
      return InputStream.class;
    }

    @Override
    public InputStream openResource(Theme theme, Resources resources, int resourceId) {
      // Opens the raw resource as a stream, which the fetcher closes in cleanup.
      return resources.openRawResource(resourceId);
    }

    @Override
    @NonNull
    public ModelLoader<Integer, InputStream> build(MultiModelLoaderFactory multiFactory) {
      return new IntegerResourceLoader<>(context, this);
    }

    @Override
    public void closeResource(@Nullable InputStream resource) throws IOException {
      resource.close();
    }
  }

  /**
   * Opens a FileDescriptor for the given {@link Resources} and resource id.
   */
  public static final class AssetFileDescriptorLoader
      implements ResourceLoaderFactory<AssetFileDescriptor>,
          ResourceOpener<AssetFileDescriptor> {
    public final Context context;

    public AssetFileDescriptorLoader(Context context) {
      this.context = context;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public Class<AssetFileDescriptor> getResourceType() {
      return AssetFileDescriptor.class;
    }

    @Override
    public AssetFileDescriptor openResource(Theme theme, Resources resources, int resourceId) {
      // Returns a descriptor over the raw resource, which the fetcher closes in cleanup.
      return resources.openRawResourceFd(resourceId);
    }

    @Override
    @NonNull
    public ModelLoader<Integer, AssetFileDescriptor> build(
        MultiModelLoaderFactory multiFactory) {
      return new IntegerResourceLoader<>(context, this);
    }

    @Override
    public void closeResource(@Nullable AssetFileDescriptor resource) throws IOException {
      resource.close();
    }
  }

  /** Opens Drawables for resource ids. */
  public static final class DrawableLoader implements ResourceLoaderFactory<Drawable>,
          ResourceOpener<Drawable> {
    public final Context context;

    public DrawableLoader(Context context) {
      this.context = context;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public Class<Drawable> getResourceType() {
      return Drawable.class;
    }

    @Override
    public Drawable openResource(Theme theme, Resources resources, int resourceId) {
      // Passes the theme through so themed drawables resolve against it, using the context given
      // to this factory.
      return ResourceCompat.getDrawable(context, resourceId, theme);
    }

    @Override
    @NonNull
    public ModelLoader<Integer, Drawable> build(MultiModelLoaderFactory multiFactory) {
      return new IntegerResourceLoader<>(context, this);
    }

    @Override
    public void closeResource(@Nullable Drawable resource) { }
  }

  /**
   * Contract the fetcher relies on: open data for a theme and id, close it after use, and report
   * the data class.
   */
  public interface ResourceOpener<Data> {
    @Nullable
    Data openResource(Theme theme, Resources resources, int resourceId);

    void closeResource(@Nullable Data resource) throws IOException;

    Class<Data> getResourceType();
  }

  /**
   * These static factories each return a new factory for one of the three opener kinds.
   */
  public static ResourceLoaderFactory<AssetFileDescriptor> assetFileDescriptorLoader(Context context) {
    return new AssetFileDescriptorLoader(context);
  }

  public static ResourceLoaderFactory<Drawable> drawableLoader(Context context) {
    return new DrawableLoader(context);
  }

  public static ResourceLoaderFactory<InputStream> inputStreamLoader(Context context) {
    return new InputStreamLoader(context);
  }
}
