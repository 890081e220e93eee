package app.exception

import app.navigation.Destination

/**
 * A destination that the router asked to show cannot be shown the way it was asked.
 */
class UnsupportedTransitionException(transition: Destination, message: String) :
    RuntimeException("$message: $transition")
