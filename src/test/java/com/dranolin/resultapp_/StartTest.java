/*
 * Checks where the launcher splash screen sends a user. It finishes in both cases, opening the
 * login screen when no login is stored, or the new-PIN screen once storeLogin has saved a user.
 */
package com.dranolin.resultapp_;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.dranolin.resultapp_.activty.LoginActivity;
import com.dranolin.resultapp_.activty.NewPinActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends ServerBase {

    @Test
    public void launcherOpensLoginWithoutUser() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(activity.isFinishing());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The stored user alone decides the target. No server reply is awaited before the assertions.
     */
    @Test
    public void launcherOpensPinWithStoredUser() {
        storeLogin(server.store.addUser("Asha", "9876543210", "a@x.in", "secret", "1234"));
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(activity.isFinishing());
        assertEquals(NewPinActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
