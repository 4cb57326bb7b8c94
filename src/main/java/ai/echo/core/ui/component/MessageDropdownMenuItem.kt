/*
 * Holds the icon, string resource id and click action for one message dropdown entry; data-class
 * equality also compares the onClick lambda instance.
 */
package ai.echo.core.ui.component

data class MessageDropdownMenuItem(
    val icon: androidx.compose.ui.graphics.vector.f_2,
    val textResId: Int,
    val onClick: () -> Unit
)
