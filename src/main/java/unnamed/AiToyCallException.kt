/*
 * Failure of an AI toy operation, with its own code, kind and whether it may be retried.
 */
package unnamed

class AiToyCallException(
    val code: String,
    val kind: Int,
    val retryable: Boolean,
    message: String,
    cause: Throwable?,
) : Exception(message, cause)
