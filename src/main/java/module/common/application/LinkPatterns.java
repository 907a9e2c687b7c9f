package module.common.application;

import android.util.Patterns;

import java.util.regex.Pattern;

/**
 * The pattern that finds web addresses in user text, with or without a scheme.
 */
public class LinkPatterns {

	public static final Pattern urlPattern = Patterns.WEB_URL;
}
