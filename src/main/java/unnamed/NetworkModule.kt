/*
 * Builds the networking stack. It makes a Gson with a custom String adapter, an OkHttpClient with
 * a header interceptor and 120-second connect, read and write timeouts, and a Retrofit that uses
 * both. The caller creates the client first and passes it with the base URL into createRetrofit,
 * which builds its own Gson through createGson.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.lanmenia.app.app.LoginManager
import com.lanmenia.app.network.typeadapter.StringTypeAdapter
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class NetworkModule {

    fun createGson(): Gson {
        // Registering for String::class.java sends String values through StringTypeAdapter instead
        // of Gson's default handling.
        return GsonBuilder()
            .registerTypeAdapter(String::class.java, StringTypeAdapter())
            .create()
    }

    fun createOkHttpClient(): OkHttpClient =
        OkHttpClient.Builder()
            .addInterceptor(HeaderInterceptor())
            .connectTimeout(120, TimeUnit.SECONDS)
            .readTimeout(120, TimeUnit.SECONDS)
            .writeTimeout(120, TimeUnit.SECONDS)
            .build()

    /** Callbacks come on the main thread, where the screens update their views. */
    fun createRetrofit(okHttpClient: OkHttpClient, baseUrl: String) =
        Retrofit.Builder()
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .addConverterFactory(GsonConverterFactory.create(createGson()))
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .build()

    fun getToken(loginManager: LoginManager): String? {
        return loginManager.getApiBaseUrl()
    }

    private class HeaderInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val original = chain.request()
            val builder = original.newBuilder()
            val request = builder.build()
            return chain.proceed(request)
        }
    }

}
