package app.viewmodel.factory;

import I0.a_2;
import I0.b_2;

import N3.q_2;

public final class MutableCreationExtras extends b_2 {

  public MutableCreationExtras(b_2 initialExtras) {
    super();
    q_2.l(initialExtras, "initialExtras");
    // Copies the entries of initialExtras into a; later puts go only to a.
    a.putAll(initialExtras.a);
  }

  public MutableCreationExtras() {
    this(a_2.b);
  }

}
