// Stand-in for the RenderScript Intrinsics Replacement Toolkit (not served): blur is a two-pass box blur.
package com.google.android.renderscript

import android.graphics.Bitmap

object Toolkit {
    @JvmStatic
    @JvmOverloads
    fun blur(inputBitmap: Bitmap, radius: Int = 5): Bitmap {
        require(radius in 1..25) { "The radius should be between 1 and 25. $radius provided." }
        val w = inputBitmap.width
        val h = inputBitmap.height
        val px = IntArray(w * h)
        inputBitmap.getPixels(px, 0, w, 0, 0, w, h)
        val tmp = IntArray(w * h)
        boxPass(px, tmp, w, h, radius, 1, w)
        boxPass(tmp, px, h, w, radius, w, 1)
        return Bitmap.createBitmap(px, w, h, Bitmap.Config.ARGB_8888)
    }

    // Averages each line of `len` pixels (step `step`) over a window of 2r+1, edges clamped; `lines` lines `lineStep` apart.
    private fun boxPass(src: IntArray, dst: IntArray, len: Int, lines: Int, r: Int, step: Int, lineStep: Int) {
        val n = 2 * r + 1
        for (line in 0 until lines) {
            val base = line * lineStep
            val sum = IntArray(4)
            for (k in -r..r) add(sum, src[base + k.coerceIn(0, len - 1) * step], 1)
            for (i in 0 until len) {
                dst[base + i * step] = ((sum[0] / n) shl 24) or ((sum[1] / n) shl 16) or ((sum[2] / n) shl 8) or (sum[3] / n)
                add(sum, src[base + (i + r + 1).coerceAtMost(len - 1) * step], 1)
                add(sum, src[base + (i - r).coerceAtLeast(0) * step], -1)
            }
        }
    }

    private fun add(sum: IntArray, c: Int, sign: Int) {
        sum[0] += sign * (c ushr 24); sum[1] += sign * ((c shr 16) and 0xff)
        sum[2] += sign * ((c shr 8) and 0xff); sum[3] += sign * (c and 0xff)
    }
}
