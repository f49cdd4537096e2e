/*
 * Holds twelve device and build attributes of an Android client, fixed once by the constructor and
 * returned through the ClientInfo getter overrides. equals accepts any ClientInfo and compares it
 * field by field through its getters. hashCode folds the same twelve fields with XOR and
 * multiplication by 1000003, so objects that are equal under equals also hash alike. toString
 * prints the fields in constructor order.
 */
package unnamed;

public final class AndroidClientInfo extends ClientInfo {
    public final String applicationBuild;
    public final String country;
    public final String device;
    public final String fingerprint;
    public final String hardware;
    public final String locale;
    public final String manufacturer;
    public final String model;
    public final String networkOperator;
    public final String osBuild;
    public final String product;
    public final Integer sdkVersion;

    /**
     * Parameter order differs from field declaration order: sdkVersion, model, hardware, device,
     * product, osBuild, manufacturer, fingerprint, locale, country, networkOperator,
     * applicationBuild. Ten adjacent String parameters mean a swapped pair still compiles, so
     * callers must keep this order. Nothing is checked, so any value may be null.
     */
    public AndroidClientInfo(Integer num, String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8, String str9, String str10, String str11) {
        this.sdkVersion = num;
        this.model = str;
        this.hardware = str2;
        this.device = str3;
        this.product = str4;
        this.osBuild = str5;
        this.manufacturer = str6;
        this.fingerprint = str7;
        this.locale = str8;
        this.country = str9;
        this.networkOperator = str10;
        this.applicationBuild = str11;
    }

    @Override
    public final String getLocale() {
        return this.locale;
    }

    @Override
    public final String getApplicationBuild() {
        return this.applicationBuild;
    }

    @Override
    public final String getCountry() {
        return this.country;
    }

    @Override
    public final String getHardware() {
        return this.hardware;
    }

    @Override
    public final String getFingerprint() {
        return this.fingerprint;
    }

    @Override
    public final String getDevice() {
        return this.device;
    }

    @Override
    public final String getManufacturer() {
        return this.manufacturer;
    }

    @Override
    public final String getNetworkOperator() {
        return this.networkOperator;
    }

    @Override
    public final String getModel() {
        return this.model;
    }

    @Override
    public final String getOsBuild() {
        return this.osBuild;
    }

    @Override
    public final String getProduct() {
        return this.product;
    }

    @Override
    public final Integer getSdkVersion() {
        return this.sdkVersion;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // The check is against the ClientInfo supertype, not this class, and values are read
        // through getters, so another ClientInfo subclass with the same values compares equal from
        // this side.
        if (obj instanceof ClientInfo) {
            ClientInfo clientInfo = (ClientInfo) obj;
            Integer num = this.sdkVersion;
            String str;
            String str2;
            String str3;
            String str4;
            String str5;
            String str6;
            String str7;
            String str8;
            String str9;
            String str10;
            String str11;
            // Each term counts two nulls as equal and null against non-null as unequal. The &&
            // chain stops at the first differing field, checking in constructor order from
            // sdkVersion to applicationBuild.
            if ((num == null ? clientInfo.getSdkVersion() == null : num.equals(clientInfo.getSdkVersion())) && ((str = this.model) == null ? clientInfo.getModel() == null : str.equals(clientInfo.getModel())) && ((str2 = this.hardware) == null ? clientInfo.getHardware() == null : str2.equals(clientInfo.getHardware())) && ((str3 = this.device) == null ? clientInfo.getDevice() == null : str3.equals(clientInfo.getDevice())) && ((str4 = this.product) == null ? clientInfo.getProduct() == null : str4.equals(clientInfo.getProduct())) && ((str5 = this.osBuild) == null ? clientInfo.getOsBuild() == null : str5.equals(clientInfo.getOsBuild())) && ((str6 = this.manufacturer) == null ? clientInfo.getManufacturer() == null : str6.equals(clientInfo.getManufacturer())) && ((str7 = this.fingerprint) == null ? clientInfo.getFingerprint() == null : str7.equals(clientInfo.getFingerprint())) && ((str8 = this.locale) == null ? clientInfo.getLocale() == null : str8.equals(clientInfo.getLocale())) && ((str9 = this.country) == null ? clientInfo.getCountry() == null : str9.equals(clientInfo.getCountry())) && ((str10 = this.networkOperator) == null ? clientInfo.getNetworkOperator() == null : str10.equals(clientInfo.getNetworkOperator())) && ((str11 = this.applicationBuild) == null ? clientInfo.getApplicationBuild() == null : str11.equals(clientInfo.getApplicationBuild()))) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Integer num = this.sdkVersion;
        // i ends up holding applicationBuild's hash, or stays 0 when that field is null, the same
        // null-to-0 rule used for every other field.
        int i = 0;
        int r0 = num == null ? 0 : num.hashCode();
        String str = this.model;
        int r2 = str == null ? 0 : str.hashCode();
        String str2 = this.hardware;
        int r3 = str2 == null ? 0 : str2.hashCode();
        String str3 = this.device;
        int r4 = str3 == null ? 0 : str3.hashCode();
        String str4 = this.product;
        int hashCode = str4 == null ? 0 : str4.hashCode();
        String str5 = this.osBuild;
        int hashCode2 = str5 == null ? 0 : str5.hashCode();
        String str6 = this.manufacturer;
        int hashCode3 = str6 == null ? 0 : str6.hashCode();
        String str7 = this.fingerprint;
        int hashCode4 = str7 == null ? 0 : str7.hashCode();
        String str8 = this.locale;
        int hashCode5 = str8 == null ? 0 : str8.hashCode();
        String str9 = this.country;
        int hashCode6 = str9 == null ? 0 : str9.hashCode();
        String str10 = this.networkOperator;
        int hashCode7 = str10 == null ? 0 : str10.hashCode();
        String str11 = this.applicationBuild;
        if (str11 != null) {
            i = str11.hashCode();
        }
        // Each step XORs the running value with one field's hash and multiplies by 1000003, with
        // int overflow wrapping. A field earlier in the chain is multiplied more times than a
        // later one, so swapping two equal-length string values between fields usually changes the
        // result. The last field, applicationBuild, is only XORed, not multiplied.
        int result = (r0 ^ 1000003) * 1000003;
        result = (result ^ r2) * 1000003;
        result = (result ^ r3) * 1000003;
        result = (result ^ r4) * 1000003;
        result = (result ^ hashCode) * 1000003;
        result = (result ^ hashCode2) * 1000003;
        result = (result ^ hashCode3) * 1000003;
        result = (result ^ hashCode4) * 1000003;
        result = (result ^ hashCode5) * 1000003;
        result = (result ^ hashCode6) * 1000003;
        result = (result ^ hashCode7) * 1000003;
        return result ^ i;
    }

    @Override
    public final String toString() {
        // Fields are appended in the same order the constructor takes them, each after its label.
        StringBuilder pn = new StringBuilder("AndroidClientInfo{sdkVersion=").append(this.sdkVersion).append(", model=").append(this.model).append(", hardware=").append(this.hardware).append(", device=").append(this.device).append(", product=").append(this.product).append(", osBuild=").append(this.osBuild).append(", manufacturer=").append(this.manufacturer).append(", fingerprint=").append(this.fingerprint).append(", locale=").append(this.locale).append(", country=").append(this.country).append("");
        pn.append(this.networkOperator).append(", applicationBuild=");
        // appendAndClose adds applicationBuild and the closing brace, and its return value is the
        // finished text.
        return AppendHelperLite.appendAndClose(pn, this.applicationBuild, "}");
    }
}
