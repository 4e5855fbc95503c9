/*
 * Declares the app's screen classes, all built on BaseActivity. Six of them each keep one lateinit
 * dependency, and in onCreate they pass themselves to their own inject method on the activity
 * component (AppActivity_HiltComponents$ActivityC) before calling the superclass's onCreate. The
 * members injectors in this package write those same fields. The remaining screens add nothing to
 * BaseActivity.
 */
package com.player.chernobyl.activities

import android.os.Bundle
import unnamed.BaseActivity
import unnamed.ExternalPlayerDatabase
import unnamed.ParentalDatabase
import unnamed.PopUpHelper
import unnamed.RecentWatchDatabase

// The app's screens. Those with injected fields call their inject method when created.

class AccountInfoActivity : BaseActivity()

class AddedExternalPlayerActivity : BaseActivity()

class BackUpActivity : BaseActivity()

class CategoryActivity : BaseActivity()

class ClearActivity : BaseActivity()

class EditProfileActivity : BaseActivity()

class EnterActivity : BaseActivity()

class ImportActivity : BaseActivity()

class ImportEPGActivity : BaseActivity()

class ImportM3uActivity : BaseActivity()

class M3uLogActivity : BaseActivity()

class MultiUserActivity : BaseActivity()

class RecordingActivity : BaseActivity()

class ShowExternalPlayerListActivity : BaseActivity()

class ShowMovieDetailActivity : BaseActivity()

class StreamFragmentActivity : BaseActivity()

class CatchUpActivity : BaseActivity() {
    /**
     * Unset until injectCatchUpActivity runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var popUpHelper: PopUpHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first so the field is already set when the superclass's onCreate runs;
        // this order relies on activityComponent being usable before super.onCreate.
        activityComponent.injectCatchUpActivity(this)
        super.onCreate(savedInstanceState)
    }
}

class SeriesEpisodeActivity : BaseActivity() {
    lateinit var popUpHelper: PopUpHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        activityComponent.injectSeriesEpisodeActivity(this)
        super.onCreate(savedInstanceState)
    }
}

class ShowSeriesDetailActivity : BaseActivity() {
    lateinit var popUpHelper: PopUpHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        activityComponent.injectShowSeriesDetailActivity(this)
        super.onCreate(savedInstanceState)
    }
}

class ParentalControlActivity : BaseActivity() {
    lateinit var parentalControlDataBase: ParentalDatabase

    override fun onCreate(savedInstanceState: Bundle?) {
        // Same order as CatchUpActivity: fill parentalControlDataBase, then run the superclass's
        // onCreate.
        activityComponent.injectParentalControlActivity(this)
        super.onCreate(savedInstanceState)
    }
}

class NewDashboardActivity : BaseActivity() {
    lateinit var recentWatchDataBase: RecentWatchDatabase

    override fun onCreate(savedInstanceState: Bundle?) {
        activityComponent.injectNewDashboardActivity(this)
        super.onCreate(savedInstanceState)
    }
}

class PlayerSelectionActivity : BaseActivity() {
    lateinit var externalPlayerDataBase: ExternalPlayerDatabase

    override fun onCreate(savedInstanceState: Bundle?) {
        // Fills externalPlayerDataBase, the type SingletonSwitchingProvider builds at id 0, before
        // the superclass's onCreate.
        activityComponent.injectPlayerSelectionActivity(this)
        super.onCreate(savedInstanceState)
    }
}
