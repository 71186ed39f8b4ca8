package com.mm.pcprojects;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import java.io.File;
import java.net.Socket;

/**
 * Runs the app as on a phone: the VM reports itself as Dalvik (Retrofit then calls back on the
 * main thread), httpclient 4.5 comes from its jars, and the stand-in server of stubs/ is up.
 */
public class AppTestRunner extends RobolectricTestRunner {

    static {
        System.setProperty("java.vm.name", "Dalvik");
        startServer();
    }

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("org.apache.http.").build();
    }

    static void startServer() {
        try (Socket ignored = new Socket("127.0.0.1", 80)) {
            return;
        } catch (Exception notRunning) {
            // started below
        }
        try {
            Process p = new ProcessBuilder("bash", "stubs/start-server.sh").directory(new File(System.getProperty("user.dir")))
                    .inheritIO().start();
            if (p.waitFor() != 0) {
                throw new IllegalStateException("stand-in server did not start");
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
