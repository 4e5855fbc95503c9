/*
 * View component type; it shares ActivityChildCBuilder.Component with the fragment component.
 */
package com.player.chernobyl.activities;

import dagger.hilt.internal.GeneratedComponent;

public abstract class AppActivity_HiltComponents$ViewC implements ActivityChildCBuilder.Component, GeneratedComponent {
}
