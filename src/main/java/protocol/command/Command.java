/*
 * Base for device commands, holding a command type, a target chip and a payload, with a
 * constructor mask that can fill in defaults.
 */
package protocol.command;

public abstract class Command {
    public final ChipFamily chip;
    public final byte[] payload;
    public final CommandType type;

    /**
     * For example, mask 14 has both flags set, so a subclass that passes a null chip and payload
     * ends up with MG24 and an empty array. Bit 8 is ignored here.
     */
    public Command(CommandType type, ChipFamily chip, byte[] payload, int bitMask) {
        // bit 2 selects the default chip, bit 4 an empty payload
        ChipFamily chipFamily = (bitMask & 2) != 0 ? ChipFamily.MG24 : chip;
        byte[] bArr = (bitMask & 4) != 0 ? new byte[0] : payload;
        this.type = type;
        this.chip = chipFamily;
        this.payload = bArr;
    }
}
