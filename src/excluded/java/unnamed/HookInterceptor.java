package unnamed;

import java.io.IOException;

public final class HookInterceptor implements YZ0 {
   @Override
   public final HttpResponse intercept(YZ0.cON chain) throws IOException {
      InterceptHook hook = HookRegistry.hook;
      HttpResponse response;
      // Delegate to the installed hook, otherwise pass the request straight through.
      if (hook != null) {
         response = hook.intercept(chain);
      } else {
         ChainImpl realChain = (ChainImpl)chain;
         response = realChain.forward(realChain.request);
      }
      return response;
   }
}
