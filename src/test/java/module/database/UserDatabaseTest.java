/*
 * Saves the user, counters, registration id and cached lists into UserDatabase and reads them
 * back, comparing public fields by reflection. Before each test the static instance is cleared so
 * getInstance builds a fresh one, and afterwards it is closed and cleared again. The name arrays
 * list the fields each table must round-trip: fill writes "field-tag" into each field, and
 * assertFilled expects the same strings back.
 */
package module.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import module.auth.UserInfo;
import module.company.CompanyItem;
import module.members.NetworkUser;
import module.notification.NotificationItem;
import module.wall.FuelItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The signed-in user and the lists the screens cache (user.db): what is saved reads back field for
 * field and in order, and logout's clearAll empties it all.
 */
@RunWith(RobolectricTestRunner.class)
public class UserDatabaseTest {

    /**
     * The counters are saved through their own calls, so their fields are left out here.
     */
    private static final String[] USER = { "userId", "firstName", "lastName", "imagePath", "email", "regDate",
            "level", "point", "steps", "userType", "intern", "recreational", "masterFlag", "forgetPassword",
            "influencer" };
    private static final String[] FUEL = { "newsId", "title", "imageUrl", "views" };
    private static final String[] COMPANY = { "id", "title", "imageUrl", "description", "companyImage" };
    private static final String[] NETWORK = { "userId", "name", "title", "company", "profileImage", "request",
            "logoUrl", "level", "points", "schoolName", "sortSports", "logoUrlHeight", "logoUrlWidth", "imageHeight",
            "imageWidth", "isInfluencer", "isFollowedByMe" };
    private static final String[] NOTIFICATION = { "postId", "likeImage", "userPhoto", "message", "displayDate",
            "id", "maxTime", "notificationImage", "type", "fromUserId", "fromUserType", "earnPoint", "imgWidth",
            "imgHeight", "fromUsername", "fullname", "masterNotificationImage", "masterImgWidth",
            "masterImgHeight", "masterImage" };

    private UserDatabase db;

    @Before
    public void openFresh() {
        // getInstance reuses this static, as the reopen test asserts, so it is cleared to avoid
        // carrying over another test's instance.
        UserDatabase.instance = null;
        db = UserDatabase.getInstance(RuntimeEnvironment.getApplication());
        db.open();
    }

    @After
    public void close() {
        db.close();
        UserDatabase.instance = null;
    }

    /**
     * getField finds public fields only, and each listed field must hold a String or set throws.
     * For example, fill(new FuelItem(), "2", FUEL) sets title to "title-2".
     */
    private static <T> T fill(T item, String tag, String... fields) throws Exception {
        for (String f : fields) {
            item.getClass().getField(f).set(item, f + "-" + tag);
        }
        return item;
    }

    private static void assertFilled(Object item, String tag, String... fields) throws Exception {
        for (String f : fields) {
            // The field name is the assertion message, so a failure names the column that did not
            // round-trip.
            assertEquals(f, f + "-" + tag, item.getClass().getField(f).get(item));
        }
    }

    @Test
    public void loggedInUserCountersAndRegIdReadBackAfterReopen() throws Exception {
        // Clearing before each save means the read-back can only come from this save.
        db.clearUser();
        db.saveUser(fill(new UserInfo(), "u", USER));
        UserInfo counters = new UserInfo();
        counters.messageCounter = "3";
        counters.notificationCounter = "7";
        counters.wallPostCounter = "12";
        db.clearCounters();
        db.saveCounters(counters);
        // A registration id that was never saved reads as the empty string, not null.
        assertEquals("", db.getRegId());
        db.saveRegId("reg-1");
        // Closing and then reopening the same instance shows the values survive a close and open.
        db.close();

        assertSame(db, UserDatabase.getInstance(RuntimeEnvironment.getApplication()));
        db.open();
        assertFilled(db.getUser(), "u", USER);
        UserInfo read = db.getCounters();
        assertEquals("3", read.messageCounter);
        assertEquals("7", read.notificationCounter);
        assertEquals("12", read.wallPostCounter);
        assertEquals("reg-1", db.getRegId());

        db.clearUser();
        db.clearCurrentReg();
        // After clearUser, getUser still returns an object, with userId null; clearCurrentReg
        // returns the id to the empty string.
        assertNull(db.getUser().userId);
        assertEquals("", db.getRegId());
    }

    @Test
    public void cachedListsReadBackInSavedOrder() throws Exception {
        // Each list gets two items, tagged 1 and 2, so the loop can check order: item i must carry
        // tag i + 1.
        db.saveFuel(Arrays.asList(fill(new FuelItem(), "1", FUEL), fill(new FuelItem(), "2", FUEL)));
        db.saveCompanies(Arrays.asList(fill(new CompanyItem(), "1", COMPANY), fill(new CompanyItem(), "2", COMPANY)));
        db.saveNetwork(Arrays.asList(fill(new NetworkUser(), "1", NETWORK), fill(new NetworkUser(), "2", NETWORK)));
        db.saveNotifications(Arrays.asList(fill(new NotificationItem(), "1", NOTIFICATION),
                fill(new NotificationItem(), "2", NOTIFICATION)));

        List<FuelItem> fuel = db.getFuel();
        List<CompanyItem> companies = db.getCompanies();
        List<NetworkUser> network = db.getNetwork();
        List<NotificationItem> notifications = db.getNotifications();
        assertEquals(2, fuel.size());
        assertEquals(2, companies.size());
        assertEquals(2, network.size());
        assertEquals(2, notifications.size());
        for (int i = 0; i < 2; i++) {
            String tag = String.valueOf(i + 1);
            assertFilled(fuel.get(i), tag, FUEL);
            assertFilled(companies.get(i), tag, COMPANY);
            assertFilled(network.get(i), tag, NETWORK);
            assertFilled(notifications.get(i), tag, NOTIFICATION);
        }

        // After clearNetwork, only the one newly saved row reads back.
        db.clearNetwork();
        db.saveNetwork(Arrays.asList(fill(new NetworkUser(), "3", NETWORK)));
        assertEquals(1, db.getNetwork().size());
        assertFilled(db.getNetwork().get(0), "3", NETWORK);
    }

    @Test
    public void clearAllEmptiesEveryTable() throws Exception {
        db.saveUser(fill(new UserInfo(), "u", USER));
        UserInfo counters = new UserInfo();
        counters.messageCounter = "1";
        db.saveCounters(counters);
        db.saveRegId("reg");
        db.saveFuel(Arrays.asList(fill(new FuelItem(), "1", FUEL)));
        db.saveCompanies(Arrays.asList(fill(new CompanyItem(), "1", COMPANY)));
        db.saveNetwork(Arrays.asList(fill(new NetworkUser(), "1", NETWORK)));
        db.saveNotifications(Arrays.asList(fill(new NotificationItem(), "1", NOTIFICATION)));

        // clearAll is expected to report true.
        assertTrue(db.clearAll());

        // After clearing, reads give objects with null fields, empty strings and empty lists
        // rather than failing.
        assertNull(db.getUser().userId);
        assertNull(db.getCounters().messageCounter);
        assertEquals("", db.getRegId());
        assertTrue(db.getFuel().isEmpty());
        assertTrue(db.getCompanies().isEmpty());
        assertTrue(db.getNetwork().isEmpty());
        assertTrue(db.getNotifications().isEmpty());
        // Contacts and recruiters are never saved here, yet they are checked too, since clearAll
        // must leave them empty.
        assertTrue(db.getContacts().isEmpty());
        assertTrue(db.getRecruiters().isEmpty());
    }
}
