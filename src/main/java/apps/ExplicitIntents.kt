package apps

/** Whether activities are started only by explicit intents, resolved to their component first. */
object ExplicitIntents {
    /** No device this build knows needs it: implicit intents are started as they are. */
    val required = false
}
