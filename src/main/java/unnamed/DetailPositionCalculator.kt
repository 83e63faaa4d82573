/*
 * Turns a section code into a row index by walking the detail sections in a fixed order and adding
 * one for each section that is present and permitted. It returns as soon as the requested code's
 * check is reached. The codes are not in walk order: 12 is checked before 10, 11, 13, 15 and
 * finally 14. For example, position 3 with routes present and fuel tanks visible under fuel access
 * returns 2.
 */
package unnamed

import com.lanmenia.app.app.LoginManager
import com.lanmenia.app.ui.login.domain.model.Access
import com.lanmenia.app.ui.menu.menu_car_map.domain.model.Detail

object DetailPositionCalculator {
    fun countPositions(
        position: Int,
        detail: Detail,
        driverFlag: Boolean?,
        access: Access,
        loginManager: LoginManager
    ): Int {
        var counter = 0
        //Routes
        if (position == 1) return 0
        if (detail.routesInfo != null)
            counter++
        //Fuel
        if (position == 2) return counter
        if (detail.extended.fuelTanks.isNotEmpty() && access.fuel)
            counter++
        //Drivers
        if (position == 3) return counter
        // Adds at most one for the whole drivers block. The when takes only the first true branch
        // among driver, codriver, route ids and driverFlag, so two present drivers still count
        // once.
        detail.summaryDrivers?.apply {
            when {
                driver?.driverId != null -> {
                    counter++
                }
                codriver?.driverId != null -> {
                    counter++
                }
                route?.driverId != null -> {
                    counter++
                }
                driverFlag == true -> counter++
            }
        }
        //Cameras
        if (position == 5) return counter
        if (!detail.cameras.isNullOrEmpty())
            counter++
        //Temperature Sensors
        if (position == 6) return counter
        if (detail.temperatureInfo.isNotEmpty())
            counter++
        //Carrier temperature
        if (position == 7) return counter
        if (detail.extended.carrierTemperature.isNotEmpty())
            counter++
        //Device info
        if (position == 8) return counter
        if (detail.commonInfo.isNotEmpty())
            counter++
        //Relays
        if (position == 9) return counter
        // -1 when the relays are not shown
        val relayPosition: Int
        // Each relay takes its own row. relayPosition records the first relay row, and counter
        // jumps past the rest. For example, with counter 4 and 3 relays, relayPosition is 5 and
        // counter ends at 7.
        if (detail.relayInfo.isNotEmpty() && access.relays) {
            counter++
            relayPosition = counter
            counter += detail.relayInfo.size - 1
        } else {
            relayPosition = -1
        }
        // Position 12 yields the first relay row rather than the running counter, or -1 when
        // relays are hidden.
        if (position == 12) return relayPosition
        //CAN info
        if (detail.canInfo.isNotEmpty())
            counter++
        if (position == 10) return counter
        //Additional data
        if (detail.otherInfo.isNotEmpty())
            counter++
        if (position == 11) return counter
        //Address
        counter++
        if (position == 13) return counter
        //Reminder calendar
        if (detail.reminders.isNotEmpty())
            counter++
        if (position == 15) return counter
        //Device commands
        if (loginManager.getBooleanFlag("deviceCommands"))
            counter++
        if (position != 14)
            throw IllegalStateException("ListPositionHelper could no find the necessary pos")
        return counter
    }
}
