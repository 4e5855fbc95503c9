/*
 * Robolectric tests that start real activities, a service, fragments and views, then check the
 * Hilt-generated dependency graph: which objects exist once per application, which are built fresh
 * for each injection, and that each component type can be built. Sharing is checked with
 * assertSame and fresh builds with assertNotSame, on properties of the classes from the unnamed
 * package. Two tests also check the OkHttp client that RemoteDataSource gets, including that it
 * fails requests when Robolectric reports no active network.
 */
package com.player.chernobyl.activities

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.player.chernobyl.players.exo.FileExoIJKPlayerActivity
import com.player.chernobyl.players.exo.NewBaseExoIJKPlayerActivity
import com.player.chernobyl.players.exo.StreamExoIJKPlayerActivity
import com.player.chernobyl.players.exo.StreamLiveExoIJKPlayerActivity
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.*

@RunWith(RobolectricTestRunner::class)
class ComponentsTest {
    // The application object is cast to AppActivity, so every test reads the same singleton
    // component.
    private val app get() = RuntimeEnvironment.getApplication() as AppActivity

    // setup drives create, start, post-create, resume and visible, so injection in onCreate has
    // run before the activity is returned.
    private fun <T : BaseActivity> start(type: Class<T>): T = Robolectric.buildActivity(type).setup().get()

    private fun <T : Fragment> attach(activity: BaseActivity, fragment: T): T {
        // No container id is given, so the fragment has no view in a layout. commitNow makes
        // onAttach, where a Hilt fragment is injected, happen before the method returns.
        activity.supportFragmentManager.beginTransaction().add(fragment, null).commitNow()
        return fragment
    }

    @Test
    fun appStartBuildsTheSingletonComponentWithOneOfEachDatabase() {
        assertTrue(app.generatedComponent() is `AppActivity_HiltComponents$SingletonC`)
        assertSame(app.generatedComponent(), app.generatedComponent())
        // Two activities get separate PopUpHelper and EPGHelper objects but the same databases and
        // ToastMaker, and the database's context is the application itself.
        val first = start(CatchUpActivity::class.java).popUpHelper
        val second = start(SeriesEpisodeActivity::class.java).popUpHelper
        assertNotSame(first, second)
        assertNotSame(first.epgHelper, second.epgHelper)
        assertSame(first.streamDatabase, second.streamDatabase)
        assertSame(first.toastMaker, second.epgHelper.toastMaker)
        assertSame(first.epgHelper.epgDatabase, second.epgHelper.epgDatabase)
        assertSame(app, first.streamDatabase.context)
    }

    @Test
    fun activitiesAreInjectedWhenCreated() {
        val dialogManagers = listOf(
            start(NewBaseExoIJKPlayerActivity::class.java), start(FileExoIJKPlayerActivity::class.java),
            start(StreamExoIJKPlayerActivity::class.java), start(StreamLiveExoIJKPlayerActivity::class.java)
        ).map { it.dialogManager }
        // Four distinct DialogManagers, meaning each player activity gets its own.
        assertEquals(4, dialogManagers.toSet().size)
        assertTrue(start(ShowSeriesDetailActivity::class.java).popUpHelper.dialogManager is DialogManager)
        val parental = start(ParentalControlActivity::class.java).parentalControlDataBase
        val recent = start(NewDashboardActivity::class.java).recentWatchDataBase
        val external = start(PlayerSelectionActivity::class.java).externalPlayerDataBase
        val popUpHelper = start(CatchUpActivity::class.java).popUpHelper
        // Databases injected into activities are the same objects found inside helpers and
        // fragments, even across different activities.
        assertSame(recent, popUpHelper.recentWatchDatabase)
        assertSame(external, popUpHelper.externalPlayerDatabase)
        val playlist = attach(start(EnterActivity::class.java), PlaylistDialogFragment())
        assertSame(parental, playlist.parentalControlDataBase)
    }

    @Test
    fun fragmentsAreInjectedWhenAttached() {
        val activity = start(com.player.chernobyl.ndplayer.activities.MainActivity::class.java)
        val stream = attach(activity, StreamFragment())
        val live = attach(activity, LiveCategoryDialogFragment())
        val category = attach(activity, OnlyCategoryFragment())
        val playlist = attach(activity, PlaylistDialogFragment())
        // Within one activity, each fragment still gets its own PopUpHelper. An EPGHelper injected
        // directly differs from the one inside the PopUpHelper, while the EPG database under both
        // is shared.
        assertNotSame(stream.popUpHelper, live.popUpHelper)
        assertNotSame(live.epgHelper, live.popUpHelper.epgHelper)
        assertSame(live.epgHelper.epgDatabase, live.popUpHelper.epgHelper.epgDatabase)
        assertSame(category.database, playlist.streamDataBase)
        assertSame(category.database, stream.popUpHelper.streamDatabase)
    }

