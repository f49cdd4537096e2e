/*
 * Marks an Action2 that also carries a userId string.
 */
package unnamed

interface UserIdentity: Action2 {
    val userId: String
}
