/*
 * Loads an Android resource from its integer id. It turns the id into an android.resource uri made
 * of package, type and entry name, then delegates to a uri loader. The three nested factories
 * differ only in that delegate: a loader producing AssetFileDescriptor data, one producing
 * InputStream data, or PassThroughLoader. Ids that Resources cannot resolve yield null load data
 * instead of an exception.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.net.Uri;
import android.util.Log;

import java.io.InputStream;

public class ResourceIdLoader implements DataModelLoader {
    public final Resources resources;
    public final DataModelLoader uriLoader;

    public ResourceIdLoader(Resources resources, DataModelLoader uriLoader) {
        this.resources = resources;
        this.uriLoader = uriLoader;
    }

    @Override
    public DataModelLoader.LoadData buildLoadData(Object model, int width, int height, LoadOptions options) {
        // Precondition: the model is an Integer, because it is cast before use.
        return buildLoadDataForId((Integer)model, width, height, options);
    }

    @Override
    public boolean handles(Object model) {
        // Every Integer is accepted here; an unknown id is only detected later, when toResourceUri
        // returns null.
        return isValidResourceId((Integer)model);
    }

    public boolean isValidResourceId(Integer model) {
        return true;
    }

    public DataModelLoader.LoadData buildLoadDataForId(Integer intId, int width, int height, LoadOptions options) {
        Uri uri = toResourceUri(intId);
        // A null uri short-circuits to null, so uriLoader never sees an unresolved id.
        return uri == null ? null : uriLoader.buildLoadData(uri, width, height, options);
    }

    // Builds an android.resource:// uri for the id, or null if the id is unknown
    public final Uri toResourceUri(Integer intId) {
        try {
            return Uri.parse("android.resource://"
                    + resources.getResourcePackageName(intId) + "/"
                    + resources.getResourceTypeName(intId) + "/"
                    + resources.getResourceEntryName(intId));
        } catch (Resources.NotFoundException ex) {
            // An id with no resource makes one of the three name lookups throw NotFoundException;
            // the warning is logged only when the ResourceLoader tag is loggable at WARN, and the
            // method then returns null.
            if (Log.isLoggable("ResourceLoader", Log.WARN)) {
                Log.w("ResourceLoader", "Received invalid resource id: " + intId, ex);
            }
            return null;
        }
    }

    /**
     * Builds a resource id loader backed by {@link AssetFileDescriptor} data.
     */
    public static final class FileDescriptorFactory implements DataModelLoaderFactory {
        public final Resources resources;

        public FileDescriptorFactory(Resources resources) {
            this.resources = resources;
        }

        @Override
        public DataModelLoader build(MultiLoaderFactory multiFactory) {
            return new ResourceIdLoader(
                    this.resources,
                    multiFactory.build(Uri.class, AssetFileDescriptor.class)
            );
        }
    }

    /**
     * Builds a resource id loader backed by {@link InputStream} data.
     */
    public static class StreamFactory implements DataModelLoaderFactory {
        public final Resources resources;

        public StreamFactory(Resources resources) {
            this.resources = resources;
        }

        @Override
        public DataModelLoader build(MultiLoaderFactory multiFactory) {
            return new ResourceIdLoader(
                    this.resources,
                    multiFactory.build(Uri.class, InputStream.class)
            );
        }
    }

    /**
     * Builds a resource id loader that passes the parsed uri through.
     */
    public static class PlainFactory implements DataModelLoaderFactory {
        public final Resources resources;

        public PlainFactory(Resources resources) {
            this.resources = resources;
        }

        @Override
        public DataModelLoader build(MultiLoaderFactory multiFactory) {
            return new ResourceIdLoader(
                    this.resources,
                    PassThroughLoader.getInstance()
            );
        }
    }
}
