/*
 * The client side of a binder interface for a map marker. Each method takes a fresh Parcel from
 * l(), writes its arguments in order and sends it with a fixed transaction code. The codes and the
 * argument order must match the receiving side. Setters use p and never read a reply. Getters use
 * h, read one value from the reply Parcel and then recycle it.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

public final class MapObjectProxy extends MapDelegateStub implements MarkerDelegate {
   public MapObjectProxy(IBinder binder, String descriptor) {
      super(binder, descriptor);
   }

   @Override
   public final void remove() throws RemoteException {
      Parcel data = this.l();
      // Code 1 carries no arguments.
      p(data, 1);
   }

   @Override
   public final void setPosition(LatLng position) throws RemoteException {
      Parcel data = this.l();
      // The position is written through ParcelUtils.Code.
      ParcelUtils.Code(data, position);
      this.p(data, 3);
   }

   @Override
   public final void setVisible(boolean visible) throws RemoteException {
      Parcel data = this.l();
      ClassLoader loader = ParcelUtils.classLoader;
      // A boolean travels as the int 1 or 0.
      data.writeInt(visible ? 1 : 0);
      this.p(data, 14);
   }

   @Override
   public final float getAlpha() throws RemoteException {
      Parcel data = this.l();
      Parcel reply = this.h(data, 26);
      float alpha = reply.readFloat();
      // The value is read before recycling, because a recycled Parcel must not be read.
      reply.recycle();
      return alpha;
   }

   @Override
   public final int getHashCode() throws RemoteException {
      Parcel data = this.l();
      Parcel reply = this.h(data, 17);
      int hashCode = reply.readInt();
      reply.recycle();
      return hashCode;
   }

   @Override
   public final void setZIndex(float zIndex) throws RemoteException {
      Parcel data = this.l();
      data.writeFloat(zIndex);
      this.p(data, 27);
   }

   @Override
   public final boolean isSameMarker(MarkerDelegate other) throws RemoteException {
      Parcel data = this.l();
      // other is written as a binder through ParcelUtils.writeNullableBinder.
      ParcelUtils.writeNullableBinder(data, other);
      Parcel reply = this.h(data, 16);
      int value = reply.readInt();
      boolean same = true;
      // Any nonzero reply counts as the same marker; for example, 1 or 2 gives true and 0 gives
      // false.
      if(value == 0) {
         same = false;
      }

      reply.recycle();
      return same;
   }

   @Override
   public final float getRotation() throws RemoteException {
      Parcel data = this.l();
      Parcel reply = this.h(data, 23);
      float rotation = reply.readFloat();
      reply.recycle();
      return rotation;
   }

   @Override
   public final BinderHolder getTagObject() throws RemoteException {
      Parcel data = this.l();
      Parcel reply = this.h(data, 30);
      // The strong binder in the reply is turned into a BinderHolder through BinderHolder.Stub.l.
      BinderHolder holder = BinderHolder.Stub.l(reply.readStrongBinder());
      reply.recycle();
      return holder;
   }

   @Override
   public final void setAlpha(float alpha) throws RemoteException {
      Parcel data = this.l();
      data.writeFloat(alpha);
      this.p(data, 25);
   }

   @Override
   public final void setAnchor(float anchorU, float anchorV) throws RemoteException {
      Parcel data = this.l();
      data.writeFloat(anchorU);
      // anchorU is written before anchorV, and the reader must take them in that order.
      data.writeFloat(anchorV);
      this.p(data, 19);
   }

   @Override
   public final void setIcon(BinderHolder icon) throws RemoteException {
      Parcel data = this.l();
      ParcelUtils.writeNullableBinder(data, icon);
      this.p(data, 18);
   }

   @Override
   public final void setRotation(float rotation) throws RemoteException {
      Parcel data = this.l();
      data.writeFloat(rotation);
      this.p(data, 22);
   }

   @Override
   public final void setTag(tB1 tag) throws RemoteException {
      Parcel data = this.l();
      ParcelUtils.writeNullableBinder(data, tag);
      this.p(data, 29);
   }
}
