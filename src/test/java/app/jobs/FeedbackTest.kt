/*
 * Exercises face B's feedback flow against the stub server: the Mine tab's service row opening the
 * form, sent feedback showing in the history, conversations sending text, pictures and refused
 * uploads, and the unread badge. Picked files come from PickedDocuments, a test ContentProvider
 * registered in setUp. It reports a MIME type and an optional size through query and serves the
 * bytes through a stream registered on the shadow content resolver. Threads are made either
 * through the screens or directly with the app's service calls inside runBlocking. The server's
 * recorded feedback, messages and uploads are then compared with what the screens show.
 */
package app.jobs

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore.MediaColumns
import android.view.View
import android.widget.ImageView
import app.model.ads.PreviewPictureActivity
import app.entry.VideoPlayerActivity
import app.net.repository.AppServices
import app.start.Screens
import app.ui.binding.FeedbackActivityBinding
import app.ui.binding.FeedbackBinding
import app.ui.binding.FeedbackHistoryBinding
import app.viewmodel.MainViewModel
import feedback2.FeedbackActivity
import feedback.FeedbackBundleWriter
import feedback2.FeedbackHistoryActivity
import feedback2.FeedbackMsgActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayInputStream
import java.util.Base64
import server.StubServer

/** Job 15: feedback sent from the Mine tab's customer service row reaches the history list. */
@RunWith(RobolectricTestRunner::class)
class FeedbackTest {

    @Before
    fun setUp() {
        // The shared view model's loading state is cleared and its session replaced with a default
        // UserInfo, so a test does not inherit an earlier test's user.
        MainViewModel.viewModel.loadingLiveData.value = null
        MainViewModel.viewModel.loginWithBean(model.UserInfo(), 0)
        // The base URL has to be set before createService builds the client.
        System.setProperty(AppServices.BASE_URL_PROPERTY, StubServer.start(port = 0, face = "B"))
        AppServices.service = AppServices.createService()
        // Registers the provider under AUTHORITY, so content URIs made by PickedDocuments.add
        // resolve to it.
        Robolectric.setupContentProvider(PickedDocuments::class.java, PickedDocuments.AUTHORITY)
    }

    @After
    fun tearDown() {
        StubServer.stop()
        System.clearProperty(AppServices.BASE_URL_PROPERTY)
    }

    @Test
    fun feedbackIsSentAndListedInTheHistory() {
        val mine = JobScreens.openMineTab()
        val app = shadowOf(mine.requireActivity().application)
        // The service row starts FeedbackActivity; the intent is taken from the application's
        // started activities and opened with Screens.open.
        mine.binding!!.layoutCustomerService.performClick()
        JobScreens.settle()
        val intent = app.nextStartedActivity
        assertEquals(FeedbackActivity::class.java.name, intent?.component?.className)

        val form = Screens.open(intent) as FeedbackActivity
        val binding = form.binding as FeedbackActivityBinding
        binding.feedbackInput.setText("The subtitles lag behind")
        binding.emailInput.setText("me@example.com")
        JobScreens.settle(5)
        // The confirm button enables only once text and email are filled; settle lets the form
        // react to the typed text.
        assertTrue(binding.confirmView.isEnabled)
        app.clearNextStartedActivities() // the main screen's notification permission request
        binding.confirmView.performClick()
        // The sent form opens the history screen.
        val history = Screens.awaitStartedActivity()
        assertEquals(FeedbackHistoryActivity::class.java.name, history?.component?.className)

        // The history lists the thread the form sent; its row opens the conversation.
        val thread = StubServer.server!!.state.feedback.values.single { it.content == "The subtitles lag behind" }
        val list = Screens.open(history!!) as FeedbackHistoryActivity
        assertTrue(Screens.texts(list).toString(), "The subtitles lag behind" in Screens.texts(list))
        (list.binding as FeedbackHistoryBinding).recyclerView.getChildAt(0).performClick()
        val conversation = shadowOf(list).nextStartedActivity
        assertEquals(FeedbackMsgActivity::class.java.name, conversation?.component?.className)
        // The conversation gets the thread's id in the feedbackId extra; 0 comes back when the
        // extra is missing.
        assertEquals(thread.id, conversation.getIntExtra("feedbackId", 0))
    }

