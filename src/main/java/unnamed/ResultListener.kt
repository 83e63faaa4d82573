package unnamed

/** The option picked in the car's contact or call dialog (1 message, 2/3 text the car/driver, 4/5 call the car/driver). */
interface ResultListener {
    fun onTabSelected(index: Int)
}
