/*
 * Drives the photos half of the Progress tab under Robolectric: the photo grid, adding a picture
 * from the gallery, zooming and sharing it, the add-photo sheet across a rebuild, the list
 * footer's retry, and the empty card on a small screen. The `Gallery` provider plays the phone's
 * media store: once it is registered under the "gallery" authority, the picked URI resolves to a
 * real file in the cache directory. Once it is registered under "media", saving a photo yields a
 * known URI whose bytes the test captures. Picks, settings and shares are read back from the
 * activity and application shadows, and every test ends signed out.
 */
package com.selberel.ui.progress

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.selberel.R
import com.selberel.TestSmileBuddyApplication
import com.selberel.data.api.model.requests.PostAlignerCheckInRequest
import com.selberel.data.repository.TreatmentRepository
import com.selberel.ui.MainActivity
import com.selberel.ui.SignedInScreens.idleUntil
import com.selberel.ui.SignedInScreens.screenshot
import com.selberel.ui.SignedInScreens.showing
import com.selberel.ui.SignedInScreens.start
import com.selberel.ui.SignedInScreens.tab
import com.selberel.ui.SignedInScreens.touch
import com.selberel.ui.SignedInScreens.windows
import com.selberel.ui.progress.photos.PhotoLoadStateAdapter
import com.selberel.ui.progress.photos.TrackProgressPhotosFragment
import com.selberel.ui.progress.photos.zoom.PhotoZoomFragment
import com.selberel.ui.progress.treatmentPlan.TrackProgressFragment
import java.io.File
import java.io.IOException
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The progress photos of the Progress tab: the stand-in account's grid, a gallery photo added, zoomed and shared; the empty card. */
@RunWith(AndroidJUnit4::class)
@Config(application = TestSmileBuddyApplication::class)
class ProgressPhotosTest {

    /**
     * Application context: permissions are granted on it, the picked file is written to its cache
     * directory and the share's output is captured through its content resolver.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Runs after each test so every test starts signed out; tests that need the second account or
     * a rebuilt activity sign in themselves.
     */
    @After
    fun signOut() = TestSmileBuddyApplication.signOut()

