package unnamed

// The permission results under the name the permission reducer and store dispatch them by.
typealias PermissionAction = PermissionResult
