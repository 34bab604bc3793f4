/*
 * Fills its bounds with one bitmap resource repeated horizontally and vertically. The bitmap is
 * decoded once, when the drawable is constructed, and drawn through a single Paint whose shader
 * holds it. Alpha and colour filter changes go to that Paint, so they affect the whole tiled fill.
 */
package unnamed

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Shader
import android.graphics.drawable.Drawable

import com.image.scanner.R

class TiledBackgroundDrawable(context: Context) : Drawable() {


    @JvmField
    val paint: Paint

    init {
        val bitmap = BitmapFactory.decodeResource(context.getResources(),
            R.mipmap.bg_shape_edit_transparent)
        // REPEAT in both directions tiles the bitmap without limit, so bounds of any size are
        // covered without stretching.
        val shader = BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
        paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.setDither(true)
        paint.setAntiAlias(true)
        paint.setShader(shader)
    }

    override fun draw(canvas: Canvas) {
        canvas.save()
        // The shader's tiles are anchored at the canvas origin, not at the corner of bounds, so
        // moving the bounds shifts where the pattern is cut.
        canvas.drawRect(bounds, paint)
        canvas.restore()
    }

    override fun setAlpha(alpha: Int) {
        // alpha ranges from 0 to 255 and applies to every tile at once.
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    override fun getOpacity(): Int {
        return PixelFormat.OPAQUE
    }

}
