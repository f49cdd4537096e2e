/*
 * Subclasses MainActivity without adding or overriding anything.
 */
package com.ixratia.app.core

import unnamed.MainActivity

class AppCoreAdapter : MainActivity()
