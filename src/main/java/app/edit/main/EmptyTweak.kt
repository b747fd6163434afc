/*
 * Placeholder tweak with an empty name that matches none of Tweak's queries.
 */
package app.edit.main

class EmptyTweak : Tweak("")
