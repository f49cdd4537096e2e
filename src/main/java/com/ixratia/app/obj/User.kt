package com.ixratia.app.obj

/** The account's user under the name its readers import (profile, receipts, rating). */
typealias User = User2
