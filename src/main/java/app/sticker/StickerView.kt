/*
 * Builds a sticker on a ConstraintLayout with a content view, a frame of border lines, two round
 * handles, two uncoloured touch strips and a delete button. initViews runs from every constructor:
 * it creates these views, gives them ids, tags and params, places them with a ConstraintSet, and
 * attaches one shared TouchListener. TouchListener tells the views apart by tag. In INIT and MOVE
 * states a tap on the body goes to the click listener, and MOVE also drags the sticker. The strips
 * resize it from either side. Position and width are stored as fractions of the parent, and
 * onMeasure turns widthFactor back into layoutParams.width.
 */
package app.sticker

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.text.InputType
import android.util.AttributeSet
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import app.utils.dpToPx
import app.utils.getScreenX
import app.utils.logd
import app.utils.ratio
import app.utils.roundToInt
import kotlin.math.abs
import org.jalrovan.R
import org.jalrovan.presentation.widgets.sticker.StickerTextView

/**
 * Base sticker: a content view framed by border lines, with resize handles on the sides and a
 * delete button on top.
 */
abstract class StickerView : ConstraintLayout {

    /**
     * Callback for a tap on the sticker body. TouchListener calls it for a tap that
     * GestureDetector reports in INIT or MOVE state, and for a quick up on a rotated sticker in
     * MOVE state.
     */
    interface OnStickerClickListener {
        fun onStickerClick()
    }

    /**
     * initViews creates these controls and gives them ids, tags and constraints.
     * setControlsVisibility shows or hides all ten of them together.
     */
    lateinit var deleteButton: ImageView
    lateinit var leftHandle: ImageView
    lateinit var rightHandle: ImageView

    /**
     * The top line is split in two so that the delete button sits in the gap between topLeftBorder
     * and topRightBorder.
     */
    lateinit var topRightBorder: View
    lateinit var topLeftBorder: View
    lateinit var bottomBorder: View
    lateinit var leftBorder: View
    lateinit var rightBorder: View
    /**
     * Each holder is a strip twice the button size, flush with its side of the sticker.
     * TouchListener finds it by its tag and resizes the sticker from that side.
     */
    lateinit var leftHolder: View // Resize touch area
    lateinit var rightHolder: View // Resize touch area

    /**
     * Only the StickerTextView branch of initViews assigns contentView, and there it is the
     * editText. Every later step of initViews reads it.
     */
    lateinit var contentView: View

    /** The text of a StickerTextView; set here so that it exists before initViews creates it. */
    var editText: DragDisabledTextView? = null

    /**
     * Built in initViews with TapGestureListener. Its onTouchEvent result is the tap test used by
     * TouchListener.
     */
    lateinit var gestureDetector: GestureDetector
    var onStickerClickListener: OnStickerClickListener? = null


