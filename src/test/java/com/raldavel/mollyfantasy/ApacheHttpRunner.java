package com.raldavel.mollyfantasy;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric runner whose sandbox takes every org.apache.http class from the test class path
 * (httpclient 4.5, standing in for the platform's Apache library the older api posts multipart
 * forms with). Otherwise the sandbox mixes in the few classes of that package android-all 15 still
 * holds (e.g. conn.ssl.SSLSocketFactory), which httpclient 4.5 cannot use.
 */
public class ApacheHttpRunner extends RobolectricTestRunner {

    public ApacheHttpRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // The class entry also gives this configuration its own sandbox: Robolectric reuses a sandbox
        // whose configuration is equal, and package entries take no part in that comparison.
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("org.apache.http.")
                .doNotAcquireClass("org.apache.http.conn.ssl.SSLSocketFactory")
                .build();
    }
}
