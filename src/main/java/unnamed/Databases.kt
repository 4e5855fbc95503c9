package unnamed

import android.content.Context

// The app's stores, one of each per app (the singleton component caches them).

class StreamDatabase(val context: Context)

class RecentWatchDatabase(val context: Context)

class ParentalDatabase(val context: Context)

class DownloadsDatabase(val context: Context)

class EPGDatabase(val context: Context)

class MultiUserDatabase(val context: Context)

class ExternalPlayerDatabase(val context: Context)

class ToastMaker(val context: Context)

class AudioVideoDataBase(val context: Context)