    /**
     * Each constructor calls initViews after super. By then StickerView's own property
     * initializers (the dp sizes, settings, state, touchListener) have run, but a subclass's
     * initializers have not.
     */
    constructor(context: Context) : super(context) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initViews(context)
    }

    /**
     * Builds the view tree once per instance, in a fixed order: controls, StickerTextView settings
     * and text view, ids, tags, params, addView, constraints, then listeners. The order matters.
     * ConstraintSet.clone needs every child to already have an id and be added, and connect refers
     * to views only by id.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initViews(
        context: Context
    ) {
        deleteButton = ImageView(context)
        leftHandle = ImageView(context)
        rightHandle = ImageView(context)

        topRightBorder = View(context)
        topLeftBorder = View(context)
        bottomBorder = View(context)
        leftBorder = View(context)
        rightBorder = View(context)

        leftHolder = View(context)
        rightHolder = View(context)

        // Inside this block the smart cast lets the code reach StickerTextView members. settings
        // and editText are created only if still null, so an existing value is kept.
        if (this is StickerTextView) {
            if (this.settings == null) {
                this.settings = StickerTextSettings()
            }

            if (this.editText == null) {
                this.editText = DragDisabledTextView(this.context)
            }

            this.editText?.let { editText ->
                this.isLongClickable = false
                // Assigning inputType can switch a TextView to single-line mode. That is why
                // maxLines and isSingleLine are set after it, which leaves the text multi-line
                // with up to 100 lines.
                editText.inputType = InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS

                editText.maxLines = 100
                editText.isSingleLine = false

                settings?.let { this.applySettingsToView(it) }

                this.editText?.onFocusChangeListener = StickerFocusListener(this)
            }


            // state starts as EDIT from its initializer, and applyState is given INIT here.
            // TouchListener acts only in the INIT and MOVE states.
            this.applyState(EditMode.INIT)

            // editText was assigned above, so the non-null assertion holds. contentView must be
            // set here because the id, tag, addView and constraint steps below all read it.
            contentView = this.editText!!
        }

        deleteButton.id = generateViewId()
        leftHandle.id = generateViewId()
        rightHandle.id = generateViewId()

        topRightBorder.id = generateViewId()
        topLeftBorder.id = generateViewId()
        bottomBorder.id = generateViewId()
        leftBorder.id = generateViewId()
        rightBorder.id = generateViewId()

        leftHolder.id = generateViewId()
        rightHolder.id = generateViewId()

        contentView.id = generateViewId()

        deleteButton.setImageResource(R.drawable.ic_baseline_cancel_24)

        // For a StickerTextView, settings is non-null at this point, so the controls take its
        // colour instead of black.
        tintControls()

        // All four tagged views share one listener, and these tags are how it tells the sticker,
        // the content and the two holders apart. Changing a tag here means changing the matching
        // string in TouchListener.
        tag = "StickerView"
        contentView.tag = "vMainView"
        deleteButton.tag = "vDelete"
        leftHolder.tag = "vLeftHolder"
        rightHolder.tag = "vRightHolder"

        // Worked sizes: if mBtnScalePx comes out as 32, mBtnHalfScale is 16. The delete button is
        // then 32 square, the handles 16 square, and each holder 64 wide.
        val mBtnScalePx = dpToPx(BUTTON_SCALE_DP, context)
        val mBtnHalfScale = mBtnScalePx / 2

        // The sticker's own params start at the default width, with height following the content
        // and a min/max width range. onMeasure later overwrites width from widthFactor.
        val mWrapperLP = ConstraintLayout.LayoutParams(dpToPx(DEFAULT_WIDGET_WIDTH_DP, context), ViewGroup.LayoutParams.WRAP_CONTENT)
        mWrapperLP.matchConstraintMinWidth = dpToPx(MIN_WIDGET_WIDTH_DP, context)
        mWrapperLP.matchConstraintMaxWidth = dpToPx(DEFAULT_WIDGET_WIDTH_DP, context)
        mWrapperLP.width = dpToPx(DEFAULT_WIDGET_WIDTH_DP, context)
        mWrapperLP.constrainedWidth = true

        // contentLayoutParams
        val contentLayoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The content gets one full button size of margin on every side. The ConstraintSet below
        // connects the content with mBtnHalfScale margins.
        contentLayoutParams.setMargins(
            mBtnScalePx,
            mBtnScalePx,
            mBtnScalePx,
            mBtnScalePx
        )
        // end contentLayoutParams

        // vMainLineTopLeftRightParams
        val vMainLineTopLeftRightParams = ConstraintLayout.LayoutParams(0, dpToPx(BORDERLINE_SIZE_DP, context))

        // vMainLineRightParams
        val vMainLineRightParams = ConstraintLayout.LayoutParams(0, dpToPx(BORDERLINE_SIZE_DP, context))

        // vMainLineLeftParams
        val vMainLineLeftParams = ConstraintLayout.LayoutParams(0, dpToPx(BORDERLINE_SIZE_DP, context))

        // vMainLineRightParams2
        val vMainLineRightParams2 = ConstraintLayout.LayoutParams(dpToPx(BORDERLINE_SIZE_DP, context), 0)

        // vMainLineLeftParams2
        val vMainLineLeftParams2 = ConstraintLayout.LayoutParams(dpToPx(BORDERLINE_SIZE_DP, context), 0)

        // vMainLineLeftParams6
        val vMainLineLeftParams6 =
            ConstraintLayout.LayoutParams(mBtnHalfScale, mBtnHalfScale)

        // vMainLineLeftParams7
        val vMainLineLeftParams7 =
            ConstraintLayout.LayoutParams(mBtnHalfScale, mBtnHalfScale)

        // vMainHolderLeftParams
        val vMainHolderLeftParams = ConstraintLayout.LayoutParams(mBtnScalePx * 2, 0)

        // vMainHolderLeftParams2
        val vMainHolderLeftParams2 = ConstraintLayout.LayoutParams(mBtnScalePx * 2, 0)

        // vDeleteParams
        val vDeleteParams = ConstraintLayout.LayoutParams(mBtnScalePx, mBtnScalePx)

        // The params are set before the sticker has a parent, so a parent that adds it without
        // params of its own uses these.
        layoutParams = mWrapperLP

        // The order of addView sets drawing and touch order. Later children draw on top and are
        // offered touches first, so the holders lie over the handles and content at the sides, and
        // the delete button is on top of everything.
        addView(contentView, contentLayoutParams)
        addView(topRightBorder, vMainLineTopLeftRightParams)
        addView(topLeftBorder, vMainLineRightParams)
        addView(bottomBorder, vMainLineLeftParams)
        addView(leftBorder, vMainLineRightParams2)
        addView(rightBorder, vMainLineLeftParams2)

        addView(leftHandle, vMainLineLeftParams6)
        addView(rightHandle, vMainLineLeftParams7)

        addView(leftHolder, vMainHolderLeftParams)
        addView(rightHolder, vMainHolderLeftParams2)
        addView(deleteButton, vDeleteParams)

        // Sides: 3 = top, 4 = bottom, 6 = start, 7 = end; id 0 is the parent
        with(ConstraintSet()) {
            // clone copies the children's current params. Sizes not set below carry over, such as
            // the holders' zero height, which then stretches between their top and bottom margins.
            clone(this@StickerView)
            // Top border right of the delete button
            connect(topRightBorder.id, 3, 0, 3, mBtnHalfScale)
            // The top lines sit mBtnHalfScale below the top. That is the vertical centre of the
            // delete button, which has height mBtnScalePx and top margin 0, so each half line
            // meets the middle of the button's side.
            connect(topRightBorder.id, 6, deleteButton.id, 7, 0)
            connect(topRightBorder.id, 7, 0, 7, mBtnHalfScale)
            constrainHeight(topRightBorder.id, dpToPx(BORDERLINE_SIZE_DP, context))
            constrainWidth(topRightBorder.id, 0)

            // Top border left of the delete button
            connect(topLeftBorder.id, 3, 0, 3, mBtnHalfScale)
            connect(topLeftBorder.id, 7, deleteButton.id, 6, 0)
            connect(topLeftBorder.id, 6, 0, 6, mBtnHalfScale)
            constrainHeight(topLeftBorder.id, dpToPx(BORDERLINE_SIZE_DP, context))
            constrainWidth(topLeftBorder.id, 0)

            // Bottom border
            connect(bottomBorder.id, 4, 0, 4, mBtnHalfScale)
            connect(bottomBorder.id, 6, 0, 6, mBtnHalfScale)
            connect(bottomBorder.id, 7, 0, 7, mBtnHalfScale)
            constrainHeight(bottomBorder.id, dpToPx(BORDERLINE_SIZE_DP, context))
            constrainWidth(bottomBorder.id, 0)

            // Left border
            connect(leftBorder.id, 4, 0, 4, mBtnHalfScale)
            // The side lines span the same half-button insets at top and bottom. The four lines
            // therefore meet as a rectangle inset mBtnHalfScale from every edge.
            connect(leftBorder.id, 3, 0, 3, mBtnHalfScale)
            connect(leftBorder.id, 6, 0, 6, mBtnHalfScale)
            constrainWidth(leftBorder.id, dpToPx(BORDERLINE_SIZE_DP, context))

            // Right border
            connect(rightBorder.id, 4, 0, 4, mBtnHalfScale)
            connect(rightBorder.id, 3, 0, 3, mBtnHalfScale)
            connect(rightBorder.id, 7, 0, 7, mBtnHalfScale)
            constrainWidth(rightBorder.id, dpToPx(BORDERLINE_SIZE_DP, context))


            // ImageView Left Resize
            connect(leftHandle.id, 4, 0, 4, mBtnHalfScale)
            connect(leftHandle.id, 3, 0, 3, mBtnHalfScale)
            // A quarter-button start margin and a half-button width centre the handle on the left
            // line. With mBtnHalfScale 16 it spans 8 to 24, centred at 16 where the line is. Equal
            // top and bottom margins centre it vertically.
            connect(leftHandle.id, 6, 0, 6, mBtnHalfScale / 2)
            constrainWidth(leftHandle.id, mBtnHalfScale)
            constrainHeight(leftHandle.id, mBtnHalfScale)

            // ImageView Right Resize
            connect(rightHandle.id, 4, 0, 4, mBtnHalfScale)
            connect(rightHandle.id, 3, 0, 3, mBtnHalfScale)
            // Mirrors the left handle about the right line.
            connect(rightHandle.id, 7, 0, 7, mBtnHalfScale / 2)
            constrainWidth(rightHandle.id, mBtnHalfScale)
            constrainHeight(rightHandle.id, mBtnHalfScale)

            // Left resize touch area
            connect(leftHolder.id, 4, 0, 4, mBtnHalfScale)
            connect(leftHolder.id, 3, 0, 3, mBtnHalfScale)
            // Holders have zero side margin, so each holder's outer edge is the sticker's edge.
            // TouchListener relies on this when it turns a holder's local x into a sticker edge.
            connect(leftHolder.id, 6, 0, 6, 0)
            constrainWidth(leftHolder.id, mBtnScalePx * 2)

            // Right resize touch area
            connect(rightHolder.id, 4, 0, 4, mBtnHalfScale)
            connect(rightHolder.id, 3, 0, 3, mBtnHalfScale)
            connect(rightHolder.id, 7, 0, 7, 0)
            constrainWidth(rightHolder.id, mBtnScalePx * 2)

            // ImageView Delete
            connect(deleteButton.id, 6, 0, 6, mBtnHalfScale)
            // Equal start and end margins centre the delete button horizontally, and a top margin
            // of 0 puts it at the very top, across the frame line.
            connect(deleteButton.id, 7, 0, 7, mBtnHalfScale)
            connect(deleteButton.id, 3, 0, 3, 0)
            constrainWidth(deleteButton.id, mBtnScalePx)
            constrainHeight(deleteButton.id, mBtnScalePx)

            // Main Content
            connect(contentView.id, 4, 0, 4, mBtnHalfScale)
            // Width 0 makes the content fill the space between its start and end margins, inside
            // the frame.
            connect(contentView.id, 3, 0, 3, mBtnHalfScale)
            connect(contentView.id, 6, 0, 6, mBtnHalfScale)
            connect(contentView.id, 7, 0, 7, mBtnHalfScale)
            constrainWidth(contentView.id, 0)


            applyTo(this@StickerView)
        }
        setConstraintSet(null)


        val tapGestureListener = TapGestureListener()

        gestureDetector = GestureDetector(context, tapGestureListener)


        // One listener instance serves the sticker, both holders and the content, and it branches
        // on the tags set above.
        setOnTouchListener(touchListener)
        leftHolder.setOnTouchListener(touchListener)
        rightHolder.setOnTouchListener(touchListener)
        contentView.setOnTouchListener(touchListener)


        // Removes the sticker from its parent. If the sticker has no parent, the click does
        // nothing.
        deleteButton.setOnClickListener {
            if (parent != null) {
                val parent = parent as ViewGroup
                parent.removeView(this@StickerView)
            }
        }
    }

    /**
     * Colour and text settings. When null, tintControls uses black. For a StickerTextView,
     * initViews fills this before tinting.
     */
    var settings: StickerTextSettings? = null


    /**
     * Resize origins recorded on ACTION_DOWN on either holder. scaleOrgRawX is getScreenX of the
     * sticker, scaleOrgRightRawX adds the sticker width to it, and scaleOrgX is x + width in
     * parent coordinates. The right holder reads only scaleOrgRawX; the left holder reads the
     * other two.
     */
    private var scaleOrgRawX: Float = -1F
    private var scaleOrgRightRawX: Float = -1F
    private var scaleOrgX: Float = -1F
    /**
     * True from ACTION_DOWN to ACTION_UP on either holder.
     */
    var scalingLeftOrRight: Boolean = false

    /**
     * Sizes in dp, converted with dpToPx wherever they are used: in initViews, tintControls and
     * TouchListener. initViews reads them once, so changing them later affects only later reads,
     * not the layout already built.
     */
    var BUTTON_SCALE_DP: Float = 16F
    var BORDERLINE_SIZE_DP: Float = 1F
    var DEFAULT_WIDGET_WIDTH_DP: Float = 200F
    var MIN_WIDGET_WIDTH_DP: Float = 50F

    /**
     * Any state other than INIT or MOVE, this initial EDIT included, makes a touch on the body do
     * nothing in TouchListener.
     */
    var state: EditMode = EditMode.EDIT

    /**
     * System time of ACTION_DOWN, stored only when the sticker is rotated in MOVE state. ACTION_UP
     * subtracts it to time the press.
     */
    var startClickTime: Long = 0

    /**
     * Hidden controls become GONE, so they neither draw nor receive touches. The content view's
     * visibility is not touched.
     */
    fun setControlsVisibility(visible: Boolean) {
        if (visible) {
            deleteButton.visibility = VISIBLE
            rightHandle.visibility = VISIBLE
            leftHandle.visibility = VISIBLE

            topRightBorder.visibility = VISIBLE
            topLeftBorder.visibility = VISIBLE
            bottomBorder.visibility = VISIBLE
            leftBorder.visibility = VISIBLE
            rightBorder.visibility = VISIBLE

            leftHolder.visibility = VISIBLE
            rightHolder.visibility = VISIBLE

        } else {
            deleteButton.visibility = GONE
            rightHandle.visibility = GONE
            leftHandle.visibility = GONE

            topRightBorder.visibility = GONE
            topLeftBorder.visibility = GONE
            bottomBorder.visibility = GONE
            leftBorder.visibility = GONE
            rightBorder.visibility = GONE

            leftHolder.visibility = GONE
            rightHolder.visibility = GONE
        }
    }

    /**
     * Paints every control one colour: black if settings is null, otherwise the colour resource in
     * settings.color.resId. Both handles share one oval ShapeDrawable whose intrinsic size is one
     * button, and ImageView scales it down to the half-button handle. The delete icon is tinted
     * through a colour filter and the lines through their background. This runs once in initViews,
     * so a later colour change shows only if it runs again.
     */
    fun tintControls() {
        val color: Int = if (settings == null) {
            Color.BLACK
        } else {
            ContextCompat.getColor(context, settings!!.color.resId)
        }

        val drawable = ShapeDrawable(OvalShape())
        val buttonScalePx = dpToPx(BUTTON_SCALE_DP, context)
        drawable.intrinsicHeight = buttonScalePx
        drawable.intrinsicWidth = buttonScalePx
        drawable.paint.color = color
        rightHandle.setImageDrawable(drawable)
        leftHandle.setImageDrawable(drawable)
        deleteButton.setColorFilter(color)

        topRightBorder.setBackgroundColor(color)
        topLeftBorder.setBackgroundColor(color)
        bottomBorder.setBackgroundColor(color)
        leftBorder.setBackgroundColor(color)
        rightBorder.setBackgroundColor(color)


    }


    /**
     * Rotation is in degrees. Anything beyond 0.1 either way counts as rotated, which makes MOVE
     * state also time each press.
     */
    fun getIsRotated(): Boolean {
        return abs(rotation) > .1
    }

    /**
     * Both getters cast parent to View, so they need the sticker to be attached. A null parent
     * makes the cast throw.
     */
    val parentHeight: Float
        get() = (parent as View).height.toFloat()
    val parentWidth: Float
        get() = (parent as View).width.toFloat()

    /**
     * Created during StickerView's own initialization, before initViews attaches it to the four
     * views.
     */
    @SuppressLint("ClickableViewAccessibility")
    private val touchListener: OnTouchListener = TouchListener(this)

    /**
     * Routes each touch by the touched view's tag. The sticker and content handle taps and drags,
     * and the holders handle resizing. Results are written back into the sticker's position and
     * its fraction fields.
     */
    class TouchListener(private val stickerView: StickerView) : OnTouchListener {
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            val stickerView = stickerView

            if (v.tag == "StickerView" || v.tag == "vMainView") {

                when (stickerView.state) {

                    EditMode.INIT -> {

                        // In INIT state, a reported tap goes to the click listener. Without a tap
                        // or without a listener, control falls through to the false return below.
                        if (stickerView.gestureDetector.onTouchEvent(event)) {
                            stickerView.onStickerClickListener?.let {
                                it.onStickerClick()
                                return false
                            }
                        }
                    }

                    // Only MOVE mode drags the sticker. INIT mode only detects taps.
                    EditMode.MOVE -> {
                        // The tap check runs on every event before the drag code. The up event of
                        // a reported tap therefore returns early and skips the ACTION_UP timing
                        // branch.
                        if (stickerView.gestureDetector.onTouchEvent(event)) {
                            stickerView.onStickerClickListener?.let {
                                it.onStickerClick()
                                return false
                            }
                        }


                        Log.d("StickerView", "onTouchOnDraggable() called with: event = $event")

                        when (event.action) {
                            MotionEvent.ACTION_DOWN -> {
                                stickerView.logd("StickerView action down")
                                // Stores the raw screen point. Each move then applies only the
                                // change since the previous event.
                                stickerView.downRawX = event.rawX
                                stickerView.downRawY = event.rawY
                                // A rotated sticker detects its click by the time between down and up
                                if (stickerView.getIsRotated()) {
                                    stickerView.startClickTime = System.currentTimeMillis()
                                }


                            }
                            MotionEvent.ACTION_MOVE -> {
                                stickerView.logd("StickerView action move")

                                // Raw screen coordinates are used because local coordinates shift
                                // as the sticker itself moves. Example: down at rawX 100, then a
                                // move to 112 gives dx 12, so x goes from 40 to 52 and downRawX
                                // becomes 112. A next move to 115 adds only 3.
                                val dx = event.rawX - stickerView.downRawX
                                val dy = event.rawY - stickerView.downRawY

                                val xx = (stickerView.x + dx)
                                val yy = stickerView.y + dy
                                stickerView.x = xx
                                stickerView.y = yy

                                stickerView.downRawX = event.rawX
                                stickerView.downRawY = event.rawY

                                // Position is kept as a fraction of the parent's size. With x 52
                                // and parent width 400, xFactor is 0.13.
                                stickerView.xFactor = xx / stickerView.parentWidth
                                stickerView.yFactor = yy / stickerView.parentHeight

                                stickerView.logd("StickerView onMove: ${stickerView.xFactor} <---> ${stickerView.yFactor}")

                                Log.d("StickerView", "onMove: x = ${stickerView.x}, y = ${stickerView.y}")
                            }
                            MotionEvent.ACTION_UP -> {
                                Log.d("StickerView", "onTouchOnDraggable() called with: event = $event")
                                Log.d("StickerView", "onTouchOnDraggable() called with: isRotated ${stickerView.getIsRotated()}")

                                // Reached only when the tap check above did not return, meaning no
                                // tap was reported or no listener is set. An up within 200 ms of
                                // the stored down time counts as a click.
                                if (stickerView.getIsRotated()) {
                                    val clickD = System.currentTimeMillis() - stickerView.startClickTime
                                    Log.d("StickerView", "onTouchOnDraggable() called with: click d $clickD")
                                    if (clickD < 200) {
                                        Log.d("StickerView", "onTouchOnDraggable() called with: click run ${stickerView.onStickerClickListener}")
                                        stickerView.onStickerClickListener?.let { it.onStickerClick() }
                                    }
                                }
                                stickerView.logd("StickerView action up")
                            }
                        }
                    }

                    else -> {
                    }
                }

                // Body touches return false, so the view's own onTouchEvent still runs after this
                // listener.
                return false
            }

            // Right holder: the sticker's left edge stays put, and the width follows the holder's
            // right edge.
            if (v.tag == "vRightHolder") {

                val minWidth = dpToPx(stickerView.MIN_WIDGET_WIDTH_DP, stickerView.context)

                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        stickerView.logd("StickerView ${v.tag} action down")
                        stickerView.scalingLeftOrRight = true

                        val xx = stickerView.x
                        // MOVE measures from these origins, not from the previous move, so each
                        // width is computed fresh from where the resize began.
                        stickerView.scaleOrgRawX = getScreenX(stickerView).toFloat()
                        stickerView.scaleOrgX = stickerView.x + stickerView.width
                        stickerView.scaleOrgRightRawX = getScreenX(stickerView).toFloat() + stickerView.width
                    }
                    MotionEvent.ACTION_MOVE -> {
                        stickerView.logd("StickerView ${v.tag} action move")
                        Log.d("StickerView", "onTouchScale: scaleOrgRawX = ${stickerView.scaleOrgRawX}")
                        Log.d("StickerView", "onTouchScale: event.getRawX() = ${event.rawX}")
                        Log.d("StickerView", "onTouchScale: event.getX() = ${event.x}")
                        // deltaX is the distance from the touch to the holder's right edge,
                        // clamped to the holder. Inside the holder it is width − x; at or left of
                        // its left edge it is the full width; at or past its right edge it is 0.
                        // With holder width 64 and event.x 40, deltaX is 24.
                        val deltaX: Double = if (event.x < v.width) {
                            if (event.x > 0) {
                                v.width.toDouble() - event.x.toDouble()
                            } else {
                                v.width.toDouble()
                            }
                        } else {
                            0.0
                        }
                        Log.d("StickerView", "onTouchScale: before width = ${stickerView.layoutParams.width}")
                        // The touch's screen x minus the sticker's starting left edge, plus the
                        // rest of the holder, is the width that puts the sticker's right edge at
                        // the holder's right edge. With scaleOrgRawX 50, rawX 300 and deltaX 24,
                        // newWidth is 274.
                        val newWidth = (event.rawX - stickerView.scaleOrgRawX).toDouble() + deltaX

                        Log.d("StickerView", "onTouchScale: newWidth = $newWidth")
                        // Widths at or below the minimum are ignored, and the last widthFactor
                        // stays. Only widthFactor changes here; onMeasure turns it into
                        // layoutParams.width on the next measure, so the final-width log still
                        // shows the old value.
                        if (newWidth > minWidth) {
                            stickerView.widthFactor = newWidth.toFloat() / (stickerView.parent as View).width
                        }

                        Log.d("StickerView", "onTouchScale: final width = ${stickerView.layoutParams.width}")
                        Log.d("StickerView", "onTouchScale: ------------------------------------------------")
                        stickerView.postInvalidate()

                        // Starts the measure pass in which onMeasure applies the new widthFactor.
                        stickerView.requestLayout()
                    }
                    MotionEvent.ACTION_UP -> {
                        stickerView.scalingLeftOrRight = false
                        stickerView.logd("StickerView ${v.tag} action up")
                    }
                }
            }

            // Left holder: the right edge stays put, so both the width and x change.
            if (v.tag == "vLeftHolder") {
                val minWidth = dpToPx(stickerView.MIN_WIDGET_WIDTH_DP, stickerView.context)

                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {

                        stickerView.logd(
                            "StickerView ${v.tag} action down"
                        )
                        stickerView.scalingLeftOrRight = true

                        val xx = stickerView.x
                        stickerView.scaleOrgRawX =
                            getScreenX(stickerView).toFloat()
                        stickerView.scaleOrgX = stickerView.x + stickerView.width
                        stickerView.scaleOrgRightRawX =
                            getScreenX(stickerView).toFloat() + stickerView.width
                    }
                    MotionEvent.ACTION_MOVE -> {
                        stickerView.logd(
                            "StickerView ${v.tag} action move"
                        )
                        Log.d(
                            "StickerView",
                            "onTouchScale: scaleOrgRightRawX = ${stickerView.scaleOrgRightRawX}"
                        )
                        Log.d(
                            "StickerView",
                            "onTouchScale: event.getRawX() = ${event.rawX}"
                        )
                        Log.d(
                            "StickerView",
                            "onTouchScale: event.getX() = ${event.x}"
                        )
                        // deltaX is event.x clamped between minus and plus the holder width.
                        // event.x is measured from the holder's left edge, which is also the
                        // sticker's left edge.
                        val deltaX: Double = if (abs(event.x) < v.width) {
                            event.x.toDouble()
                        } else {
                            if (event.x > 0) {
                                v.width.toDouble()
                            } else {
                                -v.width.toDouble()
                            }
                        }
                        Log.d(
                            "StickerView",
                            "onTouchScale: before width = ${stickerView.layoutParams.width}"
                        )
                        // Width grows as the touch moves left of the original right edge
                        val newWidth =
                            stickerView.scaleOrgRightRawX - event.rawX + deltaX
                        // For an unrotated sticker, rawX − event.x is the holder's left edge on
                        // screen, so newWidth is the distance from that edge to the original right
                        // edge. With scaleOrgRightRawX 450, rawX 220 and event.x 20, newWidth is
                        // 250.
                        Log.d("StickerView", "onTouchScale: newWidth = $newWidth")
                        if (newWidth > minWidth) {
                            stickerView.widthFactor = newWidth.toFloat() / (stickerView.parent as View).width
                            // x is set to the fixed right edge minus the width, with the width
                            // capped at DEFAULT_WIDGET_WIDTH_DP in pixels, so the right edge stays
                            // where it was. With scaleOrgX 300, newWidth 250 and a cap of 400, x
                            // becomes 50, and xFactor is recomputed from it.
                            val xOffset = stickerView.scaleOrgX - minOf(newWidth, dpToPx(stickerView.DEFAULT_WIDGET_WIDTH_DP, stickerView.context).toDouble())
                            stickerView.x = xOffset.toFloat()
                            stickerView.xFactor = stickerView.x / stickerView.parentWidth
                        }
                        Log.d(
                            "StickerView",
                            "onTouchScale: final width = ${stickerView.layoutParams.width}"
                        )
                        Log.d("StickerView", "onTouchScale: ------------------------------------------------")
                        stickerView.postInvalidate()

                        stickerView.requestLayout()
                    }
                    MotionEvent.ACTION_UP -> {
                        stickerView.scalingLeftOrRight = false
                        stickerView.logd(
                            "StickerView ${v.tag} action up"
                        )
                    }
                }
            }


            // Holder touches return true, which consumes the down event so the holder keeps
            // receiving the rest of the gesture.
            return true
        }
    }

    /**
     * Last raw touch point of a drag, replaced on each ACTION_MOVE.
     */
    var downRawX: Float = -1F
    var downRawY: Float = -1F

    /**
     * widthFactor is the sticker width as a fraction of the parent width, and stays negative until
     * onMeasure first derives it. xFactor and yFactor are x and y over the parent's width and
     * height. Any value below -100 marks them unset.
     */
    var widthFactor: Float = -1F
    var xFactor: Float = -101F
    var yFactor: Float = -101F


    /**
     * Returning true from onSingleTapUp makes GestureDetector.onTouchEvent return true on the up
     * event of a tap, which TouchListener uses as its tap test.
     */
    class TapGestureListener : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            return true
        }
    }

    /**
     * Keeps the width proportional to the parent. After the normal measure, it takes widthFactor,
     * or derives it once from the current width, and writes parent width × widthFactor into
     * layoutParams.width. Example: parent 1000 and factor 0.25 give 250; if the parent later
     * measures 800, the width becomes 200.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val parentWidth: Int = (parent as View).width

        // width is the size from the last layout, so it is 0 on the first measure, and the block
        // below is skipped until a layout has happened.
        val ourWidth = this.width

        if (parentWidth > 0 && ourWidth > 0) {

            var widthFactor: Float = this.widthFactor

            if (widthFactor < 0) {
                widthFactor = ratio(ourWidth, parentWidth)
            }

            val newWidth = roundToInt(parentWidth * widthFactor)
            layoutParams.width = newWidth
            this.widthFactor = widthFactor

            // Fills the position fractions from the current x and y, but only while either one is
            // still at its unset value.
            if (this.xFactor < -100 || this.yFactor < -100) {
                this.xFactor = x / parentWidth
                this.yFactor = y / parentHeight
            }

            logd("StickerView  onMeasure -> width after update:       " + this.layoutParams.width)
            logd("StickerView  onMeasure -> widthFactor after update: $widthFactor")
            logd("StickerView  onMeasure -> xFactor / yFactor:        ${this.xFactor} / ${this.yFactor}")

        }

        // The measured size stays the one super.onMeasure found. The updated layoutParams.width
        // only takes effect on the next layout pass.
    }

}
