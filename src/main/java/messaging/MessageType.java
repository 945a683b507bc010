/*
 * Lists push-message kinds, each tied to a fixed number that getNumber returns, with UNKNOWN as 0.
 */
package messaging;

import proto.NumberedEnum;

public enum MessageType
    implements NumberedEnum {
  UNKNOWN(0),
  DATA_MESSAGE(1),
  TOPIC(2),
  DISPLAY_NOTIFICATION(3),
  ;


  @Override
public int getNumber() {
    return value;
  }

    private MessageType(int value) {
    this.value = value;
  }

  private final int value;

}
