/*
 * Two screens that add nothing to BaseActivity's behavior.
 */
package com.player.chernobyl.ndplayer.activities

import unnamed.BaseActivity

class DetailActivity : BaseActivity()

class MainActivity : BaseActivity()
