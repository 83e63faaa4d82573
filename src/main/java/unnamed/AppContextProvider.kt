/*
 * Holds app-wide configuration values in a singleton, and setup must fill them before any getter
 * is read. Each getter passes its field to checkSetup, which throws a Throwable while that field
 * is still null, so a read before setup fails instead of returning null. setDebug and setLoginKey
 * replace single values afterwards.
 */
package unnamed

import android.content.Context

/**
 * If you need to get the context or the user's loginKey you should call
 * setup(...) first
 */
object AppContextProvider {
    
    fun getAppContext(): Context? {
        checkSetup(appContext)
        return appContext
    }
    
    private var appContext: Context? = null

    fun getBaseUrl(): String? {
        checkSetup(baseUrl)
        return baseUrl
    }

    private var baseUrl: String? = null

    private var versionName: String? = null

    fun getVersionCode(): String? {
        checkSetup(versionCode)
        return versionCode
    }

    private var versionCode: String? = null

    private var applicationId: String? = null

    fun getLoginKey(): String? {
        checkSetup(loginKey)
        return loginKey
    }

    private var loginKey: String? = null

    fun getDebug(): Boolean? {
        checkSetup(debug)
        return debug
    }

    private var debug: Boolean? = null

    /**
     * Assigns all seven fields at once, and the parameters are non-null, so after this call every
     * getter returns its value instead of throwing.
     */
    fun setup(baseUrl: String, versionName: String, versionCode: String, applicationId: String,
              loginKey: String, appContext: Context, debug: Boolean) {
        AppContextProvider.baseUrl = baseUrl
        AppContextProvider.versionName = versionName
        AppContextProvider.versionCode = versionCode
        AppContextProvider.applicationId = applicationId
        AppContextProvider.appContext = appContext
        AppContextProvider.loginKey = loginKey
        AppContextProvider.debug = debug
    }

    /**
     * A null argument throws. A getter that returns has therefore passed a non-null value,
     * although its return type stays nullable.
     */
    private fun checkSetup(property: Any?) {
        if (property == null) {
            throw Throwable("Please call ApiConfiguration.setup() first")
        }
    }

    fun setDebug(debug: Boolean) {
        AppContextProvider.debug = debug
    }

    /**
     * If this is called before setup, getLoginKey succeeds while the other getters still throw.
     */
    fun setLoginKey(loginKey: String) {
        AppContextProvider.loginKey = loginKey
    }

}
