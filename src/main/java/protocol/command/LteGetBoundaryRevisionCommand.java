/*
 * Command for LTE_GET_BOUNDARY_REVISION. Its shared instance uses mask 14, so it targets MG24 with
 * an empty payload.
 */
package protocol.command;

public final class LteGetBoundaryRevisionCommand extends Command {
    public static final LteGetBoundaryRevisionCommand instance = new LteGetBoundaryRevisionCommand(CommandType.LTE_GET_BOUNDARY_REVISION, null, null, 14);

    public LteGetBoundaryRevisionCommand(CommandType type, ChipFamily chip, byte[] payload, int bitMask) {
        super(type, chip, payload, bitMask);
    }
}
