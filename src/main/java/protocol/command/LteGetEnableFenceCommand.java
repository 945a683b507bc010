/*
 * Command for LTE_GET_ENABLE_FENCE. Its shared instance uses mask 14, so it targets MG24 with no
 * payload.
 */
package protocol.command;

public final class LteGetEnableFenceCommand extends Command {
    public static final LteGetEnableFenceCommand instance = new LteGetEnableFenceCommand(CommandType.LTE_GET_ENABLE_FENCE, null, null, 14);

    public LteGetEnableFenceCommand(CommandType type, ChipFamily chip, byte[] payload, int bitMask) {
        super(type, chip, payload, bitMask);
    }
}
