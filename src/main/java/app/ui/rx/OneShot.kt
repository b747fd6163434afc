package app.ui.rx

open class OneShot<T>(val value: T) {
    /**
     * Public and writable, so setting it back to false lets take() return the value again.
     */
    var consumed = false
    // Hands out the value on the first call only, null afterwards.
    fun take(): T? {
        if (consumed) return null
        consumed = true
        return value
    }
}
