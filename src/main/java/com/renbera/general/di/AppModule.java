/*
 * Supplies the app graph's bindings: the messaging service, the view model factory type, and
 * injectors for two activities.
 */
package com.renbera.general.di;

import androidx.lifecycle.ViewModelProvider;

import com.renbera.general.Main;
import com.renbera.general.viewmodels.ViewModelFactory;
import com.renbera.helpers.messaging.FirebaseMessageService;
import com.renbera.helpers.messaging.MessageService;
import com.renbera.modules.interactivevideo.InteractiveVideoActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class AppModule {
    /**
     * Returns FirebaseMessageService's shared instance, so anything that injects MessageService
     * gets that implementation.
     */
    @Provides
    static MessageService provideMessageService() {
        return FirebaseMessageService.getInstance();
    }

    @Binds
    abstract ViewModelProvider.Factory bindViewModelFactory(ViewModelFactory factory);

    /**
     * Generates a subcomponent so Main can receive its members from this graph;
     * InteractiveVideoActivity below works the same way.
     */
    @ContributesAndroidInjector
    abstract Main contributeMain();

    @ContributesAndroidInjector
    abstract InteractiveVideoActivity contributeInteractiveVideoActivity();
}
