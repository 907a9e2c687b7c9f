package standin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The stand-in web service's news scripts (see StandInServer): the news list, an article's detail
 * and its page, its comments and likes, and the look-ups of an article by title or by a mail link.
 * Tables: news (id, title, short_description, full_description, image, image_width, image_height,
 * views, author_id, date), news_authors (id, name, image, detail), news_comments (news_id, userid,
 * comment, date), news_likes (news_id, userid), mail_links (type, id, nid, newsid, userid: the
 * links that the service's mails carry), social_shares (network: facebook, twitter, linkedin or
 * pinterest; url: the shared address; text, image: a tweet's text and kept image), twitter_tokens
 * (kind).
 */
final class NewsScripts {

	private static final int PAGE = 10;

	private NewsScripts() {
	}

	static void register(StandInServer server) {
		server.add("w_news_page.php", NewsScripts::newsPage);
		server.add("w_news_detail.php", NewsScripts::detail);
		server.add("w_news_detail_new.php", NewsScripts::page);
		server.add("w_news_comments.php", NewsScripts::comments);
		server.add("w_news_like_count.php", NewsScripts::like);
		server.add("w_get_newid_from_title.php", call -> {
			Map<String, String> news = byTitle(call, call.get("title").trim());
			if (news == null) {
				return Call.reply("result", "failed", "message", "News not found.");
			}
			return Call.reply("result", "success", "news_id", news.get("id"), "news_image", news.get("image"));
		});
		server.add("w_track_page_from_mail.php", call -> {
			for (Map<String, String> link : call.store.table("mail_links").where("nid", call.get("nid"))) {
				if (link.get("type").equals(call.get("type")) && link.get("id").equals(call.get("id"))) {
					return Call.reply("result", "success", "newsid", link.get("newsid"), "userid", link.get("userid"));
				}
			}
			return Call.reply("result", "failed", "message", "Link not found.");
		});
		// The share counts of an address on the social services, which the detail screen asks for
		// at their own addresses (pointed here by the same setting; their paths keep the leading "/"),
		// from the social_shares rows.
		server.add("/1/urls/count.json", call -> "{\"count\":" + shares(call, "twitter", call.get("url")) + "}");
		server.add("/v1/urls/count.json", call -> "receiveCount({\"count\":" + shares(call, "pinterest", call.get("url")) + "})");
		server.add("/countserv/count/share", call -> "{\"fCnt\":" + shares(call, "linkedin", call.get("url")) + "}");
		// Facebook's count is asked at the shared address itself, which is an article page of this server.
		server.add("/" + server.address() + "webservices200/w_news_detail_new.php", call -> "{\"share\":{\"share_count\":"
				+ shares(call, "facebook", link(call, call.get("news_id"))) + "}}");
		// Twitter, which twitter4j reaches at the setting's address (TwitterLoginActivity.configuration):
		// the sign-in tokens, the sign-in page that hands the verifier to the app's callback, and a
		// tweet, kept in social_shares with its text (status) and image.
		server.add("/oauth/request_token", call -> "oauth_token=" + token(call, "request")
				+ "&oauth_token_secret=secret&oauth_callback_confirmed=true");
		server.add("/oauth/authenticate", call -> "<html><body><a href=\"oauth://t4j?oauth_token=" + call.get("oauth_token")
				+ "&oauth_verifier=" + call.get("oauth_token") + "\">Authorize the app</a></body></html>");
		server.add("/oauth/access_token", call -> "oauth_token=" + token(call, "access")
				+ "&oauth_token_secret=secret&user_id=1&screen_name=member");
		StandInServer.Script tweet = call -> "{\"id\":" + call.store.table("social_shares").add("network", "twitter", "url", "",
				"text", call.get("status"), "image", call.keepFile()).get("id") + ",\"text\":" + JSONObject.quote(call.get("status")) + "}";
		server.add("/1.1/statuses/update.json", tweet);
		server.add("/1.1/statuses/update_with_media.json", tweet);
	}

	private static String token(Call call, String kind) {
		return kind + call.store.table("twitter_tokens").add("kind", kind).get("id");
	}

	private static int shares(Call call, String network, String url) {
		int count = 0;
		for (Map<String, String> share : call.store.table("social_shares").where("network", network)) {
			if (share.get("url").equals(url)) {
				count++;
			}
		}
		return count;
	}

	/** The newest news first, of one author (auth_id) and/or with the search text in the title. */
	private static JSONObject newsPage(Call call) throws JSONException {
		String search = call.get("search_txt").trim().toLowerCase();
		List<Map<String, String>> found = new ArrayList<Map<String, String>>();
		for (Map<String, String> news : call.store.table("news")) {
			if ((!call.has("auth_id") || call.get("auth_id").equals(news.get("author_id")))
					&& news.get("title").toLowerCase().contains(search)) {
				found.add(news);
			}
		}
		Collections.reverse(found);
		List<JSONObject> items = new ArrayList<JSONObject>();
		for (Map<String, String> news : call.page(found, PAGE)) {
			items.add(Call.reply("id", news.get("id"), "title", news.get("title"), "image", news.get("image"),
					"views", news.get("views"), "image_width", news.get("image_width"),
					"image_height", news.get("image_height")));
		}
		return Call.list(items);
	}

	private static JSONObject detail(Call call) throws JSONException {
		Map<String, String> news = call.store.table("news").find("id", call.get("id"));
		if (news == null) {
			return Call.reply("result", "failed", "message", "News not found.");
		}
		String id = news.get("id");
		List<Map<String, String>> comments = call.store.table("news_comments").where("news_id", id);
		JSONObject reply = Call.reply("news_id", id, "news_url", link(call, id), "title", news.get("title"),
				"short_description", news.get("short_description"), "full_description", news.get("full_description"),
				"news_image", news.get("image"), "is_like", liked(call, id, call.get("userid")) == null ? "0" : "1",
				"total_like", String.valueOf(call.store.table("news_likes").where("news_id", id).size()),
				"total_comment", String.valueOf(comments.size()), "total_view", news.get("views"));
		Map<String, String> author = call.store.table("news_authors").find("id", news.get("author_id"));
		if (author != null) {
			reply.put("author_array", Call.reply("author_id", author.get("id"), "author_name", author.get("name"),
					"author_image", author.get("image"), "author_detail", author.get("detail")));
		}
		List<Map<String, String>> others = new ArrayList<Map<String, String>>();
		for (Map<String, String> other : call.store.table("news")) {
			if (!other.get("id").equals(id)) {
				others.add(other);
			}
		}
		// the most read first
		others.sort((a, b) -> views(b) - views(a));
		List<JSONObject> popular = new ArrayList<JSONObject>();
		for (Map<String, String> other : others) {
			popular.add(Call.reply("news_id", other.get("id"), "title", other.get("title"), "click", other.get("views"),
					"image_path", other.get("image")));
		}
		if (!popular.isEmpty()) {
			reply.put("other_news_array", Call.list(popular));
		}
		List<JSONObject> latest = new ArrayList<JSONObject>();
		for (Map<String, String> comment : newestFirst(comments).subList(0, Math.min(3, comments.size()))) {
			Map<String, String> user = member(call, comment.get("userid"));
			latest.add(Call.reply("comment_id", comment.get("id"), "comment", comment.get("comment"),
					"userid", user.get("id"), "usertype", user.get("user_type"), "user_name", Call.name(user),
					"user_level", user.get("level"), "is_influencer", user.get("is_influencer"),
					"user_image", user.get("image_path"), "suspended", user.get("suspended"),
					"add_date", comment.get("date"), "comment_date", comment.get("date"))
					.put("point_detail_array", points(user)));
		}
		if (!latest.isEmpty()) {
			reply.put("comments_array", Call.list(latest));
		}
		return reply;
	}

	/** The article as a page (the body of the detail screen); each load counts a view. */
	private static String page(Call call) {
		Map<String, String> news = call.store.table("news").find("id", call.get("news_id"));
		if (news == null) {
			return "<html><body><p>News not found.</p></body></html>";
		}
		news.put("views", String.valueOf(views(news) + 1));
		return "<html><head><meta charset=\"utf-8\"><title>" + news.get("title") + "</title></head><body>"
				+ (news.get("image").isEmpty() ? "" : "<img src=\"" + news.get("image") + "\" width=\"100%\">")
				+ "<h1>" + news.get("title") + "</h1>" + news.get("full_description") + "</body></html>";
	}

	/** Adds a comment (post_comment with the comment's text) or lists a news item's comments, newest first. */
	private static JSONObject comments(Call call) throws JSONException {
		String newsId = call.get("news_id");
		if (call.has("post_comment")) {
			if (call.store.table("news").find("id", newsId) == null || !call.has("comment")) {
				return Call.reply("result", "failed", "message", "Comment not posted.");
			}
			call.store.table("news_comments").add("news_id", newsId, "userid", call.get("userid"),
					"comment", call.get("comment"), "date", Call.now());
			return Call.reply("result", "success", "message", "Comment posted.");
		}
		List<JSONObject> items = new ArrayList<JSONObject>();
		for (Map<String, String> comment : call.page(newestFirst(call.store.table("news_comments").where("news_id", newsId)), PAGE)) {
			Map<String, String> user = member(call, comment.get("userid"));
			items.add(Call.reply("comment_id", comment.get("id"), "comment", comment.get("comment"),
					"userid", user.get("id"), "is_influencer", user.get("is_influencer"),
					"user_type", user.get("user_type"), "comm_user_name", Call.name(user),
					"comm_user_level", user.get("level"), "comm_user_image", user.get("image_path"),
					"suspended", user.get("suspended"), "add_date", comment.get("date"),
					"commmented_date", comment.get("date")).put("point_detail_array", points(user)));
		}
		return Call.list(items);
	}

	private static JSONObject like(Call call) throws JSONException {
		String newsId = call.get("news_id");
		if (call.store.table("news").find("id", newsId) == null) {
			return Call.reply("result", "failed", "message", "News not found.");
		}
		Map<String, String> like = liked(call, newsId, call.get("userid"));
		if (call.get("val").equalsIgnoreCase("Unlike")) {
			if (like != null) {
				call.store.table("news_likes").remove(like);
			}
			return Call.reply("message", "Unliked.", "result", "success");
		}
		if (like == null) {
			call.store.table("news_likes").add("news_id", newsId, "userid", call.get("userid"));
		}
		return Call.reply("message", "Liked.", "result", "success");
	}

	/** The news whose title, or the title's form in an address (lower case, words joined by "-"), is given. */
	private static Map<String, String> byTitle(Call call, String title) {
		for (Map<String, String> news : call.store.table("news")) {
			if (news.get("title").equalsIgnoreCase(title) || slug(news.get("title")).equals(title.toLowerCase())) {
				return news;
			}
		}
		return null;
	}

	private static int views(Map<String, String> news) {
		String views = news.get("views");
		return views != null && views.matches("\\d+") ? Integer.parseInt(views) : 0;
	}

	private static String slug(String title) {
		return title.toLowerCase().replaceAll("[^a-z0-9]+", "-").replaceAll("^-|-$", "");
	}

	/** The article's own address, which the app shares. */
	private static String link(Call call, String id) {
		return call.server.address() + "webservices200/w_news_detail_new.php?news_id=" + id;
	}

	private static Map<String, String> liked(Call call, String newsId, String userId) {
		for (Map<String, String> like : call.store.table("news_likes").where("news_id", newsId)) {
			if (like.get("userid").equals(userId)) {
				return like;
			}
		}
		return null;
	}

	private static List<Map<String, String>> newestFirst(List<Map<String, String>> rows) {
		List<Map<String, String>> sorted = new ArrayList<Map<String, String>>(rows);
		Collections.reverse(sorted);
		return sorted;
	}

	/** The member row, its missing columns as "". */
	private static Map<String, String> member(Call call, String id) {
		Map<String, String> user = call.store.user(id);
		Map<String, String> row = new java.util.HashMap<String, String>();
		for (String column : new String[] {"id", "user_type", "firstname", "lastname", "level", "is_influencer",
				"image_path", "suspended", "user_point"}) {
			String value = user == null ? null : user.get(column);
			row.put(column, value == null ? "" : value);
		}
		row.put("id", id);
		return row;
	}

	private static JSONObject points(Map<String, String> user) throws JSONException {
		int points = user.get("user_point").matches("\\d+") ? Integer.parseInt(user.get("user_point")) : 0;
		return new JSONObject().put("user_point", points).put("user_star_level", user.get("level"));
	}

}
