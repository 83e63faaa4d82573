/*
 * Bundles the five strings that CarrierTemperatureUseCase passes to getCarrierTemperature.
 */
package unnamed

class CarrierTemperatureRequestValues(
   val carId: String,
   val start: String,
   val end: String,
   val key: String,
   val lang: String
) : UseCase.RequestValues
