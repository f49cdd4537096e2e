/*
 * Exception with no message or fields, signalling by its type alone.
 */
package com.ixratia.app.architecture.orders

class FeedbackExists : Exception()
