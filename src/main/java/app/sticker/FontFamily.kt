/*
 * Maps each font choice to a font resource id, 33 entries in all, and FONT_3 is the default for
 * sticker text. Name suffixes jump from 20 to 100, so FONT_100 has ordinal 20.
 */
package app.sticker

import org.jalrovan.R

enum class FontFamily(val resId: Int) {
    FONT_1(R.font.opensans),
    FONT_2(R.font.cooperbtmedium),
    FONT_3(R.font.baskerville),
    FONT_4(R.font.lovelolinebold),
    FONT_5(R.font.korinnabold),
    FONT_6(R.font.gtwalsheimproregular),
    FONT_7(R.font.toledoserial),
    FONT_8(R.font.sourcehanseriflight),
    FONT_9(R.font.bigcaslon),
    FONT_10(R.font.songtiblack),
    FONT_11(R.font.space),
    FONT_12(R.font.rubik),
    FONT_13(R.font.poppins),
    FONT_14(R.font.lao),
    FONT_15(R.font.play),
    FONT_16(R.font.druk),
    FONT_17(R.font.drukwide),
    FONT_18(R.font.neuemachine),
    FONT_19(R.font.permanentmarkerregular),
    FONT_20(R.font.caveatregular),
    FONT_100(R.font.hoefler),
    FONT_101(R.font.montserratlightitalic),
    FONT_102(R.font.didot),
    FONT_103(R.font.helveticaneuelight),
    FONT_104(R.font.montserratmedium),
    FONT_105(R.font.helveticaneueltblackext),
    FONT_106(R.font.gtflexaregulartrial),
    FONT_107(R.font.neuemachinalight),
    FONT_108(R.font.foundersgroteskregular),
    /**
     * FONT_107 and FONT_109 share one resource, so a resId alone can't tell these two entries
     * apart.
     */
    FONT_109(R.font.neuemachinalight),
    FONT_110(R.font.drukcyrsuper),
    FONT_111(R.font.pressuru),
    FONT_112(R.font.staff)
}
