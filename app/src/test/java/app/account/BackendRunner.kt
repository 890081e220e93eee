/*
 * Test runner that points the app at a local backend before any test's application starts.
 */
package app.account

import app.di2.NetworkModule
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.bytecode.Sandbox
import stub.backend.BackendServer
import java.lang.reflect.Method

/**
 * Robolectric with the app's server address pointing at [LocalBackend], set before the application
 * builds its graph.
 */
class BackendRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        // Reading INSTANCE through the sandbox's class loader initialises LocalBackend there, so
        // the property is set before super builds the application.
        sandbox.bootstrappedClass<Any>(LocalBackend::class.java).getField("INSTANCE").get(null)
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }
}

/** The stand-in server on a free local port, kept for the whole run. */
object LocalBackend {
    val server = BackendServer(0).apply { start() }

    init {
        System.setProperty(NetworkModule.BASE_URL_PROPERTY, server.url())
    }
}
