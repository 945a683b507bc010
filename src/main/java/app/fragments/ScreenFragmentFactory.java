/*
 * Builds a TextInputFieldFragment whose argument Bundle carries the screen title, button message,
 * initial value, optional description and field tag.
 */
package app.fragments;

import app.coroutines2.BundleUtils;

import kotlin.Pair;

public final class ScreenFragmentFactory {

    /**
     * Example: with mask 0x21, bit 0x20 is set, so ARG_DESCRIPTION holds null; with mask 0 it
     * holds description.
     */
    public static TextInputFieldFragment createFragment(
            ScreenFragmentFactory factory,
            String fieldTag,
            String title,
            String btnMessage,
            String fieldValue,
            String description,
            int mask
    ) {
        // Bit 0x20 leaves the description out.
        String fieldDescription = (mask & 0x20) != 0 ? null : description;
        TextInputFieldFragment fragment = new TextInputFieldFragment();
        Boolean ignoreInitialError = true;
        // ARG_HINT is always null and ARG_IGNORE_INITIAL_ERROR is always true, whatever the caller
        // passes.
        fragment.setArguments(BundleUtils.bundleOf(
                new Pair("ARG_SCREEN_TITLE", title),
                new Pair("ARG_BUTTON_MESSAGE", btnMessage),
                new Pair("ARG_VALUE", fieldValue),
                new Pair("ARG_HINT", null),
                new Pair("ARG_DESCRIPTION", fieldDescription),
                new Pair("ARG_FIELD_TAG", fieldTag),
                new Pair("ARG_IGNORE_INITIAL_ERROR", ignoreInitialError)
        ));
        return fragment;
    }
}
