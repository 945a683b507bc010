package app.schedule.ui;

import app.util3.CommonUtils;

import java.util.List;

import strings.UrlPattern;

/**
 * Two patterns, anchored at both ends, for thank-you page paths: one ends in
 * /checkouts/cn/<segment>/thank_you and one ends in /activation-code-thank-you/ with its trailing
 * slash.
 */
public abstract class UrlPatterns {
    public static final List thankYouPatterns = CommonUtils.listOfItems(new UrlPattern[]{
        new UrlPattern("^(.*)\\/checkouts\\/cn\\/(.*)\\/thank_you$"),
        new UrlPattern("^(.*)\\/activation-code-thank-you\\/$")
    });
}
