/*
 * Lists client platforms, each tied to a fixed number that getNumber returns, with UNKNOWN_OS as
 * 0.
 */
package messaging;

import proto.NumberedEnum;

public enum PlatformType
    implements NumberedEnum {
  UNKNOWN_OS(0),
  ANDROID(1),
  IOS(2),
  WEB(3),
  ;


  @Override
public int getNumber() {
    return value;
  }

    private PlatformType(int value) {
    this.value = value;
  }

  private final int value;

}
