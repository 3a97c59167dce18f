/*
 * Root Dagger graph, one per application: it injects the application object and, through
 * AndroidSupportInjectionModule, supports the per-activity injectors that AppModule contributes.
 * The Factory creates the graph from the application instance.
 */
package com.renbera.general.di;

import com.renbera.general.Aware3Application;

import javax.inject.Singleton;

import dagger.Component;
import dagger.android.AndroidInjector;
import dagger.android.support.AndroidSupportInjectionModule;

@Singleton
@Component(modules = {AndroidSupportInjectionModule.class, AppModule.class})
public interface AppComponent extends AndroidInjector<Aware3Application> {
    @Component.Factory
    interface Factory extends AndroidInjector.Factory<Aware3Application> {
    }
}