    @Test
    fun everyViewModelIsBuiltWithItsRepositories() {
        // Models are created through the provider of an injected activity, so the component's
        // factory supplies their constructor arguments.
        val provider = ViewModelProvider(start(CategoryActivity::class.java))
        val types = listOf(AppUpdateViewModel::class, AppViewModel::class, AutoPlayViewModel::class, BackUpViewModel::class,
            CatchUpViewModel::class, CategoryViewModel::class, EditProfileViewModel::class, ExternalPlayerViewModel::class,
            ImportViewModel::class, LogViewModel::class, MovieSeriesViewModel::class, MultiUserViewModel::class,
            PlayerViewModel::class, PlayerViewModel2::class, SeriesViewModel::class, StreamAdapterViewModel::class,
            StreamCatViewModel::class)
        // Each of the seventeen listed types must come out of the provider as an instance of its
        // own class.
        val models: List<ViewModel> = types.map { provider[it.java] }
        models.zip(types).forEach { (model, type) -> assertTrue(type.isInstance(model)) }
        val import = provider[ImportViewModel::class.java]
        assertSame(app.contentResolver, import.contentResolver)
        assertSame(app.contentResolver, import.repository.fileManager.contentResolver)
        assertSame(app, import.repository.audioVideoDataBase.context)
        val movies = provider[MovieSeriesViewModel::class.java]
        assertSame(movies.repository.streamDatabase, movies.appRepository.streamDatabase)
        assertSame(provider[BackUpViewModel::class.java].repository.parentalDatabase, movies.appRepository.parentalDatabase)
        assertSame(provider[PlayerViewModel2::class.java].dialogManager.streamDatabase, movies.repository.streamDatabase)
        assertSame(provider[ExternalPlayerViewModel::class.java].repository.externalPlayerDatabase,
            start(PlayerSelectionActivity::class.java).externalPlayerDataBase)
        val logs = provider[LogViewModel::class.java].repository
        // LogViewModel and EditProfileViewModel each get their own LogRepositoryImp, and so their
        // own RemoteDataSource, yet the M3uParser inside a repository shares that repository's
        // MultiUserDatabase.
        assertNotSame(logs.remoteDataSource, provider[EditProfileViewModel::class.java].repository.remoteDataSource)
        assertSame(logs.multiUserDatabase, logs.m3uParser.multiUserDatabase)
    }

    @Test
    fun remoteDataSourceClientHasTimeoutsAndNetworkCheckBeforeLogging() {
        val remote = ViewModelProvider(start(CategoryActivity::class.java))[AppUpdateViewModel::class.java].repository.remoteDataSource
        val client = remote.client
        // Connect and read timeouts are one minute each.
        assertEquals(TimeUnit.MINUTES.toMillis(1), client.connectTimeoutMillis.toLong())
        assertEquals(TimeUnit.MINUTES.toMillis(1), client.readTimeoutMillis.toLong())
        // Two application interceptors: the network check comes first, so an offline request fails
        // before the body logger sees it.
        assertEquals(2, client.interceptors.size)
        assertTrue(client.interceptors[0] is NetworkConnectionInterceptor)
        // The client carries its own NetworkConnectionInterceptor, not the one stored on
        // RemoteDataSource.
        assertNotSame(remote.interceptor, client.interceptors[0])
        assertEquals(HttpLoggingInterceptor.Level.BODY, (client.interceptors[1] as HttpLoggingInterceptor).level)
    }

    @Test(expected = IOException::class)
    fun networkCheckFailsRequestsWhileOffline() {
        val connectivity = app.getSystemService(android.net.ConnectivityManager::class.java)
        // With no active network reported, the request is expected to end in an IOException.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val client = ViewModelProvider(start(CategoryActivity::class.java))[AppUpdateViewModel::class.java].repository.remoteDataSource.client
        client.newCall(Request.Builder().url("http://localhost:9/").build()).execute()
    }

    @Test
    fun childComponentsBuildThroughTheirBuilders() {
        val activity = start(EnterActivity::class.java)
        val service = Robolectric.buildService(PlayerService::class.java).create().get()
        // Service, view and view-with-fragment components are each built through their builders,
        // from a service, a plain view and an attached fragment.
        assertTrue(ServiceComponentManager(service).generatedComponent() is `AppActivity_HiltComponents$ServiceC`)
        assertTrue(ViewComponentManager(View(activity), false).generatedComponent() is `AppActivity_HiltComponents$ViewC`)
        val fragmentComponent = attach(activity, FolderFragment()).fragmentComponent()
        val viewWithFragment = fragmentComponent.viewWithFragmentComponentBuilder().view(View(activity)).build()
        assertTrue(viewWithFragment is `AppActivity_HiltComponents$ViewWithFragmentC`)
        // The activity component is kept, so reading it twice returns the same object.
        val retained = activity.activityComponent
        assertSame(retained, activity.generatedComponent())
    }
}
