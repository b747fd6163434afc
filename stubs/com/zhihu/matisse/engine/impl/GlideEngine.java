/*
 * Stand-in for Matisse's GlideEngine (see Matisse.java): Matisse's own screen loaded its thumbnails
 * with it; the system picker draws its own.
 */
package com.zhihu.matisse.engine.impl;

/**
 * Empty here, unlike Matisse's engine, which loads images.
 */
public class GlideEngine {
}
