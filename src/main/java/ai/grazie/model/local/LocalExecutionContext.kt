package ai.grazie.model.local

/**
 * Context that each cancellable annotation call takes and hands on to the annotators it runs.
 */
class LocalExecutionContext {
    companion object {
        val empty = LocalExecutionContext()
    }
}
