package app.util3;

import java.util.Collections;
import java.util.List;

/**
 * The list helper EventFiltersUiState.count() calls by this name: a null list counts as empty
 * (Kotlin's List?.orEmpty()).
 */
public final class BaseOnboardingFragment {
    private BaseOnboardingFragment() {
    }

    public static <T> List<T> orEmpty(List<T> list) {
        return list != null ? list : Collections.emptyList();
    }
}
