// The rest of PermissionState2 (src/main/java/unnamed/PermissionState2.kt): its location request, back into the sealed
// class once LocationDestination (the location permissions' launcher) has a file; nothing in the build sends it.
package unnamed

sealed class PermissionState2 {

    data object LocationPermission : PermissionState2(LocationDestination)
}
