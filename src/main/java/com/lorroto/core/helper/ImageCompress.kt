/*
 * Shrinks an image read from a content URI and returns a stream of the result. compressImage
 * derives a scale factor from the source stream's available byte count and decodes at a reduced
 * sample size. It then rotates the bitmap by its MediaStore orientation, re-encodes it into the
 * given cache file and returns a stream over that file. Small sources are returned as the original
 * stream, and most failures give null.
 */
package com.lorroto.core.helper

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.provider.MediaStore
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.InputStream
import kotlin.math.floor
import kotlin.math.sqrt

object ImageCompress {
    /**
     * This limit is compared with the stream's available() byte count, not with a pixel count.
     */
    private const val MAX_PIXEL_SIZE: Int = 150_000

    @Suppress("DEPRECATION")
    fun compressImage(contentResolver: ContentResolver, cacheFile: File, imageUri: Uri): InputStream? {
        try {
            var bitmap: Bitmap?
            val originalFileInputStream = contentResolver.openInputStream(imageUri)
                ?: return null
            // available() stands in for the file size; a stream that reports 0 gives a ratio of
            // 1.0, so the original is returned unscaled.
            val ratio = calculateRatio(originalFileInputStream.available())

            // On this path the cache file is not written and the caller receives the provider's
            // stream, which it must close.
            if (ratio >= 1.0) {
                return originalFileInputStream
            }

            val options = BitmapFactory.Options().apply {
                inDither = false
                inTempStorage = ByteArray(16 * 1024)
                // For 600,000 bytes the ratio is sqrt(150000/600000) = 0.5, so inSampleSize is
                // floor(2.0) = 2. The decoder rounds sample sizes down to a power of two.
                inSampleSize = (floor(1 / ratio)).toInt()
            }

            bitmap = BitmapFactory.decodeStream(originalFileInputStream, null, options)
            if (null == bitmap) {
                originalFileInputStream.close()
                return null
            }
            try {
                originalFileInputStream.close()
            } catch (err: Exception) {

            }

            val orientation = getOrientation(contentResolver, imageUri)
            // Only right angles rotate the bitmap; 0, a missing row or a failed query leave it as
            // decoded.
            if (orientation == 90 || orientation == 180 || orientation == 270) {
                val matrix = Matrix().apply {
                    postRotate(orientation.toFloat())
                }
                // createBitmap returns a new bitmap, so the decoded one is recycled afterwards to
                // free its memory.
                val rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap!!.width, bitmap!!.height, matrix, true)
                try { bitmap!!.recycle() } catch (err: Exception) { }
                bitmap = rotatedBitmap
            }

            writeBitmapToFile(bitmap!!, cacheFile)
            try { bitmap!!.recycle() } catch (err: Exception) { }
            // The caller owns this stream over the re-encoded file and must close it.
            return FileInputStream(cacheFile)
        } catch (err: Exception) {
            err.printStackTrace()
            return null
        }
    }

    private fun writeBitmapToFile(bitmap: Bitmap, file: File) {
        try {
            val outputStream = FileOutputStream(file)
            // A name ending in png (any case) is saved as PNG and every other name as JPEG;
            // quality 85 matters only for JPEG.
            val format = if (file.name.endsWith("png", true)) {
                Bitmap.CompressFormat.PNG
            } else {
                Bitmap.CompressFormat.JPEG
            }

            outputStream.use { bitmap.compress(format, 85, it) }
        } catch (err: FileNotFoundException) {
            // The failure is only printed; the FileInputStream on the same path that follows in
            // compressImage then throws, and compressImage returns null.
            err.printStackTrace()
        }
    }

    /**
     * Area grows with the square of the side, so sqrt scales each side: 300,000 gives sqrt(0.5) ≈
     * 0.707, and floor(1 / 0.707) = 1 keeps the full size.
     */
    private fun calculateRatio(imageSize: Int, maxPixelSize: Int = MAX_PIXEL_SIZE): Double {
        return if (imageSize > maxPixelSize) {
            sqrt(maxPixelSize.toDouble() / imageSize)
        } else {
            1.0
        }
    }

    private fun getOrientation(contentResolver: ContentResolver, uri: Uri): Int {
        var orientation = 0
        try {
            // The projection has one column, which is read at index 0 from the first row only.
            contentResolver.query(uri, arrayOf(MediaStore.Images.Media.ORIENTATION), null, null, null)?.run {
                if (moveToFirst()) {
                    orientation = getInt(0)
                }
                close()
            }
        } catch (err: Exception) {
            err.printStackTrace()
        }
        return orientation
    }
}
