/*
 * Runs a Filter over a Bitmap off screen. The constructor binds an OpenGL ES 2 context and a small
 * pbuffer to the calling thread and builds an ImageRenderer sized to it. prepareInput loads the
 * input no larger than the renderer's texture, applies any CropRegion, evens its size and resizes
 * the renderer; loadImage and drawFrame then upload it. The filters run either as one chain pass
 * or as one pass per filter, readPixels copies the RGBA buffer into a new Bitmap, and release
 * tears down the renderer and then the EGL objects.
 */
package app.image.render;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Log;

import com.google.android.exoplayer2.util.Assertions;

import java.nio.ByteBuffer;
import java.util.Collection;
import java.util.LinkedList;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL10;

import app.filter.vintage.CopyFilter;
import app.filter.vintage.CropRegion;
import app.render.model.Framebuffer;
import app.render.model.Filter;
import app.render.model.FilterChain;
import app.utils.ExtensionsKt;

public class BitmapProcessor {
    public EGL10 egl;
    public EGLDisplay eglDisplay;
    public String threadName;
    public EGLContext eglContext;
    public EGLConfig[] eglConfigs;
    public EGLConfig eglConfig;
    public EGLSurface eglSurface;
    public ImageRenderer renderer;
    public GL10 gl;

    public int width;
    public int height;

    public Filter filter = null;

    public BitmapProcessor() {
        egl = (EGL10) EGLContext.getEGL();
        eglDisplay = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);

        int[] version = new int[2];
        egl.eglInitialize(eglDisplay, version);

        int[] configAttributes =
                {
                        EGL10.EGL_DEPTH_SIZE, 0,
                        EGL10.EGL_STENCIL_SIZE, 0,
                        EGL10.EGL_RED_SIZE, 8,
                        EGL10.EGL_GREEN_SIZE, 8,
                        EGL10.EGL_BLUE_SIZE, 8,
                        EGL10.EGL_ALPHA_SIZE, 8,
                        EGL10.EGL_RENDERABLE_TYPE, 4, /* OpenGL ES2 */
                        EGL10.EGL_NONE
                };

        int[] configsCount = new int[1];
        // A null config array makes the first call only count matches; the second call fills an
        // array of that count, and the first match is used.
        egl.eglChooseConfig(eglDisplay, configAttributes, null, 0, configsCount);
        eglConfigs = new EGLConfig[configsCount[0]];
        egl.eglChooseConfig(eglDisplay, configAttributes, eglConfigs, configsCount[0], configsCount);
        eglConfig = eglConfigs[0];

        final int EGL_CONTEXT_CLIENT_VERSION = 0x3098;
        int[] contextAttr = {
                EGL_CONTEXT_CLIENT_VERSION, 2,
                EGL10.EGL_NONE
        };

        eglContext = egl.eglCreateContext(eglDisplay, eglConfig, EGL10.EGL_NO_CONTEXT, contextAttr);

        int[] maxRenderWidth = new int[1];
        egl.eglGetConfigAttrib(eglDisplay, eglConfig, EGL10.EGL_MAX_PBUFFER_WIDTH, maxRenderWidth);
        int[] maxRenderHeight = new int[1];
        egl.eglGetConfigAttrib(eglDisplay, eglConfig, EGL10.EGL_MAX_PBUFFER_HEIGHT, maxRenderHeight);

        int minimumSurfaceWidth = 4;
        int minimumSurfaceHeight = 4;

        // Starts with a 4x4 pbuffer; if the config's maximum is smaller, the width takes the
        // maximum and the height follows the 4:4 ratio, so a limit of 2 gives 2x2.
        if (minimumSurfaceWidth <= maxRenderWidth[0] && minimumSurfaceHeight <= maxRenderHeight[0]) {
            width = minimumSurfaceWidth;
            height = minimumSurfaceHeight;
        } else {
            float sampleRatio = (float) minimumSurfaceWidth / (float) minimumSurfaceHeight;

            width = maxRenderWidth[0];
            height = (int) ((float) maxRenderWidth[0] / sampleRatio);
        }

        int[] pbufferAttr = {
                EGL10.EGL_WIDTH, width,
                EGL10.EGL_HEIGHT, height,
                EGL10.EGL_NONE
        };

        eglSurface = egl.eglCreatePbufferSurface(eglDisplay, eglConfig, pbufferAttr);

