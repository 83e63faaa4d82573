/*
 * Both methods have empty default bodies, so an implementer overrides one of them and a call to
 * the other does nothing.
 */
package unnamed

/**
 * Answer of a choice dialog: the option picked in the car's contact or call dialog (onTabSelected: 1 message,
 * 2/3 text the car/driver, 4/5 call the car/driver), or the chosen image source (onResult, e.g.
 * ImageSourceDialog.cameraSource). A listener overrides the one its dialog calls.
 */
interface ResultListener {
    fun onTabSelected(index: Int) {}
    fun onResult(source: Int) {}
}
