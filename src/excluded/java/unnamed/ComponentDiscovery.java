/*
 * Reads the manifest meta-data of one Service class and turns the matching entries into a list of
 * vR objects. discoverRegistrars looks up ServiceInfo with meta-data included. It keeps keys whose
 * value equals the ComponentRegistrar class name and whose name starts with
 * "com.google.firebase.components:". It strips that prefix and wraps each remainder in vR. A
 * missing PackageManager, a missing ServiceInfo, an unknown component or absent meta-data all give
 * an empty list instead of an exception.
 */
package unnamed;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.BaseBundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ComponentDiscovery<T> {
    public final Context context;
    public final ServiceClassHolder holder;

    public ComponentDiscovery(Context context, ServiceClassHolder serviceClassHolder) {
        this.context = context;
        this.holder = serviceClassHolder;
    }

    public final ArrayList discoverRegistrars() {
        BaseBundle bundle;
        ArrayList arrayList = new ArrayList();
        List<String> emptyList;
        ServiceClassHolder serviceClassHolder = this.holder;
        BaseBundle bundle2 = null;
        try {
            Context context = this.context;
            Class<? extends Service> cls = serviceClassHolder.serviceClass;
            PackageManager packageManager = context.getPackageManager();
            if (packageManager == null) {
                Log.w("ComponentDiscovery", "Context has no PackageManager.");
            } else {
                // Flag 128 is PackageManager.GET_META_DATA, and without it serviceInfo.metaData
                // would be null.
                ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(context, cls), 128);
                if (serviceInfo == null) {
                    Log.w("ComponentDiscovery", cls + " has no service info.");
                } else {
                    bundle2 = serviceInfo.metaData;
                }
            }
            bundle = bundle2;
        } catch (PackageManager.NameNotFoundException e) {
            bundle = null;
            Log.w("ComponentDiscovery", "Application info not found.");
        }
        // Every failure path above leaves bundle null, so this branch is the single place the
        // empty list is produced.
        if (bundle == null) {
            Log.w("ComponentDiscovery", "Could not retrieve metadata, returning empty list of registrars.");
            emptyList = Collections.emptyList();
        } else {
            ArrayList arrayList2 = new ArrayList();
            // Result order follows bundle.keySet(), which has no defined order.
            for (String str : bundle.keySet()) {
                if ("com.google.firebase.components.ComponentRegistrar".equals(bundle.get(str)) && str.startsWith("com.google.firebase.components:")) {
                    // 31 is the length of "com.google.firebase.components:". For example, the key
                    // "com.google.firebase.components:a.B" yields "a.B".
                    arrayList2.add(str.substring(31));
                }
            }
            emptyList = arrayList2;
        }
        for (String str2 : emptyList) {
            arrayList.add(new vR(str2));
        }
        return arrayList;
    }

    /**
     * Holds the Service class whose manifest meta-data discoverRegistrars reads.
     */
    public static final class ServiceClassHolder {
        public final Class<? extends Service> serviceClass;

        public ServiceClassHolder(Class cls) {
            this.serviceClass = cls;
        }
    }
}
