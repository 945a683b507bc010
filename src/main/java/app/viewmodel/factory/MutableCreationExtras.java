package app.viewmodel.factory;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.internal.Intrinsics;

public final class MutableCreationExtras extends CreationExtras {

  public MutableCreationExtras(CreationExtras initialExtras) {
    super();
    Intrinsics.checkNotNullParameter(initialExtras, "initialExtras");
    // Copies the entries of initialExtras into this map; later puts go only to this one.
    getMap$lifecycle_viewmodel_release().putAll(initialExtras.getMap$lifecycle_viewmodel_release());
  }

  public MutableCreationExtras() {
    this(CreationExtras.Empty.INSTANCE);
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T> T get(CreationExtras.Key<T> key) {
    return (T) getMap$lifecycle_viewmodel_release().get(key);
  }

}
