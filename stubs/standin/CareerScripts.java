/*
 * Registers the career handlers, which read the store's jobs, companies, users, lessons and
 * connections tables and build replies with Call's helpers. A search lowercases and trims the term
 * and looks for it as a substring of any of the given fields, so an empty term matches every row.
 * Lists go through Call.list, keyed "1", "2" and so on, or the failed "No record found." reply
 * when empty. The job search returns up to ten jobs from the start offset; each carries its
 * 1-based position and the job ids up to it. Companies and recruiters come ten at a time through
 * Call.page. The leaderboard ranks interns by user_point, highest first with blank counted as 0,
 * and adds the caller's own score.
 */
package standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * The stand-in web service's career scripts (see StandInServer): the job search and a job's detail,
 * the company directory, the recruiter directory (users of type "r"), an internship lesson and the
 * intern leaderboard (users with is_intern "1", ranked by user_point).
 * Tables: jobs (company_id, jobtype — the source, "indeed" for outside postings — and the detail's
 * reply keys: job_title, job_description, post_date, job_url, job_apply_link, ...), companies
 * (company_title, company_desc, company_image, company_url, image_width, image_height), lessons
 * (the lesson's reply keys: title, video_title, task_type, task_head, task_video, task_description,
 * task_document_1, task_document_2). Recruiter rows add job_title and companyName to users.
 */
final class CareerScripts {

	private static final String[] JOB_DETAIL = { "job_requisition_id", "jobcategory", "job_reference", "job_type",
			"job_description", "job_salary", "job_experience", "degreeid", "country", "city", "contact_email",
			"contact_phone", "contact_fax", "contact_type", "post_date", "job_expire", "job_url", "job_apply_link" };

	private static final String[] LESSON = { "title", "video_title", "task_type", "task_head", "task_video",
			"task_description", "task_document_1", "task_document_2" };

	private CareerScripts() {
	}

