/*
 * Logs a Throwable delivered to an RxJava callback through the TreeBroadcaster given at
 * construction, with the level chosen by kind: verbose for kind 4 and debug for every other value.
 * accept casts its argument to Throwable and passes it to handleError, so an instance fits only an
 * error slot, such as the second argument of subscribe.
 */
package app.provisioning;

import app.logging.TreeBroadcaster;

import io.reactivex.rxjava3.functions.Consumer;

public final class ErrorLogConsumer implements Consumer {
  /**
   * Set at construction. Any value outside 0 to 8 takes the default branch and logs at debug, as
   * most of the listed kinds do.
   */
  public final int kind;
  public final TreeBroadcaster logger;

  public ErrorLogConsumer(TreeBroadcaster treeBroadcaster, int i) {
    this.kind = i;
    this.logger = treeBroadcaster;
  }

  /**
   * Only kind 4 behaves differently here; every other branch, the default included, makes the same
   * debug call.
   */
  public final void handleError(Throwable error) {
    int i = this.kind;
    TreeBroadcaster treeBroadcaster = this.logger;
    switch (i) {
      case 0:
        treeBroadcaster.debugThrowable(error);
        break;
      case 1:
        treeBroadcaster.debugThrowable(error);
        break;
      case 2:
        treeBroadcaster.debugThrowable(error);
        break;
      case 3:
        treeBroadcaster.debugThrowable(error);
        break;
      case 4:
        treeBroadcaster.verboseThrowable(error);
        break;
      case 5:
        treeBroadcaster.debugThrowable(error);
        break;
      case 6:
        treeBroadcaster.debugThrowable(error);
        break;
      case 7:
        treeBroadcaster.debugThrowable(error);
        break;
      case 8:
        treeBroadcaster.debugThrowable(error);
        break;
      default:
        treeBroadcaster.debugThrowable(error);
        break;
    }
  }

  /**
   * Every branch casts the same way, so a value that is not a Throwable throws ClassCastException
   * before anything is logged.
   */
  @Override
  public final void accept(Object obj) {
    switch (this.kind) {
      case 0:
        handleError((Throwable) obj);
        break;
      case 1:
        handleError((Throwable) obj);
        break;
      case 2:
        handleError((Throwable) obj);
        break;
      case 3:
        handleError((Throwable) obj);
        break;
      case 4:
        handleError((Throwable) obj);
        break;
      case 5:
        handleError((Throwable) obj);
        break;
      case 6:
        handleError((Throwable) obj);
        break;
      case 7:
        handleError((Throwable) obj);
        break;
      case 8:
        handleError((Throwable) obj);
        break;
      default:
        handleError((Throwable) obj);
        break;
    }
  }
}
