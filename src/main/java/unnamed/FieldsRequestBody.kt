/*
 * Carries one key string as request values for a use case.
 */
package unnamed

class FieldsRequestBody(val key: String) : UseCase.RequestValues
