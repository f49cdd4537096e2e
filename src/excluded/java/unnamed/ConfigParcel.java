/*
 * Holds a flat set of string, list, count, flag and nested parcel fields that Android can pass
 * between processes as a Parcelable. writeToParcel frames all fields between an opening call and a
 * closing call that receives the opening call's result, writing each field under a numeric id from
 * 2 to 23 in declaration order, and the CREATOR object rebuilds instances on the read side. The
 * no-argument constructor gives each final list a fresh empty ArrayList, while the other takes
 * every value as given.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ConfigParcel extends lpt2 {
    public String fieldC;
    public String fieldZ;
    public String fieldF;
    public String fieldB;
    public String fieldA;
    public String fieldBb;
    public String fieldCc;
    public String fieldD;
    @Deprecated
    public String fieldE;
    public String fieldF2;
    public int count;
    /**
     * Final, so each constructor must assign it; listJ, listM, listO, listP and listQ follow the
     * same rule.
     */
    public final ArrayList listH;
    public ExtraParcel extra;
    public final ArrayList listJ;
    @Deprecated
    public String fieldK;
    @Deprecated
    public String fieldL;
    public final ArrayList listM;
    public boolean enabled;
    public final ArrayList listO;
    public final ArrayList listP;
    public final ArrayList listQ;
    public ConfigData config;
    /**
     * Android looks up this static field by name to recreate ConfigParcel objects from a Parcel.
     */
    public static final Parcelable.Creator<ConfigParcel> CREATOR = new ConfigParcelCreator();

    /**
     * Leaves the strings, extra and config null, count 0 and enabled false, and gives each of the
     * six list fields its own new empty ArrayList.
     */
    public ConfigParcel() {
        listH = new ArrayList();
        listJ = new ArrayList();
        listM = new ArrayList();
        listO = new ArrayList();
        listP = new ArrayList();
        listQ = new ArrayList();
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Every field write below sits between this call and the closing call, which is handed the
        // value returned here.
        int headerStart = mr2.s(dest, 20293);
        mr2.n(dest, 2, this.fieldC);
        mr2.n(dest, 3, this.fieldZ);
        mr2.n(dest, 4, this.fieldF);
        mr2.n(dest, 5, this.fieldB);
        mr2.n(dest, 6, this.fieldA);
        mr2.n(dest, 7, this.fieldBb);
        mr2.n(dest, 8, this.fieldCc);
        mr2.n(dest, 9, this.fieldD);
        // Deprecated fieldE, fieldK and fieldL are still written, at ids 10, 16 and 17.
        mr2.n(dest, 10, this.fieldE);
        mr2.n(dest, 11, this.fieldF2);
        // The int count goes straight to the parcel through writeInt after a call taking id 12 and
        // the value 4; enabled at id 19 is written the same way, as 1 or 0.
        mr2.u(dest, 12, 4);
        dest.writeInt(this.count);
        mr2.r(dest, 13, this.listH);
        // The nested extra at id 14 and config at id 23 are passed the same flags this method
        // received.
        mr2.m(dest, 14, this.extra, flags);
        mr2.r(dest, 15, this.listJ);
        mr2.n(dest, 16, this.fieldK);
        mr2.n(dest, 17, this.fieldL);
        mr2.r(dest, 18, this.listM);
        mr2.u(dest, 19, 4);
        dest.writeInt(this.enabled ? 1 : 0);
        mr2.r(dest, 20, this.listO);
        mr2.r(dest, 21, this.listP);
        mr2.r(dest, 22, this.listQ);
        mr2.m(dest, 23, this.config, flags);
        mr2.t(dest, headerStart);
    }

    /**
     * Stores each argument by reference, so callers that keep these lists share them with this
     * object; no argument is checked for null.
     */
    public ConfigParcel(String valueC, String valueZ, String valueF, String valueB, String ValueA, String valueBb, String valueCc, String valueD, String valueE, String valueF2, int valueCount, ArrayList valueListH, ExtraParcel valueExtra, ArrayList valueListJ, String valueK, String valueL, ArrayList valueListM, boolean valueEnabled, ArrayList valueListO, ArrayList valueListP, ArrayList valueListQ, ConfigData valueConfig) {
        fieldC = valueC;
        fieldZ = valueZ;
        fieldF = valueF;
        fieldB = valueB;
        fieldA = ValueA;
        fieldBb = valueBb;
        fieldCc = valueCc;
        fieldD = valueD;
        fieldE = valueE;
        fieldF2 = valueF2;
        count = valueCount;
        listH = valueListH;
        extra = valueExtra;
        listJ = valueListJ;
        fieldK = valueK;
        fieldL = valueL;
        listM = valueListM;
        enabled = valueEnabled;
        listO = valueListO;
        listP = valueListP;
        listQ = valueListQ;
        config = valueConfig;
    }
}
