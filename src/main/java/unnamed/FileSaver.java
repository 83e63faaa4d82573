/*
 * Contract for writing a data object to a file using Glide options.
 */
package unnamed;

import com.bumptech.glide.load.Options;

import java.io.File;

public interface FileSaver {
   boolean save(Object data, File file, Options options);
}
