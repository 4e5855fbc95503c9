/*
 * Robolectric tests of DataViewModel.load over a DataRepository that reads a text file on a
 * single-thread dispatcher. A readable file is expected to yield its non-blank lines in liveData,
 * and a missing file to leave liveData null.
 */
package unnamed

import android.os.Looper
import java.io.File
import java.nio.file.Files
import java.util.concurrent.Executors
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DataViewModelTest {
    /**
     * A named single-thread executor keeps the repository's work off the main thread. Anything it
     * posts back reaches the shadowed main looper only when that looper is idled.
     */
    private val worker = Executors.newSingleThreadExecutor { Thread(it, "loader") }.asCoroutineDispatcher()

    /** Runs the load to its end: the main looper starts it, the worker loads, the main looper posts. */
    private fun load(file: File): DataViewModel {
        val model = DataViewModel(DataRepository(DispatcherProvider(worker), file))
        val job = model.load()
        // The first idle runs what load queued on the main looper, join waits for the worker, and
        // the second idle delivers the value the worker posted back to main.
        shadowOf(Looper.getMainLooper()).idle()
        runBlocking { job.join() }
        shadowOf(Looper.getMainLooper()).idle()
        return model
    }

    @Test
    fun loadPostsTheRepositoryDataFromAnotherThread() {
        val file = Files.createTempFile("channels", ".txt").toFile()
        file.writeText("News\n\nSports\n")
        val model = load(file)
        // The blank middle line is expected to be dropped from the result.
        assertEquals(listOf("News", "Sports"), model.liveData.value)
        file.writeText("Movies\n")
        assertEquals(listOf("Movies"), load(file).liveData.value)
    }

    @Test
    fun failedLoadPostsNothing() {
        val model = load(File("no-such-file.txt"))
        assertNull(model.liveData.value)
    }
}
