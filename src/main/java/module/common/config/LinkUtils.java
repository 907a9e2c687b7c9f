package module.common.config;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Browser;
import android.text.Html;
import android.text.Spanned;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import java.io.Closeable;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;

import com.dalvavel.ActivityFuelDetail;
import com.dalvavel.ActivityMyProfile;
import com.dalvavel.ActivityOtherProfile;

import module.common.api.RequestFactory;
import module.common.application.LinkPatterns;
import module.common.model.ApiResponse;
import module.profile.ProfileLookupTask;
import module.profile2.PastExperience;
import module.profile2.PursuitItem;
import module.traits.TraitItem;

/**
 * The app's shared state between screens, and the helpers that every screen uses: text from the
 * service to display, values for the service's query string, view sizing, and the routing of
 * links.
 */
public class LinkUtils {

	/** Folder names under the external storage directory. */
	public interface ImageCategory {
		String downloaded_CA_images = "downloaded_CA_images";
	}

	public static int loadedPages;
	public static int jobCount;
	public static int notificationCount;
	public static int retryCount;
	public static int messageCount;
	public static int groupCount;
	public static int connectionCount;
	public static int unreadCount;
	public static int pendingCount;
	public static int selectedPosition;
	public static int currentPage;

	public static boolean searchInProgress;
	public static boolean showHints;
	public static boolean isActive = true;
	public static boolean isEnabledLogging;
	public static boolean isSyncing;
	public static boolean allowNotifications;
	public static boolean hasUnreadMessages;
	public static boolean hasNewNotifications;
	public static boolean isRegistered;
	public static boolean isPremium;
	public static boolean isDebug;
	public static boolean isTablet;
	public static boolean showAds;
	public static boolean isOffline;
	public static boolean isRefreshing;
	public static boolean isFirstRun;
	public static boolean isLoading;
	public static boolean homeVisible;

	public static String cachedUserId;
	public static String lastUrl;
	public static String lastSearchText;

	/** The dialog that is open over the current screen, if any. */
	public static Dialog settings;

	public static ArrayList<ApiResponse> recentProfiles = new ArrayList<ApiResponse>();
	public static List<ApiResponse> selectedNetworks = new ArrayList<ApiResponse>();
	public static List<ApiResponse> groups = new ArrayList<ApiResponse>();
	public static List<ApiResponse> connections = new ArrayList<ApiResponse>();
	public static List<PastExperience> notifications = new ArrayList<PastExperience>();
	public static List<PursuitItem> messages = new ArrayList<PursuitItem>();
	public static List<TraitItem> recentPosts = new ArrayList<TraitItem>();
	public static List<String> recentSearches = new ArrayList<String>();
	public static List<String> pendingLinks = new ArrayList<String>();
	public static List<String> recentLinks = new ArrayList<String>();

	/** The names of the carrier array in the resources, and the e-mail to SMS gateway of each. */
	private static final String[] CARRIER_NAMES = { "AT&T", "Verizon", "T-Mobile", "Sprint",
			"U.S. Cellular", "Boost Mobile", "Cricket", "Virgin Mobile", "MetroPCS", "Other" };
	private static final String[] CARRIER_GATEWAYS = { "txt.att.net", "vtext.com", "tmomail.net",
			"messaging.sprintpcs.com", "email.uscc.net", "sms.myboostmobile.com",
			"sms.cricketwireless.net", "vmobl.com", "mymetropcs.com", "" };

	private static final Pattern ENTITY = Pattern.compile("&(#[0-9]+|#[xX][0-9a-fA-F]+|[a-zA-Z]+);");

	/** The forgot-password page of the site, which is always shown in the browser. */
	private static final String FORGOT_PASSWORD_LINK = "https://www.app-portal.example/index.php?f_p=1";

	/**
	 * Turns the HTML character references that the service sends (named and numeric) back into
	 * the characters, one level at a time; tags are left for fromHtmlSafe. Null gives "".
	 */
	public static String decodeSpecialChars(String text) {
		if (text == null) {
			return "";
		}
		Matcher m = ENTITY.matcher(text);
		StringBuffer out = new StringBuffer();
		while (m.find()) {
			String name = m.group(1);
			String value;
			if (name.startsWith("#x") || name.startsWith("#X")) {
				value = new String(Character.toChars(Integer.parseInt(name.substring(2), 16)));
			} else if (name.startsWith("#")) {
				value = new String(Character.toChars(Integer.parseInt(name.substring(1))));
			} else if (name.equalsIgnoreCase("amp")) {
				value = "&";
			} else if (name.equalsIgnoreCase("lt")) {
				value = "<";
			} else if (name.equalsIgnoreCase("gt")) {
				value = ">";
			} else if (name.equalsIgnoreCase("quot")) {
				value = "\"";
			} else if (name.equalsIgnoreCase("apos")) {
				value = "'";
			} else if (name.equalsIgnoreCase("nbsp")) {
				value = "\u00a0";
			} else {
				value = m.group();
			}
			m.appendReplacement(out, Matcher.quoteReplacement(value));
		}
		m.appendTail(out);
		return out.toString();
	}

