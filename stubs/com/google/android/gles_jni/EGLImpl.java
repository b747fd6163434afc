package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

/**
 * A plain stand-in for the device's EGL10, whose native library does not load under Robolectric.
 * EGLContext.getEGL() makes an EGLImpl; Robolectric loads the javax.microedition classes outside
 * its sandbox, so a shadow cannot reach that instance, and this class takes the framework's place
 * on the class path instead (with EGLContextImpl, whose framework version loads the native GL).
 * Like Robolectric's own EGL14 shadow, it hands out a display, a config, a context and a surface
 * and reports success; nothing is drawn.
 */
public class EGLImpl implements EGL10 {

    private static final int MAX_PBUFFER_SIZE = 4096;

    private final EGLDisplay display = new EGLDisplayImpl(1);
    private EGLContext currentContext = EGL_NO_CONTEXT;
    private EGLSurface currentSurface = EGL_NO_SURFACE;

    @Override
    public EGLDisplay eglGetDisplay(Object nativeDisplay) {
        return display;
    }

    @Override
    public boolean eglInitialize(EGLDisplay display, int[] majorMinor) {
        // Always reports EGL 1.4 here; the device's EGL reports its own version.
        if (majorMinor != null && majorMinor.length >= 2) {
            majorMinor[0] = 1;
            majorMinor[1] = 4;
        }
        return true;
    }

    /**
     * One config matches any attribute list.
     */
    @Override
    public boolean eglChooseConfig(EGLDisplay display, int[] attribList, EGLConfig[] configs, int configSize, int[] numConfig) {
        // attribList is ignored; the device's EGL returns only configs that match it.
        return eglGetConfigs(display, configs, configSize, numConfig);
    }

    @Override
    public boolean eglGetConfigs(EGLDisplay display, EGLConfig[] configs, int configSize, int[] numConfig) {
        if (configs != null && configSize > 0) {
            configs[0] = new EGLConfigImpl(1);
        }
        if (numConfig != null && numConfig.length > 0) {
            numConfig[0] = 1;
        }
        return true;
    }

    /**
     * An 8-bit RGBA config whose pbuffers may be up to 4096 pixels on a side.
     */
    @Override
    public boolean eglGetConfigAttrib(EGLDisplay display, EGLConfig config, int attribute, int[] value) {
        switch (attribute) {
            case EGL_MAX_PBUFFER_WIDTH:
            case EGL_MAX_PBUFFER_HEIGHT:
                value[0] = MAX_PBUFFER_SIZE;
                break;
            case EGL_RED_SIZE:
            case EGL_GREEN_SIZE:
            case EGL_BLUE_SIZE:
            case EGL_ALPHA_SIZE:
                value[0] = 8;
                break;
            default:
                // Other attributes read 0 here, not the config's real value as on a device.
                value[0] = 0;
        }
        return true;
    }

    @Override
    public EGLContext eglCreateContext(EGLDisplay display, EGLConfig config, EGLContext shareContext, int[] attribList) {
        // Every context has handle 1, so all compare equal; shareContext and attribList are
        // ignored.
        return new EGLContextImpl(1);
    }

    @Override
    public EGLSurface eglCreatePbufferSurface(EGLDisplay display, EGLConfig config, int[] attribList) {
        return new EGLSurfaceImpl(1);
    }

    @Override
    public EGLSurface eglCreatePixmapSurface(EGLDisplay display, EGLConfig config, Object nativePixmap, int[] attribList) {
        return new EGLSurfaceImpl(1);
    }

    @Override
    public EGLSurface eglCreateWindowSurface(EGLDisplay display, EGLConfig config, Object nativeWindow, int[] attribList) {
        return new EGLSurfaceImpl(1);
    }

    @Override
    public boolean eglMakeCurrent(EGLDisplay display, EGLSurface draw, EGLSurface read, EGLContext context) {
        // Nothing is checked here; the device's EGL fails on an invalid display, surface or
        // context.
        currentContext = context;
        currentSurface = draw;
        return true;
    }

    @Override
    public EGLContext eglGetCurrentContext() {
        return currentContext;
    }

    @Override
    public EGLDisplay eglGetCurrentDisplay() {
        return currentContext == EGL_NO_CONTEXT ? EGL_NO_DISPLAY : display;
    }

    @Override
    public EGLSurface eglGetCurrentSurface(int readdraw) {
        return currentSurface;
    }

    @Override
    public boolean eglQueryContext(EGLDisplay display, EGLContext context, int attribute, int[] value) {
        value[0] = 0;
        return true;
    }

    @Override
    public boolean eglQuerySurface(EGLDisplay display, EGLSurface surface, int attribute, int[] value) {
        value[0] = 0;
        return true;
    }

    @Override
    public String eglQueryString(EGLDisplay display, int name) {
        // Always empty; the device's EGL returns vendor, version or extension text.
        return "";
    }

    @Override
    public boolean eglSwapBuffers(EGLDisplay display, EGLSurface surface) {
        return true;
    }

    @Override
    public boolean eglCopyBuffers(EGLDisplay display, EGLSurface surface, Object nativePixmap) {
        return true;
    }

    @Override
    public boolean eglDestroySurface(EGLDisplay display, EGLSurface surface) {
        return true;
    }

    @Override
    public boolean eglDestroyContext(EGLDisplay display, EGLContext context) {
        return true;
    }

    @Override
    public boolean eglTerminate(EGLDisplay display) {
        currentContext = EGL_NO_CONTEXT;
        currentSurface = EGL_NO_SURFACE;
        return true;
    }

    @Override
    public int eglGetError() {
        return EGL_SUCCESS;
    }

    @Override
    public boolean eglReleaseThread() {
        return true;
    }

    @Override
    public boolean eglWaitGL() {
        return true;
    }

    @Override
    public boolean eglWaitNative(int engine, Object bindTarget) {
        return true;
    }
}
