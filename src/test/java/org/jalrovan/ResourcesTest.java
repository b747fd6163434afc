package org.jalrovan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.animation.AnimationUtils;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import org.robolectric.RuntimeEnvironment;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Every string, colour, drawable, font, animation and raw file of the app's own res/ resolves through the app's Resources. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    private final Context ctx = RuntimeEnvironment.getApplication();
    private final Resources res = ctx.getResources();

    /** Names this app's own res/ defines for one type (library resources merged into R are left out). */
    private static Set<String> own(String type) throws Exception {
        Set<String> names = new HashSet<>();
        File[] dirs = new File("src/main/res").listFiles();
        for (File dir : dirs) {
            String d = dir.getName();
            if (d.equals(type) || d.startsWith(type + "-")) {
                for (String f : dir.list()) names.add(f.substring(0, f.indexOf('.')));
            } else if (d.equals("values") || d.startsWith("values-")) {
                for (File f : dir.listFiles()) {
                    String xml = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
                    Matcher m = Pattern.compile("<" + type + " name=\"([^\"]+)\"").matcher(xml);
                    while (m.find()) names.add(m.group(1).replace('.', '_'));
                }
            }
        }
        return names;
    }

    private static int count(Class<?> type, Check check) throws Exception {
        Set<String> own = own(type.getSimpleName());
        int n = 0;
        for (Field f : type.getFields()) {
            if (!own.contains(f.getName())) continue;
            int id = f.getInt(null);
            try {
                check.run(id);
            } catch (Throwable t) {
                throw new AssertionError(type.getSimpleName() + "." + f.getName(), t);
            }
            n++;
        }
        return n;
    }

    interface Check { void run(int id) throws Exception; }

    @Test
    public void everyResourceResolves() throws Exception {
        assertTrue(count(R.string.class, id -> assertNotNull(res.getString(id))) >= 89);
        assertEquals(87, count(R.color.class, id -> ContextCompat.getColor(ctx, id)));
        assertEquals(345, count(R.drawable.class, id -> assertNotNull(ContextCompat.getDrawable(ctx, id))));
        assertEquals(36, count(R.font.class, id -> assertNotNull(ResourcesCompat.getFont(ctx, id))));
        assertEquals(6, count(R.anim.class, id -> assertNotNull(AnimationUtils.loadAnimation(ctx, id))));
        assertEquals(1, count(R.raw.class, id -> {
            try (InputStream in = res.openRawResource(id)) { assertTrue(in.read(new byte[16]) == 16); }
        }));
    }

    @Test
    public void lutStripsDecodeAtTheSizeTheShadersRead() {
        Bitmap small = BitmapFactory.decodeResource(res, R.drawable.lut_line_16_fresh);
        Bitmap big = BitmapFactory.decodeResource(res, R.drawable.lut_line_64_fresh);
        assertEquals(256, small.getWidth()); assertEquals(16, small.getHeight());
        assertEquals(4096, big.getWidth()); assertEquals(64, big.getHeight());
        // identity: pixel (b*16 + r, g) holds (r, g, b) scaled to 0..255
        assertEquals(0xFF000000 | (85 << 16) | (153 << 8) | 34, small.getPixel(2 * 16 + 5, 9));
    }

    @Test
    public void tutorialMessageLeavesRoomForItsFourIcons() {
        String msg = res.getString(R.string.no_content_msg);
        assertTrue(msg.length() >= 158);
        for (int i : new int[] {72, 101, 116, 157}) assertEquals('*', msg.charAt(i));
    }
}
