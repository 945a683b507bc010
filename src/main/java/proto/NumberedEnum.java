package proto;

/** An enum constant with the number it is encoded as on the wire. */
public interface NumberedEnum {
    int getNumber();
}
