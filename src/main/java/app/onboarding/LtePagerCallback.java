/*
 * Marker interface that extends BaseView and adds no members of its own.
 */
package app.onboarding;

import infopages.BaseView;

public interface LtePagerCallback extends BaseView {
}
