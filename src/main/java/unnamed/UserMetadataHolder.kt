package unnamed

/**
 * Data holding class that contains user metadata information.
 */
class UserMetadataHolder(val userMetadata: UserMetadata)
