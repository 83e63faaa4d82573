package unnamed

internal abstract class PathLibrary {
    companion object {
        // Loads the native path library when the class is first initialized
        init {
            // A failed load throws UnsatisfiedLinkError while the class initializes.
            System.loadLibrary("androidx.graphics.path")
        }
    }
}
