/*
 * Value object pairing a network type with a mobile subtype. Equality, hashing and the text form
 * all allow either field to be null.
 */
package unnamed;

public final class NetworkConnectionInfo extends TokenPayload {
  public final TokenPayload.NetworkType networkType;
  public final TokenPayload.MobileSubtype mobileSubtype;

  public NetworkConnectionInfo(TokenPayload.NetworkType networkType, TokenPayload.MobileSubtype mobileSubtype) {
    this.networkType = networkType;
    this.mobileSubtype = mobileSubtype;
  }

  @Override
  public final TokenPayload.MobileSubtype getMobileSubtype() {
    return mobileSubtype;
  }

  @Override
  public final TokenPayload.NetworkType getNetworkType() {
    return networkType;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Equal to any TokenPayload whose fields match, read through its getters, so other
    // implementations can compare equal too.
    if (o instanceof TokenPayload) {
      TokenPayload that = (TokenPayload) o;
      TokenPayload.NetworkType thisNetworkType = this.networkType;
      TokenPayload.NetworkType thatNetworkType = that.getNetworkType();
      // Two nulls count as a match. Otherwise the field's own equals decides.
      if ((thisNetworkType == null ? thatNetworkType == null : thisNetworkType.equals(thatNetworkType))) {
        TokenPayload.MobileSubtype thisMobileSubtype = this.mobileSubtype;
        TokenPayload.MobileSubtype thatMobileSubtype = that.getMobileSubtype();
        if ((thisMobileSubtype == null ? thatMobileSubtype == null : thisMobileSubtype.equals(thatMobileSubtype))) {
          return true;
        }
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Each null field contributes 0. The fields are mixed with 1000003 in the same order equals
    // checks them, so equal NetworkConnectionInfo values hash alike.
    int h = 1;
    h *= 1000003;
    h ^= (networkType == null) ? 0 : networkType.hashCode();
    h *= 1000003;
    h ^= (mobileSubtype == null) ? 0 : mobileSubtype.hashCode();
    return h;
  }

  @Override
  public final String toString() {
    return "NetworkConnectionInfo{"
        + "networkType=" + networkType + ", "
        + "mobileSubtype=" + mobileSubtype
        + "}";
  }
}
