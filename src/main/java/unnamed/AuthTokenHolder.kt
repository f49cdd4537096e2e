/*
 * Exposes one mutable, nullable authentication token that implementers can read and replace.
 */
package unnamed

import com.ixratia.commons.auth.model.AuthenticationToken

interface AuthTokenHolder {
    var token: AuthenticationToken?
}
