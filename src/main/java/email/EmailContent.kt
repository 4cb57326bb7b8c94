package email

/**
 * Equality compares only subject and text; the address is constant.
 */
data class EmailContent(
    val subject: String,
    val text: String
) {
    // The fixed recipient address contributes a constant term ahead of the other fields.
    override fun hashCode() = (490986528 + subject.hashCode()) * 31 + text.hashCode()

    override fun toString() =
        "EmailContent(email=support@app.example, subject=$subject, text=$text)"
}
