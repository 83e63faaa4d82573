/*
 * Static setters that write the car view analytics and the fetch-car use case into
 * CarDetailActivity's fields; they are independent, so the order of calls does not matter.
 */
package unnamed;

import com.lanmenia.app.ui.car.car_detail.CarDetailActivity;

/**
 * Sets the injected members of CarDetailActivity; the component calls these for each new instance.
 */
public final class CarDetailActivity_MembersInjector {
    private CarDetailActivity_MembersInjector() {
    }

    public static void injectCarViewAnalytics(CarDetailActivity instance, CarViewAnalytics value) {
        instance.carViewAnalytics = value;
    }

    public static void injectInitialCarDetailsUseCase(CarDetailActivity instance, FetchCarUseCase value) {
        instance.getInitialCarDetails = value;
    }
}
