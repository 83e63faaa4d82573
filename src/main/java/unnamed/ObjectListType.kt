package unnamed

import com.google.gson.reflect.TypeToken

/**
 * Exists only to fix the type argument MutableList<Any> of TypeToken.
 */
class ListType : TypeToken<MutableList<Any>>()
