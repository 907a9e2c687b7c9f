/*
 * Runs WallParser against a ReplyServer that answers with a fixed status and body. The tests check
 * both the request URL the parser builds and the FeedItems that parseList makes of the reply.
 * fetch() is the one path every test takes: build the params, send, check the URL, point the
 * request at the local server and parse. The server is closed afterwards through
 * try-with-resources, even when an assertion fails.
 */
package module.wall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import module.common.endpoint.ReplyServer;
import module.common.endpoint.ValueProvider;
import module.common.endpoint.request.ServiceRequest;
import module.wall2.Comment;
import module.wall2.FeedItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The home wall (ApiService.fetchMasterwallPosts): the reply's posts, with their first comments and
 * members, become the FeedItems the wall list shows, in the order of their keys; no posts or a
 * failed call give an empty list.
 */
@RunWith(RobolectricTestRunner.class)
public class WallParserTest {

    private static List<FeedItem> fetch(int status, String reply) throws Exception {
        WallParser parser = new WallParser();
        // LinkedHashMap keeps insertion order, which the URL check below depends on: userid must
        // appear before start.
        Map<ValueProvider, String> params = new LinkedHashMap<ValueProvider, String>();
        params.put(WallParser.WallParam.userid, "42");
        params.put(WallParser.WallParam.start, "0");
        try (ReplyServer server = new ReplyServer(status, reply)) {
            ServiceRequest request = parser.sendRequest(params);
            // The built URL is the failure message, so a mismatch shows exactly what the parser
            // produced.
            assertTrue(request.getUrl(), request.getUrl().contains("/w_memberwall_android.php?&userid=42&start=0&"));
            // The URL is swapped for server.local's rewrite of it before parseList runs, so the
            // reply parsed is the one handed to ReplyServer.
            request.setUrl(server.local(request.getUrl()));
            return parser.parseList(request);
        }
    }

    @Test
    public void postsCommentsAndMembersComeInKeyOrder() throws Exception {
        // Post keys 10 and 2, and comment keys 2 and 1, are written out of the order the test
        // expects. The assertions therefore show that items are sorted by key value, not kept in
        // reply order and not sorted as text, where 10 would come before 2.
        String reply = "{\"responseData\":{"
                + "\"10\":{\"wallid\":\"p10\",\"userid\":\"7\",\"name\":\"Bo\",\"message\":\"Game day\","
                + "\"walltype\":\"photo\",\"image\":\"https://img.example/1.jpg\",\"image_height\":\"300\","
                + "\"image_width\":\"400\",\"no_of_like\":\"5\",\"is_like\":\"1\",\"no_of_comments\":\"2\","
                + "\"is_delete\":\"0\",\"url_title\":\"Link\",\"is_influencer\":\"1\","
                + "\"comments\":{\"2\":{\"commentid\":\"c2\",\"userid\":\"8\",\"name\":\"Cy\",\"message\":\"late\"},"
                + "\"1\":{\"commentid\":\"c1\",\"userid\":\"9\",\"name\":\"Di\",\"message\":\"first\","
                + "\"comment_type\":\"text\",\"is_influencer\":\"0\",\"profile_image\":\"d.jpg\"}},"
                + "\"member\":{\"1\":{\"id\":\"m1\",\"name\":\"Ed\",\"usertype\":\"2\",\"message\":\"joined\",\"image\":\"e.jpg\"}}},"
                + "\"2\":{\"wallid\":\"p2\",\"message\":\"Hello\",\"comments\":{\"result\":\"failed\"}}}}";

        List<FeedItem> posts = fetch(200, reply);

        assertEquals(2, posts.size());
        FeedItem first = posts.get(0);
        assertEquals("p2", first.postId);
        assertEquals("Hello", first.message);
        // This post's comments object holds only result failed, which gives null rather than an
        // empty list. Its missing member and name fields also stay null.
        assertNull(first.comments);
        assertNull(first.members);
        assertNull(first.name);

        FeedItem post = posts.get(1);
        assertEquals("p10", post.postId);
        assertEquals("7", post.userId);
        assertEquals("Bo", post.name);
        assertEquals("Game day", post.message);
        assertEquals("photo", post.type);
        assertEquals("https://img.example/1.jpg", post.imageUrl);
        // Sizes, counts and flags stay strings exactly as written in the reply; the parser does
        // not convert them to numbers.
        assertEquals("300", post.imageHeight);
        assertEquals("400", post.imageWidth);
        assertEquals("5", post.likeCount);
        assertEquals("1", post.isLike);
        assertEquals("2", post.commentCount);
        assertEquals("0", post.isDelete);
        assertEquals("Link", post.linkTitle);
        assertEquals("1", post.influencerFlag);
        assertEquals(2, post.comments.size());
        // Comment c1 comes first although c2 is written first in the reply, because its key 1
        // sorts before 2.
        Comment comment = post.comments.get(0);
        assertEquals("c1", comment.commentId);
        assertEquals("9", comment.userId);
        assertEquals("Di", comment.name);
        // The comment's message field lands in text. For members, message lands in subtitle and
        // image in avatarUrl.
        assertEquals("first", comment.text);
        assertEquals("text", comment.type);
        assertEquals("0", comment.influencerFlag);
        assertEquals("d.jpg", comment.profileImage);
        assertEquals("c2", post.comments.get(1).commentId);
        MemberItem member = post.members.get(0);
        assertEquals("m1", member.memberId);
        assertEquals("Ed", member.name);
        assertEquals("2", member.userType);
        assertEquals("joined", member.subtitle);
        assertEquals("e.jpg", member.avatarUrl);
    }

    @Test
    public void noPostsOrAFailedCallGiveAnEmptyWall() throws Exception {
        // A responseData of result failed, a 404 with an empty body, and a body that is not JSON
        // each give an empty list, not null or an exception.
        assertTrue(fetch(200, "{\"responseData\":{\"result\":\"failed\"}}").isEmpty());
        assertTrue(fetch(404, "").isEmpty());
        assertTrue(fetch(200, "not json").isEmpty());
    }
}
