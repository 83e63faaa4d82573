package unnamed

/** Answer of a choice dialog: the chosen source (e.g. ImageSourceDialog.cameraSource). */
fun interface ResultListener {
    fun onResult(source: Int)
}
