/*
 * Failure of an AI toy operation. The service reports only its message (under the operation's own
 * failure code), so the code, kind and retry flag given to it are not kept.
 */
package unnamed

@Suppress("UNUSED_PARAMETER")
class AiToyCallException(
    code: String,
    kind: Int,
    retryable: Boolean,
    message: String,
    cause: Throwable?,
) : Exception(message, cause)
