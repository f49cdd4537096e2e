/*
 * Subclasses MainApplication without adding or overriding anything.
 */
package com.ixratia.app.core

import unnamed.MainApplication

class AppCoreBridge : MainApplication()
