/*
 * Signals a missing item by message; extends Throwable directly, not Exception.
 */
package com.dravera.dailypower.data.exception

class ItemNotFound(msg: String): Throwable(msg)
