/*
 * Tests an installation entry's builder round trip and the construction of InstallationIdStore
 * from a FirebaseApp. registeredEntry builds one fully populated REGISTERED entry, which the first
 * test copies through toBuilder and then alters. The second test builds a store for an app and
 * checks which option becomes appId. It also checks that no derived id exists before one is
 * stored, then marks the app deleted and expects construction to fail.
 */
package app.installation.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.firebase.FirebaseApp;
import app.firebase.FirebaseOptions;

@RunWith(RobolectricTestRunner.class)
public class InstallationIdStoreTest {

    /**
     * Sets every builder field, with fisError explicitly null, so the equality and hashCode checks
     * compare a complete entry.
     */
    private static BaseInstallationEntry registeredEntry() {
        InstallationEntry.InstallationEntryBuilder builder = new InstallationEntry.InstallationEntryBuilder();
        builder.installationId = "fid-1";
        builder.authToken = "auth";
        builder.refreshToken = "refresh";
        builder.fisError = null;
        builder.setExpiresInSecs(3600L);
        builder.setTokenCreationEpochInSecs(1000L);
        builder.setRegistrationStatus(ListValue.RegistrationStatus.REGISTERED);
        return builder.build();
    }

    @Test
    public void anEntryKeepsItsValuesThroughItsBuilder() {
        BaseInstallationEntry entry = registeredEntry();
        // toBuilder followed by build must reproduce an equal entry; a field dropped on the copy
        // would make the equals and hashCode checks fail.
        BaseInstallationEntry reloaded = entry.toBuilder().build();
        assertEquals(entry, reloaded);
        assertEquals(entry.hashCode(), reloaded.hashCode());
        assertEquals("fid-1", reloaded.getInstallationId());
        assertEquals(3600L, reloaded.getExpiresInSecs());
        assertTrue(reloaded.isRegistered());
        assertFalse(reloaded.needsRegistration());

        // Changing only the status must make the entries unequal, so the status takes part in
        // equals.
        BaseInstallationEntry unregistered = entry.toBuilder()
                .setRegistrationStatus(ListValue.RegistrationStatus.UNREGISTERED).build();
        assertNotEquals(entry, unregistered);
        assertTrue(unregistered.needsRegistration());

        // The builder refuses a null status as soon as it is set, before build is ever called.
        assertThrows(NullPointerException.class,
                () -> new InstallationEntry.InstallationEntryBuilder().setRegistrationStatus(null));
    }

    @Test
    public void theStoreIsKeyedByTheProjectAndFindsNoIdBeforeOneIsKept() {
        FirebaseApp app = new FirebaseApp(RuntimeEnvironment.getApplication(), "app",
                new FirebaseOptions("1:42:android:ab", "api-key", "project-7"));
        InstallationIdStore store = new InstallationIdStore(app);
        // appId is taken from the third FirebaseOptions argument, project-7, not from the first
        // one.
        assertEquals("project-7", store.appId);
        assertNull(store.getDerivedId());

        // deleted is an atomic flag on the app; once it is set, the constructor throws
        // IllegalStateException.
        app.deleted.set(true);
        assertThrows(IllegalStateException.class, () -> new InstallationIdStore(app));
    }
}
