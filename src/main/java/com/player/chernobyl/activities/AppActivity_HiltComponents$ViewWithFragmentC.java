/*
 * Component type for views inside fragments, returned by ViewWithFragmentCBuilder.build(); it
 * declares no inject methods.
 */
package com.player.chernobyl.activities;

import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.internal.GeneratedComponent;

public abstract class AppActivity_HiltComponents$ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
}
