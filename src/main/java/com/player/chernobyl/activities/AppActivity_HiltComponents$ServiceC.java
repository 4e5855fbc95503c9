/*
 * Service component type; it extends SingletonChildCBuilder.Component, the return type of that
 * builder's build().
 */
package com.player.chernobyl.activities;

import dagger.hilt.internal.GeneratedComponent;

public abstract class AppActivity_HiltComponents$ServiceC implements SingletonChildCBuilder.Component, GeneratedComponent {
}
