/*
 * Defines the exception raised when a bitmap cannot be loaded, carrying a fixed message.
 */
package org.jalrovan.gpu_video.gpu.photo

class InvalidBitmapException : Exception("Can not load bitmap")
