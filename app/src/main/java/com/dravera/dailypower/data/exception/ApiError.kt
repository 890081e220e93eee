/*
 * Wraps a server error payload as an exception and classifies its numeric code. On construction,
 * the error code in the ErrorResponse is matched against the codes of the nested Type enum, and
 * the matching constant is kept in type, so callers can branch on a named case instead of a raw
 * number. Codes are grouped into ranges by area, such as 3000s for users and 5000s for workout
 * entities.
 */
package com.dravera.dailypower.data.exception

import com.dravera.dailypower.data.response.ErrorResponse

class ApiError(val errorResponse: ErrorResponse): Exception() {

    /**
     * Computed once at construction: find scans the constants in declaration order and takes the
     * first whose code equals the error, so 9001 yields TOKEN_ERROR, while an unmatched code such
     * as 1234 falls back to UNKNOWN.
     */
    val type: Type = Type.values().find {
        it.code == errorResponse.error
    } ?: Type.UNKNOWN

    enum class Type(val code: Int) {
        /**
         * Chosen when no other code matches, and also when a response carries -1 itself.
         */
        UNKNOWN(-1),
        SERVER_ERROR(1000),
        TOKEN_ERROR(9001),

        FILE_UPLOAD_ERROR(2000),
        FILE_UPLOAD_SIZE_ERROR(2001),
        FILE_WITH_NAME_NOT_PRESENTED_IN_REQUEST_BODY(2002),

        USER_NOT_FOUND(3000),
        USER_EXISTS(3001),
        USER_EMPTY_EMAIL(3002),
        USER_EMPTY_PASSWORD(3003),
        BAD_CREDENTIALS(3004),
        INVALID_TOKEN(3005),
        EXPIRED_JWT_TOKEN(3007),
        WRONG_PASSWORD(3018),

        EXERCISE_CATEGORY_NOT_FOUND(4000),
        EXERCISE_CATEGORY_EXISTS(4001),
        EXERCISE_CATEGORY_EMPTY_NAME(4002),
        EXERCISE_CATEGORY_DUBLICATE_NAME(4003),
        EXERCISE_CATEGORY_EMPTY_IMAGE(4004),

        EXERCISE_NOT_FOUND(4100),
        EXERCISE_EXISTS(4101),
        EXERCISE_EMPTY_NAME(4102),
        EXERCISE_DUBLICATE_NAME(4103),
        EXERCISE_EMPTY_LEVEL(4104),
        EXERCISE_EMPTY_REPS_COUNT(4104),
        EXERCISE_EMPTY_VIDEO_PREVIEW(4105),
        EXERCISE_EMPTY_VIDEO(4108),

        WORKOUT_COURSE_NOT_FOUND(5000),
        WORKOUT_COURSE_EXISTS(5001),
        WORKOUT_COURSE_EMPTY_NAME(5002),
        WORKOUT_COURSE_DUBLICATE_NAME(5003),
        WORKOUT_COUSE_EMPTY_IMAGE(5004),

        WORKOUT_PLAN_NOT_FOUND(5100),
        WORKOUT_PLAN_EXISTS(5101),
        WORKOUT_PLAN_EMPTY_NAME(5102),
        WORKOUT_PLAN_DUBLICATE_NAME(5103),
        WORKOUT_PLAN_COMPLETED_REF_NOT_FOUND(5104),
        WORKOUT_PLAN_EMPTY_IMAGE(5105),

        WORKOUT_WEEK_NOT_FOUND(5200),
        WORKOUT_WEEK_EXISTS(5201),
        WORKOUT_WEEK_EMPTY_NAME(5202),
        WORKOUT_WEEK_DUBLICATE_NAME(5203),

        TRAINING_NOT_FOUND(8000),
        SET_WRONG_INDEX(8001),
        SET_WRONG_COUNT(8002),
        TRAINING_LEVEL_NOT_FOUND(8003),
        SETS_ARE_NOT_COMPLETED(8004),
        WEEK_NOT_FOUND(8005)
    }
}
