/*
 * Lets any ServiceEntryPoint reach the instance returned by SharedService.getInstance().
 */
package unnamed

fun ServiceEntryPoint.getDefaultInstance(): SharedService = SharedService.getInstance()
