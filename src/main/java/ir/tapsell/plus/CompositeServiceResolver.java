/*
 * Resolves a service by key. It first checks a cache map and then, depending on the priority, asks
 * a delegate resolver or a factory map, with a fallback map behind the factory map. A result found
 * outside the cache is wrapped in a ServiceWrapper whose function depends on where the result came
 * from. The cache is only read here: new wrappers are returned but not stored.
 */
package ir.tapsell.plus;

import java.util.Map;

public final class CompositeServiceResolver implements ServiceResolver {
   public final Map cache;
   public final Map fallbackCache;
   public final Map serviceMap;
   public final Provider5 delegateSupplier;
   public final ServiceConfig config;

   public CompositeServiceResolver(Map cache, Map fallbackCache, Map serviceMap, Provider5 delegateSupplier, ServiceConfig config) {
      this.cache = cache;
      this.fallbackCache = fallbackCache;
      this.serviceMap = serviceMap;
      this.delegateSupplier = delegateSupplier;
      this.config = config;
   }

   @Override
   public final ResolvedService resolve(int priority, String key) {
      // A cache hit is returned for any priority, even one that would otherwise give null.
      ResolvedService cached = (ResolvedService)this.cache.get(key);
      if (cached != null) {
         return cached;
      } else {
         ResolvedService resolved;
         switch (priority) {
            case 1:
               // Priority 1 needs remoteConfig; without it the lookup ends with null and the
               // supplier is never called.
               if (this.config.remoteConfig == null) {
                  return null;
               }

               // The delegate resolver is taken from the supplier on each such call and is asked
               // with the same priority and key.
               resolved = ((ServiceResolver)this.delegateSupplier.get()).resolve(priority, key);
               if (resolved == null) {
                  return null;
               }

               cached = new ServiceWrapper(resolved, new ValueWrapperFunction(0));
               break;
            case 2:
            case 3:
            // Priorities 2 and 3, and any value other than 1 and 4, give null on a cache miss.
            default:
               return null;
            case 4:
               // Priority 4 prefers a factory from serviceMap, wrapped with ListToWrapperFunction.
               // Only when no factory exists is fallbackCache tried, and its result is wrapped
               // with ValueWrapperFunction like the delegate's result.
               ServiceFactory factory = (ServiceFactory)this.serviceMap.get(key);
               if (factory == null) {
                  resolved = (ResolvedService)this.fallbackCache.get(key);
                  if (resolved == null) {
                     return null;
                  }

                  cached = new ServiceWrapper(resolved, new ValueWrapperFunction(0));
               } else {
                  cached = new ServiceWrapper(factory, new ListToWrapperFunction(0));
               }
         }

         return cached;
      }
   }
}
