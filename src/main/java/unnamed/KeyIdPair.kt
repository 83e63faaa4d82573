package unnamed

/** The session key and an entry's id, as ToggleDoneRequest2 and ToggleRenewRequest read them. */
class KeyIdPair(val key: String, val id: String) : UseCase.RequestValues
