/*
 * Exception whose message embeds the request text when no token exists.
 */
package com.dravera.dailypower.data.exception

class TokenAbsenceException(request: String): Exception("Cannot perform request $request, token is absent")
