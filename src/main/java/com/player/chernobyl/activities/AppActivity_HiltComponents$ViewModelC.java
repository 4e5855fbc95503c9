/*
 * ViewModel component type returned by ViewModelCBuilder; Hilt's ViewModel factory reaches its
 * providers through the entry point it implements.
 */
package com.player.chernobyl.activities;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

public abstract class AppActivity_HiltComponents$ViewModelC implements ViewModelComponent, GeneratedComponent,
    HiltViewModelFactory.ViewModelFactoriesEntryPoint {
}
