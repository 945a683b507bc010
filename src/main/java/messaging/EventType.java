/*
 * Lists push-message event kinds, each tied to a fixed number that getNumber returns.
 */
package messaging;

import proto.NumberedEnum;

public enum EventType
    implements NumberedEnum {
  UNKNOWN_EVENT(0),
  MESSAGE_DELIVERED(1),
  MESSAGE_OPEN(2),
  ;


  @Override
public int getNumber() {
    return value;
  }

    private EventType(int value) {
    this.value = value;
  }

  private final int value;

}