    /** The phone's media provider: it names the file behind each picked image and adds a row for a new one. */
    class Gallery : ContentProvider() {
        // Reports the provider ready; it keeps no state.
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) =
            MatrixCursor(arrayOf("_data")).apply { addRow(arrayOf(uri.path)) }
        // Every URI is reported as a PNG, whatever it points at.
        override fun getType(uri: Uri) = "image/png"
        // An insert into any collection returns that collection's URI with "/1" appended; this is
        // the URI the test registers an output stream for.
        override fun insert(uri: Uri, values: ContentValues?) = Uri.withAppendedPath(uri, "1")
        // Nothing is stored, so deletes and updates report zero rows.
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
    }

    @Test
    fun gridAddsAGalleryPhotoThatZoomOpens() {
        val activity = start()
        tab(activity, R.id.progress_fragment)
        // The Photos button of the plan screen's toggle leads to the photos screen.
        showing<TrackProgressFragment>(activity, "Treatment plan").requireView().findViewById<View>(R.id.button_progress_photo).performClick()
        // The Plan/Photos toggle at the top is labelled from the photos tab entry's navigation copy.
        val photos = showing<TrackProgressPhotosFragment>(activity, "Plan", "Photos")
        assertEquals(listOf("Plan", "Photos"),
            listOf(R.id.button_treatment_plan, R.id.button_progress_photo).map { photos.requireView().findViewById<TextView>(it).text.toString() })
        // Kept to lay the grid out later, after the new photo has arrived.
        val grid = photos.requireView().findViewById<RecyclerView>(R.id.photo_content_recycler_view)
        // Waits until the paged list has loaded at least one item, so `before` counts the loaded
        // grid.
        idleUntil { photos.pageAdapter.itemCount > 0 }
        val before = photos.pageAdapter.snapshot().items.size

        // With the storage permissions already granted, the add-photo flow goes on without a
        // permission request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        photos.requireView().findViewById<View>(R.id.fab_add_photo).performClick()
        // The add-photo sheet opens in its own window, so every window is searched for its "choose
        // photo" entry.
        idleUntil { windows().any { it.findViewById<View>(R.id.tv_choose_photo) != null } }
        windows().firstNotNullOf { it.findViewById<View>(R.id.tv_choose_photo) }.performClick()
        idleUntil { true }
        // Home may have opened the treatment confirmation before.
        val pick = generateSequence { shadowOf(activity).nextStartedActivityForResult }.first { it.intent.action == Intent.ACTION_PICK }

        // A 40x40 green PNG written to the cache directory; its absolute path becomes the path of
        // the picked content URI.
        val image = File(app.cacheDir, "picked.png").apply {
            outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GREEN) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // Registered only now, once the pick is under way.
        Robolectric.setupContentProvider(Gallery::class.java, "gallery")
        // Answers the pick request as a gallery would; the provider's query turns this URI back
        // into `image.path`.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://gallery" + image.path)))
        // The photo counts as added once the paged list holds more items than before.
        idleUntil { photos.pageAdapter.snapshot().items.size > before }

        // Robolectric does not lay the grid out by itself; without this measure and layout at
        // 1080x1920 px it has no children to click.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        grid.layout(0, 0, 1080, 1920)
        // the newest photo, under its date header
        (0 until grid.childCount).firstNotNullOf { grid.getChildAt(it).findViewById<View>(R.id.photo_image) }.performClick()
        // Clicking the photo opens the zoom screen.
        val zoom = showing<PhotoZoomFragment>(activity)
        // The zoom view has loaded the picture once its drawable is a BitmapDrawable.
        idleUntil { zoom.requireView().findViewById<android.widget.ImageView>(R.id.photo_image).drawable is android.graphics.drawable.BitmapDrawable }

        // share, in the toolbar's close slot: the chooser gets the photo saved to the image collection
        Robolectric.setupContentProvider(Gallery::class.java, "media")
        val saved = java.io.ByteArrayOutputStream()
        // Bytes written to the URI the provider's insert returns land in `saved` instead of
        // storage.
        shadowOf(app.contentResolver).registerOutputStream(Uri.parse("content://media/external/images/media/1"), saved)
        // The zoom toolbar's close-slot view starts the share.
        zoom.requireView().findViewById<View>(R.id.iv_close).performClick()
        idleUntil { true }
        // Other started activities are passed over until the share chooser.
        val chooser = generateSequence { shadowOf(app).nextStartedActivity }.first { it.action == Intent.ACTION_CHOOSER }
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("image/jpeg", send.type)
        @Suppress("DEPRECATION")
        assertEquals("content://media/external/images/media/1", send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM).toString())
        // JPEG data starts with the byte 0xFF, so the PNG was re-encoded as a JPEG when saved.
        assertEquals(0xFF.toByte(), saved.toByteArray().first()) // a JPEG
    }

    /** The add-photo sheet open when the screen is rebuilt (rotation, process death): the screen comes back without it, and the button opens it again. */
    @Test
    fun theAddPhotoSheetOpenWhenTheScreenIsRebuiltClosesAndOpensAgain() {
        // This test builds its own activity through an ActivityController, so it signs in directly
        // and can call `recreate()` later.
        TestSmileBuddyApplication.signIn()
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup()
        tab(main.get(), R.id.progress_fragment)
        showing<TrackProgressFragment>(main.get(), "Treatment plan").requireView().findViewById<View>(R.id.button_progress_photo).performClick()
        showing<TrackProgressPhotosFragment>(main.get(), "Plan", "Photos").requireView().findViewById<View>(R.id.fab_add_photo).performClick()
        idleUntil { windows().any { it.findViewById<View>(R.id.tv_choose_photo) != null } }
        // Destroys and rebuilds the activity, as rotation or process death would; the restored
        // photos screen must not bring the sheet back.
        main.recreate()
        val photos = showing<TrackProgressPhotosFragment>(main.get(), "Plan", "Photos")
        // An empty list means no window holds the sheet's entry any more.
        assertEquals(emptyList<View>(), windows().mapNotNull { it.findViewById<View>(R.id.tv_choose_photo) })
        // The add-photo button must still open the sheet after the rebuild.
        photos.requireView().findViewById<View>(R.id.fab_add_photo).performClick()
        idleUntil { windows().any { it.findViewById<View>(R.id.tv_choose_photo) != null } }
    }

    /** A page that failed to load leaves the retry button in the list's footer; a tap on it loads the page again. */
    @Test
    fun theFootersRetryButtonRetriesAFailedPage() {
        var retried = 0
        // The footer adapter is tested on its own, without a list; its callback only counts
        // retries.
        val footer = PhotoLoadStateAdapter { retried++ }
        val failed = LoadState.Error(IOException("offline"))
        // The holder is created and bound for an error state, which is the state that shows the
        // retry button.
        val holder = footer.onCreateViewHolder(FrameLayout(app), failed)
        footer.onBindViewHolder(holder, failed)
        holder.itemView.findViewById<View>(R.id.button_retry).performClick()
        // Exactly one retry for one tap.
        assertEquals(1, retried)
    }

    /** target/screenshots/progress-photos-empty.png: on a 320x470 dp phone the empty card scrolls its button above the bar. */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun withNoPhotosTheEmptyCardsButtonScrolledAboveTheBarOffersToAddOne() {
        // The second stand-in account has no photos; once its first aligner is checked in, progress shows the photos.
        TestSmileBuddyApplication.signIn(TestSmileBuddyApplication.AU_EMAIL, TestSmileBuddyApplication.AU_PASSWORD)
        val today = LocalDate.now()
        // Posts an aligner check-in for step 1 dated today, as the user would; without it the
        // account's progress screen does not offer the photos.
        runBlocking { GlobalContext.get().get<TreatmentRepository>().postAlignerCheckIn(PostAlignerCheckInRequest(
            start_step = 1, start_date_dd = today.dayOfMonth, start_date_mm = today.monthValue, start_date_yyyy = today.year)) }
        // The activity is built only after the check-in, so its first load sees it.
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        tab(activity, R.id.progress_fragment)
        touch(showing<TrackProgressFragment>(activity, "Plan", "Photos").requireView().findViewById(R.id.button_progress_photo))
        // The empty card is what the photos screen shows for an account without photos.
        val card = showing<TrackProgressPhotosFragment>(activity, "Add your first photo").requireView().findViewById<View>(R.id.empty_view)

        // A finger drags the card up by 200 px, then taps its button.
        val x = card.width / 2f
        // The drag starts 10 px above the card's bottom edge, in window coordinates, at its
        // horizontal center.
        val y = IntArray(2).also(card::getLocationInWindow)[1] + card.height - 10f
        val time = SystemClock.uptimeMillis()
        (0..10).forEach { step -> MotionEvent.obtain(time, time + step * 16L, if (step == 0) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_MOVE,
            x, y - step * 20f, 0).also { card.rootView.dispatchTouchEvent(it) }.recycle() }
        // Ten MOVE steps of 20 px at 16 ms apart bring the finger 200 px up; the UP at 200 ms and
        // y - 200 ends the drag there.
        MotionEvent.obtain(time, time + 200, MotionEvent.ACTION_UP, x, y - 200f, 0).also { card.rootView.dispatchTouchEvent(it) }.recycle()
        screenshot(activity.window.decorView, "progress-photos-empty")
        // Touched where the button now sits, so the scroll must have brought it out from under the
        // bar.
        touch(card.findViewById(R.id.button))
        idleUntil { windows().any { it.findViewById<View>(R.id.tv_choose_photo) != null } }
    }
}
