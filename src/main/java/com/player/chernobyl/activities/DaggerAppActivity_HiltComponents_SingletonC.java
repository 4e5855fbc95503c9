/*
 * Exposes only builder(). The private constructor blocks instances, and Builder's private
 * constructor makes builder() the one way to create a Builder.
 */
package com.player.chernobyl.activities;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.Preconditions;

/**
 * The entry of the app's component graph: AppActivity builds the singleton component here.
 */
public final class DaggerAppActivity_HiltComponents_SingletonC {
  private DaggerAppActivity_HiltComponents_SingletonC() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // Null is refused here, so build() fails only when this setter was skipped.
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public AppActivity_HiltComponents$SingletonC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // Returned as the abstract SingletonC type, so callers see only its entry points and
      // injectAppActivity.
      return new DaggerAppActivity_HiltComponents_SingletonC$SingletonCImpl(applicationContextModule, 0);
    }
  }
}
