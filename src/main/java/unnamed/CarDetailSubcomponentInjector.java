/*
 * Declares the Dagger Android subcomponent for CarDetailActivity. AndroidInjector supplies inject,
 * and Builder narrows Factory.create to return this type.
 */
package unnamed;

import com.lanmenia.app.ui.car.car_detail.CarDetailActivity;
import dagger.android.AndroidInjector;

/**
 * Injects one CarDetailActivity with the members its subcomponent provides; the Builder makes one per instance.
 */
public interface CarDetailSubcomponentInjector extends AndroidInjector<CarDetailActivity> {

    interface Builder extends AndroidInjector.Factory<CarDetailActivity> {
        @Override
        CarDetailSubcomponentInjector create(CarDetailActivity instance);
    }
}
