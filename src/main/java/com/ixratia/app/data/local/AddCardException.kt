/*
 * Exception with no message or cause; callers can tell it apart only by its type.
 */
package com.ixratia.app.data.local

class AddCardException : Exception()
