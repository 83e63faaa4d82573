package unnamed

/** The base MapUtils extends; it holds nothing of its own. */
abstract class MapUtilsBase
