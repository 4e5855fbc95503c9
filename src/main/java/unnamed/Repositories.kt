/*
 * Declares the helpers and repositories that the app's dependency components build, each as a
 * plain class whose constructor properties are its dependencies. It also declares an OkHttp
 * interceptor that stops requests while the device is offline. The classes hold no logic of their
 * own. Which instances are shared is settled by the components that build them, as the component
 * tests check through these properties.
 */
package unnamed

import android.content.ContentResolver
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

// The helpers and repositories that the components build, with what they are built from.

class FormatUtils

class Parser

class BackUpHelper

class PlayerDialogManager

class ApiHelper(val toastMaker: ToastMaker)

class M3uParser(val multiUserDatabase: MultiUserDatabase)

class EPGHelper(
    val epgDatabase: EPGDatabase, val formatUtils: FormatUtils, val toastMaker: ToastMaker, val apiHelper: ApiHelper
)

class DialogManager(val streamDatabase: StreamDatabase, val toastMaker: ToastMaker)

class PopUpHelper(
    val externalPlayerDatabase: ExternalPlayerDatabase, val streamDatabase: StreamDatabase,
    val recentWatchDatabase: RecentWatchDatabase, val epgHelper: EPGHelper, val dialogManager: DialogManager,
    val toastMaker: ToastMaker
)

/**
 * Keeps the interceptor next to the client. The component test shows that the client's own first
 * interceptor is a different NetworkConnectionInterceptor instance.
 */
class RemoteDataSource(val client: OkHttpClient, val interceptor: NetworkConnectionInterceptor)

class ApiRepositoryImp(
    val parser: Parser, val formatUtils: FormatUtils, val remoteDataSource: RemoteDataSource, val apiHelper: ApiHelper,
    val m3uParser: M3uParser, val streamDatabase: StreamDatabase
)

class AppRepositoryImp(
    val streamDatabase: StreamDatabase, val recentWatchDatabase: RecentWatchDatabase,
    val parentalDatabase: ParentalDatabase, val downloadsDatabase: DownloadsDatabase, val epgDatabase: EPGDatabase,
    val epgHelper: EPGHelper, val formatUtils: FormatUtils, val toastMaker: ToastMaker
)

class LogRepositoryImp(
    val remoteDataSource: RemoteDataSource, val multiUserDatabase: MultiUserDatabase,
    val streamDatabase: StreamDatabase, val recentWatchDatabase: RecentWatchDatabase, val m3uParser: M3uParser,
    val parser: Parser, val formatUtils: FormatUtils
)

class FileManager(val contentResolver: ContentResolver)

class AppRepo(val audioVideoDataBase: AudioVideoDataBase, val formatUtils: FormatUtils, val fileManager: FileManager)

class BackUpRepository(
    val streamDatabase: StreamDatabase, val recentWatchDatabase: RecentWatchDatabase,
    val parentalDatabase: ParentalDatabase, val multiUserDatabase: MultiUserDatabase,
    val externalPlayerDatabase: ExternalPlayerDatabase, val formatUtils: FormatUtils, val backUpHelper: BackUpHelper
)

class ExternalPlayerRepository(val externalPlayerDatabase: ExternalPlayerDatabase, val formatUtils: FormatUtils)

/** Fails a request at once, without a network round trip, while the device is offline. */
class NetworkConnectionInterceptor : Interceptor {
    // As one of the client's application interceptors, it throws before any connection is opened.
    // OkHttp passes the IOException to the caller of execute, or to a callback's onFailure.
    override fun intercept(chain: Interceptor.Chain): Response {
        if (!PlayerUtils.isOnline(UiUtils.appContext(), false)) {
            throw IOException("No internet connection")
        }
        return chain.proceed(chain.request())
    }
}
