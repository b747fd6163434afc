/*
 * Declares an exception type that carries no data of its own.
 */
package org.jalrovan.presentation.editor

/**
 * Calls Exception's no-argument constructor, so message and cause stay null.
 */
class InvalidCodecException : Exception()
