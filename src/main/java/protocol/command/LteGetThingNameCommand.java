/*
 * Command for LTE_GET_THING_NAME. Its shared instance uses mask 14, so it targets MG24 with no
 * payload.
 */
package protocol.command;

public final class LteGetThingNameCommand extends Command {
    public static final LteGetThingNameCommand instance = new LteGetThingNameCommand(CommandType.LTE_GET_THING_NAME, null, null, 14);

    public LteGetThingNameCommand(CommandType type, ChipFamily chip, byte[] payload, int bitMask) {
        super(type, chip, payload, bitMask);
    }
}
