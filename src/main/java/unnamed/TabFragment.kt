package unnamed

/** A page of the maintenance tabs (the repairs page hands itself to its view model as one). */
interface TabFragment
