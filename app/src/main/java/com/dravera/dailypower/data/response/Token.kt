/*
 * Response pairing an access token string with a refresh token string.
 */
package com.dravera.dailypower.data.response

class Token(
        val token: String,
        val refresh_token: String
)
