/*
 * Checks InputValidator's rules with fixed samples. An e-mail needs a dotted domain whose last
 * part is short, so "COM" passes and a seven-letter ending fails; mixed case and a plus sign are
 * accepted; spaces and empty text are rejected. Passwords accept symbols but reject spaces and
 * empty text.
 */
package app.util2

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules that the login and register forms check before they call the backend. */
@RunWith(RobolectricTestRunner::class)
class InputValidatorTest {
    @Test
    fun emailMustBeWholeAddressWithShortTopLevelPart() {
        assertTrue(InputValidator.isValidEmail("Some.One+x@Mail.example.COM"))
        assertFalse(InputValidator.isValidEmail("someone@mail"))
        assertFalse(InputValidator.isValidEmail("some one@mail.com"))
        assertFalse(InputValidator.isValidEmail("someone@mail.toolong"))
        assertFalse(InputValidator.isValidEmail(""))
    }

    @Test
    fun passwordRejectsSpacesAndEmpty() {
        assertTrue(InputValidator.isValidPassword("Secret_12@x"))
        assertFalse(InputValidator.isValidPassword("two words"))
        assertFalse(InputValidator.isValidPassword(""))
    }
}
