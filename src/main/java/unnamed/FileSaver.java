package unnamed;

import java.io.File;

public interface FileSaver {
   /**
    * Writes data to the given file using options. The boolean reports the outcome.
    */
   boolean save(Object data, File file, Options options);
}
