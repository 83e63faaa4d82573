/*
 * Dagger module that supplies FirebaseAnalytics as the shared instance getInstance returns for the
 * context.
 */
package unnamed

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.Module
import dagger.Provides

@Module
class AnalyticsModule {
    @Provides
    fun provideFirebaseAnalytics(context: Context): FirebaseAnalytics = FirebaseAnalytics.getInstance(context)
}
