package com.dravera.dailypower.data.exception

import com.dravera.dailypower.data.response.ErrorResponse

/**
 * A 5xx answer; the error body, when it could be read, is kept.
 */
class ServerError(val errorResponse: ErrorResponse?) : Exception(errorResponse?.message)
