/*
 * Runs the account use cases over the repositories, against a JoinedNetwork backend and its
 * session store: register, logout, login, profile and the premium check. Before each test the
 * Android main-thread scheduler is replaced with trampoline, so anything scheduled on it runs at
 * once on the calling thread and blockingGet can return. After each test the handler is reset and
 * the network stopped.
 */
package app.di3

import app.account.AuthRepositoryImpl
import app.account.JoinedNetwork
import app.account.ProfileRepositoryImpl
import app.account.SubscriptionInteractor
import app.account.WorkoutRepositoryImpl
import app.enter.EnterMessage
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import resources.XmlResourceService

/** The account use cases through the repositories to the stand-in server and the session store. */
@RunWith(RobolectricTestRunner::class)
class AccountUseCaseTest {
    private val network = JoinedNetwork()
    /**
     * Enter messages are not needed here, so an empty list is served.
     */
    private val noMessages = object : XmlResourceService {
        override fun loadEnterMessages() = emptyList<EnterMessage>()
    }
    private val store = AuthRepositoryImpl(network.api, network.cache, network.session, noMessages)
    private val workouts = WorkoutRepositoryImpl(network.api, network.session, network.cache)

    @Before
    fun resultsOnTheCallingThread() = RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }

    @After
    fun stopServer() {
        RxAndroidPlugins.reset()
        network.stop()
    }

    @Test
    fun registeredUserLogsOutAndBackInAndOnlyTheFirstEntryIsFirst() {
        // register returns true because this is the user's first entry.
        val first = RegisterUseCase(store).register(JoinedNetwork.EMAIL, JoinedNetwork.PASSWORD).blockingGet()
        assertEquals(true, first)
        assertEquals(true, network.session.isAuthorized)

        val auth = AuthUseCase(store, workouts)
        auth.logout().blockingAwait()
        assertEquals(false, network.session.isAuthorized)
        // Logging in again returns false, so only the first entry counts as first, and the stored
        // login is the email once more.
        val again = auth.login(JoinedNetwork.EMAIL, JoinedNetwork.PASSWORD).blockingGet()

        assertEquals(false, again)
        assertEquals(JoinedNetwork.EMAIL, network.session.getLogin().blockingGet())
        // The profile, read through the session and api, carries the same email.
        val profile = ProfilePhotoInteractor(ProfileRepositoryImpl(network.session, network.api, network.cache),
            network.context).getProfile().blockingGet()
        assertEquals(JoinedNetwork.EMAIL, profile.email)
    }

    @Test
    fun premiumIsTheServerAnswerForTheStoredLogin() {
        // Premium is asked for the login stored in the session, so sign-in must come first. Each
        // call follows the backend's current flag.
        network.signIn()
        val premium = SubscriptionInteractor(network.api, network.session)

        assertEquals(false, premium.isPremium().blockingGet())
        network.backend.setSubscribed(JoinedNetwork.EMAIL, true)
        assertEquals(true, premium.isPremium().blockingGet())
    }
}