    @Test
    fun conversationLoadsSendsAndOpensAVideoInThePlayer() {
        // A thread with a video message, made through the app's own requests (face B's form, then a message).
        val video = System.getProperty(AppServices.BASE_URL_PROPERTY) + "api/v1/media/tiny.wav"
        // Registers a fresh account and signs the view model in with it. It then saves feedback
        // with only text and email, and sends a second message that carries just the video
        // address. saveFeedback's data is the new thread's id.
        val id = runBlocking {
            MainViewModel.viewModel.loginWithBean(AppServices.service.register("ann@example.com", "secret12").data!!, 0)
            val id = AppServices.instance.saveFeedback("No sound on episode 2", "ann@example.com", null, false, null, null, null).data!!
            AppServices.service.sendFeedbackMessage(id, null, null, video)
            id
        }
        val app = RuntimeEnvironment.getApplication()
        // FeedbackBundleWriter fills the extras the conversation screen reads for this thread.
        val extras = Bundle().also { FeedbackBundleWriter(id, 0).invoke(it) }
        val screen = Screens.open(Intent(app, FeedbackMsgActivity::class.java).putExtras(extras)) as FeedbackMsgActivity
        assertTrue(Screens.texts(screen).toString(), "No sound on episode 2" in Screens.texts(screen))

        // An empty message can't be sent; a typed one goes to the thread and the list reloads.
        val binding = screen.binding as FeedbackBinding
        // The send button is disabled while the message field is empty.
        assertFalse(binding.postText.isEnabled)
        binding.feedbackText.setText("Still silent")
        JobScreens.settle(5)
        assertTrue(binding.postText.isEnabled)
        binding.postText.performClick()
        JobScreens.settle()
        val thread = StubServer.server!!.state.feedback.getValue(id)
        // Three messages in order: the form's text, the video message with null content, then the
        // new reply.
        assertEquals(listOf("No sound on episode 2", null, "Still silent"), thread.messages.map { it.content })
        assertTrue(Screens.texts(screen).toString(), "Still silent" in Screens.texts(screen))

        // The video message opens the local player route with its url.
        val rows = binding.pictureList.let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) } }
        // Only one row in the list has a click listener, the video message, and single fails
        // otherwise.
        rows.single(View::hasOnClickListeners).performClick()
        val player = shadowOf(app).nextStartedActivity
        assertEquals(VideoPlayerActivity::class.java.name, player?.component?.className)
        // The player gets the message's own URL in its uri extra.
        assertEquals(video, player.getStringExtra("uri"))
    }

    @Test
    fun formUploadsAPickedPictureAndSendsItWithTheText() {
        val app = RuntimeEnvironment.getApplication()
        val form = Screens.open(Intent(app, FeedbackActivity::class.java)) as FeedbackActivity
        val binding = form.binding as FeedbackActivityBinding
        binding.imgFile.performClick()
        // imgFile starts an ACTION_OPEN_DOCUMENT picker for a result. receiveResult then hands the
        // form a content URI from PickedDocuments, as if the user had picked it.
        val picker = shadowOf(form).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker?.intent?.action)
        val picked = PickedDocuments.add("photo.png", "image/png", PNG)
        shadowOf(form).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(picked))
        JobScreens.settle(30)

        // The picture went to the server and shows in the form with its delete button.
        val upload = StubServer.server!!.state.uploads.values.single()
        // The server received the exact PNG bytes, and the form keeps the picked URI as its cover.
        assertTrue(PNG.contentEquals(upload.bytes))
        assertEquals(picked, form.viewModel.coverUri.value)
        assertEquals(View.VISIBLE, binding.imgDelete.visibility)

        binding.feedbackInput.setText("The poster is blurry")
        binding.emailInput.setText("me@example.com")
        JobScreens.settle(5)
        shadowOf(app).clearNextStartedActivities() // the picker
        binding.confirmView.performClick()
        // With a picture attached, the form still ends on the history screen.
        assertEquals(FeedbackHistoryActivity::class.java.name, Screens.awaitStartedActivity()?.component?.className)
        val thread = StubServer.server!!.state.feedback.values.single()
        assertEquals("The poster is blurry", thread.content)
        // The thread's single message points at the uploaded file by its id.
        assertTrue(thread.messages.single().imgUrl!!.endsWith("file?id=${upload.id}"))
    }

    @Test
    fun aPickedPictureWhoseSizeIsUnknownIsStillUploaded() {
        val app = RuntimeEnvironment.getApplication()
        val form = Screens.open(Intent(app, FeedbackActivity::class.java)) as FeedbackActivity
        val binding = form.binding as FeedbackActivityBinding
        binding.imgFile.performClick()
        val picker = shadowOf(form).nextStartedActivityForResult
        // The provider knows the picture but reports no size (a null _size column).
        val picked = PickedDocuments.add("unsized.png", "image/png", PNG, sizeKnown = false)
        shadowOf(form).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(picked))
        JobScreens.settle(30)

        // singleOrNull keeps a missing upload as a plain assertion failure with its message.
        val upload = StubServer.server!!.state.uploads.values.singleOrNull()
        assertTrue("nothing reached the server", upload != null && PNG.contentEquals(upload.bytes))
        assertEquals(picked, form.viewModel.coverUri.value)
        assertEquals(View.VISIBLE, binding.imgDelete.visibility)
        // The loading dialog must not be left showing once the upload is done.
        assertFalse(form.loadingDialog?.isShowing == true)
    }

    @Test
    fun conversationUploadsAPickedPictureThatOpensInThePreview() {
        val (screen, id) = openConversation()
        val binding = screen!!.binding as FeedbackBinding
        binding.pickMediaView.performClick()
        val picker = shadowOf(screen).nextStartedActivityForResult
        val picked = PickedDocuments.add("shot.png", "image/png", PNG)
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(picked))
        JobScreens.settle(30)

        // The upload's address is sent as a picture message, and the reloaded list shows it.
        val upload = StubServer.server!!.state.uploads.values.single()
        // The last message of the thread is the picture message the upload produced.
        val sent = StubServer.server!!.state.feedback.getValue(id).messages.last()
        assertTrue(sent.imgUrl!!.endsWith("file?id=${upload.id}"))
        val rows = binding.pictureList.let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) } }
        rows.single(View::hasOnClickListeners).performClick()
        val preview = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(PreviewPictureActivity::class.java.name, preview?.component?.className)
        assertEquals(sent.imgUrl, preview.getStringExtra(PreviewPictureActivity.KEY_URL))

        // The preview loads the picture from that address.
        val shown = Screens.open(preview) as PreviewPictureActivity
        JobScreens.settle(20)
        // The preview's first child of the content root is its ImageView; a drawable on it means
        // the picture loaded from the server.
        val image = shown.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0) as ImageView
        assertTrue(image.drawable != null)
    }

    @Test
    fun aRefusedUploadShowsTheServersReasonAndSendsNothing() {
        val (screen, id) = openConversation()
        val binding = screen!!.binding as FeedbackBinding
        binding.pickMediaView.performClick()
        val picker = shadowOf(screen).nextStartedActivityForResult
        // A text/plain document, which the server refuses.
        val picked = PickedDocuments.add("notes.txt", "text/plain", "not a picture".toByteArray())
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(picked))
        JobScreens.settle(30)

        // The toast shows the server's refusal text. No upload is stored, and the thread keeps
        // only the form's first message.
        assertEquals("Only pictures and videos can be uploaded", ShadowToast.getTextOfLatestToast())
        assertTrue(StubServer.server!!.state.uploads.isEmpty())
        assertEquals(1, StubServer.server!!.state.feedback.getValue(id).messages.size)
        assertFalse(screen.loadingDialog?.isShowing == true)
    }

    @Test
    fun readingAStaffReplyClearsTheFeedbackBadge() {
        // open = false returns only the thread id, without a screen.
        val (_, id) = openConversation(open = false)
        val thread = StubServer.server!!.state.feedback.getValue(id)
        // The reply is appended straight to the server's thread, so the app learns of it only when
        // it loads the history.
        thread.messages += server.FeedbackMessage(StubServer.server!!.state.newId(), "staff", "Fixed in 2.1", System.currentTimeMillis(), true, null, null)

        // The history shows the unread reply as the badge (the Mine tab's service dot and red dot).
        val app = RuntimeEnvironment.getApplication()
        // The controller is kept so the history can be paused and resumed around the conversation,
        // like leaving and coming back.
        val history = Robolectric.buildActivity(FeedbackHistoryActivity::class.java, Intent(app, FeedbackHistoryActivity::class.java)).setup()
        JobScreens.settle()
        // Loading the history with the unread reply turns on both the service badge and the red
        // dot.
        assertTrue(MainViewModel.viewModel.showServiceBadge.value)
        assertTrue(MainViewModel.viewModel.redDotLiveData.value == true)

        // Reading the conversation, then coming back to the history, clears it.
        (history.get().binding as FeedbackHistoryBinding).recyclerView.getChildAt(0).performClick()
        history.pause()
        // The conversation is opened from the intent the history's row started; reading it there
        // is what clears the badge.
        val conversation = Screens.open(shadowOf(history.get()).nextStartedActivity) as FeedbackMsgActivity
        assertTrue(Screens.texts(conversation).toString(), "Fixed in 2.1" in Screens.texts(conversation))
        conversation.finish()
        // Resuming the history reloads it, and both indicators are now off.
        history.resume()
        JobScreens.settle()
        assertFalse(MainViewModel.viewModel.showServiceBadge.value)
        assertFalse(MainViewModel.viewModel.redDotLiveData.value == true)
    }

    /** A signed-in user's thread (made through face B's form request), open in FeedbackMsgActivity. */
    private fun openConversation(open: Boolean = true): Pair<FeedbackMsgActivity?, Int> {
        // Each call registers a fresh account with the same email and signs the view model in with
        // it, then creates one thread through saveFeedback and returns its id.
        val id = runBlocking {
            MainViewModel.viewModel.loginWithBean(AppServices.service.register("bo@example.com", "secret12").data!!, 0)
            AppServices.instance.saveFeedback("Playback stutters", "bo@example.com", null, false, null, null, null).data!!
        }
        // With open = false, the caller gets a null screen and only the id.
        if (!open) return null to id
        val extras = Bundle().also { FeedbackBundleWriter(id, 0).invoke(it) }
        val app = RuntimeEnvironment.getApplication()
        return Screens.open(Intent(app, FeedbackMsgActivity::class.java).putExtras(extras)) as FeedbackMsgActivity to id
    }

    /** The documents the system picker hands back: each a name, a MIME type and its bytes. */
    class PickedDocuments : ContentProvider() {
        companion object {
            const val AUTHORITY = "app.jobs.picked"
            /**
             * Keyed by the URI's last path segment. This map lives in the companion, so entries
             * outlive a single test, and add replaces an entry with the same name.
             */
            private val files = HashMap<String, Pair<String, ByteArray>>()
            /** Names whose size the provider reports as null (unknown). */
            private val unsized = HashSet<String>()
            fun add(name: String, type: String, bytes: ByteArray, sizeKnown: Boolean = true): Uri {
                files[name] = type to bytes
                if (!sizeKnown) unsized += name
                val uri = Uri.parse("content://$AUTHORITY/$name")
                shadowOf(RuntimeEnvironment.getApplication().contentResolver).registerInputStream(uri, ByteArrayInputStream(bytes))
                return uri
            }
        }

        override fun onCreate() = true
        /**
         * The MIME type for a known name, null for any other.
         */
        override fun getType(uri: Uri) = files[uri.lastPathSegment]?.first
        /**
         * Answers with one row over the requested columns, or over MIME type and size when
         * projection is null. MIME_TYPE gets the type, and every other column gets the byte count
         * as a string, or null when the name is unsized. "not a picture" is 13 bytes, so its size
         * column reads "13".
         */
        override fun query(uri: Uri, projection: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor {
            // getValue throws for a name that add never stored.
            val (type, bytes) = files.getValue(uri.lastPathSegment!!)
            val columns = projection ?: arrayOf(MediaColumns.MIME_TYPE, MediaColumns.SIZE)
            return MatrixCursor(columns).apply {
                addRow(columns.map { if (it == MediaColumns.MIME_TYPE) type else bytes.size.toString().takeUnless { _ -> uri.lastPathSegment in unsized } })
            }
        }
        /**
         * The provider only answers reads; insert, delete and update change nothing.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    /**
     * The picture bytes the upload tests send and then compare with what the server stored.
     */
    private companion object {
        /** A 1x1 PNG. */
        val PNG: ByteArray = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==",
        )
    }
}
