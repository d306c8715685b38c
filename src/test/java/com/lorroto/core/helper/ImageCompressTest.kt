/*
 * Robolectric tests of ImageCompress.compressImage and Base64ConvertWorker, run on PNGs of seeded
 * noise in the app's cache directory. A small file comes back unchanged and no output file is
 * written. A large one comes back as the output file's bytes, at half its side. The worker is run
 * by calling doWork with hand-built parameters, and the Base64 text it writes to a file decodes
 * back to the photo's bytes.
 */
package com.lorroto.core.helper

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.content.Context
import android.net.Uri
import android.util.Base64
import androidx.work.Data
import androidx.work.ForegroundInfo
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.util.UUID
import java.util.concurrent.Executor
import kotlin.random.Random

/** The photo's compression: small files go as they are, larger ones are sampled into the cache file; the Base64 worker. */
@RunWith(RobolectricTestRunner::class)
class ImageCompressTest {
    private val app = RuntimeEnvironment.getApplication()

    /** A square PNG of noise, which PNG can't shrink: side 40 is about 6 KB, side 400 about 640 KB. */
    private fun noisePng(side: Int): File {
        // Seeding with the side gives each size the same pixels on every run, so the file sizes
        // the tests rely on stay stable.
        val rnd = Random(side)
        val pixels = IntArray(side * side) { rnd.nextInt() or (0xFF shl 24) }
        val bitmap = Bitmap.createBitmap(pixels, side, side, Bitmap.Config.ARGB_8888)
        return File(app.cacheDir, "noise$side.png").apply { outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
    }

    @Test
    fun underTheLimitTheOriginalOverItASampledFile() {
        val small = noisePng(40)
        val untouched = File(app.cacheDir, "small-out.png")
        val same = ImageCompress.compressImage(app.contentResolver, untouched, Uri.fromFile(small))!!.use { it.readBytes() }
        assertArrayEquals(small.readBytes(), same)
        assertFalse(untouched.exists())

        val large = noisePng(400)
        val sampled = File(app.cacheDir, "large-out.png")
        val bytes = ImageCompress.compressImage(app.contentResolver, sampled, Uri.fromFile(large))!!.use { it.readBytes() }
        assertArrayEquals(sampled.readBytes(), bytes)
        // sqrt(150,000 / ~640,000) is about 0.48: every second pixel is kept
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size, bounds)
        // Halving both sides of the 400 × 400 source gives 200 × 200.
        assertEquals(200 to 200, bounds.outWidth to bounds.outHeight)
    }

    @Test
    fun theWorkerHandsOverAPhotosBase64TextLargerThanWorkDataHolds() {
        // about 14 KB, so its Base64 text is over Data.MAX_DATA_BYTES
        val photo = noisePng(60)
        // The raw pixels alone are 60 × 60 × 4 = 14,400 bytes, and Base64 adds a third, so the
        // text is about 19,200 characters, roughly twice the 10,240 bytes Data allows.
        val input = Data.Builder()
            .putString(Base64ConvertWorker.KEY_INPUT_URL, Uri.fromFile(photo).toString())
            .putString(Base64ConvertWorker.KEY_INPUT_CACHE_FILE_PATH, File(app.cacheDir, "worker-out.png").path)
            .build()
        val direct = Executor { it.run() }
        val params = WorkerParameters(UUID.randomUUID(), input, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            direct, WorkManagerTaskExecutor(direct), WorkerFactory.getDefaultWorkerFactory(),
            object : ProgressUpdater { override fun updateProgress(context: Context, id: UUID, data: Data) = TODO() },
            object : ForegroundUpdater { override fun setForegroundAsync(context: Context, id: UUID, foregroundInfo: ForegroundInfo) = TODO() })
        val result = Base64ConvertWorker(app, params).doWork()
        assertTrue(result is ListenableWorker.Result.Success)
        // The output data holds the path of a file that holds the Base64 text, not the text
        // itself.
        val text = File(result.outputData.getString(Base64ConvertWorker.KEY_OUTPUT_IMAGE)!!).readText()
        assertArrayEquals(photo.readBytes(), Base64.decode(text, Base64.DEFAULT))
    }
}
