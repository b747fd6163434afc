package app.template.sticker

import java.util.EnumSet
import org.jalrovan.R

/**
 * requestCode goes to builder.b; the final builder.a call always passes 1003.
 */
class MediaPickerLauncher(val host: BaseTemplateFragment, val requestCode: Int) : Function0<Unit> {
    override fun invoke() {
        val picker = q.i.a.a(host)
        val mimeTypes = EnumSet.of(q.i.a.b.JPEG,
            q.i.a.b.PNG,
            q.i.a.b.GIF,
            q.i.a.b.BMP,
            q.i.a.b.WEBP)
        val builder = q.i.a.k(picker, mimeTypes, true)
        val spec = builder.b_3
        spec.d = R.style.MediaPicker
        spec.c = true
        spec.f = true
        spec.m = 4
        builder.b(requestCode)
        builder.a(1f)
        builder.b_3.s = true
        builder.b_3.p = q.i.a.l.b.a()
        builder.a(1003)
    }
}
