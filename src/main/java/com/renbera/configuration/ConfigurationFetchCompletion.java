/*
 * Fetch callback; ConfigurationManager calls one of the two per fetch, on the main thread.
 */
package com.renbera.configuration;

public interface ConfigurationFetchCompletion {
    void configurationFetchSuccessful();

    void configurationFetchFailed();
}