	/** Renders HTML text for a view. */
	@SuppressWarnings("deprecation")
	public static Spanned fromHtml(String html) {
		return Html.fromHtml(html);
	}

	/** Renders HTML text for a view; null renders as empty text. */
	public static Spanned fromHtmlSafe(String html) {
		return fromHtml(html == null ? "" : html);
	}

	public static CharSequence toDisplayText(String html) {
		return fromHtmlSafe(html);
	}

	/** Makes a value safe for the service's query string (UTF-8, form encoding); null gives "". */
	public static String encodeUrlParam(String value) {
		if (value == null) {
			return "";
		}
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return value;
		}
	}

	public static String removeTrailingComma(String text) {
		return text == null ? null : text.replaceAll(",+$", "");
	}

	/** The last web address in the text, or the text itself when it holds none. */
	public static String extractLastMatch(String text) {
		if (text == null) {
			return null;
		}
		Matcher m = LinkPatterns.urlPattern.matcher(text);
		String last = null;
		while (m.find()) {
			last = m.group();
		}
		return last != null ? last : text;
	}

	public static boolean isValidEmail(String email) {
		return email != null && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
	}

	public static boolean isNetworkConnected(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	public static boolean isServiceRunning(Class<?> serviceClass, Context context) {
		ActivityManager manager = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		if (manager == null) {
			return false;
		}
		for (ActivityManager.RunningServiceInfo service : manager
				.getRunningServices(Integer.MAX_VALUE)) {
			if (serviceClass.getName().equals(service.service.getClassName())) {
				return true;
			}
		}
		return false;
	}

	public static int dpToPx(Context context, int dp) {
		return Math.round(dp * context.getResources().getDisplayMetrics().density);
	}

	/** Sizes a list inside a scroll view to the total height of its rows and dividers. */
	public static void setListViewHeight(ListView listView) {
		ListAdapter adapter = listView.getAdapter();
		if (adapter == null) {
			return;
		}
		int widthSpec = widthSpec(listView);
		int total = 0;
		for (int i = 0; i < adapter.getCount(); i++) {
			View item = adapter.getView(i, null, listView);
			item.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
			total += item.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		params.height = total + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1)
				+ listView.getPaddingTop() + listView.getPaddingBottom();
		listView.setLayoutParams(params);
		listView.requestLayout();
	}

	/**
	 * Sizes a grid (or a list, one column) inside a scroll view to its rows: each row is as tall as
	 * its tallest cell.
	 */
	public static void setGridViewHeight(AbsListView view) {
		ListAdapter adapter = view.getAdapter();
		if (adapter == null) {
			return;
		}
		int columns = 1;
		int spacing = 0;
		if (view instanceof GridView) {
			columns = Math.max(1, ((GridView) view).getNumColumns());
			spacing = ((GridView) view).getVerticalSpacing();
		}
		int widthSpec = View.MeasureSpec.makeMeasureSpec(view.getWidth() > 0 ? view.getWidth()
				/ columns : 0, view.getWidth() > 0 ? View.MeasureSpec.AT_MOST : View.MeasureSpec.UNSPECIFIED);
		int total = 0;
		int rows = 0;
		for (int start = 0; start < adapter.getCount(); start += columns) {
			int rowHeight = 0;
			for (int i = start; i < Math.min(start + columns, adapter.getCount()); i++) {
				View item = adapter.getView(i, null, view);
				item.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
				rowHeight = Math.max(rowHeight, item.getMeasuredHeight());
			}
			total += rowHeight;
			rows++;
		}
		ViewGroup.LayoutParams params = view.getLayoutParams();
		params.height = total + spacing * Math.max(0, rows - 1) + view.getPaddingTop()
				+ view.getPaddingBottom();
		view.setLayoutParams(params);
		view.requestLayout();
	}

	private static int widthSpec(View view) {
		return view.getWidth() > 0 ? View.MeasureSpec.makeMeasureSpec(view.getWidth(),
				View.MeasureSpec.AT_MOST) : View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED);
	}

	/**
	 * The largest image side the device's GL can show, read from the EGL configs (their largest
	 * pbuffer width); 2048 when EGL gives none.
	 */
	public static int getMaxTextureSize() {
		int max = 0;
		try {
			EGL10 egl = (EGL10) EGLContext.getEGL();
			EGLDisplay display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
			egl.eglInitialize(display, new int[2]);
			int[] count = new int[1];
			egl.eglGetConfigs(display, null, 0, count);
			EGLConfig[] configs = new EGLConfig[count[0]];
			egl.eglGetConfigs(display, configs, count[0], count);
			int[] size = new int[1];
			for (int i = 0; i < count[0]; i++) {
				egl.eglGetConfigAttrib(display, configs[i], EGL10.EGL_MAX_PBUFFER_WIDTH, size);
				max = Math.max(max, size[0]);
			}
			egl.eglTerminate(display);
		} catch (RuntimeException | LinkageError e) { // no EGL on this host
			max = 0;
		}
		return max > 0 ? max : 2048;
	}

	/** "04" gives April (in the device's language); anything that is not 1 to 12 is returned as given. */
	public static String monthNumberToName(String month) {
		try {
			int n = Integer.parseInt(month.trim());
			if (n >= 1 && n <= 12) {
				return new DateFormatSymbols().getMonths()[n - 1];
			}
		} catch (RuntimeException e) {
			// not a month number
		}
		return month;
	}

	/** The carrier name for a stored gateway; an unknown value is returned as given. */
	public static String getCarrierName(String gateway) {
		for (int i = 0; i < CARRIER_GATEWAYS.length; i++) {
			if (CARRIER_GATEWAYS[i].length() > 0 && CARRIER_GATEWAYS[i].equalsIgnoreCase(gateway)) {
				return CARRIER_NAMES[i];
			}
		}
		return gateway;
	}

	/** The gateway to store for a carrier name; an unknown value is returned as given. */
	public static String getCarrierGateway(String name) {
		for (int i = 0; i < CARRIER_NAMES.length; i++) {
			if (CARRIER_NAMES[i].equalsIgnoreCase(name)) {
				return CARRIER_GATEWAYS[i];
			}
		}
		return name;
	}

	/** One notification id per push type (case ignored), so a newer one of a type replaces the last. */
	public static int getNotificationTypeCode(String type) {
		return type == null ? 0 : type.toLowerCase(Locale.US).hashCode();
	}

	public static void hideKeyboard(View view, Context context) {
		InputMethodManager imm = (InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null) {
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	/** Shows a place or address in the map application. */
	public static void openMapsLocation(Context context, String place) {
		if (place == null || place.trim().length() == 0) {
			return;
		}
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(place.trim())));
		start(context, intent);
	}

	/**
	 * Opens what an outside link names. A link of the service's site is resolved through its id
	 * look-ups, and anything else goes to the browser:
	 * <ul>
	 * <li>{@code news_id=N}: that news item;</li>
	 * <li>{@code type=&id=&nid=} (the links in the service's mails): asks the service for the news
	 * item or member that they name;</li>
	 * <li>{@code encode_id=E}: asks for the member of a public profile id, else of an encoded id;</li>
	 * <li>{@code userid=U}: asks for the member of that id;</li>
	 * <li>a path {@code /news/title}: the news item of that title;</li>
	 * <li>a path {@code /name}: the member of that profile name, else the browser.</li>
	 * </ul>
	 * A member is shown on ActivityMyProfile when it is the user (userId), else on
	 * ActivityOtherProfile. The progress bar shows while the service is asked; the other views
	 * (hidden by the caller while a deep link is handled) are shown again, and blank hidden, once
	 * the link is opened. Any of them may be null.
	 */
	public static void handleLink(final Context context, String link, final String userId,
			final ProgressBar progress, final View footer, final View header, final View blank) {
		if (link == null || link.trim().length() == 0) {
			done(progress, footer, header, blank);
			return;
		}
		String address = link.trim();
		if (!address.matches("(?s)^[a-zA-Z][a-zA-Z0-9+.-]*:.*")) {
			address = "http://" + address;
		}
		final String url = address;
		final Uri uri = Uri.parse(url);
		String scheme = uri.getScheme().toLowerCase(Locale.US);
		if (!(scheme.equals("http") || scheme.equals("https")) || url.equalsIgnoreCase(FORGOT_PASSWORD_LINK)) {
			openBrowser(context, url);
			done(progress, footer, header, blank);
			return;
		}

		final String newsId = uri.getQueryParameter("news_id");
		final String type = uri.getQueryParameter("type");
		final String id = uri.getQueryParameter("id");
		final String nid = uri.getQueryParameter("nid");
		final String encodeId = uri.getQueryParameter("encode_id");
		final String memberId = uri.getQueryParameter("userid");
		List<String> path = uri.getPathSegments();
		String last = path.isEmpty() ? null : path.get(path.size() - 1);

		if (has(newsId)) {
			Intent intent = new Intent(context, ActivityFuelDetail.class);
			intent.putExtra("SIMPLE_ID", newsId);
			start(context, intent);
			done(progress, footer, header, blank);
		} else if (has(type) && has(id) && has(nid) || has(encodeId) || has(memberId)) {
			if (progress != null) {
				progress.setVisibility(View.VISIBLE);
			}
			final Handler main = new Handler(Looper.getMainLooper());
			new Thread(new Runnable() {
				@Override
				public void run() {
					ApiResponse found = null;
					RequestFactory factory = RequestFactory.getInstance();
					try {
						if (has(type) && has(id) && has(nid)) {
							found = factory.createEncTitleRequest(type, id, nid);
							found = found != null && found.status == ApiResponse.ResponseStatus.success ? found : null;
						} else if (has(encodeId)) {
							found = factory.createEncodedRequest(encodeId);
							if (found == null || found.listener != ApiResponse.ResponseStatus.success) {
								found = factory.createEncSimProfileIdRequest(encodeId);
								found = found != null && found.listener == ApiResponse.ResponseStatus.success ? found : null;
							}
						} else {
							found = factory.createUserIdRequest(memberId);
							found = found != null && found.status == ApiResponse.ResponseStatus.success ? found : null;
						}
					} catch (RuntimeException e) {
						found = null;
					}
					final ApiResponse result = found;
					main.post(new Runnable() {
						@Override
						public void run() {
							if (result != null && has(result.newsId)) {
								Intent intent = new Intent(context, ActivityFuelDetail.class);
								intent.putExtra("SIMPLE_ID", result.newsId);
								start(context, intent);
							} else if (result != null && has(result.userId)) {
								openProfile(context, result.userId, result.userType, userId);
							} else {
								openBrowser(context, url);
							}
							done(progress, footer, header, blank);
						}
					});
				}
			}).start();
		} else if (path.size() >= 2 && path.get(path.size() - 2).equalsIgnoreCase("news")) {
			Intent intent = new Intent(context, ActivityFuelDetail.class);
			intent.putExtra("SIMPLE_TITLE_FROM_URL", last);
			start(context, intent);
			done(progress, footer, header, blank);
		} else if (path.size() == 1 && last.matches("[A-Za-z0-9_.-]+") && !last.contains(".")) {
			done(null, footer, header, blank);
			new ProfileLookupTask(context, last, userId, url, progress).execute();
		} else {
			openBrowser(context, url);
			done(progress, footer, header, blank);
		}
	}

	private static boolean has(String value) {
		return value != null && value.length() > 0;
	}

	private static void openProfile(Context context, String memberId, String memberType, String userId) {
		Intent intent;
		if (memberId.equals(userId)) {
			intent = new Intent(context, ActivityMyProfile.class);
		} else {
			intent = new Intent(context, ActivityOtherProfile.class);
			intent.putExtra("id", memberId);
			intent.putExtra("usertype", has(memberType) ? memberType : "j");
		}
		start(context, intent);
	}

	private static void openBrowser(Context context, String url) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		intent.putExtra(Browser.EXTRA_APPLICATION_ID, context.getPackageName());
		start(context, intent);
	}

	private static void start(Context context, Intent intent) {
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		try {
			context.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(context, "Can't handle this link", Toast.LENGTH_SHORT).show();
		}
	}

	private static void done(ProgressBar progress, View footer, View header, View blank) {
		isLoading = false;
		if (progress != null) {
			progress.setVisibility(View.GONE);
		}
		if (footer != null) {
			footer.setVisibility(View.VISIBLE);
		}
		if (header != null) {
			header.setVisibility(View.VISIBLE);
		}
		if (blank != null) {
			blank.setVisibility(View.GONE);
		}
	}

	/** Closes a stream that may be null, ignoring a failure to close. */
	public static void closeQuietly(Closeable c) {
		if (c == null)
			return;
		try {
			c.close();
		} catch (IOException e) {
		}
	}
}
