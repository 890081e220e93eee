/*
 * Checks strings against two precompiled, case-insensitive patterns. One is for email addresses,
 * and the other is for passwords made only of letters, digits and the characters ._%+@-.
 */
package app.util2

import java.util.regex.Pattern

class InputValidator {
    companion object{
        /**
         * Both patterns are anchored with ^ and $, so find() only succeeds when the whole string
         * matches. The email's final label must be 2 to 6 letters.
         */
        private val emailPattern = Pattern.compile("^[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,6}$", Pattern.CASE_INSENSITIVE)
        private val passwordPattern = Pattern.compile("^[A-Za-z0-9._%+@-]+\$", Pattern.CASE_INSENSITIVE)
        /**
         * 判断一个字符串是否为邮箱格式，大小写字母均可
         * @param emailStr 需要校验的字符串
         * 符合邮箱格式返回true，否则返回false
         */
        fun isValidEmail(emailStr: String):Boolean{
            return getEmailPattern().matcher(emailStr).find()
        }
        /**
         * 判断一个字符串是否为不带空格的密码格式，大小写字母均可
         * @param passStr 需要校验的字符串
         * 符合密码格式返回true，否则返回false
         */
        fun isValidPassword(passStr: String) = getPasswordPattern().matcher(passStr).find()

        fun getEmailPattern() = emailPattern
        fun getPasswordPattern()= passwordPattern
    }
}
