/*
 * Error payload: the numeric code ApiError maps to a Type, plus a message.
 */
package com.dravera.dailypower.data.response

class ErrorResponse(
        val error: Int,
        val message: String
)
