package app.components;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.internal.GeneratedComponent;

/** Marks a hand-built view-model component, the type ViewModelComponentBuilder.build() returns. */
public interface GeneratedInjector extends ViewModelComponent, GeneratedComponent {
}
