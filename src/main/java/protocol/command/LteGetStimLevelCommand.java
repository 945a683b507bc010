/*
 * Command for LTE_GET_STIM_LEVEL. Its shared instance uses mask 14, so it targets MG24 with no
 * payload.
 */
package protocol.command;

public final class LteGetStimLevelCommand extends Command {
    public static final LteGetStimLevelCommand instance = new LteGetStimLevelCommand(CommandType.LTE_GET_STIM_LEVEL, null, null, 14);

    public LteGetStimLevelCommand(CommandType type, ChipFamily chip, byte[] payload, int bitMask) {
        super(type, chip, payload, bitMask);
    }
}
