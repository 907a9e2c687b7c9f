/*
 * Checks that the login request carries the form's fields and that parseLoginResult turns each
 * kind of reply into a UserInfo, using a ReplyServer on the loopback address. The helper builds
 * the request through LoginApi.sendRequest, checks that it targets login.php, and rewrites only
 * the host and port, so the path and encoded query stay as LoginApi made them. The cases are an
 * accepted reply, a refusal sent with status 200, an HTTP 500, and a request aimed at a server
 * that has already stopped.
 */
package module.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.Map;

import module.common.endpoint.ApiResponse.ResponseStatus;
import module.common.endpoint.ReplyServer;
import module.common.endpoint.ValueProvider;
import module.common.endpoint.request.ServiceRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Sign-in (RequestFactory.createLoginApiRequest): the form's fields go to login.php, and the reply
 * becomes the UserInfo that LoginTask saves, or carries the server's refusal or the network error.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginApiTest {

    /**
     * The URL doubles as the assertion message, so a failure shows what was built. setUrl must run
     * before parsing, or the request would keep the host LoginApi chose.
     */
    private static ServiceRequest request(LoginApi api, ReplyServer server) {
        Map<ValueProvider, String> params = new HashMap<ValueProvider, String>();
        params.put(LoginApi.LoginField.email, "ann@club.example");
        // The space is there on purpose: the query check below expects it sent percent-encoded as
        // %20.
        params.put(LoginApi.LoginField.password, "my pass");
        params.put(LoginApi.LoginField.is_app, "android");
        ServiceRequest request = api.sendRequest(params);
        assertTrue(request.getUrl(), request.getUrl().contains("/login.php?"));
        request.setUrl(server.local(request.getUrl()));
        return request;
    }

    @Test
    public void acceptedLoginFillsTheUserTheAppSaves() throws Exception {
        // Every value, numbers included, is a JSON string. Several keys differ from the UserInfo
        // field they fill, such as user_point to point and masterflag to masterFlag.
        String reply = "{\"responseData\":{\"userid\":\"42\",\"user_type\":\"1\",\"firstname\":\"Ann\","
                + "\"lastname\":\"Lee\",\"email\":\"ann@club.example\",\"register_date\":\"2014-05-01\","
                + "\"level\":\"3\",\"user_point\":\"120\",\"steps\":\"4\",\"forget_password\":\"1\","
                + "\"is_intern\":\"0\",\"full_access\":\"1\",\"is_recreational\":\"1\",\"masterflag\":\"0\","
                + "\"is_influencer\":\"1\",\"image_path\":\"https://img.example/42.jpg\"}}";
        LoginApi api = new LoginApi();
        try (ReplyServer server = new ReplyServer(200, reply)) {
            UserInfo user = api.parseLoginResult(request(api, server));

            // lastQuery is the raw query, so encoding is seen as it was sent. The leading & in
            // each check means none of these fields is expected to come first in the query.
            assertTrue(server.lastQuery, server.lastQuery.contains("&email=ann@club.example"));
            assertTrue(server.lastQuery, server.lastQuery.contains("&password=my%20pass"));
            assertTrue(server.lastQuery, server.lastQuery.contains("&is_app=android"));
            assertEquals(ResponseStatus.success, user.listener);
            assertEquals("42", user.userId);
            assertEquals("1", user.userType);
            assertEquals("Ann", user.firstName);
            assertEquals("Lee", user.lastName);
            assertEquals("ann@club.example", user.email);
            assertEquals("2014-05-01", user.regDate);
            assertEquals("3", user.level);
            assertEquals("120", user.point);
            assertEquals("4", user.steps);
            assertEquals("1", user.forgetPassword);
            assertEquals("0", user.intern);
            assertEquals("1", user.fullAccess);
            assertEquals("1", user.recreational);
            assertEquals("0", user.masterFlag);
            assertEquals("1", user.influencer);
            assertEquals("https://img.example/42.jpg", user.imagePath);
        }
    }

    @Test
    public void refusedLoginCarriesTheServerMessageAndNoUser() throws Exception {
        // Status 200 but no userid: a refusal must be read from the body, leaving userId null and
        // passing on the server's message and key.
        LoginApi api = new LoginApi();
        try (ReplyServer server = new ReplyServer(200,
                "{\"responseData\":{\"message\":\"Wrong email or password\",\"key\":\"0\"}}")) {
            UserInfo user = api.parseLoginResult(request(api, server));

            assertNull(user.userId);
            assertEquals("Wrong email or password", user.message);
            assertEquals("0", user.key);
        }
    }

    @Test
    public void failedCallsGiveTheSorryMessageAndTheReason() throws Exception {
        LoginApi api = new LoginApi();
        ServiceRequest refused;
        // A 500 with a body that is not JSON must give the failed status, the sorry message and
        // the connection label.
        try (ReplyServer server = new ReplyServer(500, "oops")) {
            UserInfo user = api.parseLoginResult(request(api, server));

            assertNull(user.userId);
            assertEquals(ResponseStatus.failed, user.listener);
            assertEquals("Sorry. We are unable to login you. Please try again.", user.message);
            assertEquals("Failed to connect. Please check internet connection settings in your mobile.", user.label);
            // This request is built while the server still runs, because local needs its port.
            // Once the try block closes the server, nothing listens on that port.
            refused = request(api, server);
        }

        // Parsing against the stopped port must also fail, but with the read label rather than the
        // connect label seen for the 500.
        UserInfo user = api.parseLoginResult(refused);
        assertEquals(ResponseStatus.failed, user.listener);
        assertEquals("Failed to read. Please contact support", user.label);
    }
}
