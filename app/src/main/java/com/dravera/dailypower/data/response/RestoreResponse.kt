/*
 * Response holding a numeric status code and a message string.
 */
package com.dravera.dailypower.data.response

class RestoreResponse(
        val status: Int,
        val message: String
)
