/*
 * Mutable title and body pair for one entry message.
 */
package app.enter

data class EnterMessage(
    var title: String = "",
    var body: String = ""
)
