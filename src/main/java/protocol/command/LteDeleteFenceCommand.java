/*
 * Command for LTE_DELETE_FENCE. Its shared instance uses mask 14, so it targets MG24 with an empty
 * payload.
 */
package protocol.command;

public final class LteDeleteFenceCommand extends Command {
    public static final LteDeleteFenceCommand instance = new LteDeleteFenceCommand(CommandType.LTE_DELETE_FENCE, null, null, 14);

    public LteDeleteFenceCommand(CommandType type, ChipFamily chip, byte[] payload, int bitMask) {
        super(type, chip, payload, bitMask);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LteDeleteFenceCommand)) {
            return false;
        }
        LteDeleteFenceCommand that = (LteDeleteFenceCommand) other;
        return true;
    }

    @Override
    public final int hashCode() {
        return 1551499457;
    }

    @Override
    public final String toString() {
        // Returns a fixed name with no field values.
        return "LteDeleteFence";
    }
}
