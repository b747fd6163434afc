/*
 * Syncs the text-sticker settings controls with a StickerTextSettings value. Each function checks
 * the id of the view it is given and updates only that view: it dims unselected font choices,
 * tints alignment icons or sets seek bar positions. Views whose id matches no branch are left
 * untouched, so a caller must pass each control separately. The file-level JvmName makes these
 * top-level functions callable from Java as static methods of SettingsViewBinding.
 */
@file:JvmName("SettingsViewBinding")

package app.ui.binding

import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import app.sticker.FontFamily
import app.sticker.StickerTextSettings
import app.sticker.TextAlignment
import org.jalrovan.R

/**
 * Gives the font view matching settings.font full opacity and each other listed font view half
 * opacity. With FONT_3, for example, tvEdittextFont3 gets 1F and tvEdittextFont4 gets 0.5F. Each
 * of the twenty ids is paired with the FontFamily constant of the same number, so a new font needs
 * its own branch here.
 */
fun bindFontState(view: View, settings: StickerTextSettings) {
    val font = settings.font
    when (view.id) {
        R.id.tvEdittextFont1 -> {
            if (font == FontFamily.FONT_1){
                view.alpha = 1F
            } else {
                view.alpha = 0.5F
            }
        }
        R.id.tvEdittextFont2 -> {
            if (font == FontFamily.FONT_2){
                view.alpha = 1F
            } else {
                view.alpha = 0.5F
            }
        }
        R.id.tvEdittextFont3 -> {
            if (font == FontFamily.FONT_3){
                view.alpha = 1F
            } else {
                view.alpha = 0.5F
            }
        }
        R.id.tvEdittextFont4 -> {
            if (font == FontFamily.FONT_4){
                view.alpha = 1F
            } else {
                view.alpha = 0.5F
            }
        }
        R.id.tvEdittextFont5 -> {
            if (font == FontFamily.FONT_5){
                view.alpha = 1F
            } else {
                view.alpha = 0.5F
            }
        }
        R.id.tvEdittextFont6 -> {
            if (font == FontFamily.FONT_6){
                view.alpha = 1F
            } else {
                view.alpha = 0.5F
            }
        }
        R.id.tvEdittextFont7 -> {
            if (font == FontFamily.FONT_7){
                view.alpha = 1F
            } else {
                view.alpha = 0.5F
            }
        }
        R.id.tvEdittextFont8 -> {
            if (font == FontFamily.FONT_8){
                view.alpha = 1F
            } else {
                view.alpha = 0.5F
            }
        }
        R.id.tvEdittextFont9 -> {
            if (font == FontFamily.FONT_9){
                view.alpha = 1F
            } else {
                view.alpha = 0.5F
            }
        }
        R.id.tvEdittextFont10 -> {
            if (font == FontFamily.FONT_10){
                view.alpha = 1F
            } else {
                view.alpha = 0.5F
            }
        }
        R.id.tvEdittextFont11 -> {
            if (font == FontFamily.FONT_11){
                view.alpha = 1F
            } else {
                view.alpha = 0.5F
            }
        }
        R.id.tvEdittextFont12 -> {
            if (font == FontFamily.FONT_12){
                view.alpha = 1F
            } else {
                view.alpha = 0.5F
            }
        }
        R.id.tvEdittextFont13 -> {
            if (font == FontFamily.FONT_13){
                view.alpha = 1F
            } else {
                view.alpha = 0.5F
            }
        }
        R.id.tvEdittextFont14 -> {
            if (font == FontFamily.FONT_14){
                view.alpha = 1F
            } else {
                view.alpha = 0.5F
            }
        }
        R.id.tvEdittextFont15 -> {
            if (font == FontFamily.FONT_15){
                view.alpha = 1F
            } else {
                view.alpha = 0.5F
            }
        }
        R.id.tvEdittextFont16 -> {
            if (font == FontFamily.FONT_16){
                view.alpha = 1F
            } else {
                view.alpha = 0.5F
            }
        }
        R.id.tvEdittextFont17 -> {
            if (font == FontFamily.FONT_17){
                view.alpha = 1F
            } else {
                view.alpha = 0.5F
            }
        }
        R.id.tvEdittextFont18 -> {
            if (font == FontFamily.FONT_18){
                view.alpha = 1F
            } else {
                view.alpha = 0.5F
            }
        }
        R.id.tvEdittextFont19 -> {
            if (font == FontFamily.FONT_19){
                view.alpha = 1F
            } else {
                view.alpha = 0.5F
            }
        }
        R.id.tvEdittextFont20 -> {
            if (font == FontFamily.FONT_20){
                view.alpha = 1F
            } else {
                view.alpha = 0.5F
            }
        }
    }
}

/**
 * Tints the icon for the current settings.alignment with colorAccentRed2 and the other two icons
 * with white. The view is cast to ImageView before its id is checked, so passing any other view
 * type throws even when its id matches no branch.
 */
fun bindAlignmentState(view2: View, settings: StickerTextSettings) {
    val alignment = settings.alignment
    val view = view2 as ImageView
    when (view.id) {
        R.id.ivLeftAlign -> {
            if (alignment == TextAlignment.LEFT){
                // MULTIPLY multiplies each icon pixel by the filter color. White therefore leaves
                // the icon's own colors as they are, while the accent color tints it.
                view.setColorFilter(ContextCompat.getColor(view.context, R.color.colorAccentRed2), PorterDuff.Mode.MULTIPLY)
            } else {
                view.setColorFilter(ContextCompat.getColor(view.context, R.color.white), PorterDuff.Mode.MULTIPLY)
            }
        }
        R.id.ivCenterAlign -> {
            if (alignment == TextAlignment.CENTER){
                view.setColorFilter(ContextCompat.getColor(view.context, R.color.colorAccentRed2), PorterDuff.Mode.MULTIPLY)
            } else {
                view.setColorFilter(ContextCompat.getColor(view.context, R.color.white), PorterDuff.Mode.MULTIPLY)
            }
        }
        R.id.ivRightAlign -> {
            if (alignment == TextAlignment.RIGHT){
                view.setColorFilter(ContextCompat.getColor(view.context, R.color.colorAccentRed2), PorterDuff.Mode.MULTIPLY)
            } else {
                view.setColorFilter(ContextCompat.getColor(view.context, R.color.white), PorterDuff.Mode.MULTIPLY)
            }
        }
    }
}

/**
 * Maps a settings value to a seek bar position by multiplying by 100 and truncating toward zero:
 * 0.5 gives 50 and 0.257 gives 25. SeekBar clamps any result outside its range.
 */
fun bindSeekBarProgress(view: SeekBar, settings: StickerTextSettings) {
    when (view.id) {
        R.id.vgFontSizeSeekbar -> {
            view.progress = (settings.fontSize.toDouble() * 100.0).toInt()
        }
        R.id.vgFontSpacingSeekbar -> {
            view.progress = (settings.fontSpacing.toDouble() * 100.0).toInt()
        }
        R.id.vgLineSpacingSeekbar -> {
            view.progress = (settings.lineSpacing.toDouble() * 100.0).toInt()
        }
    }
}