	static void register(StandInServer server) {
		server.add("w_athlete_job_search.php", call -> {
			// the typed search comes as jobtitle; each row carries the offset after it and the ids so far
			List<Map<String, String>> found = new ArrayList<Map<String, String>>();
			for (Map<String, String> job : call.store.table("jobs")) {
				if (contains(call, "jobtitle", Call.text(job, "job_title"), company(call, job).get("company_title"), Call.text(job, "city"))) {
					found.add(job);
				}
			}
			List<JSONObject> page = new ArrayList<JSONObject>();
			StringBuilder ids = new StringBuilder();
			for (int i = 0; i < found.size() && page.size() < 10; i++) {
				Map<String, String> job = found.get(i);
				ids.append(job.get("id")).append(',');
				if (i >= call.start()) {
					Map<String, String> company = company(call, job);
					page.add(Call.reply("job_id", job.get("id"), "jobtitle", Call.text(job, "job_title"),
							"company_image", company.get("company_image"), "job_link", Call.text(job, "job_url"),
							"user_photo", "", "location", Call.text(job, "city"), "company_name", company.get("company_title"),
							"job_post_date", Call.text(job, "post_date"), "jobids", ids.toString(),
							"indeed_counter", String.valueOf(i + 1), "jobtype", Call.text(job, "jobtype")));
				}
			}
			return Call.list(page);
		});
		server.add("w_jobs_details.php", call -> {
			Map<String, String> job = call.store.table("jobs").find("id", call.get("job_id"));
			if (job == null) {
				return Call.reply("result", "failed", "message", "No record found.");
			}
			JSONObject reply = Call.reply("company_id", Call.text(job, "company_id"),
					"company_title", company(call, job).get("company_title"), "job_title", Call.text(job, "job_title"));
			for (String key : JOB_DETAIL) {
				reply.put(key, Call.text(job, key));
			}
			return reply;
		});
		server.add("w_companies.php", call -> {
			List<JSONObject> found = new ArrayList<JSONObject>();
			for (Map<String, String> company : call.store.table("companies")) {
				if (contains(call, "txtSearch", Call.text(company, "company_title"))) {
					found.add(Call.reply("company_id", company.get("id"), "company_image", Call.text(company, "company_image"),
							"company_title", Call.text(company, "company_title"), "company_desc", Call.text(company, "company_desc"),
							"company_url", Call.text(company, "company_url"), "image_height", Call.text(company, "image_height"),
							"image_width", Call.text(company, "image_width")));
				}
			}
			return Call.list(call.page(found, 10));
		});
		server.add("w_recruiters.php", call -> {
			List<JSONObject> found = new ArrayList<JSONObject>();
			for (Map<String, String> user : call.store.table("users").where("user_type", "r")) {
				String name = (Call.text(user, "firstname") + " " + Call.text(user, "lastname")).trim();
				if (contains(call, "txtSearch", name, Call.text(user, "companyName"))) {
					found.add(Call.reply("id", user.get("id"), "user_photo", Call.text(user, "image_path"),
							"tname", Call.text(user, "firstname"), "rec_name", name, "job_title", Call.text(user, "job_title"),
							"is_connect", connected(call, call.get("userid"), user.get("id")) ? "1" : "0",
							"company_name", Call.text(user, "companyName"), "recipient", "r",
							"image_height", Call.text(user, "image_height"), "image_width", Call.text(user, "image_width"))
							.put("point_detail_array", Call.reply("user_point", points(user), "user_star_level", "",
									"user_badge_count", "", "bronze_active_badge", "", "silver_active_badge", "",
									"glod_active_badge", "", "email", Call.text(user, "email"))));
				}
			}
			return Call.list(call.page(found, 10));
		});
		server.add("w_internship_lessons.php", call -> {
			Map<String, String> lesson = call.store.table("lessons").find("id", call.get("t_id"));
			if (lesson == null) {
				return Call.reply("result", "failed", "message", "No record found.");
			}
			JSONObject reply = Call.reply("result", "success");
			for (String key : LESSON) {
				reply.put(key, Call.text(lesson, key));
			}
			return reply;
		});
		server.add("w_intern_leaderboard.php", call -> {
			List<Map<String, String>> interns = call.store.table("users").where("is_intern", "1");
			interns.sort((a, b) -> Integer.compare(Integer.parseInt(points(b)), Integer.parseInt(points(a))));
			List<JSONObject> ranking = new ArrayList<JSONObject>();
			for (Map<String, String> intern : interns) {
				ranking.add(Call.reply("rank", String.valueOf(ranking.size() + 1), "user_id", intern.get("id"),
						"name", (Call.text(intern, "firstname") + " " + Call.text(intern, "lastname")).trim(),
						"school", Call.text(intern, "school"), "sport", Call.text(intern, "sport"), "score", points(intern)));
			}
			Map<String, String> me = call.store.user(call.get("userid"));
			return Call.reply("myscore", me == null ? "0" : points(me)).put("leaderborad", Call.list(ranking));
		});
	}

	private static String points(Map<String, String> user) {
		String points = Call.text(user, "user_point");
		return points.isEmpty() ? "0" : points;
	}

	/** Whether the call's search value (absent = anything) is in one of the texts, ignoring case. */
	private static boolean contains(Call call, String key, String... texts) {
		String search = call.get(key).trim().toLowerCase();
		for (String text : texts) {
			if (text != null && text.toLowerCase().contains(search)) {
				return true;
			}
		}
		return false;
	}

	private static Map<String, String> company(Call call, Map<String, String> job) {
		Map<String, String> company = call.store.table("companies").find("id", Call.text(job, "company_id"));
		return company == null ? new HashMap<String, String>() : company;
	}

	private static boolean connected(Call call, String userId, String otherId) {
		for (Map<String, String> row : call.store.table("connections").where("status", "accepted")) {
			if ((userId.equals(row.get("userid")) && otherId.equals(row.get("friendid")))
					|| (otherId.equals(row.get("userid")) && userId.equals(row.get("friendid")))) {
				return true;
			}
		}
		return false;
	}
}
