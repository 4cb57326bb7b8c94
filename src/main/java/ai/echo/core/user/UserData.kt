/*
 * Holds a user's identifier as a value type with data-class equality and copying.
 */
package ai.echo.core.user

data class UserData(
    val userId: String
)
