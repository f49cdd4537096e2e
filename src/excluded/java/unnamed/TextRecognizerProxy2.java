/*
 * Client-side Binder proxy that sends two recognizer requests, transaction 1 with a wrapper and
 * transaction 2 with a wrapper plus options. It turns the returned binder into an r24, or into
 * null when no binder comes back.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class TextRecognizerProxy2 extends jt3 implements u24 {
   public TextRecognizerProxy2(IBinder binder, String descriptor, int code) {
      super(binder, descriptor, code);
   }

   @Override
   public final r24 A1(tB1 wrapper) throws RemoteException {
      Parcel data = this.l();
      Mz3.C(data, wrapper);
      Parcel reply = this.C1(data, 1);
      IBinder binder = reply.readStrongBinder();
      r24 recognizer;
      if(binder == null) {
         recognizer = null;
      } else {
         // queryLocalInterface returns the same-process object when the binder lives here;
         // otherwise the raw binder is wrapped in a new r24 proxy.
         IInterface local = binder.queryLocalInterface("com.google.mlkit.vision.text.aidls.ITextRecognizer");
         if(local instanceof r24) {
            recognizer = (r24)local;
         } else {
            recognizer = new r24(binder);
         }
      }

      reply.recycle();
      return recognizer;
   }

   @Override
   public final r24 r1(tB1 wrapper, Q24 options) throws RemoteException {
      Parcel data = this.l();
      Mz3.C(data, wrapper);
      // The 1 written ahead of the parcelable marks it as non-null, following the usual AIDL
      // layout that the receiving side reads.
      data.writeInt(1);
      options.writeToParcel(data, 0);
      Parcel reply = this.C1(data, 2);
      IBinder binder = reply.readStrongBinder();
      r24 recognizer;
      if(binder == null) {
         recognizer = null;
      } else {
         IInterface local = binder.queryLocalInterface("com.google.mlkit.vision.text.aidls.ITextRecognizer");
         if(local instanceof r24) {
            recognizer = (r24)local;
         } else {
            recognizer = new r24(binder);
         }
      }

      reply.recycle();
      return recognizer;
   }
}
