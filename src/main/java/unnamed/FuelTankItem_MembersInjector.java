/*
 * Writes the CarViewAnalytics dependency directly into the nested view holder's carViewAnalytics
 * field, which therefore has to stay public.
 */
package unnamed;

/**
 * Sets the injected members of FuelTankItem.FuelTankViewHolder; the component calls these for each new instance.
 */
public final class FuelTankItem_MembersInjector {
    private FuelTankItem_MembersInjector() {
    }

    public static void injectCarViewAnalytics(FuelTankItem.FuelTankViewHolder instance, CarViewAnalytics value) {
        instance.carViewAnalytics = value;
    }
}
