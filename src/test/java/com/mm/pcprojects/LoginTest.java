/*
 * Robolectric tests of LoginActivity: field checks, login through the local server, the stored
 * session, offline login after a logout, and the update prompt on resume. typeAndLogin builds a
 * fresh activity, fills both fields and taps login. nextActivity peeks at the started intent
 * without consuming it, so Device.logIn and the tests can poll it with Device.waitFor and then
 * read it again. Server answers come back on other threads, which is why every networked case
 * waits rather than asserting right after the click.
 */
package com.mm.pcprojects;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.mm.pcprojects.sharedPref.SharedPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class LoginTest {

    @Before
    public void setUp() {
        Device.setUp();
    }

    static LoginActivity typeAndLogin(String user, String pass) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edt_uname)).setText(user);
        ((EditText) login.findViewById(R.id.edt_pass)).setText(pass);
        login.findViewById(R.id.lng_btn).performClick();
        return login;
    }

    /**
     * Peeks rather than pops, so a waitFor poll does not consume the intent that the assertion or
     * Device.logIn reads later; null means nothing was started yet.
     */
    static String nextActivity(LoginActivity activity) {
        Intent next = shadowOf(activity).peekNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void logInThroughServerStoresUserAndOpensMain() throws Exception {
        final LoginActivity login = typeAndLogin("worker1", "pass123");
        Device.waitFor(() -> nextActivity(login) != null);
        assertEquals(MainActivity.class.getName(), nextActivity(login));
        assertEquals("Ravi Kumar", SharedPreference.getDefaults(login, "username"));
        assertEquals("101", SharedPreference.getDefaults(login, "userid_verified"));
        // The stored password must not be the plain text that was typed.
        assertNotEquals("pass123", SharedPreference.getDefaults(login, "user_pass_edt"));
        assertFalse(SharedPreference.getDefaults(login, "accessKey").isEmpty());
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        final LoginActivity login = typeAndLogin("worker1", "wrong");
        Device.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Check Username and Password", ShadowToast.getTextOfLatestToast());
        assertNull(nextActivity(login));
    }

    @Test
    public void emptyFieldsAreAskedFor() {
        typeAndLogin("", "x");
        assertEquals("Please Enter Username", ShadowToast.getTextOfLatestToast());
        typeAndLogin("worker1", "");
        assertEquals("Please Enter Password", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void alreadyLoggedInGoesStraightToMain() {
        // A stored verified user id is enough for the activity to skip the form and start
        // MainActivity during setup.
        SharedPreference.setDefaults(RuntimeEnvironment.getApplication(), "userid_verified", "101");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), nextActivity(login));
    }

    @Test
    public void offlineLogInAfterALogOutChecksTheCredentialsOfTheLastLogIn() throws Exception {
        final MainActivity main = Device.logIn("worker1", "pass123");
        shadowOf(main).clickMenuItem(R.id.action_logout);
        Device.waitFor(() -> main.isFinishing());
        // Stopping the server after a real login and logout means the next logins can only be
        // judged from data kept locally by the first one.
        Device.stopServer();
        try {
            final LoginActivity good = typeAndLogin("worker1", "pass123");
            Device.waitFor(() -> good.isFinishing());
            Intent next = shadowOf(good).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
            assertFalse(Robolectric.buildActivity(MainActivity.class, next).setup().get().isFinishing());
            // Clears the toast history so the wait below fires on the refusal's toast and not on
            // an earlier one.
            ShadowToast.reset();
            final LoginActivity bad = typeAndLogin("worker1", "other");
            Device.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals("Check Username and Password", ShadowToast.getTextOfLatestToast());
            assertFalse(bad.isFinishing());
        } finally {
            // Restarted in finally so a failed assertion does not leave the server down for later
            // tests.
            AppTestRunner.startServer();
        }
    }

    @Test
    public void resumeOffersTheUpdateOnlyWhenTheStoreHasAnotherVersion() throws Exception {
        Robolectric.buildActivity(LoginActivity.class).setup();
        // With the package's own version no dialog is expected, so there is no condition to wait
        // for; a fixed sleep gives the check time to answer before the looper is idled.
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).get();
        // Lowering the installed version name to 0.9 makes it differ from the store's, which the
        // next setup must report with the update dialog.
        shadowOf(login.getPackageManager()).getInternalMutablePackageInfo(login.getPackageName()).versionName = "0.9";
        Robolectric.buildActivity(LoginActivity.class).setup();
        Device.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("New Update Available", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle());
    }
}
