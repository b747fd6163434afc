package app.template.sticker

import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import org.jalrovan.R

/**
 * Opens the image picker for at most maxSelectable images; the result always comes back to the
 * host under 1003.
 */
class MediaPickerLauncher(val host: BaseTemplateFragment, val maxSelectable: Int) : Function0<Unit> {
    override fun invoke() {
        Matisse.from(host)
            .choose(MimeType.ofImage(), true)
            .theme(R.style.MediaPicker)
            .showSingleMediaType(true)
            .countable(true)
            .spanCount(4)
            .maxSelectable(maxSelectable)
            .thumbnailScale(1f)
            .originalEnable(true)
            .imageEngine(GlideEngine())
            .forResult(1003)
    }
}
