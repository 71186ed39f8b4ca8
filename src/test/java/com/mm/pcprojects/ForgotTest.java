/*
 * Robolectric tests of the forgot-password flow: the login screen's link opens ForgotActivity, a
 * typed mobile number goes to the server that AppTestRunner keeps running, and the outcome is read
 * back from toasts, the error on the input layout and whether the activity finishes. Server
 * answers arrive on other threads, so the two server cases poll with Device.waitFor, which idles
 * the main looper until their condition holds. The empty-field case checks right after the click
 * because validation stops it before any request.
 */
package com.mm.pcprojects;

import android.support.design.widget.TextInputLayout;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class ForgotTest {

    @Before
    public void setUp() {
        Device.setUp();
    }

    @Test
    public void loginScreenOpensForgotPassword() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.lng_frg_btn).performClick();
        assertEquals(ForgotActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void typedMobileIsSentAndSuccessGoesBackToLogin() throws Exception {
        final ForgotActivity forgot = Robolectric.buildActivity(ForgotActivity.class).setup().get();
        ((EditText) forgot.findViewById(R.id.edt_uname)).setText("9000000001");
        forgot.findViewById(R.id.lng_btn).performClick();
        // Success is detected by the activity finishing; the toast and the started LoginActivity
        // are checked only after that.
        Device.waitFor(() -> forgot.isFinishing());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("9000000001"));
        assertEquals(LoginActivity.class.getName(), shadowOf(forgot).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unknownAccountShowsTheServerMessageAndStays() throws Exception {
        final ForgotActivity forgot = Robolectric.buildActivity(ForgotActivity.class).setup().get();
        ((EditText) forgot.findViewById(R.id.edt_uname)).setText("5550000000");
        forgot.findViewById(R.id.lng_btn).performClick();
        Device.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("No account found for 5550000000", ShadowToast.getTextOfLatestToast());
        // The server's message is shown, but the activity must not finish.
        assertFalse(forgot.isFinishing());
    }

    @Test
    public void emptyFieldShowsAnErrorAndSendsNothing() {
        ForgotActivity forgot = Robolectric.buildActivity(ForgotActivity.class).setup().get();
        forgot.findViewById(R.id.lng_btn).performClick();
        assertEquals("Enter UserName", ((TextInputLayout) forgot.findViewById(R.id.input_layout_name)).getError());
        // No toast at all shows that no request went out, since both server answers in this class
        // show one.
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
