/*
 * Declares an empty abstract class generic over an api client type and one more type.
 */
package unnamed;

public abstract class ApiTaskHolder<A extends com.google.android.gms.common.api.Api.AnyClient, L> {
}
