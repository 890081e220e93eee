/*
 * Request body wrapping one refresh_token string, with a snake_case property name.
 */
package com.dravera.dailypower.data.request

class RefreshToken(
        val refresh_token: String
)
