package unnamed

/** The session key and the id of the entry DeleteMaintenanceUseCase deletes. */
class DeleteRequestBody(val key: String, val id: String) : UseCase.RequestValues
