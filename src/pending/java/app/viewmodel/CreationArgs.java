/*
 * Bundles four constructor arguments (an ActivityCallback, a ConnectionFailure, a TaskDispatcher
 * and an int), each kept in a public final field.
 */
package app.viewmodel;

import app.dispatch3.TaskDispatcher;

public final class CreationArgs {
  public final ActivityCallback extras;
  public final ConnectionFailure owner;
  public final TaskDispatcher initializer;
  public final int flags;

  public CreationArgs(
      ActivityCallback extras,
      ConnectionFailure owner,
      TaskDispatcher initializer,
      int flags) {
    this.extras = extras;
    this.owner = owner;
    this.initializer = initializer;
    this.flags = flags;
  }
}
