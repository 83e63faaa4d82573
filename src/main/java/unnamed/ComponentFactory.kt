/*
 * Wires the app into its generated component. Each call builds a fresh component, so two calls
 * yield two separate graphs.
 */
package unnamed

import com.lanmenia.app.app.App

object ComponentFactory {

    /**
     * Builds the app's component and injects the app's own members from it.
     */
    fun create(app: App): AppComponent {
        val component = DaggerAppComponent.createAppComponentBuilder().setApp(app).build()
        component.inject(app)
        return component
    }
}
