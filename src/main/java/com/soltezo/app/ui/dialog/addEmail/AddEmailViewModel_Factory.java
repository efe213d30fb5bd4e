/*
 * Builds a new AddEmailViewModel on each get() call, giving it a user repository and an event
 * manager fetched from the two providers stored at construction.
 */
package com.soltezo.app.ui.dialog.addEmail;

import com.soltezo.app.api.repository.UserRepository;
import com.soltezo.app.api.tracker.EventManager;

import javax.inject.Provider;

public final class AddEmailViewModel_Factory implements Provider {
  public final Provider<UserRepository> userRepositoryProvider;

  public final Provider<EventManager> eventManagerProvider;

  public AddEmailViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<EventManager> eventManagerProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.eventManagerProvider = eventManagerProvider;
  }

  /**
   * The result is a raw Object, and nothing is cached between calls.
   */
  @Override
  public Object get() {
    return new AddEmailViewModel(userRepositoryProvider.get(), eventManagerProvider.get());
  }
}
