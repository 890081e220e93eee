/*
 * Request body carrying just one email address string.
 */
package com.dravera.dailypower.data.request

class RestorePassRequestBody(
        val email: String
)
