/*
 * Singleton provider whose get fetches the user agent from UserAgentModule on every call and
 * passes it through ProvidesChecks.checkNotNull, caching nothing.
 */
package unnamed;

public final class UserAgentProvider implements ProviderFactoryBase {

   public static UserAgentProvider getInstance() {
      return SingletonHolder.getInstance();
   }

   public static String getUserAgent() {
      return (String) ProvidesChecks.checkNotNull(UserAgentModule.provideUserAgent());
   }

   @Override
   public String get() {
      return getUserAgent();
   }

   public abstract static class SingletonHolder {
      /**
       * Created when the holder class is first initialised, which happens on its first use.
       */
      public static final UserAgentProvider INSTANCE = new UserAgentProvider();

      public static UserAgentProvider getInstance() {
         return INSTANCE;
      }
   }
}
