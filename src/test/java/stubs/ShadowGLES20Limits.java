package stubs;

import android.opengl.GLES20;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowGLES20;

/**
 * A plain stand-in for one answer of the device's GPU: Robolectric's GLES20 leaves
 * glGetIntegerv's array untouched, so the largest texture size would read as 0 and nothing could
 * be sized to it. This answers GL_MAX_TEXTURE_SIZE with 4096, a common device value, and keeps
 * everything else of Robolectric's GLES20 shadow. It is registered for every run in
 * src/test/resources/robolectric.properties; Robolectric's annotations are test-scope only, so it
 * lives here instead of stubs/.
 */
@Implements(GLES20.class)
public class ShadowGLES20Limits extends ShadowGLES20 {

    static final int MAX_TEXTURE_SIZE = 4096;

    @Implementation
    protected static void glGetIntegerv(int pname, int[] params, int offset) {
        // Only this pname gets a value, a fixed 4096; the device's GLES20 fills any valid pname.
        if (pname == GLES20.GL_MAX_TEXTURE_SIZE) {
            params[offset] = MAX_TEXTURE_SIZE;
        }
    }
}
