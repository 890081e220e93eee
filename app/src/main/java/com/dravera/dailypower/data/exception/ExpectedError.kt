package com.dravera.dailypower.data.exception

/**
 * A flow the user cancelled on purpose (a dialog answered "no"); not a failure to report.
 */
object ExpectedError : Exception()
