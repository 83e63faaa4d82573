package unnamed

class MaintenanceUpdateRequestValues(val params: HashMap<String, String>, val fields: HashMap<String, String>, val filesList: List<Multipart>) : UseCase.RequestValues {
    /**
     * Wraps each text field as a Multipart.TEXT tag under the same key. params and filesList are
     * not included.
     */
    fun buildFieldValues(): HashMap<String, MessageTag> = fields
        .map { entry ->
            entry.key to MessageTag.create(Multipart.TEXT, entry.value)
        }
        .toMap(HashMap())
}
