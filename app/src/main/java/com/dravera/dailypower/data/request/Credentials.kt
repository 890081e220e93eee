package com.dravera.dailypower.data.request

/**
 * The body of both register and login: the e-mail and the password as typed.
 */
class Credentials(
        val email: String,
        val password: String
)
