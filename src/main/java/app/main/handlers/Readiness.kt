/*
 * A single query for whether an implementer is ready.
 */
package app.main.handlers

interface Readiness {
    fun isReady(): Boolean
}