        // The context and surface must be current on this thread before any GL call below,
        // including the renderer setup.
        egl.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext);

        gl = (GL10) eglContext.getGL();

        threadName = Thread.currentThread().getName();
        if (!Thread.currentThread().getName().equals(threadName)) {
            Log.e("c", "setRenderer: This thread does not own the OpenGL context.");
        } else {
            renderer = new ImageRenderer();
            renderer.onSurfaceCreated(gl, eglConfig);
            renderer.onSurfaceChanged(gl, width, height);
        }
    }

    /**
     * A null filter or a FilterChain with an empty list means there is nothing to apply; any other
     * filter counts, and nested chains are not inspected.
     */
    public final boolean hasFilters() {
        if (filter == null) return false;
        if (filter instanceof FilterChain) {
            return ((FilterChain) filter).filters.size() > 0;
        } else
            return true;
    }

    /**
     * Uses a new processor, and so a new EGL context, for each call and releases it before
     * returning. With filters the input is consumed, because the renderer may recycle the uploaded
     * bitmap, as the check after drawFrame requires. Without filters the bitmap is loaded with
     * Integer.MAX_VALUE as its preferred size and returned as is.
     */
    public static Bitmap process(LazyBitmap bitmap, Filter filter) {
        BitmapProcessor processor = new BitmapProcessor();
        processor.filter = filter;

        Bitmap result;

        if (processor.hasFilters()) {
            Bitmap in = processor.prepareInput(bitmap, true);
            // If the LazyBitmap is still loaded, prepareInput must have returned its own bitmap,
            // which happens only in the uncropped, unresized case.
            Assertions.checkState(!bitmap.isLoaded() || in == bitmap.getBitmap());

            processor.renderer.loadImage(in, true);
            processor.drawFrame();
            Assertions.checkState(in.isRecycled() && !bitmap.isLoaded());

            // bitmap, whatever was given as input, is now recycled

            Runtime.getRuntime().gc();

            result = processor.renderAllFilters();
        } else {
            if (!bitmap.isLoaded()) {
                bitmap.load(Integer.MAX_VALUE);
            }
            result = bitmap.getBitmap();
        }

        processor.release();
        return result;
    }

    /**
     * Logs and skips drawing when no renderer exists or when the current thread's name differs
     * from the one recorded in the constructor.
     */
    public final void drawFrame() {
        if (renderer == null) {
            Log.e("c", "getBitmap: Renderer was not set.");
            return;
        }
        if (!Thread.currentThread().getName().equals(threadName)) {
            Log.e("c", "getBitmap: This thread does not own the OpenGL context.");
        } else {
            renderer.onDrawFrame(gl);
        }
    }

    /**
     * ImageRenderer.wrapFilter must return a FilterChain here; its filters are copied and a
     * CopyFilter is appended as the last step.
     */
    public final Collection<Filter> buildFilterList() {
        Filter inner = ImageRenderer.wrapFilter(filter);
        LinkedList<Filter> filters = new LinkedList<>();
        filters.addAll(((FilterChain) inner).filters);
        filters.add(new CopyFilter());
        return new FilterChain(filters).filters;
    }

    /**
     * Runs one filter per pass. Each pass reads its result into buffer, drops the current texture
     * and installs a ByteBufferTextureLoader, so the next pass starts from those pixels at the
     * previous framebuffer's size. buffer is allocated once, so every pass's output must fit in
     * it.
     */
    public final Bitmap renderAllFilters() {
        Collection<Filter> filters = buildFilterList();
        Assertions.checkState(filters != null && filters.size() > 0);

        ByteBuffer buffer = ByteBuffer.allocateDirect(renderer.getBufferSize());

        for (Filter f : filters) {
            renderer.setFilters2(f);
            drawFrame();
            renderer.fillBuffer(buffer);
            int w = renderer.framebuffer.width;
            int h = renderer.framebuffer.height;

            renderer.textureId = -1;
            renderer.loadImage(null, false);
            ByteBufferTextureLoader loader = new ByteBufferTextureLoader(renderer, buffer, w, h);
            renderer.setTextureLoader(loader);
        }

        return readPixels(buffer, width, height, true, true);
    }

    @Override
    public void finalize() throws Throwable {
        release();
        super.finalize();
    }

    /**
     * Returns bitmap itself when there is nothing to apply. Otherwise its loader treats the
     * preferred size as a maximum edge: a 4000x3000 bitmap with a limit of 2048 has aspect 1.333
     * and becomes 2048x1536, while one within the limit is passed through uncopied.
     */
    public Bitmap processBitmap(Bitmap bitmap, boolean oldFilters, boolean tryKeepBuffers) {
        Bitmap in;

        if (!hasFilters()) {
            return bitmap;
        }

        LazyBitmap b = new LazyBitmap(preferredSize -> {
            Bitmap rescaled;
            int maxImageSize = preferredSize;
            if (bitmap == null) {
                rescaled = null;
            } else if (bitmap.getWidth() <= maxImageSize && bitmap.getHeight() <= maxImageSize) {
                rescaled = bitmap;
            } else {
                float sampleAspectRatio = (float) bitmap.getWidth() / (float) bitmap.getHeight();

                if (bitmap.getWidth() >= bitmap.getHeight()) {
                    rescaled = Bitmap.createScaledBitmap(bitmap,
                            maxImageSize,
                            ExtensionsKt.roundToInt(maxImageSize / sampleAspectRatio),
                            true);
                } else {
                    rescaled = Bitmap.createScaledBitmap(bitmap,
                            ExtensionsKt.roundToInt(maxImageSize * sampleAspectRatio),
                            maxImageSize,
                            true);
                }
            }
            return rescaled;
        });
        
        in = prepareInput(b, false);

        // The renderer may recycle the upload only when it differs from the caller's bitmap, and
        // such a copy is recycled after the draw if it has not been already.
        renderer.loadImage(in, in != bitmap);
        drawFrame();
        if(in != bitmap && !in.isRecycled())
            in.recycle();

        Runtime.getRuntime().gc();

        return renderAndRead(oldFilters, tryKeepBuffers, false);
    }

    /**
     * The old path renders one pass per filter; otherwise the whole list, ending in CopyFilter,
     * runs as a single chain in one draw and is read at the current width and height.
     */
    public Bitmap renderAndRead(boolean oldFiltersEvaluation, boolean tryKeepBuffers, boolean inputRecycled) {
        Bitmap out;

        if (oldFiltersEvaluation) {
            out = renderAllFilters();
            return out;
        }

        renderer.setFilters2(new FilterChain(buildFilterList()));
        drawFrame();

        ByteBuffer outRgb = ByteBuffer.allocateDirect(renderer.getBufferSize());
        renderer.fillBuffer(outRgb);

        out = readPixels(outRgb, width, height, tryKeepBuffers, inputRecycled);
        return out;
    }

    /**
     * With tryKeepBuffers, the renderer is shrunk to 4x4 and drawn once with no filter before the
     * output Bitmap is created, and a GC is requested if inputRecycled. The target size comes in
     * as arguments, so this reset does not change it.
     */
    public final Bitmap readPixels(ByteBuffer buffer, int targetWidth, int targetHeight, boolean tryKeepBuffers, boolean inputRecycled) {
        if(tryKeepBuffers) {
            width = 4;
            height = 4;
            renderer.onSurfaceChanged(gl, width, height);

            renderer.setFilters2((Filter) null);
            drawFrame();
            if(inputRecycled)
                Runtime.getRuntime().gc();
        }

        Bitmap out = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
        // copyPixelsFromBuffer starts at the buffer's position, so it is put back to 0; the buffer
        // must hold at least targetWidth × targetHeight × 4 bytes.
        buffer.rewind();
        out.copyPixelsFromBuffer(buffer);
        return out;
    }

    /**
     * Clears the filter with one draw, destroys the renderer's current filter and aux framebuffer,
     * then unbinds the context before destroying the surface and context and terminating the
     * display. Nulling renderer and egl makes later calls, such as the one from finalize, skip
     * both parts.
     */
    public void release() {
        if (renderer != null) {
            renderer.setFilters2((Filter) null);
            renderer.onDrawFrame(gl);
            Filter currentFilter = renderer.currentFilter;
            if (currentFilter != null) {
                currentFilter.destroy();
                renderer.currentFilter = null;
            }
            Framebuffer auxFramebuffer = renderer.auxFramebuffer;
            if (auxFramebuffer != null) {
                auxFramebuffer.release();
                renderer.auxFramebuffer = null;
            }
            renderer = null;
        }
        if (egl != null) {
            egl.eglMakeCurrent(eglDisplay, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
            egl.eglDestroySurface(eglDisplay, eglSurface);
            egl.eglDestroyContext(eglDisplay, eglContext);
            egl.eglTerminate(eglDisplay);
            egl = null;
        }
    }

    /**
     * Uses the filter itself when it is a CropRegion, or else the first CropRegion directly inside
     * a FilterChain.
     */
    public final Bitmap prepareInput(LazyBitmap in, boolean releaseBitmap) {
        Assertions.checkState(renderer != null);

        Filter f = filter;
        CropRegion cropRegion = null;
        if (f instanceof CropRegion) {
            cropRegion = (CropRegion) f;
        } else if (f instanceof FilterChain) {
            for (Filter x : ((FilterChain) f).filters) {
                if (x instanceof CropRegion) {
                    cropRegion = (CropRegion) x;
                    break;
                }
            }
        }

        // The smaller texture side is the largest edge the loaded bitmap may have, as the check
        // after load requires.
        int preferredBitmapSize = Math.min(renderer.textureWidth, renderer.textureHeight);
        if (preferredBitmapSize < 1)
            throw new IllegalArgumentException("c: incorrect texture size value. Bitmap cannot be scaled.");
        if (in.isLoaded())
            in.recycle();
        in.load(preferredBitmapSize);

        Assertions.checkState(in.getBitmap().getWidth() <= preferredBitmapSize && in.getBitmap().getHeight() <= preferredBitmapSize);

        int w, h;
        if (cropRegion != null) {
            // Crop bounds are fractions of the image: a 1000-pixel width with left 0.1 and right
            // 0.6 gives w = 500.
            w = ExtensionsKt.roundToInt((in.getBitmap().getWidth())
                    * (cropRegion.right - cropRegion.left));
            h = ExtensionsKt.roundToInt((in.getBitmap().getHeight())
                    * (cropRegion.bottom - cropRegion.top));
        } else {
            w = in.getBitmap().getWidth();
            h = in.getBitmap().getHeight();
        }

        // round odd dimensions down to a multiple of 2
        if (w % 2.0f != 0.0f) w--;
        if (h % 2.0f != 0.0f) h--;

        if (w < 1 || h < 1)
            throw new IllegalArgumentException("c: incorrect frame buffer dimensions.");
        // The renderer is resized only when the size changes; for example, a 1001x750 image makes
        // the surface 1000x750.
        if (w != width || h != height) {
            width = w;
            height = h;
            renderer.onSurfaceChanged(gl, w, h);
        }

        Bitmap out;
        if (cropRegion != null) {
            int x = ExtensionsKt.roundToInt((float) in.getBitmap().getWidth() * cropRegion.left);
            // Crop coordinates grow upward from the bottom, while bitmap rows grow downward.
            // Example: height 800, top 0.25, bottom 0.75 gives y = 200 and h = 400. x and y are
            // rounded apart from w and h, so they are held back where x + w or y + h would pass
            // the bitmap's edge.
            x = Math.min(x, in.getBitmap().getWidth() - w);
            int y = Math.min(ExtensionsKt.roundToInt((float) in.getBitmap().getHeight() * (1 - cropRegion.bottom)),
                    in.getBitmap().getHeight() - h);

            out = Bitmap.createBitmap(in.getBitmap(), x, y, w, h);
            if (releaseBitmap && in.isLoaded())
                in.recycle();
        } else {
            if (w == in.getBitmap().getWidth() && h == in.getBitmap().getHeight()) {
                // At the same size the loaded bitmap is returned as is, so the LazyBitmap still
                // holds it and it is not recycled here.
                out = in.getBitmap();
            } else {
                // paste the bitmap on transparent canvas
                out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

                // The canvas has the evened size, at most one pixel smaller per side than the
                // source, so drawing the source at 0,0 clips away the extra last column or row of
                // an odd size.
                Canvas c = new Canvas(out);
                c.drawARGB(0, 0, 0, 0);  // clear the canvas
                c.drawBitmap(in.getBitmap(), 0, 0, null);
                // old bitmap, whatever it is, can now be recycled
                if (releaseBitmap && in.isLoaded())
                    in.recycle();
            }
        }

        return out;
    }
}
