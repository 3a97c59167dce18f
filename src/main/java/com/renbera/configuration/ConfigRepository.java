package com.renbera.configuration;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The modules of the fetched configuration.
 */
@Singleton
public class ConfigRepository {
    @Inject
    public ConfigRepository() {
    }

    public List<Module> getModules() {
        HomeInfo homeInfo = ConfigurationManager.getInstance().getHomeInfo();
        return homeInfo == null ? Collections.<Module>emptyList() : homeInfo.getModules();
    }

    /**
     * The module with this id, among the modules and their sub-modules; null when there is none.
     */
    public Module getSingleModule(String id) {
        return find(getModules(), id);
    }

    private static Module find(List<Module> modules, String id) {
        for (Module module : modules) {
            Module found = id != null && id.equals(module.getId()) ? module : find(module.getSubModules(), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
