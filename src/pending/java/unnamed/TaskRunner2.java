/*
 * One no-argument function class in which kind selects one of six unrelated actions on target. The
 * actions are: release a job, build image memory caches, dispatch a phone-number action, build a
 * polymorphic serializer descriptor, close a bottom sheet, or reset a progress ring. target is
 * cast to the type that kind expects, so a wrong pairing throws ClassCastException.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;

import com.ixratia.uilib.components.WheelyProgressBar;

public final class TaskRunner2 implements uE0 {
   public final int kind;
   public final Object target;

   public TaskRunner2(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      int cacheSize = 0;
      Object value = this.target;
      switch(this.kind) {
      case 0: {
         TN0 job = ((accessoryLayout)value).job;
         // When there is no job, there is nothing to release.
         if(job != null) {
            PhotoGalleryLayout.release(job);
         }
         return HT2.C;
      }
      case 1: {
         Context context = ((TU0.cON)value).C;
         Bitmap.Config[] configs = ImageUtils.SUPPORTED_CONFIGS;
         // The cache uses 20% of the memory class by default, and 15% on a low-RAM device.
         double fraction = 0.2;
         try {
            Object service = ColorStateListLoader.d(context, ActivityManager.class);
            H01.Code(service);
            if(((ActivityManager)service).isLowRamDevice()) {
               fraction = 0.15;
            }
         } catch (Exception e) {
            // Keeps the default fraction when the service is unavailable.
         }

         BitmapMemoryCache weakCache = new BitmapMemoryCache();
         if(fraction > 0.0) {
            Bitmap.Config[] supportedConfigs = ImageUtils.SUPPORTED_CONFIGS;
            int memoryClass = 256;
            try {
               Object service = ColorStateListLoader.d(context, ActivityManager.class);
               H01.Code(service);
               ActivityManager manager = (ActivityManager)service;
               // Apps with a large heap use the large memory class.
               memoryClass = (context.getApplicationInfo().flags & 0x100000) != 0 ? manager.getLargeMemoryClass()
                       : manager.getMemoryClass();
            } catch (Exception e) {
               // Keeps the default memory class when the service is unavailable.
            }

            double kilobyte = 1024;
            // The memory class is in megabytes, so the size comes out in bytes. For example, 0.2 ×
            // 256 × 1024 × 1024 = 53687091.2, which is truncated to 53687091.
            cacheSize = (int)(fraction * memoryClass * kilobyte * kilobyte);
         }

         // A positive size gives an ImageCache backed by the weak cache; a size of 0 falls back to
         // an ImageLoadListener over the same weak cache.
         pC2 strongCache = cacheSize > 0 ? new ImageCache(cacheSize, weakCache) : new ImageLoadListener(weakCache);
         // Both caches share the single weakCache instance.
         return new z42(strongCache, weakCache);
      }
      case 2: {
         W61<Object>[] delegates = PhoneNumberView.delegates;
         PhoneNumberView view = (PhoneNumberView)value;
         PresenterBinder binder = view.getFeatureDescriptor2().presenterBinder;
         StateBinder.StateBinderDefaults.dispatch(view, PhoneNumberAction.Triggered.INSTANCE);
         return HT2.C;
      }
      case 3: {
         PolymorphicSerializerImpl serializer;
         // The assignment inside the argument list sets serializer before it is read on the next
         // line. The descriptor is built with no child descriptors and a SwitchFunction2 bound to
         // this serializer.
         Um2 descriptor = DescriptorFactory.Z("kotlinx.serialization.Polymorphic", FT1.cON.C, new Sm2[0], new SwitchFunction2(10, serializer = (PolymorphicSerializerImpl)value));
         g61 baseClass = serializer.baseClass;
         H01.F(baseClass, "context");
         return new rX(descriptor, baseClass);
      }
      case 4: {
         UiAction.CloseBottomSheet action = UiAction.CloseBottomSheet.INSTANCE;
         PromocodeViewHolder holder = (PromocodeViewHolder)value;
         holder.getClass();
         ActionDispatcher.Defaults.dispatch(holder, action);
         // Returns TRUE once the close action has been dispatched.
         return Boolean.TRUE;
      }
      default: {
         fM drawable = ((WheelyProgressBar)value).drawable;
         fM.cON ring = drawable.C;
         // Sets the ring's F to 0 and B to 0.75, then invalidates the drawable so it redraws with
         // the new values.
         ring.F = 0.0F;
         ring.B = 0.75F;
         drawable.invalidateSelf();
         return HT2.C;
      }
      }
   }
}
