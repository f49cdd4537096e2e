package com.ixratia.commons.permission

/** The main activity's permission requester, under the name the activity and reducers use. */
typealias PermissionResultHandler = unnamed.PermissionRequester
