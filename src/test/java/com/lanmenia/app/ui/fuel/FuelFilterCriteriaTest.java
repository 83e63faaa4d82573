/*
 * Checks FuelFilterCriteria.matches on changes built by one helper. The criteria objects differ
 * only in their type index, so the type checks and the vehicle checks can be read apart.
 */
package com.lanmenia.app.ui.fuel;

import static org.junit.Assert.assertEquals;

import com.lanmenia.app.ui.fuel.fragments.stops.domain.models.FuelChange;
import com.lanmenia.app.ui.menu.menu_fuel.filter.model.FuelFilterCriteria;
import java.util.HashMap;
import org.junit.Test;

/** Which fuel changes the fuel summary filter keeps: by type and by chosen vehicle. */
public class FuelFilterCriteriaTest {
    static FuelChange change(int carId, int litres) {
        FuelChange c = new FuelChange();
        c.setCarId(carId);
        c.setFuelChange(litres);
        return c;
    }

    @Test
    public void typeAndVehicleChoice() {
        HashMap<String, Boolean> cars = new HashMap<>();
        cars.put("2", false);
        // Positive litres make a refill and negative ones a drain. Car 2 is set to false in the
        // map and so is dropped, while car 3, absent from the map, is still matched.
        FuelChange refill = change(1, 40), drain = change(1, -15), otherCar = change(2, 40), unknownCar = change(3, 40);
        FuelFilterCriteria all = new FuelFilterCriteria(0, 1, FuelFilterCriteria.Companion.defaultTypeIndex(), cars);
        FuelFilterCriteria refills = new FuelFilterCriteria(0, 1, 1, cars);
        FuelFilterCriteria drains = new FuelFilterCriteria(0, 1, 2, cars);
        // Each pair of results is joined into a two-digit string, refill first: the default index
        // keeps both, 1 keeps only the refill and 2 only the drain.
        assertEquals("11", "" + (all.matches(refill) ? 1 : 0) + (all.matches(drain) ? 1 : 0));
        assertEquals("10", "" + (refills.matches(refill) ? 1 : 0) + (refills.matches(drain) ? 1 : 0));
        assertEquals("01", "" + (drains.matches(refill) ? 1 : 0) + (drains.matches(drain) ? 1 : 0));
        assertEquals(false, all.matches(otherCar));
        assertEquals(true, all.matches(unknownCar));
    }
}
