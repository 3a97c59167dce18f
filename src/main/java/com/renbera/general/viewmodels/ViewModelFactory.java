/*
 * Creates view models by exact class match: FeatureViewModel with no arguments, and
 * InteractiveVideoViewModel with the ConfigRepository that Dagger injected into this factory.
 */
package com.renbera.general.viewmodels;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.renbera.configuration.ConfigRepository;
import com.renbera.modules.interactivevideo.viewmodel.InteractiveVideoViewModel;

import javax.inject.Inject;

/** Builds the screens' view models with what they need from the Dagger graph. */
public class ViewModelFactory implements ViewModelProvider.Factory {

    private final ConfigRepository configRepository;

    @Inject
    public ViewModelFactory(ConfigRepository configRepository) {
        this.configRepository = configRepository;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Compares classes with ==, so a subclass of a known view model does not match and falls
        // through to the exception.
        if (modelClass == FeatureViewModel.class) {
            return (T) new FeatureViewModel();
        }
        if (modelClass == InteractiveVideoViewModel.class) {
            return (T) new InteractiveVideoViewModel(configRepository);
        }
        // Any other class fails here, so each new view model needs its own branch before
        // ViewModelProviders can create it through this factory.
        throw new IllegalArgumentException("Unknown view model " + modelClass.getName());
    }
}
