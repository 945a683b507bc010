/*
 * Command subclass that adds nothing, so callers supply type, chip, payload and mask.
 */
package protocol.command;

public final class ReservedCommandN extends Command {
    public ReservedCommandN(CommandType type, ChipFamily chip, byte[] payload, int bitMask) {
        super(type, chip, payload, bitMask);
    }
}
