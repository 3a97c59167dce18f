package com.renbera.general;

import java.util.Properties;

import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;

/**
 * Runs a test class as the universal host: against the resources that aapt.sh built with the
 * manifest package renamed to com.aware3.universal, so getPackageName() returns that id.
 */
public class AppIdRunner extends RobolectricTestRunner {
    public AppIdRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected Properties getBuildSystemApiProperties() {
        Properties properties = new Properties();
        properties.putAll(super.getBuildSystemApiProperties());
        properties.setProperty("android_resource_apk", properties.getProperty("android_resource_apk")
                .replace("resources.ap_", "resources-com.aware3.universal.ap_"));
        return properties;
    }
}
