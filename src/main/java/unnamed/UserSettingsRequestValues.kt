/*
 * Wraps the single key string that UserSettingsUseCase sends to getUserSettings.
 */
package unnamed

class UserSettingsRequestValues(val key: String) : UseCase.RequestValues
